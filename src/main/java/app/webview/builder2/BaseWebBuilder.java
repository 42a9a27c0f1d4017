/*
 * Connects one page's CustomWebView to the shared plugin engine and a WebViewWrapper, and
 * implements WebViewCallback so the wrapper's events come back here. Most events are then passed
 * to an optional WebViewExtraListener, with the SDK WebView narrowed to a WebHost. Subclasses
 * drive the lifecycle: handleCreate stores the intent, the subclass builds webView, initBuilder
 * attaches engine and wrapper, and the pause, resume, back and destroy handlers act on the view.
 * When no listener is set, url and file chooser hooks answer false or null so the wrapper's
 * default handling applies.
 */
package app.webview.builder2;

import android.app.Activity;
import android.content.Intent;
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
import com.tencent.vas.component.webview.ui.CustomWebView;

import app.core.web.view.manager.WebLogger;
import app.hybrid.HybridManager;
import app.jsapi.handler.JsApiHandlerProvider;
import app.web.sdk.webview.core.event.WebViewExtraListener;
import app.web.timing.PageTimingRecorder;
import app.web.timing.TimingRecorder;
import app.webview.WebViewCallback;
import app.webview.WebViewWrapper;
import jsbridge.plugin.DefaultPluginProvider;
import web.bridge.WebHost;
import web.cookie.PageCallback;

import java.util.HashMap;

/**
 * The web page side of a builder: holds the CustomWebView, joins it to the shared plugin engine
 * and to a WebViewWrapper (whose clients catch the page's jsbridge:// urls), and hands the
 * wrapper's page events on to the page's listener.
 */
public abstract class BaseWebBuilder implements WebViewCallback, PageCallback {
    private static final String TAG = "BaseWebBuilder";

    protected final Activity activity;
    /**
     * Records named timestamps for this page, onCreateTime in handleCreate and pageStartedTime in
     * onPageStarted; it is also given to the wrapper.
     */
    protected final TimingRecorder tracer = new PageTimingRecorder();
    protected CustomWebView webView;
    protected WebViewWrapper webViewWrapper;
    /**
     * Last progress reported by onProgressChanged; it stays 0 until the first report.
     */
    protected int progress = 0;
    private Intent intent;
    private String webUrl;
    /**
     * Null until setWebViewEventListener; every forwarding method checks for null first.
     */
    private WebViewExtraListener listener;

    /**
     * Told when the web view can't be built or a page fails.
     */
    public interface ErrorCallback {
        void onError(WebHost view, int errorCode, String description, String failingUrl);
    }

    /**
     * Default handler for page errors: it logs, then forwards to the listener's onReceivedError.
     * It is protected and not final, so a subclass can swap it.
     */
    protected ErrorCallback errorCallback = new ErrorCallback() {
        @Override
        public void onError(WebHost view, int errorCode, String description, String failingUrl) {
            WebLogger.error(TAG, "error " + errorCode + ": " + description);
            if (listener != null) {
                listener.onReceivedError(view, errorCode, description, failingUrl);
            }
        }
    };

    protected BaseWebBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must run before initBuilder, which reads this intent for the wrapper and for the url to
     * load.
     */
    protected void handleCreate(Intent intent) {
        this.intent = intent;
        tracer.markNow("onCreateTime");
    }

    /**
     * Joins the built web view to the shared plugin engine (made with the given handlers and
     * plugins if none exists yet) and wraps it, then loads the cookies its url needs.
     */
    protected void initBuilder(JsApiHandlerProvider handlerProvider, DefaultPluginProvider pluginProvider) {
        // Does nothing when the subclass has not built webView yet, so no wrapper is made in that
        // case.
        if (webView == null) {
            return;
        }
        // The engine is made (if none exists yet) and pre-initialised before it is read and
        // attached to the view.
        HybridManager.getInstance().initPluginEngine(activity, handlerProvider, pluginProvider);
        HybridManager.getInstance().preInitPluginEngine(handlerProvider, activity);
        webView.setPluginEngine(HybridManager.getInstance().getWebEngine());
        // Passes this builder as the wrapper's callback, so the wrapper's events come back to the
        // methods below.
        webViewWrapper = new WebViewWrapper(activity, this, intent, tracer, webView);
        String url = intent != null ? intent.getStringExtra("url") : null;
        // Loads only when the intent carries a url extra, with an empty parameter map.
        if (intent != null && url != null) {
            webView.handleIntent(webView, url, new HashMap<String, Object>(), intent);
        }
    }

    protected CustomWebView getWebViewInternal() {
        return webView;
    }

    protected void setWebViewEventListener(WebViewExtraListener listener) {
        this.listener = listener;
    }

    /**
     * The url is kept even when no view exists yet; it reaches the view only when one is set at
     * call time.
     */
    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
        if (webView != null) {
            webView.setWebUrl(webUrl);
        }
    }

    public String getWebUrl() {
        return webUrl;
    }

    protected void applyScrollable(boolean scrollable) {
        if (webView != null) {
            webView.scrollEnabled = scrollable;
            webView.setVerticalScrollBarEnabled(scrollable);
        }
    }

    /**
     * Walks back through the web view's history first; only when there is no page to go back to
     * does the activity close.
     */
    protected void handleBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (activity != null) {
            activity.finish();
        }
    }

    protected void handlePause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    protected void handleResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * When a wrapper exists, only the wrapper is destroyed; the view is destroyed directly only
     * when no wrapper was made. Either way both references are cleared, so a second call does
     * nothing.
     */
    protected void handleDestroy() {
        if (webViewWrapper != null) {
            webViewWrapper.destroy();
            webViewWrapper = null;
        } else if (webView != null) {
            webView.destroy();
        }
        webView = null;
    }

    /**
     * The page's title, when it has one.
     */
    public void runScript(WebHost view, String content) {
    }

    /**
     * Null for any view that is not a WebHost, so listener callbacks can receive a null page.
     */
    private static WebHost host(WebView view) {
        return view instanceof WebHost ? (WebHost) view : null;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public View getVideoLoadingProgressView() {
        return null;
    }

    @Override
    public void onConsoleMessage(ConsoleMessage consoleMessage) {
        WebLogger.debug(TAG, "console: " + consoleMessage.message());
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
        // Always answers no for the origin and does not keep the answer, so the prompt can come
        // again.
        callback.invoke(origin, false, false);
    }

    @Override
    public void onHideCustomView() {
    }

    @Override
    public void onJsAlert(WebView view, String url, String message, JsResult result) {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progress = newProgress;
        if (listener != null) {
            listener.onLoadProgress(host(view), newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The title is handed to runScript together with the page.
        runScript(host(view), title);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback callback) {
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        // False when no listener is set, so the page's chooser request is left to the default
        // handling.
        return listener != null && listener.onShowFileChooser(host(view), filePathCallback, fileChooserParams);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        if (listener != null) {
            listener.openFileChooser(valueCallback, acceptType, capture);
        } else {
            // With no listener the callback gets null at once, so the page's file request ends
            // with no file instead of staying open.
            valueCallback.onReceiveValue(null);
        }
    }

    @Override
    public Object onMiscCallBack(String method, Bundle bundle) {
        return null;
    }

    @Override
    public void onPreloadCallback(int code, String url) {
    }

    @Override
    public void onUrlChange(String oldUrl, String newUrl) {
    }

    @Override
    public void onDetectedBlankScreen(String url, int status) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // With the default errorCallback, the listener first gets onReceivedError and then
        // onPageFailed.
        errorCallback.onError(host(view), errorCode, description, failingUrl);
        if (listener != null) {
            listener.onPageFailed(host(view), failingUrl);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        tracer.markNow("pageStartedTime");
        if (listener != null) {
            // Both start callbacks are sent, the one without the icon first.
            listener.onPageStart(host(view), url);
            listener.onPageStartWithIcon(host(view), url, favicon);
        }
    }

    @Override
    public void afterPageStarted(WebView view, String url, Bitmap favicon) {
        // Passes the page to the one-argument onPageStarted; the view may be null here.
        onPageStarted(host(view));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (listener != null) {
            // onPageLoaded is called before onPageFinish, each with the same url.
            listener.onPageLoaded(host(view), url);
            listener.onPageFinish(host(view), url);
        }
    }

    @Override
    public boolean beforeOverrideUrlLoading(WebView view, String url) {
        // False lets the wrapper go on to its own handling of the url.
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The url is taken only when a listener exists and returns true.
        return listener != null && listener.shouldOverrideUrlLoading(host(view), url);
    }

    @Override
    public boolean handleCustomScheme(WebView view, String url) {
        return false;
    }

    @Override
    public WebResourceResponse beforeShouldInterceptRequest(WebView view, String url) {
        // Neither interception hook supplies a response, so requests are never answered from here.
        return null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }
}
