/*
 * Switches a BaseTextView to left, vertically centred gravity once its text wraps onto more than
 * one line, checked after each layout pass.
 */
package com.tencent.qgame.component.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

public class FlexibleBaseTextView extends BaseTextView {
    public FlexibleBaseTextView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Checked after super.onLayout has run; nothing here sets the gravity back when the text
        // later fits on one line, so the change stays.
        if (getLineCount() > 1) {
            // Multi-line text: left aligned, vertically centered
            setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
    }

    public FlexibleBaseTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FlexibleBaseTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public FlexibleBaseTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
