// Stand-in for Weex's WXGesture (com.taobao.weex, not served here): a component's touch gestures.
package com.taobao.weex.ui.view.gesture;

import android.view.MotionEvent;
import android.view.View;

public class WXGesture {
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
