/*
 * Holds a bitmap under a matrix that is only ever scaled and translated, so the picture can be
 * panned with one finger and pinched with two. fitToClip sets the starting scale and centre once
 * both a bitmap and a view size exist. Every later change goes through applyMatrix, which pushes
 * the picture back over the clip rectangle from getRestrictRect and redraws the region view. The
 * clip size and minScale are the state that the gestures and the clamp share.
 */
package com.tencent.liveassistant.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture being cropped: dragged and pinched by the user, and always covering the clip area of the edit
 * size, centred in the view (the area the RegionView on top outlines and cuts out).
 */
public class PortraitImageview extends AppCompatImageView {
    /**
     * Upper bound of a pinch, as a multiple of minScale rather than an absolute scale.
     */
    private static final float MAX_ZOOM = 4f;

    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private int clipWidth;
    private int clipHeight;
    private RegionView regionView;
    private float lastX;
    private float lastY;
    /**
     * Scale at which the bitmap just covers the clip area; fitToClip sets it, and pinching never
     * goes below it.
     */
    private float minScale = 1f;

    public PortraitImageview(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // MSCALE_X holds the uniform scale because the matrix is never rotated or skewed.
                float scale = currentScale();
                float factor = detector.getScaleFactor();
                // Clamps to [minScale, 4 × minScale]: with minScale 0.75, scale 1 and factor 4,
                // the target is min(4, 3) = 3, so the matrix scales by 3 about the pinch focus.
                float target = Math.max(minScale, Math.min(scale * factor, minScale * MAX_ZOOM));
                imageMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /** The size of the area the crop keeps, in view pixels. */
    public void setEditSize(int width, int height) {
        // The new size is used at the next fitToClip and in every clamp of applyMatrix; zero falls
        // back to the view size.
        this.clipWidth = width;
        this.clipHeight = height;
    }

    public void setRegionView(RegionView regionView) {
        this.regionView = regionView;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        this.bitmap = bm;
        super.setImageBitmap(bm);
        // Before layout the view has no width, and onSizeChanged does the fit instead.
        if (getWidth() > 0) {
            fitToClip();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToClip();
    }

    /** Scales the picture to just cover the clip area and centres it. */
    private void fitToClip() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float cw = clipWidth > 0 ? clipWidth : getWidth();
        float ch = clipHeight > 0 ? clipHeight : getHeight();
        // Cover rather than fit: the larger ratio fills the clip on both axes, so a 1200×800
        // bitmap in a 600×600 clip gets max(0.5, 0.75) = 0.75 and becomes 900×600.
        minScale = Math.max(cw / bitmap.getWidth(), ch / bitmap.getHeight());
        imageMatrix.reset();
        imageMatrix.postScale(minScale, minScale);
        // Centres the picture in the view, which also centres it on the clip because
        // getRestrictRect is centred the same way.
        imageMatrix.postTranslate((getWidth() - bitmap.getWidth() * minScale) / 2f,
                (getHeight() - bitmap.getHeight() * minScale) / 2f);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // The detector sees every event first, so isInProgress below already reflects this one.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one finger and no pinch running, but lastX and lastY are updated
                // either way, so the first move after a pinch does not jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Takes a pointer that stays down (index 1 if pointer 0 lifted, else 0) and
                // continues the pan from its position.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        return true;
    }

    /** Keeps the clip area covered, then shows the matrix. */
    private void applyMatrix() {
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(image);
        RectF clip = getRestrictRect();
        float dx = 0;
        float dy = 0;
        // Shifts the picture back so its edge does not sit inside the clip: clip left 0 and image
        // left 30 give dx −30.
        if (image.left > clip.left) {
            dx = clip.left - image.left;
        } else if (image.right < clip.right) {
            dx = clip.right - image.right;
        }
        if (image.top > clip.top) {
            dy = clip.top - image.top;
        } else if (image.bottom < clip.bottom) {
            dy = clip.bottom - image.bottom;
        }
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
        // Redrawn after every matrix change because it is drawn over this view.
        if (regionView != null) {
            regionView.invalidate();
        }
    }

    private float currentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** A copy of the matrix that draws the picture in the view. */
    public Matrix getImageViewMatrix() {
        // A copy, so callers can change it without moving the picture.
        return new Matrix(imageMatrix);
    }

    /** The clip area, centred in the view. */
    public RectF getRestrictRect() {
        // A 1080×1920 view with a 1080×1080 clip gives left 0, top 420 and bottom 1500.
        float cw = clipWidth > 0 ? clipWidth : getWidth();
        float ch = clipHeight > 0 ? clipHeight : getHeight();
        float left = (getWidth() - cw) / 2f;
        float top = (getHeight() - ch) / 2f;
        return new RectF(left, top, left + cw, top + ch);
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public int getClipWidth() {
        return clipWidth;
    }

    public int getClipHeight() {
        return clipHeight;
    }
}
