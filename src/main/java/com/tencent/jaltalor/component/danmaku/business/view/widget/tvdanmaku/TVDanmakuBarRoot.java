/*
 * Lays out children like a FrameLayout except that width is never limited by the parent, so
 * content can be measured wider than the space offered.
 */
package com.tencent.jaltalor.component.danmaku.business.view.widget.tvdanmaku;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TVDanmakuBarRoot extends FrameLayout {
    public TVDanmakuBarRoot(Context context) {
        super(context);
    }

    public TVDanmakuBarRoot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TVDanmakuBarRoot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keep the given width as a size hint but leave it unconstrained
        int parentWidth = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.UNSPECIFIED);
        // Height still follows the parent's spec; for a width spec of EXACTLY 600, a wrap-content
        // child wanting 900 is measured at 900.
        super.onMeasure(parentWidth, heightMeasureSpec);
    }
}
