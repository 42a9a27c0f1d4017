// Stand-in for the X5 web SDK's ProxyWebViewClientExtension (com.tencent.smtt, not served): base of a client
// extension, called by the X5 core only; every hook does nothing until overridden.
package com.tencent.smtt.export.external.extension.proxy;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

public class ProxyWebViewClientExtension implements IX5WebViewClientExtension {
    public void computeScroll(View view) {
    }

    public boolean dispatchTouchEvent(MotionEvent event, View view) {
        return false;
    }

    public boolean onInterceptTouchEvent(MotionEvent event, View view) {
        return false;
    }

    public Object onMiscCallBack(String method, Bundle bundle) {
        return null;
    }

    public Object onMiscCallBack(String method, Bundle bundle, Object a, Object b, Object c, Object d) {
        return null;
    }

    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
    }

    public void onPreloadCallback(int code, String url) {
    }

    public void onResponseReceived(WebResourceRequest request, WebResourceResponse response, int code) {
    }

    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
    }

    public boolean onTouchEvent(MotionEvent event, View view) {
        return false;
    }

    public void onUrlChange(String oldUrl, String newUrl) {
    }

    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
        return false;
    }

    public void onPrefetchResourceHit(boolean hit) {
    }
}
