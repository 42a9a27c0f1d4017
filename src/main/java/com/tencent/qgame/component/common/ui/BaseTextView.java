/*
 * Wraps TextView so that failures inside its drawing, measuring, baseline and accessibility calls
 * are logged through SinkLogger and replaced by a fallback result instead of escaping to the
 * caller. The drawing, measuring and baseline overrides catch only NullPointerException, so any
 * other exception from them still propagates; the two accessibility overrides catch any Throwable.
 * FlexibleBaseTextView inherits this guarded behaviour.
 */
package com.tencent.qgame.component.common.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import app.util.SinkLogger;

@SuppressLint({"AppCompatCustomView"})
public class BaseTextView extends TextView {
    private static final String TAG = "BaseTextView";

    public BaseTextView(Context context) {
        super(context);
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo() {
        try {
            return super.createAccessibilityNodeInfo();
        } catch (Throwable e) {
            SinkLogger.error(TAG, "createAccessibilityNodeInfo failed", e);
            // Falls back to a bare node obtained for this view, which lacks what the super call
            // would have filled in.
            return AccessibilityNodeInfo.obtain(this);
        }
    }

    @Override
    public int getBaseline() {
        int baseline;
        try {
            baseline = super.getBaseline();
        } catch (NullPointerException e) {
            SinkLogger.error(TAG, "getBaseline npe error=" + e.getMessage());
            e.printStackTrace();
            baseline = 0;
        }
        return baseline;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (NullPointerException e) {
            SinkLogger.error(TAG, "onDraw npe error=" + e.getMessage());
            // Whatever super.onDraw painted before the throw stays on the canvas; the rest of this
            // draw pass is dropped.
            e.printStackTrace();
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        try {
            super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
        } catch (Throwable e) {
            // The node keeps whatever the super call set before failing; nothing else is added to
            // it.
            SinkLogger.error(TAG, "onInitializeAccessibilityNodeInfo failed", e);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (NullPointerException e) {
            SinkLogger.error(TAG, "onMeasure npe error=" + e.getMessage());
            e.printStackTrace();
            // onMeasure must record a size before returning, otherwise the framework throws
            // IllegalStateException; 0 by 0 meets that rule and leaves the view with no visible
            // area for this pass.
            setMeasuredDimension(0, 0);
        }
    }

    public BaseTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BaseTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @TargetApi(21)
    public BaseTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
