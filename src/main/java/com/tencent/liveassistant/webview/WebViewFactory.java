/*
 * Creates the delegate that renders a page, choosing the builder by mode. A single shared instance
 * is handed out through getInstance.
 */
package com.tencent.liveassistant.webview;

import android.app.Activity;
import android.content.Intent;

import app.webview.builder.WebViewBuilderFactory;
import app.webview.builder.WebViewDelegate;
import app.jsapi.handler.JsApiHandlerProvider;
import app.weex.webview.WeexViewBuilder;

public class WebViewFactory implements WebViewBuilderFactory {

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so the factory is
     * not built until it is needed.
     */
    private static class InstanceHolder {
        private final static WebViewFactory INSTANCE = new WebViewFactory();
    }

    public static WebViewFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public WebViewDelegate create(Activity activity, Intent data, JsApiHandlerProvider uaProvider, int mode) {
        // Mode 2 selects WeexViewBuilder; mode 1 and any other value fall back to
        // the web view builder.
        switch (mode) {
            case 1:
                // This builder is the one in the app.webview.builder2 package, not the
                // WebViewBaseBuilder class in this package.
                return app.webview.builder2.WebViewBaseBuilder.create(activity, data, uaProvider);
            case 2:
                return WeexViewBuilder.create(activity, data, uaProvider);
        }
        return app.webview.builder2.WebViewBaseBuilder.create(activity, data, uaProvider);
    }
}
