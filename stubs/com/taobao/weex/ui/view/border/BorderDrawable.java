// Stand-in for Weex's BorderDrawable (com.taobao.weex, not served here): a component's border, as its background.
package com.taobao.weex.ui.view.border;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class BorderDrawable extends Drawable {
    private float radius;

    public void setBorderRadius(float radius) {
        this.radius = radius;
    }

    /** The corner radii (x and y for each corner) within bounds. */
    public float[] getBorderRadius(RectF bounds) {
        float r = Math.min(radius, Math.min(bounds.width(), bounds.height()) / 2);
        return new float[]{r, r, r, r, r, r, r, r};
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
