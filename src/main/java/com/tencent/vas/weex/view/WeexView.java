/*
 * Hosts one Weex page inside an Android view and exposes it to the hybrid layer as a WebHost.
 * Setup either takes a preloaded WXSDKInstance for webUrl or creates a new one, then registers the
 * view as the instance's render, scroll and statistics listener. A load runs through loadUrl,
 * loadWhenReady and prepareAndLoad, and ends in either renderPreloaded or a plain render. When
 * loading must wait for the framework, pendingUrl and frameworkWaitState hold the request until an
 * init callback arrives or run() times out after 5 s. Page events and JS callbacks reach the page
 * through fireGlobalEventCallback, and timing marks go to the tracer, which must be set before
 * loadUrl or any render callback.
 */
package com.tencent.vas.weex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.RenderContainer;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.bridge.SimpleJSCallback;
import com.taobao.weex.common.OnWXScrollListener;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.utils.WXFileUtils;
import com.taobao.weex.utils.WXViewUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.taobao.weex.preload.WXPreloadManager;
import app.hybrid.HybridAccess;
import app.hybrid.HybridManager;
import web.cookie.CookieChangedListener;
import web.bridge.WebHost;
import web.bridge.WebViewUtils;
import jsbridge.plugin.PluginEngine;
import app.web.timing.TimingRecorder;
import app.core.web.util.CookieFormatter;
import app.weex.WeexLog;
import app.weex.WeexManager;
import app.weex.webview.WebViewCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 封装Weex的容器
 *
 */
public class WeexView extends RenderContainer implements WebHost, IWXRenderListener, OnWXScrollListener, Runnable {
    /**
     * Values of frameworkWaitState; run() reports a timeout only in the waiting state.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_WAIT_FRAMEWORK = 1;

    public static final String TAG = "WEEX_VIEW_CHECK";
    /**
     * Keys that prepareAndLoad writes into loadParams for the render call.
     */
    private static final String USER_AGENT_KEY = "userAgent";
    private static final String COOKIE_KEY = "cookie";
    private static final String VIEW_SIZE_KEY = "viewSize";

    /**
     * Key and payload field names of the global event that syncCookie fires when the cookie
     * changes.
     */
    public static final String EVENT_KEY = "event";
    public static final String EVENT_NAME_KEY = "eventName";
    public static final String VISIBLE_CHANGE = "visibleChange";
    public static final String COOKIE_CHANGE = "cookieChange";

    private Context context;
    private TimingRecorder tracer;
    private WebViewUtils.WebUiBaseProxy baseProxyImpl;
    private WebViewUtils.WebUiBusinessProxy businessProxyImpl;
    private CookieChangedListener cookieChangedListener;

    private boolean attached = false;
    private boolean destroyed = false;
    /**
     * True until the first loadUrl notifies HybridManager, and set again by removeCookie so that a
     * rebuilt instance notifies once more.
     */
    private boolean needsFirstLoad = true;
    /**
     * URL held while waiting for the framework; empty or null means nothing is pending, and
     * OnDoFrame is passed on only then.
     */
    private String pendingUrl;

    protected PluginEngine pluginEngine;
    protected String webId;
    protected String pageName;

    public boolean visible = false;
    public String onCloseHandler = "";
    public String jsCallback = "";
    public String globalEventCallback = "";
    public String webUrl = "";
    public boolean keepAlive = true;
    /**
     * One map reused for every load; prepareAndLoad overwrites its four keys each time, so values
     * from an earlier load stay only under other keys.
     */
    private Map<String, Object> loadParams = new HashMap<>();

    /**
     * Starts as null, so the first syncCookie fires an event only if the cookie read is non-null.
     */
    private String lastCookie = null;
    private int sequence;
    private int viewWidth;

    private WXSDKInstance instance;
    private WebViewCallback weexAdapter;
    /**
     * Set to STATE_WAIT_FRAMEWORK by loadWhenReady, and reset by onFrameworkInitSuccess and
     * onDestroy.
     */
    private int frameworkWaitState = STATE_IDLE;
    /**
     * Starts true, so the view counts as background until the first onResume.
     */
    private boolean paused = true;

    /**
     * True only while the current instance came from the preload manager and has not been rendered
     * yet; prepareAndLoad consumes it.
     */
    private boolean preloaded = false;
    /**
     * Set when renderPreloaded is started, and cleared only when the plain render path is taken.
     */
    private boolean preloadLoading = false;

    /**
     * When true, needsSoftwareLayer returns false, so the software-layer branch in setupInstance
     * is skipped.
     */
    private boolean softwareLayerForced = false;

    public WeexView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WeexView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WeexView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public WeexView(@NonNull Context context, String url) {
        super(context);
        // webUrl must be set before init, because setupInstance uses it to look up a preloaded
        // instance.
        this.webUrl = url;
        init(context);
    }

    public WeexView(@NonNull Context context, String url, boolean softwareLayerForced) {
        super(context);
        this.webUrl = url;
        this.softwareLayerForced = softwareLayerForced;
        init(context);
    }

    @SuppressLint("InlinedApi")
    private void init(Context context) {
        this.context = context;
        WeexLog.info(TAG, "weex view init");

        // The shared counter keeps ids distinct even when two views are created in the same
        // millisecond, e.g. "WeexView1700000000000_3".
        sequence = WebHost.SEQUENCE_COUNTER.incrementAndGet();
        webId = "WeexView" + System.currentTimeMillis() + "_" + sequence;
        HybridManager.getInstance().registerWebView(this);

        setupInstance();
    }

    /**
     * Records the URL first, so the framework callbacks can pick it up later. While WeexManager
     * reports not destroyed, the load is deferred to onFrameworkInitSuccess or
     * onFrameworkInitError, with a 5 s timeout. Otherwise the URL is loaded at once.
     */
    private void loadWhenReady(String url) {
        pendingUrl = url;

        if (!WeexManager.getInstance().isDestroyed()) {
            WeexLog.info(TAG, "load url wait for framework load");
            frameworkWaitState = STATE_WAIT_FRAMEWORK;
            waitForFramework();
        } else {
            prepareAndLoad(url);
        }
    }

    /**
     * URLs with an http, https or file scheme are rendered by URL. Anything else is read as an
     * asset path with its query removed, e.g. "page.js?id=1" loads asset "page.js".
     */
    private void loadWithoutPreload(String url) {
        WeexLog.info(TAG, "load url without preload");

        preloadLoading = false;
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            instance.renderByUrl(getPageName(), url, loadParams, null, WXRenderStrategy.APPEND_ONCE);
        } else {
            instance.render(getPageName(), WXFileUtils.loadAsset(stripQuery(url), getContext()), loadParams, null,
                    WXRenderStrategy.APPEND_ONCE);
        }
    }

    /**
     * True on API 21 for any device, and on API 22 only for one device brand (compared in lower
     * case), unless softwareLayerForced is set.
     */
    private boolean needsSoftwareLayer() {
        if (!softwareLayerForced && (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 && TextUtils
                .equals(Build.BRAND.toLowerCase(), "oppo")))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Must run on every instance swap, because the listeners and the render container are bound
     * per instance. An existing instance is removed from WeexManager first and re-added at the
     * end. The old instance is not destroyed here; removeCookie does that before calling this
     * method.
     */
    private void setupInstance() {
        if (instance != null) {
            WeexManager.getInstance().removeView(this);
        }

        this.preloaded = false;
        if (!TextUtils.isEmpty(webUrl)) {
            instance = WXPreloadManager.getInstance().takePreloadedInstance(webUrl);
            if (instance != null) {
                preloaded = true;
            }
        }

        //无预加载模式下,直接使用新实例
        if (!preloaded) {
            instance = new WXSDKInstance(getContext());
        }

        if (needsSoftwareLayer()) {
            instance.enableLayerType(false);
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        instance.registerRenderListener((IWXRenderListener) this);
        instance.setRenderContainer((RenderContainer) this);
        instance.registerOnWXScrollListener((OnWXScrollListener) this);
        // The listener gets the instance id, which it later uses as the key to find this view in
        // WeexManager.
        instance.registerStatisticsListener(new WeexViewListener(instance.getInstanceId()));
        WeexManager.getInstance().addView(this);
    }

    public boolean isPreloading() {
        return preloaded || preloadLoading;
    }

    public boolean isBackground() {
        return paused;
    }

    private void syncCookie() {
        // Reads the cookie for the current URL. An event is fired only when the value differs from
        // the last one sent, so repeated calls with an unchanged cookie are silent.
        String cookie = HybridAccess.getPreloadCache().getDefaultValue(this.getUrl());
        if (!TextUtils.equals(cookie, lastCookie)) {
            lastCookie = cookie;
            Map<String, Object> data = new HashMap<>();
            data.put(EVENT_NAME_KEY, COOKIE_CHANGE);
            data.put(COOKIE_KEY, cookie);
            instance.fireGlobalEventCallback(EVENT_KEY, data);
        }
    }

    private void waitForFramework() {
        // Cancelling first keeps a single pending timeout, even when several loads wait one after
        // another.
        HybridAccess.getThreadScheduler().cancel(this);
        HybridAccess.getThreadScheduler().executeDelayed(this, 5000L);
    }

    /**
     * Returns 0 when no tracer is set.
     */
    @Override
    public long getLongParam(String key) {
        if (tracer != null) {
            return tracer.getTime(key);
        }

        return 0;
    }

    /**
     * Tears down and rebuilds the page. The instance is destroyed, child views are cleared, a new
     * instance is set up, needsFirstLoad is re-armed so HybridManager is notified again, and the
     * given URL is loaded. reload() uses this with the current URL.
     */
    @Override
    public void removeCookie(String url) {
        WeexManager.getInstance().removeView(this);
        if (instance != null) {
            instance.destroy();
        }

        needsFirstLoad = true;
        this.removeAllViews();
        setupInstance();

        WeexManager.getInstance().addView(this);
        loadUrl(url);
    }

    public boolean isInstanceReady() {
        return instance != null && instance.isRenderFinished();
    }

    @Override
    public boolean isDestroyed() {
        return this.paused;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing errors are logged and swallowed, so one failing frame does not throw out of the
        // view hierarchy.
        try {
            super.dispatchDraw(canvas);
        } catch (Throwable t) {
            WeexLog.error(TAG, "dispatchDraw err, error = " + t.toString());
        }
    }

    public boolean shouldInterceptUrl(String url) {
        return weexAdapter != null && weexAdapter.shouldInterceptPage(this, url);
    }

    @Override
    public boolean getVisible() {
        return visible;
    }

    @Override
    public boolean canGoBack() {
        // Pushes any cookie change to the page, then always allows going back.
        syncCookie();
        return true;
    }

    @Override
    public boolean isLoading() {
        return keepAlive;
    }

    public void onStart() {
        instance.onActivityStart();
    }

    @Override
    public void goBack2() {

    }

    /**
     * Clears the paused flag and notifies the plugin engine with event code 5; onPause uses code
     * 6.
     */
    @Override
    public void onResume() {
        paused = false;
        instance.onActivityResume();

        PluginEngine pluginEngine = this.getPluginEngine();
        if (pluginEngine != null) {
            pluginEngine.dispatchEvent(this, this.getUrl(), 5, null);
        }
    }

    @Override
    public void onPause() {
        paused = true;

        PluginEngine pluginEngine = this.getPluginEngine();
        if (pluginEngine != null) {
            pluginEngine.dispatchEvent(this, this.getUrl(), 6, null);
        }

        if (instance != null) {
            instance.onActivityPause();
        }
    }

    @Override
    public void onStop() {
        if (instance != null) {
            instance.onActivityStop();
        }
    }

    @Override
    public void onDestroy() {
        // Setting destroyed makes later loadUrl calls record only timings. Resetting the wait
        // state and cancelling the scheduler keeps a pending timeout from reporting on a dead
        // view.
        this.destroyed = true;
        frameworkWaitState = STATE_IDLE;
        HybridAccess.getThreadScheduler().cancel(this);

        this.instance.onActivityDestroy();
        HybridManager.getInstance().unregisterWebView(this);
        WeexManager.getInstance().removeView(this);
        this.businessProxyImpl = null;
        this.baseProxyImpl = null;

        // This method can run twice, directly and again 1 s after detach, so the instance teardown
        // and the unregistering repeat.
        try {
            this.removeAllViews();
        } catch (Throwable t) {
            WeexLog.error(TAG, "destroy remove all view error:" + t.toString());
        }
    }

    @Override
    public boolean onRefresh() {
        return true;
    }

    @Override
    public void reload() {
        removeCookie(getUrl());
    }

    public void setWeexAdapter(WebViewCallback adapter) {
        this.weexAdapter = adapter;
    }

    public void setBusinessProxyImpl(WebViewUtils.WebUiBusinessProxy proxy) {
        this.businessProxyImpl = proxy;
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        WeexLog.info(TAG, "weex view refresh success");
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        if (weexAdapter != null) {
            weexAdapter.onPageError(this, getUrl());
        }

        WeexLog.info(TAG, "weex view render success");
        // pageFinishTime is updated on every render success, but pageEndTime keeps its first
        // value.
        tracer.markNow("pageFinishTime");
        if (tracer.getTime("pageEndTime") == 0) {
            tracer.markNow("pageEndTime");
        }

        tracer.markTime("webPageEndTime", System.currentTimeMillis());
        reportPerformance();

        if (weexAdapter != null) {
            weexAdapter.onPageLoaded(this, getUrl());
        }
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        if (weexAdapter != null) {
            weexAdapter.onPageFinish(this, instance.getBundleUrl());
        }

        WeexLog.info(TAG, "weex view created");
        // The start time uses uptime, while the web start time uses wall-clock time, matching the
        // end marks set in onRenderSuccess.
        tracer.markTime("pageStartTime", SystemClock.uptimeMillis());
        tracer.markTime("webPageStartTime", System.currentTimeMillis());

        if (weexAdapter != null) {
            weexAdapter.onPageStart(this, instance.getBundleUrl());
        }
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        // instance may be null here when called from the timeout in run().
        WeexLog.error(TAG, "weex view execption, errCode=" + errCode + ", msg=" + msg);
        if (weexAdapter != null) {
            weexAdapter.onPageEvent(this, errCode, msg, getUrl());
        }
    }

    /**
     * The pending URL is still loaded after an init error.
     */
    public void onFrameworkInitError() {
        WeexLog.error(TAG, "receive WebFrameworkInitEvent error");
        if (!TextUtils.isEmpty(pendingUrl)) {
            prepareAndLoad(pendingUrl);
        }
    }

    /**
     * Stops the timeout before loading, so run() will not report for this wait.
     */
    public void onFrameworkInitSuccess() {
        WeexLog.info(TAG, "receive framework init event, try to load url:" + pendingUrl);
        frameworkWaitState = STATE_IDLE;
        HybridAccess.getThreadScheduler().cancel(this);
        if (!TextUtils.isEmpty(pendingUrl)) {
            prepareAndLoad(pendingUrl);
        }
    }

    /**
     * Timeout for the framework wait. Clearing pendingUrl drops the queued load, so a later init
     * callback loads nothing and OnDoFrame resumes. The page is then notified with error code
     * "-10001".
     */
    @Override
    public void run() {
        if (frameworkWaitState == STATE_WAIT_FRAMEWORK) {
            this.pendingUrl = "";
            this.onException(null, "-10001", "wait framework load time out");
        }
    }

    @Override
    public String getGlobalEventCallback() {
        return "";
    }

    @Override
    public void setGlobalEventCallback(String callbackId) {

    }

    @Override
    public void callJsonEvent(String event, JSONObject params) {
        callJsonEventWithData(event, params, null);
    }

    @Override
    public void executeScript(String script) {
        callJs(script, "", "");
    }

    @Override
    public String getWebId() {
        return webId;
    }

    @Override
    public PluginEngine getPluginEngine() {
        return pluginEngine;
    }

    /**
     * A null or empty params object sends an empty map. Otherwise the JSON is converted into a map
     * through fastjson. extra is ignored.
     */
    @Override
    public void callJsonEventWithData(String event, JSONObject params, JSONObject extra) {
        Map data = new HashMap();
        if (params != null && params.length() > 0) {
            data = JSON.parseObject(params.toString(), new TypeReference<Map<String, Object>>() {
            }, new Feature[0]);
        }

        instance.fireGlobalEventCallback(event, data);
    }

    @Override
    public void invokeJs(String callbackId, String... params) {
        callJs(instance, callbackId, params);
    }

    /**
     * Only the first parameter is used: it is parsed as JSON and passed to the callback, with ""
     * if the parse yields null. Without parameters the callback gets "". invokeAndKeepAlive leaves
     * the callback registered for further calls. Parse or invoke errors are logged, not thrown.
     */
    public static void callJs(WXSDKInstance instance, String callbackeId, String... params) {
        if (instance == null) {
            WeexLog.warn(TAG, "callJs failed, instance null");
            return;
        }

        JSCallback callback = new SimpleJSCallback(instance.getInstanceId(), callbackeId);
        try {
            if (params != null && params.length >= 1) {
                Object data = JSON.parse(params[0]);
                callback.invokeAndKeepAlive(data != null ? data : "");
            } else {
                callback.invokeAndKeepAlive("");
                WeexLog.warn(TAG, "callJs failed, parse params error, change to empty params");
            }
        } catch (Throwable t) {
            WeexLog.error(TAG, "callJs error:" + t.toString());
        }
    }

    /**
     * Fires a global event whose name is callbackId. JSON that fails to parse leaves the payload
     * an empty map. executeScript goes through here, so the script text becomes the event name
     * with no data.
     */
    @Override
    public void callJs(String callbackId, String params, String extra) {
        Map data = new HashMap();
        if (!TextUtils.isEmpty(params)) {
            try {
                data = JSON.parseObject(params, new TypeReference<Map<String, Object>>() {}, new Feature[0]);
            } catch (Exception e) {
                WeexLog.error(TAG, "dispatchEvent exception: " + e.getMessage());
            }
        }
        instance.fireGlobalEventCallback(callbackId, data);
    }

    @Override
    public String getOnCloseHandler() {
        return onCloseHandler;
    }

    @Override
    public String getPageName() {
        // Falls back to webId when no page name has been set.
        if (TextUtils.isEmpty(pageName)) {
            return getWebId();
        }
        return pageName;
    }

    @Override
    public Context getRealContext() {
        return getContext();
    }

    @Override
    public String getWebPDecodeType() {
        return "";
    }

    @Override
    public int[] getWebPVersion() {
        return null;
    }

    public boolean getDefaultDebug() {
        return false;
    }

    @Override
    public boolean hasFeature(String featureId) {
        return false;
    }

    @Override
    public void setCookieChangedListener(CookieChangedListener listener) {
        this.cookieChangedListener = listener;
    }

    @Override
    public void setJsCallback(String callbackId) {
        this.jsCallback = callbackId;
    }

    @Override
    public void setOnCloseHandler(String callbackId) {
        this.onCloseHandler = callbackId;
    }

    public void setPageName(String name) {
        this.pageName = name;
    }

    @Override
    public void setPluginEngine(PluginEngine pluginEngine) {
        // Only the first engine is kept and given onPageStart; later calls are ignored.
        if (this.pluginEngine != null) {
            return;
        }

        this.pluginEngine = pluginEngine;
        this.pluginEngine.onPageStart(this);
    }

    @Override
    public void setViewWidth(int width) {
        // Widths of zero or below are ignored, which avoids dividing by zero. The viewport is 750
        // scaled by screen width over view width, rounded up, e.g. screen 1080 and width 540 give
        // ratio 2.0 and viewport 1500.
        if (width > 0) {
            this.viewWidth = width;
            float ratio = 1.0f * WXViewUtils.getScreenWidth(context) / (float) width;
            int vpWidth = (int) Math.ceil(750.0F * ratio);
            WeexLog.info(TAG, "setViewWidth width=" + width + ",scale=" + ratio + ",viewPortWidth=" + vpWidth);
            instance.setInstanceViewPortWidth(vpWidth);
        }
    }

    @Override
    public void setWebUrl(String url) {
        webUrl = url;
    }

    /**
     * Copies the instance's Weex performance figures into the tracer under fixed keys; does
     * nothing without a tracer or an instance.
     */
    public void reportPerformance() {
        if (tracer != null && instance != null) {
            tracer.markTime("weex_net_time", instance.getWXPerformance().networkTime);
            tracer.markTime("weex_first_render_state_time", instance.getWXPerformance().fsRenderTime);
            tracer.markTime("component_create_time", instance.getWXPerformance().componentCreateTime);
            tracer.markTime("weex_call_bridge_time", instance.getWXPerformance().callBridgeTime);
            tracer.markTime("weex_css_layout_time", instance.getWXPerformance().cssLayoutTime);
            tracer.markTime("weex_parse_json_time", instance.getWXPerformance().parseJsonTime);
            tracer.markTime("weex_render_time", instance.getWXPerformance().screenRenderTime);
            tracer.markTime("weex_fs_call_js_time", instance.getWXPerformance().fsCallJsTotalTime);
            tracer.markTime("weex_connect_time", instance.getWXPerformance().connectTime);
            WeexLog.debug("WebViewReporter", "weex performance, perf:" + instance.getWXPerformance().getPerfData());
        }
    }

    private void notifyEngineLoad(String url) {
        HybridManager.getInstance().loadUrl(this, url);
    }

    private void prepareAndLoad(String url) {
        loadParams.put("bundleUrl", url);
        loadParams.put(USER_AGENT_KEY, HybridAccess.getHostEnvironment().getUserAgent());
        loadParams.put(COOKIE_KEY, HybridAccess.getPreloadCache().getDefaultValue(url));
        // Uses the current layout size, which is 0 by 0 if the view has not been measured, e.g.
        // 720 by 1280 gives {"width":720,"height":1280}.
        loadParams.put(VIEW_SIZE_KEY, String.format("{\"width\":%d,\"height\":%d}", getWidth(), getHeight()));
        // Clearing pendingUrl marks the wait as finished and lets OnDoFrame pass through again.
        pendingUrl = "";

        if (!preloaded) {
            loadWithoutPreload(url);
        } else {
            WeexLog.info(TAG, "load url by preload mode");
            // The preloaded flag is consumed before rendering, so a second load takes the plain
            // path. If renderPreloaded returns false, a fresh instance is built and rendered
            // normally.
            this.preloaded = false;
            preloadLoading = true;
            if (!instance.renderPreloaded(getRealContext())) {
                preloadLoading = false;
                setupInstance();
                loadWithoutPreload(url);
            }
        }
    }

    // only handled while no url is waiting to be loaded
    @Override
    public void OnDoFrame() {
        if (TextUtils.isEmpty(pendingUrl)) {
            super.OnDoFrame();
        }
    }

    @Override
    public boolean handleIntent(WebHost host, String command, Map<String, Object> params, Intent intent) {
        // Pushes any cookie change to the page, then reports the intent as handled.
        syncCookie();
        return true;
    }

    @Override
    public void loadUrl(String rawUrl) {
        // After onDestroy, only the load-start timings are recorded and nothing is loaded.
        if (this.destroyed) {
            tracer.markNow("startLoadUrlTime");
            this.postDelayedScript("webStartLoadUrlTime", System.currentTimeMillis());
            return;
        }

        // The raw URL is first mapped through the extra provider's setting.
        String url = HybridManager.getInstance().getExtraProvider().getSetting(rawUrl);
        SystemClock.uptimeMillis();

        // HybridManager is notified on the first load, and later only when the URL differs from
        // the instance's non-null bundle URL.
        if (needsFirstLoad) {
            needsFirstLoad = false;
            notifyEngineLoad(url);
        } else if (instance.getBundleUrl() != null && !instance.getBundleUrl().equals(url)) {
            notifyEngineLoad(url);
        }

        tracer.markNow("webViewGetKeyTime");

        WeexLog.info(TAG, "WeexView loadUrl url:" + CookieFormatter.format(url, new String[0]));

        tracer.markNow("startLoadUrlTime");
        this.postDelayedScript("webStartLoadUrlTime", System.currentTimeMillis());

        // A plugin engine that handles the URL consumes it, and no render happens. Without an
        // engine, or when it declines, the page is loaded.
        if (pluginEngine == null) {
            loadWhenReady(url);
        } else if (pluginEngine.handleUrl(this, url)) {
            WeexLog.info(TAG, "handlerJsRequest");
        } else {
            loadWhenReady(url);
        }
    }

    private String stripQuery(String url) {
        // Keeps the text before the first '?', or the whole string when there is none.
        return url.split("\\?")[0];
    }

    @Override
    public void setInteractive(boolean visible) {
        this.visible = visible;
    }

    @Override
    public TimingRecorder getTracer() {
        return this.tracer;
    }

    @Override
    public void setTracer(TimingRecorder tracer) {
        this.tracer = tracer;
    }

    @Override
    public int getSequence() {
        return sequence;
    }

    @Override
    public String getWebUrl() {
        return webUrl;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public boolean isPaused() {
        return this.destroyed;
    }

    @Override
    public void clearHistory() {
        // Calls the close-handler callback with one empty argument.
        if (this.onCloseHandler != null) {
            invokeJs(this.onCloseHandler, "");
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        // When the view is detached after being destroyed, teardown runs again 1 s later on the
        // scheduler.
        if (this.destroyed) {
            HybridAccess.getThreadScheduler().executeDelayed(new Runnable() {
                @Override
                public void run() {
                    WeexLog.info(TAG, "webview real onDestroy now");
                    onDestroy();
                }
            }, 1000L);
        }
    }

    @Override
    public void onScrollStateChanged(View view, int x, int y, int oldX) {
        if (this.weexAdapter != null) {
            this.weexAdapter.onViewLayout(view, x, y, oldX);
        }
    }

    @Override
    public void onScrolled(View view, int x, int y) {
        if (this.weexAdapter != null) {
            this.weexAdapter.onViewScrolled(view, x, y);
        }
    }

    @Override
    public View getCustomView() {
        return this;
    }

    @Override
    public CookieChangedListener getCookieChangedListener() {
        return this.cookieChangedListener;
    }

    public void setBaseProxyImpl(WebViewUtils.WebUiBaseProxy proxy) {
        this.baseProxyImpl = proxy;
    }

    @Override
    public String getUrl() {
        // Uses the instance's bundle URL, or webUrl when that is empty or null.
        String url = instance.getBundleUrl();
        if (TextUtils.isEmpty(url)) {
            url = getWebUrl();
        }

        return url;
    }

    @Override
    public WebViewUtils.WebUiBaseProxy getBaseProxyImpl() {
        return this.baseProxyImpl;
    }

    @Override
    public WebViewUtils.WebUiBusinessProxy getBusinessProxyImpl() {
        return this.businessProxyImpl;
    }

    @Override
    public String getJsCallback() {
        return this.jsCallback;
    }

    /**
     * Only records a timing mark in the tracer; nothing is posted or run, and it does nothing
     * without a tracer.
     */
    @Override
    public void postDelayedScript(String key, long value) {
        if (this.tracer != null) {
            this.tracer.markTime(key, value);
        }
    }

    public String getInstanceId() {
        return instance.getInstanceId();
    }

    @Override
    public boolean dispatchCommand(String event, Map<String, Object> params) {
        // Returns false when there is no instance to deliver the event to.
        if (instance != null) {
            instance.fireGlobalEventCallback(event, params);
            return true;
        }

        return false;
    }
}
