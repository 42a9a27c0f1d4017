/*
 * Styles an indicator tab's TextView as the pager scrolls, blending color and text size by
 * positionOffset. The setters store a 100-step ColorGradient and the two sizes with their
 * difference, and applyStyle looks up the color and computes the size for the current offset.
 * Sizes passed directly are in sp, while sizes from dimension resources are in pixels, and
 * useDimenSize chooses the unit.
 */
package com.tencent.jaltalor.presentation.widget.indicator;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class ScrollTextStyler implements ViewPagerIndicator.IndicatorHost {

    /**
     * -1 marks a size as unset; applyStyle changes the text size only when both sizes are
     * positive.
     */
    private float startSize = -1;
    private float endSize = -1;
    private float sizeDelta = -1;
    private ColorGradient colorGradient;
    private boolean useDimenSize = false;

    public final ScrollTextStyler setTextSizes(float startSize, float endSize) {
        useDimenSize = false;
        this.startSize = startSize;
        this.endSize = endSize;
        // The size is endSize + offset × sizeDelta, so offset 0 gives endSize and offset 1 gives
        // startSize. For example, with start 18 and end 14, offset 0.5 gives 16.
        sizeDelta = startSize - endSize;
        return this;
    }

    public final ScrollTextStyler setTextSizeRes(Context context, int resStartSize, int resEndSize) {
        Resources res = context.getResources();
        // setTextSizes clears useDimenSize, so the flag has to be set after that call for pixel
        // units to be used.
        setTextSizes(res.getDimensionPixelSize(resStartSize), res.getDimensionPixelSize(resEndSize));
        useDimenSize = true;
        return this;
    }

    public ScrollTextStyler() {
    }

    public ScrollTextStyler(float startSize, float endSize, int startColor, int endColor) {
        setColors(startColor, endColor);
        setTextSizes(startSize, endSize);
    }

    public final ScrollTextStyler setColorRes(Context context, int startColor, int endColor) {
        Resources res = context.getResources();
        setColors(res.getColor(startColor), res.getColor(endColor));
        return this;
    }

    public final ScrollTextStyler setColors(int startColor, int endColor) {
        // The gradient takes endColor first and has 100 steps; applyStyle picks a step by scaling
        // positionOffset to 0–100.
        colorGradient = new ColorGradient(endColor, startColor, 100);
        return this;
    }

    public final ScrollTextStyler setColorAndSizeRes(Context context, int resStartColor, int resEndColor,
                                                     int resStartSize, int resEndSize) {
        setColorRes(context, resStartColor, resEndColor);
        setTextSizeRes(context, resStartSize, resEndSize);
        return this;
    }

    public TextView getTextView(View tabView, int offset) {
        // The default assumes the tab view is itself a TextView and throws ClassCastException
        // otherwise; subclasses can override it to find the TextView inside a tab.
        return (TextView) tabView;
    }

    @Override
    public void applyStyle(View tabView, int offset, float positionOffset) {
        TextView textView = getTextView(tabView, offset);

        if (colorGradient != null)
            textView.setTextColor(colorGradient.getColor((int) (positionOffset * 100)));

        if (endSize > 0 && startSize > 0) {
            if (useDimenSize) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, endSize + (positionOffset * sizeDelta));
            } else {
                // setTextSize without a unit uses sp, which matches sizes passed directly to
                // setTextSizes.
                textView.setTextSize(endSize + (positionOffset * sizeDelta));
            }
        }
    }
}
