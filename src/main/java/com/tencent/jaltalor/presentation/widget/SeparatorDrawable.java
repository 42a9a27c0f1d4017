/*
 * Background drawable that darkens its whole bounds with translucent black, paints a white band
 * across the top, and draws a grey rule along the band's lower edge that rises to a point at
 * anchorX. getPadding reports the band height as top padding, so a view using this background lays
 * out its content below the band.
 */
package com.tencent.jaltalor.presentation.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 顶部带尖角标记的分隔背景
 */
public class SeparatorDrawable extends Drawable {
    /**
     * Absolute canvas x of the point, not offset by bounds.left; it is read on each draw.
     */
    private int anchorX;    // 分隔符坐标
    private int markerSize = 20;   // 标记形状大小
    private Paint linePaint;
    private Paint fillPaint;
    private Paint shadowPaint;  // 阴影部分用黑色的透明度来模拟

    public SeparatorDrawable() {
        linePaint = new Paint();
        linePaint.setARGB(255, 216, 216, 216);
        linePaint.setStrokeWidth(2);
        fillPaint = new Paint();
        fillPaint.setARGB(255, 255, 255, 255);
        shadowPaint = new Paint();
        shadowPaint.setARGB(158, 0, 0, 0);
    }

    public void setAnchorX(int anchorX) {
        this.anchorX = anchorX;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // With markerSize 20, anchorX 100 and bounds.top 0, the band is 10 px tall and the notch
        // runs from (90, 10) up to (100, 0) and back down to (110, 10).
        int markerHeight = bounds.top + markerSize/2;
        int left = anchorX - markerSize/2;
        int right = anchorX + markerSize/2;
        // Drawn first so the white band covers it at the top, leaving only the area below the band
        // dark.
        canvas.drawRect(bounds, shadowPaint);   // 黑色底边模拟阴影
        canvas.drawRect(bounds.left, bounds.top, bounds.right, markerHeight, fillPaint);
        canvas.drawLine(bounds.left, markerHeight, left, markerHeight, linePaint);
        canvas.drawLine(left, markerHeight, anchorX, bounds.top, linePaint);
        canvas.drawLine(anchorX, bounds.top, right, markerHeight, linePaint);
        canvas.drawLine(right, markerHeight, bounds.right, markerHeight, linePaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    /**
     * Top padding equals the band height, 10 px with markerSize 20.
     */
    @Override
    public boolean getPadding(@NonNull Rect padding) {
        padding.top = markerSize/2;
        padding.left = 0;
        padding.right = 0;
        padding.bottom = 0;
        return true;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
