/*
 * Defers setting a drawable resource, taken from the image attribute or from setImage, until the
 * view is shown. The visibility callback, the window-visibility callback and setImage all go
 * through loadImage. That call applies each id at most once, and if decoding runs out of memory it
 * collects garbage and tries one more time.
 */
package com.tencent.jaltalor.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.util.SinkLogger;
import app.shared.lib.resources.R;

/**
 * 懒加载ImageView，默认不加载，只有显示时才加载
 */
public class LazyImageView extends AppCompatImageView {
    private static final String TAG = "LazyImageView";

    @DrawableRes
    private int imageResId;
    /**
     * Set before the first attempt, so a failed load is not retried until setImage clears it.
     */
    private boolean imageLoaded;


    public LazyImageView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    /**
     * 不包含加载，只读取操作
     */
    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, imageResId stays 0 and nothing
        // loads until setImage.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LazyImageView);
        imageResId = ta.getResourceId(R.styleable.LazyImageView_image, 0);
        ta.recycle();
    }

    /**
     * Returns true whenever it made an attempt, even if both tries failed.
     */
    private boolean loadImage() {
        boolean result = false;
        if (!imageLoaded && imageResId != 0) {
            imageLoaded = true;
            try {
                setImageResource(imageResId);
            } catch (OutOfMemoryError error) {
                System.gc();
                try {
                    setImageResource(imageResId);
                } catch (OutOfMemoryError error1) {
                    SinkLogger.e(TAG, "set image failed because of OutOfMemoryError", error1);
                }
            }
            result = true;
        }
        return result;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // 0 is View.VISIBLE; the value belongs to changedView, which can be an ancestor of this
        // view.
        if (visibility == 0) {
            loadImage();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // isShown checks this view and every ancestor, so a window becoming visible triggers a
        // load only when the whole chain is visible.
        if (isShown()) {
            loadImage();
        }
    }

    /**
     * Clearing the flag lets the new id load now if the view is shown, or on the next visibility
     * callback otherwise.
     */
    public void setImage(@DrawableRes int imageResId) {
        this.imageResId = imageResId;
        this.imageLoaded = false;
        if (isShown()) {
            loadImage();
        }
    }

    public LazyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public LazyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }
}
