/*
 * Horizontal scroll view with a custom left fading-edge strength and a switch that disables touch
 * scrolling.
 */
package com.tencent.qgame.presentation.widget

import android.content.Context
import android.view.MotionEvent
import org.jetbrains.anko._HorizontalScrollView

open class HorizontalFadingScrollView(context: Context) : _HorizontalScrollView(context) {
    override fun getLeftFadingEdgeStrength(): Float {
        if (getChildCount() == 0) {
            return 0.0f;
        }
        val length = horizontalFadingEdgeLength;
        val right = getWidth() - getPaddingRight();
        val child = getChildAt(0);
        val lRight = child.getRight() - getScrollX() - right;
        // Strength is the child's overhang past the padded right edge divided by the fade length,
        // capped at 1. For example, width 500, no padding, child right 1000, scrollX 450 and
        // length 100 give 0.5.
        return if (lRight < length) lRight.toFloat() / length else 1.0f;
    }

    /**
     * When this is false, both touch overrides return false, so drags are neither intercepted nor
     * scroll the view.
     */
    var isEnableScrolling = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isEnableScrolling) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isEnableScrolling) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }
}
