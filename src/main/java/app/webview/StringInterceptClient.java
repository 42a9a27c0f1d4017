/*
 * Routes the string-URL resource-interception callback, which the wrapper installs below API 21,
 * into the shared interceptRequest chain.
 */
package app.webview;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

class StringInterceptClient extends WebViewWrapper.WebClient {

    StringInterceptClient(WebViewWrapper webViewWrapper) {
        webViewWrapper.super();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webview, String url) {
        return interceptRequest(webview, url);
    }
}
