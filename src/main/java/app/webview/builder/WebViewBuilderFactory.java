/*
 * Defines how a WebViewDelegate is created for a numeric builder type, along with the intent keys
 * and type codes used to pick its URL source.
 */
package app.webview.builder;

import android.app.Activity;
import android.content.Intent;

import app.jsapi.handler.JsApiHandlerProvider;

/**
 * 创建指定类型的 {@link WebViewDelegate}
 */
public interface WebViewBuilderFactory {

    String JS_BUNDLE_KEY = "js_bundle";
    String BUILDER_TYPE_KEY = "builder_type";

    int TYPE_BASIC = 1;
    int TYPE_JS = 2;

    /**
     * AbstractWebViewBuilder calls this with a null provider.
     */
    WebViewDelegate create(Activity host, Intent intent, JsApiHandlerProvider provider, int type);
}
