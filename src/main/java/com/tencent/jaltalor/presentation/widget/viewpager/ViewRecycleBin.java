/*
 * Holds detached page views in per-type SparseArray caches keyed by page position, so an adapter
 * can get one back as a convert view. setViewTypeCount creates the caches and must run before
 * getScrapView or addScrapView; with a single type, everything goes through defaultCache and the
 * type argument is ignored. addScrapView stores a view and getScrapView removes and returns one.
 * scrapActiveViews moves views from the active arrays into the caches and then trims each cache to
 * the length of activeViews.
 */
package com.tencent.jaltalor.presentation.widget.viewpager;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class ViewRecycleBin {

    private View[] activeViews = new View[0];
    private int[] activeViewTypes = new int[0];
    private SparseArray<View> defaultCache;
    private SparseArray<View>[] typedCaches;
    private int viewTypeCount;

    public ViewRecycleBin() {
    }

    /**
     * Removes entries from the highest key down until each cache holds at most activeViews.length
     * views; e.g. 3 cached with length 1 gives excess 2, removing the entries at indices 2 and 1.
     * An empty activeViews empties every cache.
     */
    private void trimCache() {
        int size = this.activeViews.length;
        for (int typeId = 0, end = this.viewTypeCount; typeId < end; typeId++) {
            SparseArray<View> cache = this.typedCaches[typeId];
            int scrapCount = cache.size();
            int excess = scrapCount - size;
            int extra = scrapCount - 1;
            for (int i = 0; i < excess; i++) {
                cache.remove(cache.keyAt(extra));
                extra--;
            }
        }
    }

    /**
     * Counts below 1 are rejected; otherwise every cache is replaced with a fresh empty one,
     * dropping any scrap views, and defaultCache points at the first.
     */
    public void setViewTypeCount(int type) {
        if (type < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        SparseArray[] caches = new SparseArray[type];
        for (int i = 0; i < type; i++) {
            caches[i] = new SparseArray();
        }
        this.viewTypeCount = type;
        this.defaultCache = caches[0];
        this.typedCaches = caches;
    }

    /**
     * A single-type bin uses defaultCache whatever type is passed; otherwise an out-of-range type,
     * negatives included, returns null, so the caller builds a new view.
     */
    View getScrapView(int id, int type) {
        if (this.viewTypeCount == 1) {
            return retrieveFromScrap(this.defaultCache, id);
        }
        if (type < 0 || type >= this.typedCaches.length) {
            return null;
        }
        return retrieveFromScrap(this.typedCaches[type], id);
    }

    @SuppressLint({"NewApi"})
    void addScrapView(View view, int index, int type) {
        // A view already stored under this index is replaced; in multi-type mode type must lie in
        // 0..count-1 because it indexes typedCaches directly.
        if (this.viewTypeCount == 1) {
            this.defaultCache.put(index, view);
        } else {
            this.typedCaches[type].put(index, view);
        }

        // Drops any accessibility delegate so the cached view does not carry it onto its next
        // page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            view.setAccessibilityDelegate(null);
        }

    }

    @SuppressLint({"NewApi"})
    void scrapActiveViews() {
        View[] activeViews = this.activeViews;
        int[] activeViewTypes = this.activeViewTypes;
        boolean multipleScraps = false;
        if (this.viewTypeCount > 1) {
            multipleScraps = true;
        }

        SparseArray<View> scrapViews = this.defaultCache;
        // Walks from the last slot down, clearing each slot and resetting its type to -1; only
        // types accepted by shouldRecycleViewType are cached, keyed by slot index.
        for (int index = activeViews.length - 1; index >= 0; index--) {
            View victim = activeViews[index];
            if (victim != null) {
                int viewType = activeViewTypes[index];
                activeViews[index] = null;
                activeViewTypes[index] = -1;
                if (this.shouldRecycleViewType(viewType)) {
                    if (multipleScraps) {
                        scrapViews = this.typedCaches[viewType];
                    }

                    scrapViews.put(index, victim);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        victim.setAccessibilityDelegate(null);
                    }
                }
            }
        }
        this.trimCache();
    }

    /**
     * Returns and removes the view stored under position; if there is none, it falls back to the
     * highest-keyed entry, e.g. keys {1,4} with position 2 return key 4's view. An empty cache
     * yields null.
     */
    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();
        int key;
        if (size > 0) {
            for (key = 0; key < size; ++key) {
                int keyAt = scrapViews.keyAt(key);
                View view = scrapViews.get(keyAt);
                if (keyAt == position) {
                    scrapViews.remove(keyAt);
                    return view;
                }
            }
            size = size - 1;
            View view = scrapViews.valueAt(size);
            scrapViews.remove(scrapViews.keyAt(size));
            return view;
        }
        return null;
    }

    /**
     * Subclasses may override this to exclude types; the default accepts every non-negative type.
     */
    protected boolean shouldRecycleViewType(int viewType) {
        return viewType >= 0;
    }
}
