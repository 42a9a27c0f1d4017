/*
 * Hosts web pages in the SDK WebView subclass and exposes them to the hybrid layer as a WebHost.
 * URL and data loads go through a first-load gate (needLoadUrl): the plugin engine can rewrite or
 * consume the request, and HybridManager, sonic and the plugin get a say before the base load
 * runs. Touches feed the plugin engine and a gesture detector that turns pulls at the top into
 * over-scroll callbacks. Teardown waits for detachment: destroy() marks the view, and the base
 * destroy runs one second after the view leaves its window. Java-to-JS calls build script strings
 * and run them on the main thread.
 */
package com.tencent.vas.component.webview.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebSettingsExtension;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewCallbackClient;
import com.tencent.vas.component.webview.nativeComponent.NativeComponent;
import com.tencent.vas.component.webview.nativeComponent.NativeComponentHost;

import app.core.web.view.manager.WebLogger;
import app.core.web.view.manager.WebViewManager;
import com.tencent.sonic.sdk.SonicSessionClient;
import app.hybrid.HybridAccess;
import app.hybrid.HybridManager;
import web.cookie.CookieChangedListener;
import web.bridge.WebHost;
import web.bridge.WebViewUtils;
import jsbridge.plugin.PluginEngine;
import app.web.timing.TimingRecorder;
import app.core.web.util.CookieFormatter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements WebViewCallbackClient so the SDK routes touch, scroll and over-scroll callbacks here;
 * each callback forwards to the matching super_ method to keep the default behaviour.
 */
public class CustomWebView extends WebView implements WebViewCallbackClient, WebHost {
    public static final String LOAD_LOG_TAG = "webViewLoad";
    public static final String CHECK_LOG_TAG = "WEB_VIEW_CHECK";
    public static final int RESULT_OK = 1;

    public static final String TAG = CustomWebView.class.getSimpleName();
    public static final int CACHE_MODE_UNSET = -1;
    /**
     * Static, so it is shared by every instance; logUrlLoadTime compares against it to skip
     * back-to-back logging of the same URL, even when a different view loads it.
     */
    private static String lastLoadedUrl = null;
    /**
     * Result code messages, keyed by code.
     */
    protected static HashMap<Integer, String> recodeMessages = new HashMap<Integer, String>();

    static {
        // Codes 0 to 5 each map to one message key; a lookup for any other code returns null from
        // the HashMap.
        recodeMessages.put(0, "recode_successed");
        recodeMessages.put(1, "recode_failed_permission_denied");
        recodeMessages.put(2, "recode_failed_token_verify_time_out");
        recodeMessages.put(3, "recode_failed_no_such_method");
        recodeMessages.put(4, "recode_failed_params_error");
        recodeMessages.put(5, "recode_failed_frequency_limit");
    }

    @Override
    public View getCustomView() {
        return this;
    }

    /**
     * Instance field initializers such as gestureListener run after super() returns and before
     * initView(), so every constructor can build the gesture detector from it.
     */
    public CustomWebView(Context context) {
        super(context);
        initView();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Logs only when the URL is non-null and differs from the previous call's URL. Text longer
     * than 512 characters is cut to 512 before "at <frame>" is appended. frames[0] is this method
     * and frames[1] is its caller, so frames[2] names the caller's caller. The logged cost covers
     * only the work inside this method.
     */
    public static void logUrlLoadTime(String url) {
        if ((url != null) && (!url.equals(CustomWebView.lastLoadedUrl))) {
            long delta = System.currentTimeMillis();
            CustomWebView.lastLoadedUrl = url;

            if (url.length() > 512) {
                url = url.substring(0, 512);
            }

            StackTraceElement[] frames = new Throwable().getStackTrace();
            if (frames.length > 2) {
                url = url + " at " + frames[2].toString();
            }
            delta = System.currentTimeMillis() - delta;
            WebLogger.info("webViewLoad", "cost:" + delta + " " + url);
        }
    }

    /**
     * Set through setSonicSessionClient; loadUrl asks its session whether to intercept a matching
     * URL, and destroy/resetForReuse drop it.
     */
    protected SonicSessionClient sonicSessionClient;
    protected PluginEngine pluginEngine;
    /**
     * Starts true because a new view counts as paused until onResume runs.
     */
    private boolean paused = true;
    protected boolean destroyed = false;
    private boolean attached = false;
    /**
     * True means the next load is the first since construction or reset2/resetForReuse. Each load
     * method clears it before consulting the plugin engine, so only that one load gets the
     * first-load treatment.
     */
    private boolean needLoadUrl = true;
    public boolean visible = false;
    public String onCloseHandler = "";
    public String jsCallback = "";
    public String globalEventCallback = "";
    protected Intent intent = null;
    private String webId = "";
    private int sequence = 0;
    GestureDetector gestureDetector;
    protected boolean atTop;
    OverScrollHandler overScrollHandler;
    ScrollChangedListener scrollChangedListener;
    CustomScrollListener customScrollListener;
    /**
     * Self-reference set in initView and resetForReuse and nulled in destroy; loadUrl reads the
     * current URL through it.
     */
    protected CustomWebView webView;
    public boolean scrollEnabled = true;
    private CookieChangedListener cookieChangedListener;
    private TimingRecorder tracer;
    private WebViewUtils.WebUiBaseProxy baseProxy;
    private WebViewUtils.WebUiBusinessProxy businessProxy;
    private String webUrl;

    private NativeComponentHost nativeComponentHost = null;
    protected NativeComponent nativeComponent = null;

    /**
     * Switches the cache mode to CACHE_MODE_UNSET and always reports the refresh as handled.
     */
    @Override
    public boolean onRefresh() {
        getSettings().setCacheMode(CACHE_MODE_UNSET);
        return true;
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View webView) {
        // atTop is true at or above the top edge; the gesture listener needs it before it will
        // start an over-scroll on a downward pull.
        this.atTop = scrollY <= 0;
        super.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev, View webView) {
        return super.super_onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev, View webView) {
        // While an over-scroll is active, the lift or cancel is consumed here and never reaches
        // the base view.
        if ((ev.getAction() == MotionEvent.ACTION_UP) || (ev.getAction() == MotionEvent.ACTION_CANCEL)) {
            if (overScrolling) {
                return true;
            }
        }
        return super.super_onTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Read by destroy() to decide whether to tear down now or wait for detachment.
        this.attached = true;
    }

    @Override
    @SuppressLint("ViewPostRunnableDetector")
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.attached = false;
        // destroy() schedules the real teardown itself only when the view is detached. If it was
        // attached, teardown is deferred to here, one second after leaving the window.
        if (this.destroyed) {
            postDelayed(new Runnable() {
                public void run() {
                    WebLogger.info(CustomWebView.TAG, "webview real destroy now");
                    CustomWebView.this.destroyWebViewInternal();
                }
            }, 1000);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev, View webView) {
        boolean ret = false;
        boolean consume = false;
        try {
            // The plugin engine sees every touch event first, whatever happens later in this
            // method.
            HashMap<String, Object> params = new HashMap();
            params.put("event", ev);
            if (getPluginEngine() != null) {
                getPluginEngine().dispatchEvent(this, getUrl(), 4, params);
            }

            // The detector runs before the checks below because its onScroll is what sets
            // overScrolling for this same event.
            this.gestureDetector.onTouchEvent(ev);
            // On lift or cancel during an over-scroll, the handler is told the pull ended and the
            // state is cleared. From then on atTop must be set again by onOverScrolled before a
            // new pull can start.
            if (((ev.getAction() == MotionEvent.ACTION_UP) || (ev.getAction() == MotionEvent.ACTION_CANCEL))
                    && (this.overScrollHandler != null) && (this.overScrolling)) {
                this.overScrollHandler.onOverScrollEnd();
                this.overScrolling = false;
                this.atTop = false;
            }
            // While over-scrolling, events are withheld from the base view and the method returns
            // false. Any exception also ends up returning false.
            if (!this.overScrolling) {
                ret = super.super_dispatchTouchEvent(ev);
            }
            consume = !this.overScrolling && ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return consume;
    }

    @Override
    public void destroy() {
        // Idempotent: a second call returns at once, so the native component and HybridManager are
        // notified only once.
        if (this.destroyed) {
            return;
        }
        // Set before anything else so loadUrl and callJavascript stop doing work even before the
        // base destroy runs.
        destroyed = true;
        webView = null;

        if (this.sonicSessionClient != null) {
            this.sonicSessionClient = null;
        }
        if (this.nativeComponent != null) {
            this.nativeComponent.onDestroy();
        }
        HybridManager.getInstance().unregisterWebView(this);
        // When detached, the base destroy is posted to the main looper one second later. When
        // attached, onDetachedFromWindow schedules it instead.
        if (!this.attached) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                @Override
                public void run() {
                    WebLogger.info(CustomWebView.TAG, "webview real destroy now");
                    CustomWebView.this.destroyWebViewInternal();
                }
            }, 1000);
        }
    }

    @Override
    public void onDestroy() {
        destroy();
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Does the real teardown after destroy(). One try block covers the reflection and the base
     * destroy, so any exception ends the method with an error log entry.
     */
    private void destroyWebViewInternal() {
        try {
            AccessibilityManager am = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
            // The reflective path runs only when accessibility is on, the API level is below
            // KITKAT_WATCH and there is no client extension. It walks mSysWebView, then mProvider,
            // then mAccessibilityInjector, and reaches the injector's text-to-speech object.
            if (am.isEnabled()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                    IX5WebViewClientExtension extension = getWebViewClientExtension();
                    if (extension == null) {
                        // Shut down the text-to-speech held by the system web view's accessibility injector
                        Field field = WebView.class.getDeclaredField("mSysWebView");
                        field.setAccessible(true);
                        Object wv = field.get(this);
                        field = android.webkit.WebView.class.getDeclaredField("mProvider");
                        field.setAccessible(true);
                        Object provider = field.get(wv);
                        Class clazz = Class.forName("android.webkit.WebViewClassic");
                        field = clazz.getDeclaredField("mAccessibilityInjector");
                        field.setAccessible(true);
                        Object injector = field.get(provider);
                        clazz = Class.forName("android.webkit.AccessibilityInjector");
                        field = clazz.getDeclaredField("mTextToSpeech");
                        field.setAccessible(true);
                        Object mTextToSpeech = field.get(injector);
                        if (mTextToSpeech != null) {
                            // The field is cleared on the injector before shutdown, so the
                            // injector no longer holds the wrapper being shut down.
                            field.set(injector, null);
                            clazz = Class.forName("android.webkit.AccessibilityInjector.TextToSpeechWrapper");
                            Method method = clazz.getDeclaredMethod("shutdown", new Class[0]);
                            method.setAccessible(true);
                            method.invoke(mTextToSpeech, new Object[0]);
                        }
                    }
                }
            }

            super.destroy();
            // The proxies are dropped only after the base destroy succeeds.
            businessProxy = null;
            baseProxy = null;
        } catch (Exception e) {
            WebLogger.error(TAG, "destroy_webview:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Returns silently once destroyed. On the first load, dispatchMapEvent may consume the request
     * (true) or rewrite the "url" entry. Cookies are then checked for the possibly rewritten URL.
     * Later calls go straight to super.loadUrl and skip this class's loadUrl override.
     */
    public void loadUrlWithPlugin(String url) {
        if (this.destroyed) {
            return;
        } else if (this.needLoadUrl) {
            this.needLoadUrl = false;
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("url", url);
            if (pluginEngine != null && pluginEngine.dispatchMapEvent(this, param)) {
                return;
            }
            url = (String) param.get("url");
            HybridManager.getInstance().checkCookies(url);
        }
        super.loadUrl(url);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        // Uses the same first-load gate as loadUrlWithPlugin, but the data string itself travels
        // under the "url" key, so a plugin can rewrite or swallow the content. There is no
        // destroyed check here.
        if (this.needLoadUrl) {
            this.needLoadUrl = false;
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("url", data);
            if (pluginEngine != null && pluginEngine.dispatchMapEvent(this, param)) {
                return;
            }
            data = (String) param.get("url");
        }
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType,
                                    String encoding, String historyUrl) {
        // The base URL, which may be null, is what the plugin sees and may rewrite; data and the
        // other arguments pass through unchanged.
        if (needLoadUrl) {
            needLoadUrl = false;
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("url", baseUrl);
            if (pluginEngine != null && pluginEngine.dispatchMapEvent(this, param)) {
                return;
            }
            baseUrl = (String) param.get("url");
        }
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    /**
     * Lets the sonic client and the plugin engine take over the url before it is loaded into the webview.
     */
    @Override
    public void loadUrl(String url) {
        // After destroy only the timing marks are recorded and nothing is loaded.
        if (destroyed) {
            if (tracer != null) {
                tracer.markNow("startLoadUrlTime");
            }
            postDelayedScript("webStartLoadUrlTime", System.currentTimeMillis());
            return;
        }
        // The extra provider may return a different URL, and every later step uses that value.
        url = HybridManager.getInstance().getExtraProvider().getSetting(url);
        SystemClock.uptimeMillis();
        // HybridManager is told about the first load. After that it hears only about loads whose
        // URL differs from the one currently shown, and never while the current URL is null.
        if (needLoadUrl) {
            needLoadUrl = false;
            HybridManager.getInstance().loadUrl(this, url);
        } else {
            if (webView.getUrl() != null) {
                if (!webView.getUrl().equals(url)) {
                    HybridManager.getInstance().loadUrl(this, url);
                }
            }
        }
        if (tracer != null) {
            tracer.markNow("webViewGetKeyTime");
        }
        // startsWith("http") also matches https URLs; other schemes are only written to the check
        // log below.
        if (url != null && (url.startsWith("http") || url.startsWith("data:"))) {
            logUrlLoadTime(CookieFormatter.maskUrl(url, new String[0]));
        }
        WebLogger.info(CHECK_LOG_TAG, "CustomWebView loadUrl url:" + CookieFormatter.maskUrl(url, new String[0]));
        if (tracer != null) {
            tracer.markNow("startLoadUrlTime");
        }
        postDelayedScript("webStartLoadUrlTime", System.currentTimeMillis());
        // When the sonic session already holds this exact URL and can intercept, sonic serves the
        // page and the base load is skipped.
        if (sonicSessionClient != null) {
            if (sonicSessionClient.getSession().isSameUrl(url) && sonicSessionClient.getSession().canIntercept()) {
                WebLogger.info("SonicImpl_CustomWebView", "loadUrl intercept by sonic client.");
                return;
            }
        }
        // The plugin engine gets the last chance to handle the URL; returning true keeps the base
        // view from loading it.
        if (pluginEngine != null) {
            if (pluginEngine.handleUrl(this, url)) {
                WebLogger.info(TAG, "handlerJsRequest");
                return;
            }
        }
        super.loadUrl(url);
    }

    @Override
    public void goBack2() {
        // The script guards on typeof, so pages without window.onPageShow are unaffected.
        callJavascript("(typeof window.onPageShow == 'function') && window.onPageShow();");
    }

    public void invokeCloseHandler() {
        // An empty handler still reaches invokeJs, which logs a warning and returns without
        // running script.
        if (this.onCloseHandler != null) {
            invokeJs(this.onCloseHandler, new String[]{""});
        }
    }

    public void reset2() {
        WebLogger.info(TAG, "reset()");
        // Re-arms the first-load path, so the next load consults the plugin engine again.
        this.needLoadUrl = true;
    }

    /**
     * Puts the view back into its just-constructed state so a pooled instance behaves like a new
     * one. It unregisters from HybridManager and does not register again here. webId becomes ""
     * and sequence 0 rather than fresh values. nativeComponent, nativeComponentHost and webUrl
     * keep their values.
     */
    public void resetForReuse() {
        if (this.sonicSessionClient != null) {
            this.sonicSessionClient = null;
        }
        HybridManager.getInstance().unregisterWebView(this);
        this.pluginEngine = null;
        this.sonicSessionClient = null;
        this.paused = true;
        this.destroyed = false;
        this.attached = false;
        this.needLoadUrl = true;
        this.visible = false;
        this.onCloseHandler = "";
        this.jsCallback = "";
        this.globalEventCallback = "";
        this.intent = null;
        this.webId = "";
        this.sequence = 0;
        // A new detector is created so no half-finished gesture carries over from the previous
        // page.
        this.gestureDetector = new GestureDetector(getContext(), gestureListener);
        this.atTop = false;
        this.overScrollHandler = null;
        this.scrollChangedListener = null;
        this.customScrollListener = null;
        // Restores the self-reference that destroy() nulled, which loadUrl needs for its URL
        // comparison.
        this.webView = this;
        this.scrollEnabled = true;
        this.cookieChangedListener = null;
        this.tracer = null;
        this.baseProxy = null;
        this.businessProxy = null;
        setIntent(null);
        setWebChromeClient(null);
        setWebViewClient(null);
        setDownloadListener(null);
        setOnLongClickListener(null);
        // Clears the extension's client only when the SDK extension exists.
        if (getX5WebViewExtension() != null) {
            getX5WebViewExtension().setWebViewClientExtension(null);
        }
        getView().setOnTouchListener(null);
    }

    public boolean isNeedLoadUrl2() {
        WebLogger.debug(TAG, "isNeedLoadUrl()");
        return this.needLoadUrl;
    }

    @Override
    public void onPause() {
        // The flag changes before the base pause, so listeners notified below already see the view
        // as paused.
        this.paused = true;
        super.onPause();
        if (pluginEngine != null) {
            pluginEngine.dispatchEvent(this, getUrl(), 6, null);
        }
        if (this.nativeComponent != null) {
            this.nativeComponent.onPause();
        }
    }

    @Override
    public void onResume() {
        // Mirrors onPause in reverse: flag, base resume, plugin engine, then native component.
        this.paused = false;
        super.onResume();
        if (pluginEngine != null) {
            pluginEngine.dispatchEvent(this, getUrl(), 5, null);
        }
        if (this.nativeComponent != null) {
            this.nativeComponent.onResume();
        }
    }

    @Override
    public boolean isPaused() {
        return this.paused;
    }

    public boolean isResumed() {
        return !this.paused;
    }

    @Override
    public void setViewWidth(int width) {

    }

    /**
     * A true result from the plugin engine means it handled the navigation, so this returns false
     * and the view does not move. Otherwise the current load stops, the view goes forward, and
     * this returns true.
     */
    public boolean goForwardWithPlugin(Map<String, Object> param) {
        if (this.pluginEngine != null) {
            boolean ret = this.pluginEngine.dispatchEvent(this, getUrl(),
                    9,
                    param);
            if (ret) {
                return false;
            }
        }
        super.stopLoading();
        super.goForward();
        return true;
    }

    @Override
    public void goBack() {
        // The plugin engine is told with target 2, but its result is ignored; the view always
        // stops loading and goes back.
        Map<String, Object> param = new HashMap<String, Object>(1);
        param.put("target", Integer.valueOf(2));
        dispatchPluginEvent(param);

        super.stopLoading();
        super.goBack();
    }

    /**
     * Returns false when no plugin engine is set.
     */
    public boolean dispatchPluginEvent(Map<String, Object> param) {
        if (this.pluginEngine != null) {
            return pluginEngine.dispatchEvent(this, this.getUrl(),
                    8,
                    param);
        }
        return false;
    }

    @SuppressLint("InlinedApi")
    protected void initView() {
        // The counter is shared, so every instance gets a distinct sequence number; the third view
        // created gets "WebView" + current millis + "_3" as its id.
        this.sequence = SEQUENCE_COUNTER.incrementAndGet();
        this.webId = ("WebView" + System.currentTimeMillis() + "_" + this.sequence);
        webView = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // These JavaScript interfaces are removed by name on HONEYCOMB and later so pages
            // cannot reach them.
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        this.setWebViewCallbackClient(this);
        this.setFadingEdgeLength(0);
        // Registration comes last so HybridManager sees a fully set up view.
        HybridManager.getInstance().registerWebView(this);
    }

    @Override
    public String getWebId() {
        return this.webId;
    }

    /**
     * Creates the component lazily, and only when a host is set and create is true; otherwise it
     * can return null.
     */
    public NativeComponent getNativeComponent(boolean create) {
        if (this.nativeComponent == null) {
            if (nativeComponentHost != null && create)
                this.nativeComponent = new NativeComponent(this, nativeComponentHost);
        }
        return this.nativeComponent;
    }

    public void setNativeComponentHost(NativeComponentHost host) {
        this.nativeComponentHost = host;
    }

    @Override
    public int getSequence() {
        return this.sequence;
    }

    @Override
    public void executeScript(String code) {
        // The code string is passed as the event name to callJs with empty params, which become
        // "{}".
        callJs(code, "", "");
    }

    @Override
    public String getOnCloseHandler() {
        return this.onCloseHandler;
    }

    @Override
    public String getPageName() {
        return getWebId();
    }

    @Override
    public String getGlobalEventCallback() {
        return this.globalEventCallback;
    }

    @Override
    public String getJsCallback() {
        return this.jsCallback;
    }

    @Override
    public PluginEngine getPluginEngine() {
        return this.pluginEngine;
    }

    @Override
    public void setInteractive(boolean interactive) {
        // The flag and the native component's visibility stay in step.
        this.visible = interactive;
        if (this.nativeComponent != null) {
            this.nativeComponent.setVisible(interactive);
        }
    }

    @Override
    public void setPluginEngine(PluginEngine engine) {
        // The first engine wins and gets onPageStart exactly once; later calls are ignored until
        // resetForReuse clears it.
        if (pluginEngine == null) {
            pluginEngine = engine;
            engine.onPageStart(this);
        }
    }

    @Override
    public void setOnCloseHandler(String onCloseHandler) {
        this.onCloseHandler = onCloseHandler;
    }

    @Override
    public void setGlobalEventCallback(String globalEventCallback) {
        this.globalEventCallback = globalEventCallback;
    }

    @Override
    public void setJsCallback(String jsCallback) {
        this.jsCallback = jsCallback;
    }

    public void setOnScrollChangedListener(ScrollChangedListener scrollChangedListener) {
        this.scrollChangedListener = scrollChangedListener;
    }

    @Override
    public boolean getVisible() {
        return this.visible;
    }

    @Override
    public TimingRecorder getTracer() {
        return this.tracer;
    }

    @Override
    public Context getRealContext() {
        // Unwraps one level of MutableContextWrapper so callers get the context behind a reusable
        // wrapper.
        Context ctx = getContext();
        if (ctx instanceof MutableContextWrapper) {
            return ((MutableContextWrapper) ctx).getBaseContext();
        }
        return ctx;
    }

    @Override
    @SuppressLint("ViewPostRunnableDetector")
    public void callJs(final String funcName, final String jsonParams, final String exInfo) {
        // jsonParams and exInfo are inserted as raw JavaScript and are not quoted, so they must be
        // valid expressions; empty or null becomes "{}". For example, callJs("ready", "", null)
        // calls native.execEventCallback with the quoted "ready", then {}, then {}.
        String params = TextUtils.isEmpty(jsonParams) ? "{}" : jsonParams;
        String extra = TextUtils.isEmpty(exInfo) ? "{}" : exInfo;
        final String script = "if(window.native && native.execEventCallback) {native.execEventCallback("
                + CookieFormatter.quoteJs(funcName) + "," + params + "," + extra + ")};";
        WebLogger.info(TAG, "dispatchJsEvent");
        // In debug builds a toast showing the script is posted to the UI thread.
        if (HybridAccess.debugEnabled){
            Context context = this.getContext().getApplicationContext();
            post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "分发JsEvent, script:" + script, Toast.LENGTH_SHORT).show();
                }
            });
        }
        callJavascript(script);
    }


    @Override
    @SuppressLint("HardcodedStringDetector")
    public void callJsonEventWithData(String event, JSONObject eventData, JSONObject paramsObject) {
        // String.valueOf turns a null JSONObject into the text "null", which is not empty, so the
        // script passes a JavaScript null instead of "{}".
        callJs(event,String.valueOf(eventData), String.valueOf(paramsObject));
    }

    @Override
    public void callJsonEvent(String event,JSONObject params) {
        // Passes no extra info, so the page receives null as the third argument.
        callJsonEventWithData(event, params,null);
    }

    @Override
    public boolean handleIntent(WebHost webHost, String paramString, Map<String, Object> eventData, Intent intent) {
        // Always returns true after handing the request to WebViewManager.
        WebViewManager.getInstance().syncCookies(webHost, paramString, eventData, intent);
        return true;
    }

    @Override
    public String getWebUrl() {
        return this.webUrl;
    }

    public boolean requestClearCookies() {
        WebViewManager.getInstance().clearCookies();
        return true;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void setCookieChangedListener(CookieChangedListener callback) {
        this.cookieChangedListener = callback;
    }

    @Override
    public void setTracer(TimingRecorder tracer) {
        // Only the first non-null tracer is kept; later calls cannot replace it.
        if ((this.tracer == null) && (tracer != null)) {
            this.tracer = tracer;
        }
    }

    @Override
    public long getLongParam(String label) {
        // Returns 0 when no tracer is set.
        if (this.tracer != null) {
            return this.tracer.getTime(label);
        }
        return 0L;
    }

    @Override
    public void postDelayedScript(String label, long timeline) {
        // Records the label with the given time on the tracer; without a tracer nothing happens.
        if (this.tracer != null) {
            this.tracer.markTime(label, timeline);
        }
    }

    @Override
    public CookieChangedListener getCookieChangedListener() {
        return this.cookieChangedListener;
    }

    @Override
    public boolean hasFeature(String featureId) {
        // Returns false when no global callback is set. Otherwise it calls the callback with the
        // feature id and returns true whatever the page does with it.
        if (TextUtils.isEmpty(this.globalEventCallback)) {
            return false;
        }
        invokeJs(this.globalEventCallback, new String[]{featureId});
        return true;
    }

    @Override
    public void setWebUrl(String url) {
        this.webUrl = url;
    }

    public void setWebUiBaseProxy(WebViewUtils.WebUiBaseProxy baseProxy) {
        this.baseProxy = baseProxy;
    }

    public void setWebUiBusinessProxy(WebViewUtils.WebUiBusinessProxy businessProxy) {
        this.businessProxy = businessProxy;
    }

    @Override
    public WebViewUtils.WebUiBaseProxy getBaseProxyImpl() {
        return this.baseProxy;
    }

    @Override
    public WebViewUtils.WebUiBusinessProxy getBusinessProxyImpl() {
        return this.businessProxy;
    }

    @Override
    public int[] getWebPVersion() {
        // With the SDK extension present a fixed version array is returned; otherwise the system
        // value is used and may be null.
        if(getX5WebViewExtension() != null){
            return new int[]{0,3,0,0};
        }
        return CookieFormatter.getSystemWebPVersion();
    }

    @Override
    public String getWebPDecodeType() {
        // Returns "" when there is no extension and the system reports no version.
        String type = "";
        if(getX5WebViewExtension() != null){
            type = "QQBrowser";
        }else{
            int[] version = CookieFormatter.getSystemWebPVersion();
            if(version != null) {
                type = "System";
            }
        }
        return type;
    }

    @Override
    public void removeCookie(String url) {
        // Runs the full loadUrl path for the given URL.
        this.loadUrl(url);
    }

    @Override
    public boolean dispatchCommand(String command,Map<String,Object> params) {
        return false;
    }

    @Override
    public void computeScroll(View webView) {
        super.super_computeScroll();
    }

    @SuppressLint("ViewPostRunnableDetector")
    private void callJavascript(final String js) {
        // Script calls after destroy are dropped.
        if (destroyed)
            return;
        WebLogger.info(TAG, "call javascript");
        // On the main thread the script runs at once; from other threads it is posted to the
        // view's queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                evaluateScript(js);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            post(new Runnable() {
                public void run() {
                    // destroyed is checked again when the post runs, since destroy may have
                    // happened after it was queued.
                    if (CustomWebView.this.destroyed)
                        return;
                    try {
                        evaluateScript(js);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @SuppressLint("NewApi")
    private void evaluateScript(String js) {
        // On KITKAT and later, evaluateJavascript is used with no result callback. Older versions
        // load a javascript: URL through super.loadUrl, which skips this class's loadUrl hooks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(js, null);
        } else {
            super.loadUrl("javascript:" + js);
        }
    }

    public void setRequestRecordEnabled(boolean isEnable) {
        // Catches Throwable, not just Exception, so a missing method in the settings extension
        // only produces a log entry.
        try {
            IX5WebSettingsExtension extension = getSettingsExtension();
            if (extension != null) {
                extension.setRecordRequestEnabled(isEnable);
            }
        } catch (Throwable t) {
            WebLogger.error(TAG, "webkit not support request record!");
        }
    }

    interface CustomScrollListener {
        void onCustomScroll(int l, int t, int oldl, int oldt);
    }

    public interface ScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt, View webView);
    }

    interface OverScrollHandler {
        void onOverScrollEnd();

        void onOverScroll(int dy);
    }

    /**
     * Set by the gesture listener during a pull from the top, and cleared in dispatchTouchEvent on
     * lift or cancel.
     */
    boolean overScrolling = false;

    GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            // The GestureDetector gives dy as the previous y minus the current y, so a negative
            // value means the finger moves down. An over-scroll starts on a downward pull at the
            // top and then continues for every later scroll, in either direction, until cleared.
            if (((CustomWebView.this.atTop) && (dy < 0.0F)) || (CustomWebView.this.overScrolling)) {
                CustomWebView.OverScrollHandler handler = CustomWebView.this.overScrollHandler;
                if (handler != null) {
                    // The distance is damped by 1.5 and truncated; dy = -30 reaches the handler as
                    // -20. Without a handler, overScrolling stays false.
                    handler.onOverScroll((int) (dy / 1.5D));
                    CustomWebView.this.overScrolling = true;
                }
            }
            return false;
        }

        public boolean onDown(MotionEvent e) {
            // Returning true from onDown is what lets the GestureDetector deliver the later
            // onScroll calls.
            return true;
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {
            return false;
        }

        public void onLongPress(MotionEvent e) {

        }

        public boolean onSingleTapConfirmed(MotionEvent e) {
            return true;
        }

    };

    public void setOnOverScrollHandler(CustomWebView.OverScrollHandler overScrollHandler) {
        this.overScrollHandler = overScrollHandler;
    }

    public void setOnCustomScrollChangeListener(CustomScrollListener customScrollListener) {
        this.customScrollListener = customScrollListener;
    }

    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop, View webView) {
        // The base scroll runs first, then the listener gets the new and old offsets, then the
        // native component is told to react to the scroll.
        super.super_onScrollChanged(left, top, oldLeft, oldTop);
        if (this.scrollChangedListener != null) {
            this.scrollChangedListener.onScrollChanged(left, top, oldLeft, oldTop, webView);
        }
        if (nativeComponent != null) {
            nativeComponent.onScroll();
        }
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        // This View-level override feeds the separate custom listener, independent of the
        // callback-client path above.
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (this.customScrollListener != null) {
            this.customScrollListener.onCustomScroll(left, top, oldLeft, oldTop);
        }
    }

    public SonicSessionClient getSonicSessionClient() {
        return this.sonicSessionClient;
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View webView) {
        return super.super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    public void loadDataWithHeaders(String baseUrl, String data, String mimeType, String encoding, String historyUrl, HashMap<String, String> map) {
        // Applies the same first-load plugin gate as loadDataWithBaseURL. When the fallback below
        // calls loadDataWithBaseURL, needLoadUrl is already false, so the plugin is not consulted
        // twice.
        if (this.needLoadUrl) {
            this.needLoadUrl = false;
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("url", baseUrl);
            if (pluginEngine != null && pluginEngine.dispatchMapEvent(this, param)) {
                return;
            }
            baseUrl = (String) param.get("url");
        }
        // Headers are sent only when the SDK extension exists and the reported SDK version is at
        // least 43304; otherwise the page loads without them.
        if (getX5WebViewExtension() != null && QbSdk.getTbsVersion(getRealContext()) >= 43304) {
            getX5WebViewExtension().loadDataWithBaseURLWithHeaders(baseUrl, data, mimeType, encoding, historyUrl, map);
            WebLogger.debug(TAG, "loadDataWithBaseURLAndHeader");
        } else {
            loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    public void setSonicSessionClient(SonicSessionClient client) {
        sonicSessionClient = client;
    }

    @Override
    public void onStop() {
        // Only the native component is notified.
        if (nativeComponent != null) {
            nativeComponent.onStop();
        }
    }

    @Override
    public boolean isLoading() {
        return this.scrollEnabled;
    }

    @Override
    public boolean isFinished() {
        return atTop;
    }

    /**
     * 调用前端js
     * @param callback js方法名
     * @param args js参数， 可以是javaScript对象号， 可以是字符串
     */
    @Override
    @SuppressLint({"HardcodedStringDetector", "ViewPostRunnableDetector"})
    public void invokeJs( final String callback, final String... args) {
        // In debug builds a toast listing the callback and args is posted to the UI thread.
        if (HybridAccess.debugEnabled){
            final Context context = this.getContext().getApplicationContext();
            post(new Runnable() {
                @Override
                public void run() {
                    StringBuilder argsBuild = new StringBuilder("");
                    for (String arg:args){
                        argsBuild.append(arg);
                        argsBuild.append(", ");
                    }
                    Toast.makeText(context, "回调js, callback:" + callback + " args={" + argsBuild.toString()  + "}", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // An empty or null callback name is logged with a stack trace and nothing is run.
        if (TextUtils.isEmpty(callback)){
            WebLogger.warn( TAG, CookieFormatter.stackTraceOf(new Throwable("func is empty")));
            return;
        }
        // The static template is copied lazily on first use and then shared by all instances.
        if (callbackScript == null){
            callbackScript = CALLBACK_SCRIPT_TEMPLATE;
        }
        StringBuilder paramBuilder = new StringBuilder();
        // Args are joined raw with commas, so each one must already be a JavaScript expression.
        // For example, invokeJs("cb", "1", "'a'") produces 1,'a'. No args, or an empty first arg,
        // yields void(0), and in that case any later args are dropped.
        if (args != null && args.length > 0 && !"".equals(args[0])){
            paramBuilder.append(args[0]);
            for (int idx = 1, paramLen = args.length;idx < paramLen; idx++){
                paramBuilder.append(',');
                paramBuilder.append(args[idx]);
            }
        }else{
            paramBuilder.append("void(0)");
        }
        // The quoted callback name replaces the first placeholder and the joined args replace the
        // second, giving the array that is applied to the chosen callback function.
        String js = callbackScript
                .replace(FIRST_PLACEHOLDER, CookieFormatter.quoteJs(callback))
                .replace(SECOND_PLACEHOLDER, paramBuilder);
        callJavascript(js);
    }

    static final String FIRST_PLACEHOLDER = "((0))";
    static final String SECOND_PLACEHOLDER = "((1))";
    /**
     * Calls mqq.execGlobalCallback when mqq is present and its version is above the threshold.
     * Otherwise it calls window[cb] with the remaining array items as arguments, and does nothing
     * if window[cb] is missing.
     */
    static final String CALLBACK_SCRIPT_TEMPLATE = "(window.mqq && mqq.version > 20140616001 && mqq.execGlobalCallback || function(cb) {window[cb] && window[cb].apply(window, [].slice.call(arguments, 1));}).apply(window, [" + FIRST_PLACEHOLDER + ", " + SECOND_PLACEHOLDER + "]);";
    static String callbackScript = null;

}
