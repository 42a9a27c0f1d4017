/*
 * Scroll listener that, on each real scroll of a list with a LinearLayoutManager or a subclass of
 * it, records the first and last visible positions and reports being near the top or bottom
 * through the ScrollBoundaryListener hooks, whose bodies are empty here. Any other layout manager
 * makes onScrolled throw. The hooks fire on every qualifying scroll event, not once per arrival.
 */
package com.tencent.liveassistant.widget.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener implements ScrollBoundaryListener {
    private static final String TAG = "EndlessRecyclerOnScrollListener";
    /**
     * Top is reported while the first visible position is at most FIRST_STATE + 1, that is 2.
     */
    public static final int FIRST_STATE = 1;
    /**
     * 当前滚动状态
     */
    private int              scrollState          = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * 列表当前可见的第一个item的位置
     */
    private int              firstVisiblePosition = 0;
    /**
     * 列表当前可见的最后一个item的位置
     */
    private int              lastVisiblePosition  = 0;

    private int[]            visibleItems;

    /**
     * Set to 1 by the first scroll with a linear layout manager and never reset; subclasses can
     * read it.
     */
    protected int hasScrolled;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        scrollState = newState;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 如果由于数据更新导致的onScrolled事件，位置没发生变化
        if (dx == 0 && dy == 0) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            hasScrolled = 1;
        } else {
            throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager");
        }

        // 获取并保存当前可见项位置
        if (hasScrolled == 1) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        }

        int totalItemCount = layoutManager.getChildCount();    // 获取当前显示的item个数
        int allItemCount = layoutManager.getItemCount();       // 获取总共的item个数

        // With no attached children there are no positions worth comparing, so neither hook runs.
        if (totalItemCount <= 0) {
            return;
        }

        // Checked first and returns, so a scroll that moves up or left on either axis reports only
        // the top.
        boolean isScrollToTop = (dx < 0 || dy < 0) && firstVisiblePosition <=FIRST_STATE + 1;
        if (isScrollToTop) {
            // 滑动到最顶部了
            onReachTop(recyclerView);
            return;
        }

        // With 20 items, the bottom fires on any downward or rightward scroll once position 18 or
        // 19 is visible.
        boolean isScrollToBottom = (dx > 0 || dy > 0) && lastVisiblePosition >= allItemCount - 2;
        if (isScrollToBottom) {
            // 滑动到最底部了
            onReachBottom(recyclerView);
        }
    }

    /**
     * Called when the list is scrolled up close to its first item.
     *
     * @param view The RecyclerView that was scrolled.
     */
    @Override
    public void onReachTop(View view) {

    }

    /**
     * Called when the list is scrolled down close to its last item.
     *
     * @param view The RecyclerView that was scrolled.
     */
    @Override
    public void onReachBottom(View view) {

    }
}
