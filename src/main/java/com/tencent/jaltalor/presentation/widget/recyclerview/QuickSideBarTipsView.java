/*
 * Bubble that shows the letter currently touched on the side bar. It is a fixed-size TextView on
 * an indicator background, pinned to the right edge and moved vertically so its centre sits at the
 * y it is given. The view starts GONE, and showTip only changes the text and position, so callers
 * control visibility.
 */
package com.tencent.jaltalor.presentation.widget.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.popup.binding.ResourceIds;
import app.common.lib.binding.SchemeLauncher;
import app.util.DensityUtil;

public class QuickSideBarTipsView extends RelativeLayout {

    private TextView tipText;

    /**
     * Both sizes are converted from dp once, when the class loads.
     */
    private static final int WIDTH = DensityUtil.dpToPx(SchemeLauncher.unit, 42.9f);
    private static final int HEIGHT = DensityUtil.dpToPx(SchemeLauncher.unit, 37.5f);

    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        // The same attrs go to the inner TextView, so XML attributes set on this view also style
        // the text.
        tipText = new TextView(context, attrs);
        tipText.setBackgroundResource(ResourceIds.DrawableIds.quick_select_indicator);
        tipText.setGravity(Gravity.CENTER);
        tipText.setTextColor(Color.BLACK);
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
        LayoutParams layoutParams = new LayoutParams(WIDTH,HEIGHT);
        addView(tipText, layoutParams);

        setVisibility(GONE);
    }

    public void showTip(String text, int letterIndex, float y) {
        tipText.setText(text);
        LayoutParams layoutParams = (LayoutParams) tipText.getLayoutParams();
        // This centres the bubble on y. For example, y of 300 with HEIGHT of 100 px gives a
        // topMargin of 250.
        double position = y - HEIGHT * 0.5;
        layoutParams.topMargin = (int) (position);
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        tipText.setLayoutParams(layoutParams);
    }
}
