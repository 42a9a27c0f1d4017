// Stand-in for Weex's WXGestureObservable (com.taobao.weex, not served here).
package com.taobao.weex.ui.view.gesture;

public interface WXGestureObservable {
    void registerGestureListener(WXGesture gesture);
}
