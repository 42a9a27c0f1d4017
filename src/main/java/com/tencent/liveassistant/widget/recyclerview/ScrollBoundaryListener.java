package com.tencent.liveassistant.widget.recyclerview;

import android.view.View;

/**
 * Callbacks for nearing either end of a list. EndlessRecyclerOnScrollListener calls at most one
 * per scroll event, with top taking precedence.
 */
public interface ScrollBoundaryListener {
    /**
     * Called when the list is scrolled up close to its first item.
     *
     * @param view The RecyclerView that was scrolled.
     */
    void onReachTop(View view);

    /**
     * Called when the list is scrolled down close to its last item.
     *
     * @param view The RecyclerView that was scrolled.
     */
    void onReachBottom(View view);
}
