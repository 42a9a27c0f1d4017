/*
 * Creates or adopts a CustomWebView, configures its layout, settings, user agent and clients, and
 * routes the engine's page, chrome and extension events to a WebViewCallback and to the view's
 * plugin engine. Each constructor ends in setupWebView, which binds a WebClient subclass chosen by
 * API level, a ChromeListener and, on the X5 core only, an ExtensionClient. The nested clients
 * share the wrapper's activity, callback, view and timing fields and read them on every event.
 * destroy nulls the callback and view, so the page start, page finish, SSL and navigation handlers
 * return early afterwards. Navigation and resource requests each pass through an ordered chain of
 * handlers in which the first to claim the URL wins.
 */
package app.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.vas.component.webview.ui.CustomWebView;
import com.tencent.vas.component.webview.ui.ReUseWebView;

import app.hybrid.HybridAccess;
import app.core.web.util.CookieFormatter;
import app.web.timing.TimingRecorder;
import jsbridge.plugin.PluginEngine;
import web.bridge.WebHost;
import app.core.web.view.manager.WebLogger;
import com.tencent.sonic.sdk.SonicSessionClient;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

public class WebViewWrapper {
    public static final String TAG = "WebViewWrapper";
    public static final String INIT_ONLY_WEBVIEW_KEY = "Web_qqbrowser_init_only_webview";
    public static final String SET_USER_AGENT_KEY = "Web_SetUserAgent";
    public static final String ADJUST_SETTINGS_KEY = "Web_AdjustSettings";

    /**
     * Null after destroy; the nested clients test it to tell whether the wrapper is still alive.
     */
    private CustomWebView webView;
    private Activity activity;
    /**
     * May be null and is set to null by destroy; each use of this field is null-checked.
     */
    private WebViewCallback callback;
    private Intent intent;
    /**
     * May be null (the three-argument constructor passes null), in which case all timing marks are
     * skipped.
     */
    private TimingRecorder perfTracker;
    /**
     * Set by bindWebChromeClient during setup, released and cleared by destroy.
     */
    private ChromeListener chromeListener;

    public WebViewWrapper(Activity activity, WebViewCallback callback, Intent intent) {
        this(activity, callback, intent, null);
    }

    public WebViewWrapper(Activity activity, WebViewCallback callback, Intent intent, TimingRecorder perfTracker) {
        this.activity = activity;
        this.callback = callback;
        this.intent = intent;
        // The fields are assigned before createWebView because it reads perfTracker to mark a pool
        // hit.
        this.perfTracker = perfTracker;
        // 判断是否使用Webview缓存池
        webView = createWebView(activity, intent);

        setupWebView(webView);
    }

    /**
     * Takes a pooled view when the intent extra enable_webview_pool is true. Otherwise it builds a
     * new one, and if that constructor throws anything it forces the system web view core and
     * retries once, letting a second failure propagate. The elapsed uptime is logged on both
     * paths.
     */
    public CustomWebView createWebView(Activity activity, Intent intent) {
        boolean isReuseWebView = intent.getBooleanExtra("enable_webview_pool", false);
        long startTime = SystemClock.uptimeMillis();
        CustomWebView webView;
        if (isReuseWebView) {
            webView = ReUseWebView.acquire(activity);
            // Records 1 under traceIsWebViewCache, on the pooled path only.
            if (perfTracker != null) perfTracker.markTime("traceIsWebViewCache", 1);
        } else {
            try {
                webView = new CustomWebView(activity);
            } catch (Throwable error) {
                WebLogger.error(TAG, "create webview failed, error=" + error.getMessage());
                QbSdk.forceSysWebView();
                webView = new CustomWebView(activity);
            }
        }
        WebLogger.debug(TAG, "create webview, cost=" + (SystemClock.uptimeMillis() - startTime) + ", isReUse: " + isReuseWebView);
        return webView;
    }

    /**
     * Null before setup binds the chrome client and again after destroy.
     */
    public ChromeListener getChromeListener() {
        return this.chromeListener;
    }

    /**
     * Returns null after destroy.
     */
    public CustomWebView getWebView() {
        return this.webView;
    }

    /**
     * API 21 and above get the client that overrides the request-object interception callback,
     * older levels the string-URL one; both end in WebClient.interceptRequest.
     */
    private void bindWebViewClient(CustomWebView webView) {
        webView.setWebViewClient(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new UrlInterceptClient(this) : new StringInterceptClient(this));
    }

    /**
     * Applies all configuration to the given view in a fixed order, taking a timing mark after the
     * build, after each client binding and after the settings. Because the constructors call it,
     * the activity and intent fields must already be set.
     */
    private void setupWebView(CustomWebView webView) {
        DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        // A reused view may already carry layout parameters, so they are resized in place rather
        // than replaced; either way the view is sized to the full display in pixels.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(displayMetrics.widthPixels, displayMetrics.heightPixels);
        } else {
            layoutParams.width = displayMetrics.widthPixels;
            layoutParams.height = displayMetrics.heightPixels;
        }

        webView.setLayoutParams(layoutParams);
        webView.setIntent(intent);
        if (perfTracker != null) perfTracker.markNow("buildWebViewTime");
        bindWebViewClient(webView);
        if (perfTracker != null) perfTracker.markNow("bindWebViewClientTime");
        bindWebChromeClient(webView);

        if (perfTracker != null) perfTracker.markNow("bindWebChromeClientTime");

        //去掉滚动时中间的滚动条
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings settings = webView.getSettings();
        //设置缓存策略
        settings.setCacheMode(intent.getIntExtra("webview_cache_mode", WebSettings.LOAD_DEFAULT));
        // A non-null X5 extension means the X5 core is active; the host environment builds the
        // user agent from that flag and the intent extras.
        boolean isX5 = webView.getX5WebViewExtension() != null;
        String ua = HybridAccess.getHostEnvironment().handleEvent(isX5, intent.getExtras());
        settings.setUserAgentString(ua);

        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setBuiltInZoomControls(true);//支持缩放

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setPluginState(WebSettings.PluginState.ON);

        PackageManager manager = activity.getPackageManager();
        // Zoom buttons are shown only when the device reports no multi-touch; if the feature query
        // throws, multi-touch counts as absent, so the buttons appear.
        boolean hasMultiTouch = true;
        // Check if the Support Multi-Touch
        try {
            hasMultiTouch = manager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH) || manager.hasSystemFeature(PackageManager.FEATURE_FAKETOUCH_MULTITOUCH_DISTINCT);
        } catch (RuntimeException e) {
            hasMultiTouch = false;
        }

        settings.setDisplayZoomControls(!hasMultiTouch);

        settings.setPluginsEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);

        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        // Database and app cache files are placed in private app directories obtained from getDir.
        settings.setDatabasePath(activity.getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setAppCachePath(activity.getDir("appcache", Context.MODE_PRIVATE).getPath());

        settings.setMediaPlaybackRequiresUserGesture(false);

        // A focus failure is ignored so that setup can continue.
        try {
            webView.requestFocus();
        } catch (Exception ignore) {
        }

        webView.setFocusableInTouchMode(true);
        // ExtensionClient, and with it the scroll, touch and performance hooks it forwards, is
        // installed only on the X5 core.
        if (webView.getX5WebViewExtension() != null) {
            webView.getX5WebViewExtension().setWebViewClientExtension(new ExtensionClient(webView, callback));
            if (perfTracker != null) perfTracker.markTime("traceIsX5", 1);
            WebLogger.info("Web_qqbrowser_core", "Current WebView core is X5");
        } else {
            WebLogger.info("Web_qqbrowser_core", "Current WebView core is System");
        }

        if (perfTracker != null) perfTracker.markNow("initWebViewSettingTime");
    }

    /**
     * Returns null for a null callback instead of throwing.
     */
    String getCallbackTag(WebViewCallback callback) {
        if (callback != null) {
            return callback.getTag();
        }
        return null;
    }

    /**
     * Adopts a view made elsewhere instead of calling createWebView, so no pool timing mark is
     * taken; the view must be non-null because setupWebView uses it at once.
     */
    public WebViewWrapper(Activity activity, WebViewCallback callback, Intent intent, TimingRecorder perfTracker, CustomWebView webView) {
        this.activity = activity;
        this.callback = callback;
        this.intent = intent;
        this.perfTracker = perfTracker;
        this.webView = webView;
        setupWebView(webView);
    }

    /**
     * Builds the chrome listener that forwards each UI event to the callback when one is set, and
     * stores it so that getChromeListener and destroy can reach it.
     */
    private void bindWebChromeClient(CustomWebView webView) {
        ChromeListener listener = new ChromeListener() {
            @Override
            @SuppressLint({"InflateParams"})
            public View getVideoLoadingProgressView() {
                return callback != null ? callback.getVideoLoadingProgressView() : null;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                if (callback != null) { // log js method
                    callback.onConsoleMessage(consoleMessage);
                }
                // The callback only observes console messages; the return value still comes from
                // the base class.
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // The parameter named callback shadows the field here, so the wrapper's callback
                // is reached through WebViewWrapper.this.
                if (WebViewWrapper.this.callback != null) {
                    WebViewWrapper.this.callback.onGeolocationPermissionsShowPrompt(origin, callback);
                }
            }

            @Override
            public void onHideCustomView() {
                if (callback != null) {
                    callback.onHideCustomView();
                }

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                if (callback != null) {
                    callback.onJsAlert(view, url, message, result);
                }

                // The alert's return value is still decided by the base class after the callback
                // has seen it.
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (callback != null) {
                    callback.onProgressChanged(view, newProgress);
                }

                // Once progress passes 30, automatic image loading is switched back on if it was
                // off; at 30 or below nothing changes.
                if (newProgress > 30) {
                    WebSettings settings = view.getSettings();
                    if (!settings.getLoadsImagesAutomatically()) {
                        settings.setLoadsImagesAutomatically(true);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (callback != null) {
                    callback.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                // This overload has no orientation argument, so a fixed value is passed to the
                // callback's three-argument form.
                if (WebViewWrapper.this.callback != null) {
                    WebViewWrapper.this.callback.onShowCustomView(view, 10, callback);
                }

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // When a callback exists, its answer decides whether the chooser is handled; the
                // base class answers only when there is none.
                if (WebViewWrapper.this.callback != null) {
                    return WebViewWrapper.this.callback.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                }

                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                if (WebViewWrapper.this.callback != null) {
                    WebViewWrapper.this.callback.openFileChooser(valueCallback, acceptType, capture);
                }
            }

            @Override
            public void onShowCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback callback) {
                if (WebViewWrapper.this.callback != null) {
                    WebViewWrapper.this.callback.onShowCustomView(view, requestedOrientation, callback);
                }

            }
        };
        webView.setWebChromeClient(listener);
        this.chromeListener = listener;
    }

    /**
     * Tears down in order: drop the callback, let the plugin engine detach and unset it, remove
     * the view from its parent, stop loading, blank the page, destroy the view, then release the
     * chrome listener. The null checks make a second call do nothing.
     */
    public void destroy() {
        if (callback != null) callback = null;
        if (webView != null) {
            PluginEngine engine = webView.getPluginEngine();
            if (engine != null) {
                engine.onViewDestroy(webView);
            }

            webView.setPluginEngine(null);
            // A removal error is only logged so that teardown continues.
            if (webView.getParent() != null) {
                try {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                } catch (Exception e) {
                    WebLogger.debug(TAG, "remove webview error");
                }
            }

            try {
                webView.stopLoading();
            } catch (Exception e) {
            }

            // The blank page is loaded before clearView and destroy; the field is then nulled,
            // which the clients treat as destroyed.
            webView.loadUrl("about:blank");
            webView.clearView();
            webView.destroy();
            webView = null;
        }
        if (chromeListener != null) {
            chromeListener.release();
            chromeListener = null;
        }
    }

    /**
     * Receives X5-only extension callbacks. Scroll and touch events go to the same CustomWebView's
     * own methods, miscellaneous, preload and URL-change events go to the callback, and resource
     * performance data goes to the plugin engine.
     */
    final class ExtensionClient extends ProxyWebViewClientExtension {
        final CustomWebView webView;
        Map<String, Object> pluginData;
        /**
         * Kept apart from the wrapper's field, so destroy setting that field to null leaves this
         * reference in place.
         */
        WebViewCallback callback;

        public ExtensionClient(CustomWebView wv, WebViewCallback callback) {
            this.webView = wv;
            this.callback = callback;
        }

        /**
         * The four arguments are stored by position under performanceData, requestData,
         * responseData and errorCode, then dispatched as event 22 with the current URL. The map is
         * created once with capacity 4 and reused, so each call overwrites the previous entries.
         * Without a plugin engine the data is dropped and only a log line is written.
         */
        void reportPerformance(Object map, Object jsonObject, Object request, Object response) {
            PluginEngine jsEngine = this.webView.getPluginEngine();
            if (jsEngine != null) {
                if (this.pluginData == null) {
                    this.pluginData = new ArrayMap<>(4);
                }

                this.pluginData.put("performanceData", map);
                this.pluginData.put("requestData", jsonObject);
                this.pluginData.put("responseData", request);
                this.pluginData.put("errorCode", response);
                jsEngine.dispatchEvent(this.webView, this.webView.getUrl(), 22, this.pluginData);
            } else {
                WebLogger.info("WebCoreDump", "No JS plugin engine to web core dump");
            }

        }

        @Override
        public void computeScroll(View view) {
            this.webView.computeScroll(view);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent motionEvent, View view) {
            return this.webView.dispatchTouchEvent(motionEvent, view);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent motionEvent, View view) {
            return this.webView.onInterceptTouchEvent(motionEvent, view);
        }

        @Override
        public Object onMiscCallBack(String url, Bundle bundle) {
            // Returns null when no callback is set.
            return this.callback != null ? this.callback.onMiscCallBack(url, bundle) : null;
        }

        /**
         * Both resource-report names go to reportPerformance, and any other name is ignored. This
         * overload always returns null, and method must be non-null.
         */
        @Override
        public Object onMiscCallBack(String method, Bundle bundle, Object o, Object o1, Object o2, Object o3) {
            if (method.equalsIgnoreCase("onReportResourceInfo")) {
                this.reportPerformance(o, o1, o2, o3);
            } else if (method.equalsIgnoreCase("onResourcesPerformance")) {
                this.reportPerformance(o, o1, o2, o3);
            }

            return null;
        }

        @Override
        public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
            this.webView.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view);
        }

        @Override
        public void onPreloadCallback(int code, String url) {
            if (callback != null) {
                callback.onPreloadCallback(code, url);
            }
        }

        @Override
        public void onResponseReceived(WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse, int i) {
            // Passes null performance data, then the request, the response and the integer code,
            // into the four positional slots.
            this.reportPerformance((Object) null, webResourceRequest, webResourceResponse, i);
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
            this.webView.onScrollChanged(l, t, oldl, oldt, view);
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent, View view) {
            return this.webView.onTouchEvent(motionEvent, view);
        }

        @Override
        public void onUrlChange(String oldUrl, String newUrl) {
            if (callback != null) {
                callback.onUrlChange(oldUrl, newUrl);
            }
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
            return this.webView.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, view);
        }

        @Override
        public void onPrefetchResourceHit(boolean isHit) {
            WebLogger.info(TAG, "now prefetchResource is hit: " + isHit);
        }
    }

    /**
     * Inner rather than static because it reads the wrapper's activity, callback, webView and
     * perfTracker; subclasses are therefore constructed with webViewWrapper.super().
     */
    class WebClient extends WebViewClient {
        WebClient() {
        }

        /**
         * Shared error path for both onReceivedError overloads. It does nothing once the activity
         * is finishing or for a null view; otherwise it forwards to the callback first and then to
         * the plugin engine as an error event with type 2 and the error code.
         */
        public void onPageError(WebView view, int errorCode, String description, String failingUrl) {
            if (activity.isFinishing() || view == null) {
                return;
            }
            if (callback != null) {
                callback.onReceivedError(view, errorCode, description, failingUrl);
            }

            CustomWebView customWebView = (CustomWebView) view;
            PluginEngine pluginEngine = customWebView.getPluginEngine();
            if (pluginEngine != null) {
                pluginEngine.dispatchErrorEvent(customWebView, failingUrl, 2, errorCode);
            }
        }

        @Override
        public void onDetectedBlankScreen(String url, int status) {
            WebLogger.info(TAG, "onDetectedBlankScreen, status: " + status + ", url:" + url);
            if (callback != null) {
                callback.onDetectedBlankScreen(url, status);
            }
        }

        @Override
        public void onPageFinished(WebView webview, String url) {
            // Skipped once the activity is finishing or the wrapper's view has been destroyed.
            if (activity.isFinishing() || webView == null) {
                return;
            }

            super.onPageFinished(webview, url);
            // Records an elapsed mark and the wall-clock time before the callback and the plugin
            // engine's event 1 run.
            if (perfTracker != null) {
                perfTracker.markNow("pageFinishTime");
                perfTracker.markTime("webPageFinishTime", System.currentTimeMillis());
            }
            if (callback != null) {
                callback.onPageFinished(webview, url);
            }

            CustomWebView customWebView = (CustomWebView) webview;
            PluginEngine pluginEngine = customWebView.getPluginEngine();
            if (pluginEngine != null) {
                pluginEngine.dispatchEvent(customWebView, url, 1, null);
            }
        }

        @Override
        public void onPageStarted(WebView webview, String url, Bitmap favicon) {
            if (activity.isFinishing() || webView == null) {
                return;
            }

            super.onPageStarted(webview, url, favicon);
            // Uptime and wall-clock start times are kept under separate keys; the callback then
            // gets onPageStarted followed by afterPageStarted, and plugin event 0 fires last.
            if (perfTracker != null) {
                perfTracker.markTime("pageStartTime", SystemClock.uptimeMillis());
                perfTracker.markTime("webPageStartTime", System.currentTimeMillis());
            }

            if (callback != null) {
                callback.onPageStarted(webview, url, favicon);
                callback.afterPageStarted(webview, url, favicon);
            }
            CustomWebView customWebView = (CustomWebView) webview;
            PluginEngine pluginEngine = customWebView.getPluginEngine();
            if (pluginEngine != null) {
                pluginEngine.dispatchEvent((WebHost) webview, url, 0, null);
            }

        }

        @Override
        public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webview, errorCode, description, failingUrl);
            // Below API 23 this legacy overload reports every error; from API 23 on, the
            // request-based overload takes over, so each error reaches onPageError through one
            // overload only.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                onPageError(webview, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedHttpError(WebView webview, WebResourceRequest request, WebResourceResponse response) {
        }

        @Override
        public void onReceivedSslError(WebView webview, SslErrorHandler sslErrorHandler, SslError sslError) {
            if (activity.isFinishing() || webView == null) {
                return;
            }

            // Every SSL error cancels the load; the error's details are not examined.
            sslErrorHandler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, WebResourceRequest request) {
            // A null request or URL becomes an empty string, which the string overload blocks by
            // returning true.
            String url = request != null && request.getUrl() != null ? request.getUrl().toString() : "";
            return shouldOverrideUrlLoading(webview, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, String url) {
            if (!activity.isFinishing() && webView != null) {
                // Empty and about:blank URLs, including the form with a trailing semicolon, are
                // logged and blocked.
                if (!TextUtils.isEmpty(url) && !"about:blank;".equals(url) && !"about:blank".equals(url)) {
                    if (url.startsWith("https://jsbridge/")) {
                        url = url.replace("https://jsbridge/", "jsbridge://");
                    } else if (url.startsWith("http://jsbridge/")) {
                        url = url.replace("http://jsbridge/", "jsbridge://");
                    }

                    // Bridge URLs longer than 512 characters are cut to 512 in the log; other URLs
                    // pass through CookieFormatter.filterUrl first.
                    if (url.startsWith("jsbridge://") && url.length() > 512) {
                        WebLogger.info(TAG, "shouldOverrideUrlLoading:" + url.substring(0, 512));
                    } else {
                        WebLogger.info(TAG, "shouldOverrideUrlLoading:" + CookieFormatter.filterUrl(url, new String[0]));
                    }

                    String scheme = CookieFormatter.getScheme(url);
                    // This hook receives the wrapper's view field rather than the view passed in.
                    if (callback != null && callback.beforeOverrideUrlLoading(webView, url)) {
                        WebLogger.debug(TAG, "shouldOverrideUrlLoading callback handle override url");
                        return true;
                    } else {
                        try {
                            CustomWebView customWebView = (CustomWebView) webview;
                            PluginEngine pluginEngine = customWebView.getPluginEngine();
                            if (pluginEngine != null && pluginEngine.dispatchEvent(customWebView, url, 16, null)) {
                                WebLogger.info(TAG, "KEY_EVENT_OVERRIDE_URL_LOADING");
                                return true;
                            }

                            if (pluginEngine != null && pluginEngine.handleUrl(customWebView, url)) {
                                return true;
                            }

                            if (callback != null && callback.shouldOverrideUrlLoading(webview, url)) {
                                return true;
                            }

                            if ("http".equals(scheme) || "https".equals(scheme) || "data".equals(scheme) || "file".equals(scheme)) {
                                if (pluginEngine == null || !pluginEngine.dispatchEvent(customWebView, url, 17, null)) {
                                    return false;
                                }

                                return true;
                            }

                            if (callback != null && callback.handleCustomScheme(webView, url)) {
                                return true;
                            }

                            // Reached for schemes no earlier handler claimed, and also after
                            // handleCustomScheme returns true, so such URLs never load in this
                            // view.
                            return true;
                        } catch (RuntimeException e) {
                            WebLogger.error(TAG, CookieFormatter.getStackTrace(e));
                            return true;
                        }
                    }
                } else {
                    WebLogger.error(TAG, "shouldOverrideUrlLoading fail , url=[" + url + "].");
                    return true;
                }
            } else {
                // Reached after destroy or while the activity finishes, and the navigation is
                // blocked.
                WebLogger.error(TAG, "call shouldOverrideUrlLoading after destroy.");
                return true;
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // From API 23 on, only main-frame errors reach onPageError; subresource errors go to
            // the base class alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request.isForMainFrame()) {
                onPageError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }

        /**
         * Returns the response to serve for url, or null to let the engine load it normally.
         * Without a URL or a plugin engine it returns null at once, before any callback runs.
         * Otherwise the first non-null answer wins, in this order: the callback's
         * beforeShouldInterceptRequest, the bridge handler for jsbridge: URLs, the Sonic session
         * client, plugin event 18, and finally the callback's shouldInterceptRequest.
         */
        WebResourceResponse interceptRequest(WebView view, String url) {
            if (TextUtils.isEmpty(url)) {
                return null;
            }

            CustomWebView customView = (CustomWebView) view;
            PluginEngine pluginEngine = customView.getPluginEngine();
            if (pluginEngine == null) {
                return null;
            }

            // The same prefix rewrite as in navigation, so bridge calls that arrive as resource
            // requests are recognised too.
            if (url.startsWith("https://jsbridge/")) {
                url = url.replace("https://jsbridge/", "jsbridge://");
            } else if (url.startsWith("http://jsbridge/")) {
                url = url.replace("http://jsbridge/", "jsbridge://");
            }

            if (url.startsWith("jsbridge://") && url.length() > 512) {
                WebLogger.info(TAG, "doInterceptRequest:" + url.substring(0, 512));
            } else {
                WebLogger.info(TAG, "doInterceptRequest:" + url);
            }

            WebResourceResponse response = null;
            if (callback != null) {
                response = callback.beforeShouldInterceptRequest(webView, url);
                if (response != null) {
                    WebLogger.debug(TAG, "beforeShouldInterceptRequest hit.");
                    return response;
                }
            }

            // The bridge call is handed to the plugin engine and answered with an empty text/html
            // body, so the request never goes to the network; a cache-control header is added, and
            // a header map is created if the response has none. Once the wrapper's view is
            // destroyed, a bridge URL skips this branch and falls through to the later handlers.
            if (url.startsWith("jsbridge:") && webView != null) {
                pluginEngine.handleUrl(customView, url);
                WebResourceResponse jsBridgeResp = new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream(new byte[0]));
                Map<String, String> headers = jsBridgeResp.getResponseHeaders();
                if (headers == null) {
                    headers = new HashMap<String, String>();
                }
                headers.put("cache-control", "must-revalidate\uff0cno-store");
                jsBridgeResp.setResponseHeaders(headers);
                return jsBridgeResp;
            } else {
                try {
                    // The Sonic client may return any object, and only a WebResourceResponse is
                    // used; its errors are logged so the chain continues.
                    SonicSessionClient sonicSessionClient = customView.getSonicSessionClient();
                    Object sonicResponse = null;
                    if (sonicSessionClient != null) {
                        sonicResponse = sonicSessionClient.requestResource(url);
                    }
                    if (sonicResponse instanceof WebResourceResponse) {
                        response = (WebResourceResponse) sonicResponse;
                        WebLogger.info(TAG, "doInterceptRequest:intercept by sonic.");
                    }
                } catch (Exception e) {
                    WebLogger.error(TAG, "shouldInterceptRequest:intercept by sonic error -> " + e.getMessage());
                }
            }

            // Reached on a Sonic miss or error, or for a bridge URL after destroy; a result from
            // event 18 that is not a WebResourceResponse is ignored.
            if (response == null) {
                try {
                    Object respObj = pluginEngine.dispatchEventForResult(customView, url, 18);
                    if (respObj instanceof WebResourceResponse) {
                        response = (WebResourceResponse) respObj;
                    }
                } catch (Exception error) {
                    WebLogger.error(TAG, "shouldInterceptRequest error:" + error.getMessage());
                }
            }

            // Last handler in the chain; it receives the wrapper's view field, which is null after
            // destroy.
            if (response == null) {
                try {
                    if (callback != null) {
                        // 最后
                        response = callback.shouldInterceptRequest(WebViewWrapper.this.webView, url);
                    }
                } catch (Exception e) {
                    WebLogger.error(TAG, "shouldInterceptRequest by webViewCallback error:" + e.getMessage());
                }
            }
            return response;
        }
    }

}
