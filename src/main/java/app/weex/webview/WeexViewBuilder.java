/*
 * Builds a Weex page for an activity behind the WebViewDelegate interface. setFlags lazily creates
 * a WebViewDirector that runs the setup steps in order: release pre-initializes the plugin engine,
 * isLoading creates the WeexView from intent extras, clearCache and reset notify the event
 * listener, clearHistory attaches the plugin engine, and show loads the url. An adapter or proxy
 * set before the view exists is stored and applied when the view is created; one set later reaches
 * the view at once. Lifecycle, back and activity-result calls go to the view and its plugin
 * engine, and timings go to a WeexPerfMonitor tracer.
 */
package app.weex.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.common.internal.Preconditions;
import com.tencent.vas.weex.view.WeexView;

import app.hybrid.HybridManager;
import web.bridge.WebHost;
import web.bridge.WebViewUtils;
import app.webview.builder.IntentRequestHandler;
import app.webview.builder.WebViewDelegate;
import app.webview.builder.WebViewEventListener;
import app.webview.builder.WebViewExtra;
import jsbridge.plugin.PluginEngine;
import app.jsapi.handler.JsApiHandlerProvider;
import app.web.timing.TimingRecorder;
import app.weex.WeexLog;
import app.weex.WeexPerfMonitor;

import java.util.HashMap;
import java.util.Map;

/**
 * 基于 WeexView 的页面构建器
 */
public class WeexViewBuilder implements WebViewDelegate {

    private static final String TAG = "WeexBaseBuilder";

    // Context
    protected Context context;

    private Activity activity;

    private Intent intent;

    private IntentRequestHandler director;

    private JsApiHandlerProvider pageConfig;

    private WeexView weexView;

    private WebViewEventListener builderListener;

    /**
     * Keeps both the application context and the activity; the activity itself is what the
     * WeexView and the plugin engine receive.
     */
    private WeexViewBuilder(Activity activityContext, Intent intent, JsApiHandlerProvider pageConfig) {
        context = activityContext.getApplicationContext();
        this.activity = activityContext;
        this.intent = intent;
        this.pageConfig = pageConfig;
        tracer.markNow("createBuilderTime");
        tracer.markTime("webCreateBuilderTime", System.currentTimeMillis());
    }

    /**
     * Only the activity is checked, and a null one throws with the given message; intent and
     * config are passed on as given.
     */
    public static WeexViewBuilder create(Activity activityContext, Intent intent, JsApiHandlerProvider config) {
        Preconditions.checkNotNull(activityContext, "create WebViewBaseBuilder Error, activity Context is null");
        return new WeexViewBuilder(activityContext, intent, config);
    }

    /**
     * Setup step 1. The listener is notified before and after the view is built from the "url",
     * "use_hard_layer", "weex_width" and "pageName" extras. The result is always true, and the
     * intent must be non-null here.
     */
    @Override
    public boolean isLoading() {
        if (builderListener != null) {
            builderListener.onLoadStarted();
        }
        WeexLog.info(TAG, "init weex view");
        String webUrl = intent.getStringExtra("url");
        boolean useHardLayer = intent.getBooleanExtra("use_hard_layer", false);
        weexView = new WeexView(activity, webUrl, useHardLayer);
        weexView.setTracer(tracer);
        // Applies whatever setExtra, setPageCallback and setBusinessProxy stored before the view
        // existed.
        if (weexAdapter != null) {
            weexView.setWeexAdapter(weexAdapter);
        }
        if (baseProxy != null){
            weexView.setBaseProxyImpl(baseProxy);
        }
        if (businessProxy != null){
            weexView.setBusinessProxyImpl(businessProxy);
        }
        int width = intent.getIntExtra("weex_width", 0);
        // Width 0, the default when the extra is missing, or any negative value leaves the view's
        // own width.
        if (width > 0) {
            weexView.setViewWidth(width);
        }
        weexView.setPageName(intent.getStringExtra("pageName"));

        if (builderListener != null) {
            builderListener.onLoadFailed();
        }

        return true;
    }

    /**
     * Setup step 4. With no engine the view keeps none, so canGoBack returns false and activity
     * results are not forwarded.
     */
    @Override
    public void clearHistory() {
        PluginEngine pluginEngine = HybridManager.getInstance().getWebEngine();
        WeexLog.debug(TAG, "buildWeexView");
        if (pluginEngine == null) {
            WeexLog.debug(TAG, "initWeexView error, pluginEngine is Null");
            return;
        }
        if (weexView != null) {
            weexView.setPluginEngine(pluginEngine);
        }
    }

    @Override
    public TimingRecorder getTracer() {
        return tracer;
    }

    /**
     * Declared here but initialized before the constructor body runs, so the constructor's markNow
     * and markTime already have it.
     */
    private TimingRecorder tracer = new WeexPerfMonitor();

    private WebViewCallback weexAdapter;

    /**
     * An extra of any other WebViewExtra type is ignored, and a later WebViewCallback replaces the
     * earlier one.
     */
    @Override
    public void setExtra(WebViewExtra extra) {
        if (extra instanceof WebViewCallback) {
            weexAdapter = (WebViewCallback) extra;
            if (weexView != null) {
                weexView.setWeexAdapter(weexAdapter);
            }
        }
    }

    private WebViewUtils.WebUiBaseProxy baseProxy;

    @Override
    public void setPageCallback(WebViewUtils.WebUiBaseProxy baseProxy) {
        this.baseProxy = baseProxy;
        if (weexView != null){
            weexView.setBaseProxyImpl(baseProxy);
        }
    }

    private WebViewUtils.WebUiBusinessProxy businessProxy;

    @Override
    public void setBusinessProxy(WebViewUtils.WebUiBusinessProxy businessProxy) {
        this.businessProxy = businessProxy;
        if(weexView != null){
            weexView.setBusinessProxyImpl(businessProxy);
        }
    }

    @Override
    public void setEventListener(WebViewEventListener listener) {
        builderListener = listener;
    }

    @Override
    public void setTitle(String title) {
        if (weexView != null) {
            weexView.setPageName(title);
        }
    }

    /**
     * The director is created once and keeps its stage, so each call continues setup where the
     * previous one stopped, up to the given flag; returns this for chaining.
     */
    @Override
    public WebViewDelegate setFlags(int flag) {
        if (director == null) {
            director = new WebViewDirector(this);
        }
        director.handleRequest(intent, flag);
        return this;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Weex not implement
    }

    /**
     * Setup step 2; it only forwards onReceivedTitle to the listener.
     */
    @Override
    public void clearCache() {
        WeexLog.info(TAG, "initLayout");
        if (builderListener != null) {
            builderListener.onReceivedTitle();
        }
    }

    /**
     * Setup step 3; it only forwards onLoadFinished to the listener.
     */
    @Override
    public void reset() {
        WeexLog.debug(TAG, "composeView");
        if (builderListener != null) {
            builderListener.onLoadFinished();
        }
    }

    /**
     * Setup step 0, run only when the intent carries pre_init_webview_plugin set to true.
     */
    @Override
    public void release() {
        HybridManager.getInstance().preInitPluginEngine(pageConfig, activity);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Weex not implement
    }

    @Override
    public void prepare() {
        // Weex not implement
    }

    @Override
    public String getWebUrl() {
        // Returns an empty string, not null, before isLoading has created the view.
        return weexView != null ? weexView.webUrl : "";
    }

    @Override
    public void setWebUrl(String url) {
        if (weexView != null) {
            weexView.webUrl = url;
        }
    }

    @Override
    public int getLoadProgress() {
        // Weex not implement
        return 0;
    }

    @Override
    public void initialize() {
        // Weex not implement
    }

    @Override
    public WebHost getWebView() {
        return weexView;
    }

    @Override
    public WebViewDelegate setTimeout(String key, long timeout) {
        tracer.markTime(key, timeout);
        return this;
    }

    private void loadUrlInternal(String url) {
        // Does nothing for a null or empty url, or before the view exists. Otherwise it trims the
        // url and stores it on the view before loading, so getWebUrl returns the trimmed url.
        if ((!TextUtils.isEmpty(url)) && weexView != null) {
            url = url.trim();
            setWebUrl(url);
            weexView.loadUrl(url);
        }
    }

    @Override
    public void loadUrl(String url) {
        loadUrlInternal(url);
    }

    /**
     * Changes only the intent's url extra, which isLoading, show and reload read later; a null or
     * empty url leaves the extra unchanged.
     */
    @Override
    public void setUrl(String url) {
        if (intent != null) {
            if (!TextUtils.isEmpty(url)) {
                intent.putExtra("url", url);
            }
        }
    }

    @Override
    public void show() {
        WeexLog.info(TAG, "onWeexViewReady");
        // Setup step 5. The view's webUrl is used when it is non-empty; otherwise the intent's url
        // extra is loaded.
        String url = (weexView != null) ? weexView.webUrl : "";
        if (TextUtils.isEmpty(url)) {
            url = intent.getStringExtra("url");
        }
        loadUrlInternal(url);
    }

    @Override
    public int getProgress() {
        // Returns 4 while the view is preloading, 3 once its instance is ready and 2 before that.
        // It needs the view that isLoading creates.
        if (weexView.isPreloading()) {
            return 4;
        }
        // 计算当前WeexBuild加载进度
        return weexView.isInstanceReady() ? 3 : 2;
    }

    @Override
    public void reload() {
        if (weexView != null) {
            // Only removes the cookie for the intent's url; nothing is loaded again here.
            String url = intent.getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                weexView.removeCookie(url);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (weexView != null) {
            // The plugin engine is told before the view itself is destroyed.
            PluginEngine pluginEngine = weexView.getPluginEngine();
            if (pluginEngine != null) {
                pluginEngine.onViewDestroy(weexView);
            }
            weexView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        if (weexView != null) {
            weexView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (weexView != null) {
            weexView.onResume();
        }
    }

    @Override
    public void onStart() {
        if (weexView != null) {
            weexView.onStart();
        }
    }

    @Override
    public void onStop() {
        if (weexView != null) {
            weexView.onStop();
        }
    }

    @Override
    public void onBackPressed() {
        // Weex not implement
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Weex not implement
    }

    @Override
    public boolean canGoBack() {
        if (weexView != null) {
            // Returns true only when the plugin engine reports that it handled the dispatched
            // event; with no view or no engine the answer is false.
            Map<String, Object> params = new HashMap<>(1);
            params.put("target", 3);
            if (weexView.getPluginEngine() != null && weexView.getPluginEngine().dispatchEvent(weexView, weexView.getUrl(), 8, params)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are dropped when there is no view or the view has no plugin engine.
        if (weexView != null) {
            if (weexView.getPluginEngine() != null) {
                weexView.getPluginEngine().onActivityResult(weexView, requestCode, resultCode, data);
            }
        }
    }
}
