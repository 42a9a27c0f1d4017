/*
 * Frame layout whose measured height is capped at maxHeight. The cap comes from a fixed dimension,
 * a fraction of the default display height, or the smaller of both. Each constructor reads its
 * inputs first and then calls updateMaxHeight. onMeasure rewrites the height spec against the cap
 * before the normal frame-layout measuring, and setMaxDimen recomputes the cap and requests a new
 * layout.
 */
package com.tencent.jaltalor.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.shared.lib.resources.R;

/**
 * 这个View可以定义最大高度
 * Define max-height in attribute file
 * @see R.styleable#MaxHeightView
 */
public class MaxHeightView extends FrameLayout {
    private static final float DEFAULT_RATIO = 0.6f;//最大一般不超过屏高 60%
    private static final float DEFAULT_MIN_HEIGHT = 0;//无最大高度要求
    private static final float DEFAULT_MAX_DIMEN = 0;//最大尺寸可指定为具体尺寸

    /**
     * 以下数值在xml中声明，根据属性读取。
     * @see R.styleable#MaxHeightView
     */
    private float heightRatio = DEFAULT_MIN_HEIGHT;
    /**
     * Fixed cap in pixels; a value of 0 or less counts as unset.
     */
    private float maxDimen = DEFAULT_MAX_DIMEN;

    /**
     * Cap in pixels read by onMeasure and set only by updateMaxHeight.
     */
    private float maxHeight = 0;

    public MaxHeightView(@NonNull Context context) {
        super(context);
        updateMaxHeight();
    }

    public MaxHeightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        updateMaxHeight();
    }

    private void readAttributes(Context context, AttributeSet attrs){
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);
        // Only attributes present in the XML are visited, so missing ones keep 0.
        for (int i = 0; i < ta.getIndexCount(); i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.MaxHeightView_mhv_HeightRatio) {
                heightRatio = ta.getFloat(attr, 0);
            } else if (attr == R.styleable.MaxHeightView_mhv_HeightDimen) {
                maxDimen = ta.getDimension(attr, 0);
            }
        }
        ta.recycle();
    }

    /**
     * Programmatic cap with no ratio; a value of 0 or less falls back to 60% of the display
     * height.
     */
    public MaxHeightView(@NonNull Context context, float maxDimen){
        super(context);
        this.maxDimen = maxDimen;
        updateMaxHeight();
    }

    public MaxHeightView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        updateMaxHeight();
    }

    /**
     * Values of 0 or less count as unset. With a 2000 px tall display: neither set gives 1200,
     * ratio 0.5 alone gives 1000, dimen 800 alone gives 800, and both together give min(800, 1000)
     * = 800.
     */
    private void updateMaxHeight() {
        if (maxDimen <= 0 && heightRatio <= 0) {
            maxHeight = getScreenHeight(getContext()) * DEFAULT_RATIO;
        } else if (maxDimen <= 0 && heightRatio > 0) {
            maxHeight = heightRatio * getScreenHeight(getContext());
        } else if (maxDimen > 0 && heightRatio <= 0) {
            maxHeight = maxDimen;
        } else {//mix
            maxHeight = Math.min(maxDimen, heightRatio * getScreenHeight(getContext()));
        }
    }

    /**
     * Reads the default display's height at the moment updateMaxHeight runs, which happens in the
     * constructors and in setMaxDimen.
     */
    private int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return display.getHeight();
    }

    private int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return display.getWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY and AT_MOST keep their mode and only have their size capped, so an EXACTLY height
        // above the cap becomes exactly maxHeight; UNSPECIFIED becomes AT_MOST maxHeight.
        if(mode == View.MeasureSpec.EXACTLY){
            if (heightSize > maxHeight) {
                heightSize = (int) maxHeight;
            }
        }
        if(mode == View.MeasureSpec.UNSPECIFIED){
            heightSize = (int) maxHeight;
            mode = View.MeasureSpec.AT_MOST;
        }
        if(mode == View.MeasureSpec.AT_MOST){
            if (heightSize > maxHeight) {
                heightSize = (int) maxHeight;
            }
        }
        // The int casts above truncate the cap to whole pixels, so 1199.6 becomes 1199.
        super.onMeasure(widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(heightSize, mode));
    }

    /**
     * 设置此View的最大尺寸
     */
    public void setMaxDimen(float maxDimen){
        // heightRatio is kept, so when a ratio is also set the cap becomes the smaller of the two.
        this.maxDimen = maxDimen;
        updateMaxHeight();
        requestLayout();
    }
}
