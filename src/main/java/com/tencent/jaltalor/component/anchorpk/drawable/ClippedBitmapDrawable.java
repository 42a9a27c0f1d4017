/*
 * Draws a bitmap cropped to the canvas width and stretched to the canvas height, keeping either
 * its right or its left part depending on the mode passed at construction.
 */
package com.tencent.jaltalor.component.anchorpk.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

public class ClippedBitmapDrawable extends BitmapDrawable {
    public static final int MODE_LEFT = 1;
    public static final int MODE_RIGHT = 2;

    private int mode;
    private Bitmap bitmap;
    private Rect srcRect = new Rect();
    private Rect dstRect = new Rect();

    public ClippedBitmapDrawable(Resources res, Bitmap bitmap, int mode) {
        super(res, bitmap);
        this.mode = mode;
        this.bitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        final int canvasWidth = canvas.getWidth();
        final int canvasHeight = canvas.getHeight();
        // MODE_RIGHT keeps the rightmost canvasWidth columns: a 300 px bitmap on a 200 px canvas
        // uses source x 100 to 300.
        if (mode == MODE_RIGHT) {
            srcRect.set(bitmap.getWidth() - canvasWidth, 0, bitmap.getWidth(), bitmap.getHeight());
            dstRect.set(0, 0, canvasWidth, canvasHeight);
            canvas.drawBitmap(bitmap, srcRect, dstRect, null);
        } else {
            srcRect.set(0, 0, canvasWidth, bitmap.getHeight());
            dstRect.set(0, 0, canvasWidth, canvasHeight);
            canvas.drawBitmap(bitmap, srcRect, dstRect, null);
        }
    }
}
