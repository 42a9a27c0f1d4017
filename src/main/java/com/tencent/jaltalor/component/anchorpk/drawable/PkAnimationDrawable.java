/*
 * Frame animation that can crop each bitmap frame to the canvas width, as ClippedBitmapDrawable
 * does, and can notify a listener on reaching the last frame. selectDrawable records the selected
 * frame's bitmap, which draw crops by the mode given to setMode; with no mode or no bitmap, the
 * normal frame drawing is used.
 */
package com.tencent.jaltalor.component.anchorpk.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class PkAnimationDrawable extends AnimationDrawable {
    public static final int MODE_LEFT = 1;
    public static final int MODE_RIGHT = 2;

    private Bitmap bitmap;         // the current frame image
    private boolean finished = false;
    /**
     * -1 matches neither mode, so draw uses the default path until setMode is called.
     */
    private int mode = -1;
    private Rect srcRect = new Rect();
    private Rect dstRect = new Rect();
    /**
     * Held weakly so the drawable does not keep the listener alive; it starts empty, so get()
     * returns null.
     */
    private WeakReference<OnLastFrameListener> listener = new WeakReference<>(null);

    public PkAnimationDrawable() {
        super();
    }

    public PkAnimationDrawable(AnimationDrawable ad) {
        for (int i = 0; i < ad.getNumberOfFrames(); i++) {
            addFrame(ad.getFrame(i), ad.getDuration(i));
        }

        setOneShot(ad.isOneShot());
    }

    public void setListener(OnLastFrameListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void draw(Canvas canvas) {
        final int canvasWidth = canvas.getWidth();
        final int canvasHeight = canvas.getHeight();
        if (bitmap != null) {
            if (mode == MODE_RIGHT) {
                srcRect.set(bitmap.getWidth() - canvasWidth, 0, bitmap.getWidth(), bitmap.getHeight());
                dstRect.set(0, 0, canvasWidth, canvasHeight);
                canvas.drawBitmap(bitmap, srcRect, dstRect, null);
            } else if (mode == MODE_LEFT) {
                srcRect.set(0, 0, canvasWidth, bitmap.getHeight());
                dstRect.set(0, 0, canvasWidth, canvasHeight);
                canvas.drawBitmap(bitmap, srcRect, dstRect, null);
            } else {
                super.draw(canvas);
            }
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public boolean selectDrawable(int idx) {
        boolean result = super.selectDrawable(idx);
        final Drawable current = getCurrent();
        if (current instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) current).getBitmap();
        }
        // With 5 frames this fires at idx 4; a single-frame animation never fires because its last
        // index is 0.
        if (idx != 0 && idx == getNumberOfFrames() - 1) {
            // A repeating animation fires every time it reaches the end, a one-shot one only the
            // first time, since nothing here resets finished.
            if (!finished || !isOneShot()) {
                finished = true;
                OnLastFrameListener listener = this.listener.get();
                if (listener != null) {
                    // The animation is stopped only when a listener is present; without one it
                    // runs on, though finished is still set.
                    stop();
                    listener.onLastFrame();
                }
            }
        }
        return result;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isFinished() {
        return finished;
    }

    public interface OnLastFrameListener {
        void onLastFrame();
    }
}
