package com.tencent.liveassistant.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Offsets items in a grid of spanCount columns so each item gives up an equal share of the gaps.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int     spacing;
    private int     spanCount;

    public SpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float preItemWidth = parent.getWidth() - spacing * (spanCount - 1);
        // This is the per-item share of the gaps, in truncated ints. For width 1080, spacing 30
        // and 3 spans, preItemWidth is 1020, so 360 - 340 = 20.
        int   itemWidth    = parent.getWidth() / spanCount - (int) (preItemWidth / spanCount);
        final int pos    = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        // The first row has no top offset; later rows get spacing above them.
        if (pos < spanCount) {
            outRect.top = 0;
        } else {
            outRect.top = spacing;
        }

        // With the numbers above, column 0 gets left 0 and right 20, column 1 gets 10 and 10, and
        // column 2 gets 20 and 0. Every item then loses 20 and each gap is 30. The column right
        // after column 0 is found from its position, so the order of calls does not matter.
        if (pos % spanCount == 0) {
            outRect.left = 0;
            outRect.right = itemWidth;
        } else if ((pos + 1) % spanCount == 0) {
            outRect.right = 0;
            outRect.left = itemWidth;
        } else if (pos % spanCount == 1) {
            outRect.left = spacing - itemWidth;
            if ((pos + 2) % spanCount == 0) {
                outRect.right = spacing - itemWidth;
            } else {
                outRect.right = spacing / 2;
            }
        } else {
            if ((pos + 2) % spanCount == 0) {
                outRect.left = spacing / 2;
                outRect.right = spacing - itemWidth;
            } else {
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
            }
        }

        outRect.bottom = 0;
    }
}
