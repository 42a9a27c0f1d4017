/*
 * Routes the request-object interception callback, which the wrapper installs from API 21 on, into
 * the shared interceptRequest chain by turning the request URL into a string.
 */
package app.webview;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

class UrlInterceptClient extends WebViewWrapper.WebClient {

    UrlInterceptClient(WebViewWrapper webViewWrapper) {
        webViewWrapper.super();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        return interceptRequest(webView, request.getUrl().toString());
    }
}
