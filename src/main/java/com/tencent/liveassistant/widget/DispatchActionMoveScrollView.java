/*
 * ScrollView whose touch interception can be switched off with the public interceptDisabled flag,
 * so that children keep every event, and which forces overscroll off whatever mode is requested.
 */
package com.tencent.liveassistant.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 阻断事件分发的scrollview
 *
 */

public  class DispatchActionMoveScrollView extends ScrollView {

    public boolean interceptDisabled;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While set, this view never takes an ongoing gesture away from its children.
        if (interceptDisabled) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public DispatchActionMoveScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        interceptDisabled = false;
    }

    public DispatchActionMoveScrollView(Context context) {
        super(context);
        interceptDisabled = false;
    }

    public DispatchActionMoveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        interceptDisabled = false;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    public void setOverScrollMode(int mode) {
        // Whatever mode is passed in, OVER_SCROLL_NEVER is applied, so no overscroll glow or
        // bounce appears.
        super.setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
