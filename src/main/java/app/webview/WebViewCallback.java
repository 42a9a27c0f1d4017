/*
 * Lists the events a WebViewWrapper passes from its web view to one callback object: progress and
 * page lifecycle, chrome UI requests such as file choosers and custom views, and hooks that can
 * claim a url or a resource request. The paired hooks (beforeOverrideUrlLoading and
 * shouldOverrideUrlLoading, beforeShouldInterceptRequest and shouldInterceptRequest) give the
 * callback two chances at each url. The callbacks take the SDK's WebView, which an implementer
 * narrows to its own page type as needed.
 */
package app.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * What a WebViewWrapper reports of its web view: the page's loading, its UI requests and the
 * urls it asks for. Each "before" hook may take the url first; returning true (or a response)
 * ends the wrapper's own handling.
 */
public interface WebViewCallback {
    /**
     * The tag an implementer logs under; BaseWebBuilder returns its fixed TAG.
     */
    String getTag();

    View getVideoLoadingProgressView();

    void onConsoleMessage(ConsoleMessage consoleMessage);

    void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback);

    void onHideCustomView();

    void onJsAlert(WebView view, String url, String message, JsResult result);

    void onProgressChanged(WebView view, int newProgress);

    void onReceivedTitle(WebView view, String title);

    void onShowCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback callback);

    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                              WebChromeClient.FileChooserParams fileChooserParams);

    /**
     * The older file chooser entry point, with a single Uri callback and no view.
     */
    void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture);

    Object onMiscCallBack(String method, Bundle bundle);

    void onPreloadCallback(int code, String url);

    void onUrlChange(String oldUrl, String newUrl);

    void onDetectedBlankScreen(String url, int status);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void afterPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    /**
     * Asked first; true means the url is taken before the wrapper's own checks.
     */
    boolean beforeOverrideUrlLoading(WebView view, String url);

    boolean shouldOverrideUrlLoading(WebView view, String url);

    boolean handleCustomScheme(WebView view, String url);

    /**
     * A non-null response is served in place of the network load; null lets the load continue to
     * the next step.
     */
    WebResourceResponse beforeShouldInterceptRequest(WebView view, String url);

    WebResourceResponse shouldInterceptRequest(WebView view, String url);
}
