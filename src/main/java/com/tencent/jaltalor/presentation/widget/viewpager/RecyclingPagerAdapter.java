package com.tencent.jaltalor.presentation.widget.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Extension of PagerAdapter that recycles old views. This can be used as a
 * drop-in for PagerAdapter in most cases; simply override
 * <code>createView()</code> to provide views for the pages.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final ViewRecycleBin recycler;
    public static final int IGNORE_VIEW_TYPE = -1;

    public RecyclingPagerAdapter() {
        this(new ViewRecycleBin());
    }

    /**
     * getViewTypeCount() runs from this constructor, before subclass fields are initialized, so
     * overrides must not depend on them.
     */
    RecyclingPagerAdapter(ViewRecycleBin recycler) {
        this.recycler = recycler;
        this.recycler.setViewTypeCount(getViewTypeCount());
    }

    /**
     * Return the number of types of views that will be created by
     * {@link #createView(int, View, ViewGroup)}. Each type of view is responsible for initializing a different
     * type of view. If an adapter will return
     * views of only one type, which is the default, this method should
     * return 1. This will allow the adapter to more efficiently cache
     * and retrieve views and should be overridden if different layouts
     * will be inflated (e.g. normal views and "more" views).
     *
     * @return The number of types of views this adapter will generate
     */
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Get the type of view that will be created by createView
     * for the specified item.
     *
     * @param position The position of the item within the
     *                 page group this method should return the type of view for
     * @return An integer that represents the type of view created,
     * a number from 0 - {@link #getViewTypeCount()}. The default is just 0. If the type cannot be determined,
     * return {@link #IGNORE_VIEW_TYPE}.
     */
    public int getItemViewType(int position) {
        // Values must be IGNORE_VIEW_TYPE or 0 to getViewTypeCount() - 1. With several types, any
        // other value throws in destroyItem.
        return 0;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // Detach first, because the cached view is later added to a container again, and a view
        // that still has a parent cannot be added.
        container.removeView(view);

        int viewType = getItemViewType(position);
        if (viewType != IGNORE_VIEW_TYPE) {
            recycler.addScrapView(view, position, viewType);
        }
    }

    /**
     * Make a view to hold the data pointed by at specified position.
     *
     * @param position    The position of the item within the adapter's data set of the item whose view
     *                    we want.
     * @param convertView The old view to reuse, if possible. Note: You should check
     *                    that this view is non-null and of an appropriate type before
     *                    using. If it is not possible to convert this view to display
     *                    the correct data, this method can create a new view.
     *                    Heterogeneous lists can specify their number of view types, so that this View is always of the right type (see {@link #getViewTypeCount()} and
     *                    {@link #getItemViewType(int)}).
     * @param container   The page group that these views will eventually be added to
     * @return A view corresponding to the data at the specified position.
     */
    public abstract View createView(int position, View convertView, ViewGroup container);

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View view;
        if (viewType != IGNORE_VIEW_TYPE) {
            // convertView is null when nothing is cached and may come from another position, so
            // createView must rebind it fully.
            View convertView = recycler.getScrapView(position, viewType);
            view = createView(position, convertView, container);
        } else {
            view = createView(position, null, container);
        }

        // The view itself is the page key, matched by identity in isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // Active views are scrapped and the caches trimmed before the pager learns of the change.
        recycler.scrapActiveViews();
        super.notifyDataSetChanged();
    }
}
