// Stand-in for Weex's RenderContainer (com.taobao.weex, not served here): the view a Weex page renders into.
package com.taobao.weex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RenderContainer extends FrameLayout {
    public RenderContainer(Context context) {
        super(context);
    }

    public RenderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RenderContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A frame is due: the rendered content is laid out again. */
    public void OnDoFrame() {
        requestLayout();
    }
}
