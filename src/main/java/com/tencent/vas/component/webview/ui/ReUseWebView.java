package com.tencent.vas.component.webview.ui;

import android.content.Context;
import android.content.MutableContextWrapper;

/**
 * Web views for reuse: built on a MutableContextWrapper, so a view can later serve another
 * activity (CustomWebView.getRealContext reports the wrapped one).
 */
public class ReUseWebView {
    public static CustomWebView acquire(Context context) {
        return new CustomWebView(new MutableContextWrapper(context));
    }
}
