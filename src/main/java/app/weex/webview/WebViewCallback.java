/*
 * Callbacks a Weex page reports to its host: scroll and layout changes, page start, load, error
 * and finish, page events carrying a function name and JSON parameters, and a boolean check on
 * whether to intercept a url. WeexViewBuilder accepts one through setExtra.
 */
package app.weex.webview;

import android.view.View;

import web.bridge.WebHost;
import app.webview.builder.WebViewExtra;

/**
 * weex回调适配器
 */
public interface WebViewCallback extends WebViewExtra {
    void onViewScrolled(View view, int scrollX, int scrollY);
    void onViewLayout(View view, int previousWidth, int height, int previousHeight);

    void onPageEvent(WebHost webView, String url, String funcName, String jsonParams);
    void onPageStart(WebHost webView, String url);
    void onPageLoaded(WebHost webView, String url);

    boolean shouldInterceptPage(WebHost webView, String url);

    void onPageError(WebHost webView, String url);
    void onPageFinish(WebHost webView, String url);
}
