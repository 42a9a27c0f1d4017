package com.tencent.liveassistant.indicator;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * {@link IndicatorView.ScrollStyler} of changing text view's font color and size following with scroll progress.
 */

public class PageScrollTextStyler implements IndicatorView.ScrollStyler {
    /**
     * Color steps follow progress: applyScrollProgress asks for step (int)(progress * 100), so 0.5
     * gives step 50.
     */
    private ColorEvaluator colorEvaluator; // 颜色渐变
    /**
     * -1 marks the size range as unset; sizes are only applied once both ends are above zero.
     */
    private float startSize = -1; // 起始大小
    private float endSize = -1; // 最终大小
    private float sizeDelta = -1; // 渐变的大小，为两者的差
    private boolean sizeInPixels = false; // 是否大小单位是像素

    /**
     * Set color range from resource ids.
     * @param context context
     * @param startColorRes The start color，resource id
     * @param endColorRes The end color，resource id
     * @return this
     */
    public final PageScrollTextStyler setColorRangeFromResources(final Context context,
                                                          final int startColorRes, final int endColorRes) {
        final Resources res = context.getResources();
        setColorRange(res.getColor(startColorRes), res.getColor(endColorRes));
        return this;
    }

    /**
     * Set color range.
     * @param startColor The start color
     * @param endColor The end color
     * @return this
     */
    public final PageScrollTextStyler setColorRange(int startColor, int endColor) {
        // Colors go in end first, with 100 steps, matching the 0..100 step index computed in
        // applyScrollProgress.
        colorEvaluator = new ColorEvaluator(endColor, startColor, 100);
        return this;
    }

    /**
     * Sets the size range in sp.
     * @param startSize The start size
     * @param endSize The end size
     */
    public final PageScrollTextStyler setSizeRange(float startSize, float endSize) {
        // Reset here so a later setSizeRangeFromResources must set the pixel flag after calling
        // this.
        sizeInPixels = false;
        this.startSize = startSize;
        this.endSize = endSize;
        // Applied size is endSize + sizeDelta * progress, so progress 0 gives endSize and 1 gives
        // startSize. Example: start 18, end 14, progress 0.5 gives 16.
        this.sizeDelta = startSize - endSize;
        return this;
    }
    /**
     * Set the size range from resources(in pixels).
     * @param context context
     * @param startSizeRes The start size,resource id
     * @param endSizeRes The end size,resource id
     */
    public final PageScrollTextStyler setSizeRangeFromResources(final Context context,
                                                         final int startSizeRes, final int endSizeRes) {
        final Resources res = context.getResources();
        setSizeRange(res.getDimensionPixelSize(startSizeRes), res.getDimensionPixelSize(endSizeRes));
        // Must follow setSizeRange, which clears this flag; the other order would treat pixel
        // values as sp.
        sizeInPixels = true;
        return this;
    }
    /**
     * set the color and size range from resources
     * @param context context
     * @param startColorRes The start color,resource id
     * @param endColorRes The end color,resource id
     * @param startSizeRes The start size,resource id
     * @param endSizeRes The end size,resource id
     */
    public final PageScrollTextStyler setRangeFromResources(final Context context,
                                                               final int startColorRes, final int endColorRes,
                                                               final int startSizeRes, final int endSizeRes) {
        setColorRangeFromResources(context, startColorRes, endColorRes);
        setSizeRangeFromResources(context, startSizeRes, endSizeRes);
        return this;
    }
    /**
     * Constructs a {@link PageScrollTextStyler}
     * @param startSizePixels The start size, in sp
     * @param endSizePixels The end size, in sp
     * @param startColor The start color
     * @param endColor The end color
     */
    public PageScrollTextStyler(final float startSizePixels, final float endSizePixels,
                               final int startColor, final int endColor) {
        // Sizes here are treated as sp despite the parameter names, because setSizeRange clears
        // the pixel flag.
        setColorRange(startColor, endColor);
        setSizeRange(startSizePixels, endSizePixels);
    }
    /**
     * Constructs a {@link PageScrollTextStyler}
     */
    public PageScrollTextStyler() {
    }

    /**
     * Get TextView to apply colors and size
     * @param tabView The tab container
     * @return The TextView contained in the {@code tabView}
     */
    public TextView findTextView(View tabView, int position) {
        // The tab view itself must be a TextView, or the cast throws ClassCastException; override
        // when the text sits inside a container.
        return (TextView)tabView;
    }

    @Override
    public void applyScrollProgress(View tabView, int position, float progress) {
        TextView textView = findTextView(tabView, position);
        if (colorEvaluator != null) {
            // The cast truncates, so progress 0.999 gives step 99, not 100.
            textView.setTextColor(colorEvaluator.getColor((int)(progress * 100)));
        }
        // 大小有效时才改变字体大小
        if (endSize >0 && startSize > 0) {
            if (sizeInPixels) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, endSize + sizeDelta * progress);
            } else {
                textView.setTextSize(endSize + sizeDelta * progress);
            }
        }
    }
}
