/*
 * Stores detached pager views for reuse, with one SparseArray per view type keyed by the position
 * the view last showed. setViewTypeCount must run first because it creates those lists.
 * addScrapView files a view, getScrapView takes one back out, and moveActiveToScrap with its trim
 * shrinks the lists when the data set changes. With a single type, all lookups use
 * singleTypeScrap, which is the same list as scrapViews[0].
 */
package com.tencent.liveassistant.widget.viewpager;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class ViewRecycler
{
    private SparseArray<View>[] scrapViews;   //多类型的
    private SparseArray<View>   singleTypeScrap;//单类型的
    private       int     viewTypeCount;
    private View[] activeViews     = new View[0];
    private int[]  activeViewTypes = new int[0];


    /**
     * Throws for counts below 1; calling it again replaces every list and drops the views already
     * stored.
     */
    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }

        @SuppressWarnings("unchecked")
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<View>();
        }
        this.viewTypeCount = viewTypeCount;
        singleTypeScrap = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    //这里意味着当我们需要创建一个viewpager的items的时候，我们判断回收列表里面有没有对应的view
    //如果有的话，使用convertView重新绑定
    View getScrapView(int count, int viewtype) {

        //如果是单类型的，那么直接从单类型里面取
        if (viewTypeCount == 1) {
            return retrieveFromScrap(singleTypeScrap, count);
        } else {
            // An out-of-range type yields null rather than an exception, so the adapter's getView
            // builds a fresh view.
            if (viewtype < 0 || viewtype >= scrapViews.length) {
                return null;
            }
            return retrieveFromScrap(scrapViews[viewtype], count);
        }
    }

    /**
     * Put a view into the scrap list of its view type, keyed by position.
     *
     * @param scrap The view to add
     */
    @SuppressLint("NewApi")
    void addScrapView(View scrap, int position, int viewTypeCount) {

        // The third argument is the index into scrapViews, and put replaces any view already
        // stored at that position. Clearing the accessibility delegate means the view carries no
        // delegate from its old page into the next one.
        if (this.viewTypeCount == 1) {
            singleTypeScrap.put(position, scrap);
        } else {
            scrapViews[viewTypeCount].put(position, scrap);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            scrap.setAccessibilityDelegate(null);
        }
    }

    /**
     * Walks activeViews from the end, clearing each slot and filing its view under the slot index
     * in the list for its type; views whose type fails isViewTypeRecyclable are dropped. The trim
     * afterwards caps each list at activeViews.length entries.
     */
    @SuppressLint("NewApi")
    void moveActiveToScrap() {
        final View[] activeViews = this.activeViews;
        final int[] activeViewTypes = this.activeViewTypes;
        final int activeViewCount = activeViews.length;
        final boolean multipleScraps = viewTypeCount > 1;

        SparseArray<View> scrapViews = singleTypeScrap;
        for (int i = activeViewCount - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {
                final int whichScrap = activeViewTypes[i];

                activeViews[i] = null;
                activeViewTypes[i] = -1;

                if (!isViewTypeRecyclable(whichScrap)) {
                    continue;
                }
                if (multipleScraps) {
                    scrapViews = this.scrapViews[whichScrap];
                }
                scrapViews.put(i, victim);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    victim.setAccessibilityDelegate(null);
                }
            }
        }
        trimScrapToActive();
    }

    /**
     * Removes cached scraps beyond the number of active views.
     */
    private void trimScrapToActive() {
        final int activeViewCount = activeViews.length;
        final int scrapCount = viewTypeCount;
        final SparseArray<View>[] scrapViews = this.scrapViews;
        for (int i = 0; i < scrapCount; i++) {
            final SparseArray<View> scrap = scrapViews[i];
            final int scrapTotal = scrap.size();
            // Keys go from the highest index down, so the lowest positions survive; with 5 stored
            // views and 3 active slots, the two highest keys are removed.
            final int excess = scrapTotal - activeViewCount;
            int index = scrapTotal - 1;
            for (int j = 0; j < excess; j++) {
                scrap.remove(scrap.keyAt(index--));
            }
        }
    }

    //该方法主要就是从回收的scrap里面找到需要复用的view，如果没有就返回null
    static View retrieveFromScrap(SparseArray<View> scrap, int position) {
        // An exact position match wins. Otherwise the entry at the highest key is taken, since
        // SparseArray keeps its keys sorted: with keys 1 and 4 stored and position 3 asked for,
        // the view from 4 is returned. Either way the view is removed, so it is never handed out
        // twice.
        final int size = scrap.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                final int fromPosition = scrap.keyAt(i);
                final View view = scrap.get(fromPosition);
                //在这里判断的是视图中的元素position和我们现在的position是否相等，如果相等我们认为是可以复用的
                if (fromPosition == position) {
                    scrap.remove(fromPosition);
                    return view;
                }
            }
            // 如果不相等我们就拿scrap中最后一个元素
            final int index = size - 1;
            final View r = scrap.valueAt(index);
            scrap.remove(scrap.keyAt(index));
            return r;
        } else {
            return null;
        }
    }

    protected boolean isViewTypeRecyclable(int viewType) {
        return viewType >= 0;
    }
}
