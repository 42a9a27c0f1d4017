/*
 * Builds a CustomWebView for an activity and relays its lifecycle, page and plugin events. A
 * static create method captures the activity, an intent and optional parameters. buildAll or
 * setFlags then hand the intent to a lazily created WebViewBuildDirector, which calls back into
 * this class in a fixed order: release, isLoading, clearCache, reset, clearHistory and show.
 * isLoading creates the web view and attaches the cached proxies and tracer, and show loads the
 * intent's "url" extra. Lifecycle callbacks forward to the base handle methods, while page-start
 * and progress callbacks become plugin-engine events 15 and 14 on the main thread.
 */
package app.webview.builder2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.vas.component.webview.ui.CustomWebView;

import web.bridge.WebHost;
import web.bridge.WebViewUtils;
import app.webview.builder.WebViewDelegate;
import app.webview.builder.WebViewEventListener;
import app.webview.builder.WebViewExtra;
import web.cookie.PageCallback;
import jsbridge.plugin.DefaultPluginProvider;
import jsbridge.plugin.PluginEngine;
import app.jsapi.handler.JsApiHandlerProvider;
import app.web.timing.TimingRecorder;
import app.core.web.view.manager.WebLogger;
import app.web.sdk.webview.core.event.WebViewExtraListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WebViewBaseBuilder extends BaseWebBuilder implements WebViewDelegate, WebViewUtils.WebUiTarget, PageCallback {
    public static final String BUILDER_TAG = "WebViewBaseBuilder";
    /**
     * Used as the context for constructing the CustomWebView in isLoading, and cleared in
     * onDestroy.
     */
    private Activity activity;
    protected Context appContext;
    private DefaultPluginProvider webViewConfig;
    /**
     * Supplies the "url" extra that show loads and the extras the director reads, and setUrl
     * writes into it so a later show picks up the new address.
     */
    private Intent intent;
    private JsApiHandlerProvider webViewParams;
    /**
     * Both proxies are cached so isLoading can attach them to a web view created after the setters
     * ran.
     */
    private WebViewUtils.WebUiBaseProxy uiBaseProxy;
    private WebViewUtils.WebUiBusinessProxy businessProxy;
    /**
     * Created lazily and then reused, so its stage counter carries over between buildAll and
     * setFlags calls.
     */
    private WebViewBuildDirector director;
    private WebViewEventListener buildListener;

    private WebViewBaseBuilder(Activity activity, Intent intent) {
        super(activity);
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
        this.intent = intent;

        // Two timestamps are recorded under separate keys: one marked by the tracer itself and one
        // from the wall clock.
        tracer.markNow("createBuilderTime");
        tracer.markTime("webCreateBuilderTime", System.currentTimeMillis());
    }

    private WebViewBaseBuilder(Activity activity, Intent intent, JsApiHandlerProvider extraWebViewParams) {
        super(activity);
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
        this.intent = intent;
        this.webViewParams = extraWebViewParams;
        this.webViewConfig = webViewConfig;

        tracer.markNow("createBuilderTime");
        tracer.markTime("webCreateBuilderTime", System.currentTimeMillis());

    }

    /**
     * The activity's own intent is used, and a null activity throws at once rather than failing at
     * getApplicationContext.
     */
    public static WebViewBaseBuilder create(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("create WebViewBaseBuilder Error, activity Context is null");
        }
        return new WebViewBaseBuilder(activity, activity.getIntent());
    }

    /**
     * The intent may differ from the activity's own intent, and extraWebViewParams is handed to
     * initBuilder later in clearHistory.
     */
    public static WebViewBaseBuilder create(Activity activity, Intent intent, JsApiHandlerProvider extraWebViewParams) {
        if (activity == null) {
            throw new NullPointerException("create WebViewBaseBuilder Error, activity Context is null");
        }

        return new WebViewBaseBuilder(activity, intent, extraWebViewParams);
    }

    /**
     * Flag 5 lets the director run every remaining stage through show. A repeat call after
     * completion finds the stage at 6 and only logs the timings again.
     */
    public WebViewBaseBuilder buildAll() {
        if (director == null) {
            director = new WebViewBuildDirector(this);
        }
        director.handleRequest(intent, 5);
        return this;
    }

    /**
     * Runs stages up to the given index. For example, setFlags(2) on a fresh builder runs the
     * pre-init step, web view creation and clearCache, then stops, and a later buildAll resumes at
     * reset.
     */
    @Override
    public WebViewDelegate setFlags(int stage) {
        if (director == null) {
            director = new WebViewBuildDirector(this);
        }
        director.handleRequest(intent, stage);
        return this;
    }

    /**
     * The director reports each stage's measured duration through this method under the stage's
     * key.
     */
    @Override
    public WebViewBaseBuilder setTimeout(String key, long time) {
        tracer.markTime(key, time);
        return this;
    }


    /**
     * Instead of reading the history, this sends a one-entry map with "target" set to 3 through
     * the web view's plugin event dispatch and returns that result. It returns false before the
     * web view exists.
     */
    @Override
    public boolean canGoBack() {
        if (webView != null) {
            Map<String, Object> map = new HashMap<>(1);
            map.put("target", 3);
            return webView.dispatchPluginEvent(map);
        }
        return false;
    }

    /**
     * The director's stage 2 calls this, and it logs and then notifies the listener through
     * onReceivedTitle.
     */
    @Override
    public void clearCache() {
        WebLogger.info(BUILDER_TAG, "initLayout");
        if (buildListener != null) {
            buildListener.onReceivedTitle();
        }
    }

    /**
     * The director's stage 4 calls this, and it runs the base initBuilder with the parameters and
     * config captured at construction.
     */
    @Override
    public void clearHistory() {
        super.initBuilder(webViewParams, webViewConfig);
    }

    @Override
    public CustomWebView getWebView() {
        return super.getWebViewInternal();
    }

    @Override
    public void initialize() {

    }

    @Override
    public final void release() {

    }

    @Override
    public void show() {
        WebLogger.info(BUILDER_TAG, "onWebViewReady");
        String url = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            url = url.trim();
            if (!"file".equalsIgnoreCase(Uri.parse(url).getScheme())) {
                this.setWebUrl(url);
                this.webView.loadUrl(url);
            }
        }
    }

    @Override
    public int getLoadProgress() {
        return this.progress;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void dispatchEvent(int eventId, Object data, String args) {

    }

    @Override
    public void restoreState(Bundle savedInstanceState) {

    }

    /**
     * The director's stage 1 calls this to create the web view. If construction throws anything,
     * it reports code -1 through errorCallback and returns false, and the director then stops
     * after stage 2 on this and every later call.
     */
    @Override
    public boolean isLoading() {
        if (buildListener != null) {
            buildListener.onLoadStarted();
        }
        WebLogger.info(BUILDER_TAG, "initWebView");
        boolean success = false;
        try {
            // 创建webview
            webView = new CustomWebView(activity);
            success = true;
        } catch (Throwable error) {
            error.printStackTrace();
            String errString = error.toString();
            WebLogger.error(BUILDER_TAG, "initWebView error, errStr:" + errString);
            success = false;
        }
        if (!success) {
            errorCallback.onError(null, -1, "init webview error", "");
            return false;
        }

        // The proxies are applied here because setBusinessProxy and setPageCallback may have run
        // before the view existed.
        webView.setWebUiBaseProxy(uiBaseProxy);
        webView.setWebUiBusinessProxy(businessProxy);
        webView.setTracer(tracer);
        if (buildListener != null) {
            // This listener call is made only on the success path, after the proxies and tracer
            // are attached.
            buildListener.onLoadFailed();
        }
        return true;
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void setScrollable(boolean scrollable) {
        //设置webview是否可以滚动
        applyScrollable(scrollable);
    }

    @Override
    public void setEventListener(WebViewEventListener listener) {
        buildListener = listener;
    }

    @Override
    public void reset() {
        WebLogger.info(BUILDER_TAG, "composeView");
        if (buildListener != null) {
            buildListener.onLoadFinished();
        }
    }

    @Override
    public void setLoading(boolean shouldStartLoading) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public TimingRecorder getTracer() {
        return tracer;
    }


    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the plugin engine only when both a web view and its engine exist, and
        // is otherwise dropped.
        if (null != webView && webView.getPluginEngine() != null) {
            webView.getPluginEngine().onActivityResult(webView, requestCode, resultCode, data);
        }
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }


    @Override
    public void refresh() {

    }

    @Override
    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * This only stores the address in the intent without loading it, and show reads it later. A
     * null intent or an empty url changes nothing.
     */
    @Override
    public void setUrl(String url) {
        if (intent != null && !TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
        }
    }

    @Override
    public void setWebUrl(String webUrl) {
        super.setWebUrl(webUrl);
    }

    @Override
    public void setBusinessProxy(WebViewUtils.WebUiBusinessProxy businessProxy) {
        this.businessProxy = businessProxy;
        if (null != this.webView) {
            this.webView.setWebUiBusinessProxy(businessProxy);
        }
    }

    @Override
    public void setPageCallback(WebViewUtils.WebUiBaseProxy uiBaseProxy) {
        this.uiBaseProxy = uiBaseProxy;
        if (null != this.webView) {
            this.webView.setWebUiBaseProxy(uiBaseProxy);
        }
    }


    /**
     * Returns 1 when getX5WebViewExtension returns non-null and 0 otherwise. The stored load
     * progress comes from getLoadProgress instead.
     */
    @Override
    public int getProgress() {
        return this.webView.getX5WebViewExtension() != null ? 1 : 0;
    }

    @Override
    public void onBackPressed() {
        super.handleBackPressed();
    }

    /**
     * Base teardown runs first, and then the activity and proxies are dropped. Proxies set
     * afterwards are cached again and pushed to webView if it is still set.
     */
    @Override
    public void onDestroy() {
        super.handleDestroy();
        this.activity = null;
        this.businessProxy = null;
        this.uiBaseProxy = null;
    }

    @Override
    public void onPause() {
        super.handlePause();
    }

    @TargetApi(14)
    @Override
    public void onResume() {
        WebLogger.info(BUILDER_TAG, "onResume");
        super.handleResume();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void prepare() {
        WebLogger.info(BUILDER_TAG, "onCreate");
        super.handleCreate(intent);
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    /**
     * The content becomes the title-bar text. The passed host's title bar is used when the host is
     * a CustomWebView, otherwise this builder's own view is used, and nothing happens when no
     * title bar is found.
     */
    @Override
    public void runScript(WebHost webView, String content) {
        WebViewUtils.WebUiCommand title;

        if (webView instanceof CustomWebView) {
            title = WebViewUtils.getTitleBar(webView);
        } else {
            title = WebViewUtils.getTitleBar(this.webView);
        }
        if (null != title) {
            title.setTitleText(content);
        }
    }

    /**
     * Only an extra that is a WebViewExtraListener is registered, and any other extra is ignored.
     */
    @Override
    public void setExtra(WebViewExtra extra) {
        if (extra instanceof WebViewExtraListener) {
            super.setWebViewEventListener((WebViewExtraListener) extra);
        }
    }

    /**
     * Event 15 is sent to the page's plugin engine with its current url, always on the main
     * thread. A call from another thread is posted to the main looper, and a null host or missing
     * engine means no event.
     */
    @Override
    public void onPageStarted(WebHost webView) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            if (webView == null) {
                return;
            }
            // The queued task holds only a weak reference, so it does not keep the view alive, and
            // the event is dropped if the view is collected before the task runs.
            final WeakReference ref = new WeakReference(webView);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (ref.get() == null) {
                        return;
                    }
                    WebHost targetRef = (WebHost) ref.get();
                    PluginEngine engine = targetRef.getPluginEngine();
                    if (engine != null) {
                        engine.dispatchEvent(targetRef, targetRef.getUrl(), 15, null);
                    }
                }
            });
        } else {
            if (webView == null) {
                return;
            }
            PluginEngine engine = webView.getPluginEngine();
            if (engine != null) {
                engine.dispatchEvent(webView, webView.getUrl(), 15, null);
            }
        }
    }

    /**
     * Follows the same pattern as onPageStarted, but sends event 14 with a map holding the new
     * progress under "result".
     */
    @Override
    public void onProgressChanged(WebHost webView, int newProgress) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            if (webView == null) {
                return;
            }
            // The progress is copied into a final local so the posted runnable can capture it.
            final int progress = newProgress;
            final WeakReference ref = new WeakReference(webView);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (ref.get() == null) {
                        return;
                    }
                    WebHost targetRef = (WebHost) ref.get();
                    PluginEngine engine = targetRef.getPluginEngine();
                    if (engine != null) {
                        HashMap argsMap = new HashMap();
                        argsMap.put("result", progress);
                        engine.dispatchEvent(targetRef, targetRef.getUrl(), 14, argsMap);
                    }
                }
            });
        } else {
            if (webView == null) {
                return;
            }
            PluginEngine engine = webView.getPluginEngine();
            if (engine != null) {
                HashMap<String, Object> args = new HashMap<>();
                args.put("result", newProgress);
                engine.dispatchEvent(webView, webView.getUrl(), 14, args);
            }
        }
    }
}
