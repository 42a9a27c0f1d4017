/*
 * A PagerAdapter that reuses page views. Pages removed in destroyItem go into a ViewRecycler keyed
 * by position and view type, and instantiateItem asks the subclass's getView for a page, passing a
 * recycled view as convertView when one exists.
 */
package com.tencent.liveassistant.widget.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class RecyclingPagerAdapter extends PagerAdapter
{

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);

        int viewType = getItemViewType(position);
        if (viewType != NO_VIEW_TYPE) {//回收视图
            recycler.addScrapView(view, position, viewType);
        }
    }

    /**
     * convertView is null when no scrap is found. getView must return a non-null view, which is
     * both added to the container and returned as the page key, so isViewFromObject can compare by
     * identity.
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        int viewType = getItemViewType(position);
        if (viewType != NO_VIEW_TYPE) {//复用回收的视图
            view = recycler.getScrapView(position, viewType);
        }

        view = getView(position, view, container);//创建一个视图
        container.addView(view);//添加到container中
        return view;
    }

    public static final int NO_VIEW_TYPE      = -1;
    private final        ViewRecycler recycler;


    public RecyclingPagerAdapter() {
        this(new ViewRecycler());
    }

    /**
     * getViewTypeCount is read only here, so its value is fixed for the adapter's life.
     * getItemViewType must return an index below it, or NO_VIEW_TYPE to skip recycling.
     */
    RecyclingPagerAdapter(ViewRecycler viewRecycler) {
        recycler = viewRecycler;
        recycler.setViewTypeCount(getViewTypeCount());
    }

    public int getViewTypeCount() {
        return 1;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void notifyDataSetChanged() {
        recycler.moveActiveToScrap();
        super.notifyDataSetChanged();
    }

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
