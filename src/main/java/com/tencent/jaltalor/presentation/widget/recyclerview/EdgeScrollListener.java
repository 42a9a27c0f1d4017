/*
 * Watches a RecyclerView that uses a LinearLayoutManager and calls onReachTop or onReachBottom
 * when a scroll moves it close to either end. Those two hooks are empty here, so subclasses
 * override them. onScrolled refreshes the public first and last visible positions and the child
 * and item counts on every nonzero scroll, then picks an edge from the scroll direction. Any other
 * kind of layout manager throws on the first real scroll.
 */
package com.tencent.jaltalor.presentation.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EdgeScrollListener extends RecyclerView.OnScrollListener implements ScrollEdgeCallback {

  protected Rect itemRect = new Rect();

  protected Rect parentRect = new Rect();

  public int firstVisiblePosition;
  public int lastVisiblePosition;

  protected int childCount = 0;

  protected int itemCount = 0;

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // A zero delta, such as the callback after a layout pass without movement, changes nothing and
    // is ignored.
    if (dx == 0 && dy == 0) {
      return;
    }
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager instanceof LinearLayoutManager) {
      LinearLayoutManager llman = (LinearLayoutManager) layoutManager;
      firstVisiblePosition = llman.findFirstVisibleItemPosition();
      lastVisiblePosition = llman.findLastVisibleItemPosition();
      childCount = layoutManager.getChildCount();
      itemCount = layoutManager.getItemCount();
      // Thresholds are two items from each end. With itemCount 20, scrolling down fires
      // onReachBottom once lastVisiblePosition is 18 or more. Scrolling up fires onReachTop while
      // firstVisiblePosition is 2 or less. Every qualifying scroll event fires again, not just the
      // first one.
      if (childCount > 0) {
        // 判断是否 滚到了上端
        if ((dx < 0 || dy < 0) && firstVisiblePosition <= 2) {
          onReachTop(recyclerView);
        } else if ((dx > 0 || dy > 0) && lastVisiblePosition >= itemCount - 2) {
          onReachBottom(recyclerView);
        }
      }
    } else {
      // GridLayoutManager passes the instanceof check above because it extends
      // LinearLayoutManager.
      throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager");
    }
  }

  public void onRecyclerScrolled(RecyclerView recyclerView) {
  }

  @Override
  public void onReachTop(View recyclerView) {
  }

  @Override
  public void onReachBottom(View recyclerView) {

  }

  public String getName() {
    return "";
  }
}
