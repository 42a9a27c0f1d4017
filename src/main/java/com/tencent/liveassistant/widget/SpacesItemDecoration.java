package com.tencent.liveassistant.widget;

import android.graphics.Rect;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtil;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    /** left, top, right of create(); null keeps those sides as they are. */
    private int[] sides;

    /** Offsets every item by the given margins in dp (left, top, right, bottom). */
    public static SpacesItemDecoration create(Context context, float left, float top, float right, float bottom) {
        SpacesItemDecoration decoration = new SpacesItemDecoration(DensityUtil.dp2px(context, bottom));
        decoration.sides = new int[]{DensityUtil.dp2px(context, left), DensityUtil.dp2px(context, top),
                DensityUtil.dp2px(context, right)};
        return decoration;
    }

    public SpacesItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Every item, including the last, gets spacing pixels below it; the other sides are left
        // unchanged.
        outRect.bottom = spacing;
        if (sides != null) {
            outRect.set(sides[0], sides[1], sides[2], spacing);
        }
    }
}
