package com.tencent.liveassistant.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The bar under the selected tab of a ScrollIndicatorView: a line of the given colour and height.
 */
public class LineScrollBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;

    public LineScrollBar(Context context, int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    /** Draws the bar along the bottom of the span [left, right) of a view of the given height. */
    public void draw(Canvas canvas, int left, int right, int viewHeight) {
        canvas.drawRect(left, viewHeight - height, right, viewHeight, paint);
    }
}
