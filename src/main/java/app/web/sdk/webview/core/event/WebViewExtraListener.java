/*
 * Adds to the shared WebViewCallback the page events that only a web view can give. Every callback
 * takes the page as a WebHost, or null when the view is not one. BaseWebBuilder calls these from
 * its own web view callbacks and uses the boolean results as its answer.
 */
package app.web.sdk.webview.core.event;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import app.weex.webview.WebViewCallback;
import web.bridge.WebHost;

/**
 * Page events a web page builder hands its extra (the page's own builder): the page callbacks
 * Weex pages give as well, plus those only a web view gives.
 */
public interface WebViewExtraListener extends WebViewCallback {
    /**
     * The value is returned as is by BaseWebBuilder.shouldOverrideUrlLoading; true means the
     * listener has taken the url.
     */
    boolean shouldOverrideUrlLoading(WebHost view, String url);

    void onPageStartWithIcon(WebHost view, String url, Bitmap favicon);

    void onPageCommitVisible(WebHost view, String url);

    void onPageFailed(WebHost view, String url);

    void onLoadProgress(WebHost view, int newProgress);

    void onLoadResource(WebHost view, String url);

    void onReceivedError(WebHost view, int errorCode, String description, String failingUrl);

    void onReceivedHttpError(WebHost view, WebResourceRequest request, WebResourceResponse response);

    void onReceivedIcon(WebHost view, String url, Bitmap icon);

    void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture);

    /**
     * Two overloads, because the SDK's WebChromeClient and the platform's
     * android.webkit.WebChromeClient each have their own FileChooserParams type.
     */
    boolean onShowFileChooser(WebHost view, ValueCallback<Uri[]> filePathCallback,
                              WebChromeClient.FileChooserParams params);

    boolean onShowFileChooser(WebHost view, ValueCallback<Uri[]> filePathCallback,
                              android.webkit.WebChromeClient.FileChooserParams params);
}
