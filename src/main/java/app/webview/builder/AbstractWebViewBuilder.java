/*
 * Wraps a WebViewDelegate made by a WebViewBuilderFactory and forwards nearly every lifecycle,
 * navigation, loading and configuration call to it unchanged. The constructor builds the delegate
 * and registers this object as its event listener, so the load events the delegate raises reach
 * the WebViewEventListener methods that concrete subclasses supply. Calls that exist only on
 * WebUiTarget are passed on only when the delegate also implements that interface; otherwise they
 * are ignored or answer false. Progress changes and page starts are turned into plugin engine
 * events of types 14 and 15, which are always dispatched on the main thread.
 */
package app.webview.builder;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import web.bridge.WebHost;
import web.bridge.WebViewUtils.WebUiBaseProxy;
import web.bridge.WebViewUtils.WebUiBusinessProxy;
import web.bridge.WebViewUtils.WebUiTarget;
import web.cookie.PageCallback;
import jsbridge.plugin.PluginEngine;
import app.web.timing.TimingRecorder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 需要转发所有接口定义到 delegate
 */
public abstract class AbstractWebViewBuilder implements WebUiTarget, PageCallback, WebViewDelegate, WebViewEventListener {
    public static final String TAG = "WebViewBaseBuilder";

    /**
     * Created once in the constructor; every forwarded call goes to this instance.
     */
    protected final WebViewDelegate delegate;

    /**
     * The factory receives a null JsApiHandlerProvider, so any JS API handling must come from the
     * factory or the delegate itself.
     */
    public AbstractWebViewBuilder(Activity host, Intent intent,
                                  WebViewBuilderFactory factory, int type) {
        this.delegate = factory.create(host, intent, null, type);
        // Registers this builder as the listener; because setEventListener below forwards to the
        // delegate, a later call there replaces this builder and its subclass event methods stop
        // receiving events.
        delegate.setEventListener(this);
    }

    @Override
    public boolean canGoBack() {
        return delegate.canGoBack();
    }

    @Override
    public final void release() {
        delegate.release();
    }

    @Override
    public void clearCache() {
        delegate.clearCache();
    }

    @Override
    public void setEventListener(WebViewEventListener eventListener) {
        delegate.setEventListener(eventListener);
    }

    @Override
    public void prepare() {
        delegate.prepare();
    }

    @Override
    public void show() {
        delegate.show();
    }

    @Override
    public int getLoadProgress() {
        return delegate.getLoadProgress();
    }

    @Override
    public void refresh() {
    }

    /**
     * The delegate is typed only as WebViewDelegate, so WebUiTarget calls such as this one are
     * silently dropped when it does not also implement WebUiTarget.
     */
    @Override
    public void setScrollable(boolean scrollable) {
        if (delegate instanceof WebUiTarget) {
            ((WebUiTarget) delegate).setScrollable(scrollable);
        }
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    @Override
    public TimingRecorder getTracer() {
        return delegate.getTracer();
    }

    @Override
    public String getWebUrl() {
        return delegate.getWebUrl();
    }

    @Override
    public WebHost getWebView() {
        return delegate.getWebView();
    }

    @Override
    public void initialize() {
        delegate.initialize();
    }

    @Override
    public void loadUrl(String url) {
        delegate.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        delegate.onBackPressed();
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
    }

    @Override
    public void onPause() {
        delegate.onPause();
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onResume() {
        delegate.onResume();
    }

    @Override
    public void onStart() {
        delegate.onStart();
    }

    @Override
    public void onStop() {
        delegate.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public int getProgress() {
        return delegate.getProgress();
    }

    @Override
    public void reload() {
        delegate.reload();
    }

    @Override
    public void setUrl(String webUrl) {
        delegate.setUrl(webUrl);
    }

    @Override
    public void setWebUrl(String webUrl) {
        delegate.setWebUrl(webUrl);
    }

    @Override
    public boolean isVisible() {
        // Answers false when the delegate is not a WebUiTarget, whatever the actual visibility.
        return (delegate instanceof WebUiTarget) && ((WebUiTarget) delegate).isVisible();
    }

    @Override
    public boolean isLoading() {
        return delegate.isLoading();
    }

    @Override
    public void clearHistory() {
        delegate.clearHistory();
    }

    @Override
    public void setExtra(WebViewExtra extra) {
        delegate.setExtra(extra);
    }

    /**
     * The delegate's return value is discarded and this wrapper is returned, so chained calls keep
     * going through the wrapper.
     */
    @Override
    public WebViewDelegate setFlags(int flags) {
        delegate.setFlags(flags);
        return this;
    }

    // 事件类型 14: 加载进度变化, 需在主线程分发
    @Override
    public void onProgressChanged(final WebHost webHost, final int progress) {
        // Off the main thread the event is posted to the main looper; on it the event is
        // dispatched at once. A null host is dropped in both branches.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            if (webHost != null) {
                // Only a weak reference is captured, so the queued task does not keep the host
                // alive; if it is collected before the task runs, the event is lost.
                final WeakReference<WebHost> ref = new WeakReference<WebHost>(webHost);
                new Handler(Looper.getMainLooper()).post(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (ref.get() != null) {
                                    WebHost host = ref.get();
                                    PluginEngine pluginEngine = host.getPluginEngine();
                                    if (pluginEngine != null) {
                                        // For a progress of 60 the payload is {"result": 60}, sent
                                        // as event type 14 together with the host's URL as read
                                        // when the task runs, not when the callback fired.
                                        Map<String, Object> resultsMap = new HashMap<>();
                                        resultsMap.put("result", progress);
                                        pluginEngine.dispatchEvent(host, host.getUrl(), 14, resultsMap);
                                    }
                                }
                            }
                        }
                );
            }
        } else {
            if (webHost == null)
                return;

            PluginEngine pluginEngine = webHost.getPluginEngine();
            if (pluginEngine != null) {
                Map<String, Object> resultsMap = new HashMap<>();
                resultsMap.put("result", progress);
                pluginEngine.dispatchEvent(webHost, webHost.getUrl(), 14, resultsMap);
            }
        }
    }

    @Override
    public WebViewDelegate setTimeout(String url, long timeout) {
        // Returns this wrapper rather than the delegate, matching setFlags.
        delegate.setTimeout(url, timeout);
        return this;
    }

    // 事件类型 15: 页面开始加载, 需在主线程分发
    @Override
    public void onPageStarted(final WebHost webHost) {
        // Same threading and weak-reference handling as onProgressChanged, but type 15 carries no
        // payload map.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            if (webHost != null) {
                final WeakReference<WebHost> ref = new WeakReference<WebHost>(webHost);
                new Handler(Looper.getMainLooper()).post(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (ref.get() != null) {
                                    WebHost host = ref.get();
                                    PluginEngine pluginEngine = host.getPluginEngine();
                                    if (pluginEngine != null) {
                                        pluginEngine.dispatchEvent(host, host.getUrl(), 15, null);
                                    }
                                }
                            }
                        }
                );
            }
        } else {
            if (webHost == null)
                return;

            PluginEngine pluginEngine = webHost.getPluginEngine();
            if (pluginEngine != null) {
                pluginEngine.dispatchEvent(webHost, webHost.getUrl(), 15, null);
            }
        }
    }

    @Override
    public void setPageCallback(WebUiBaseProxy pageCallback) {
        delegate.setPageCallback(pageCallback);
    }

    @Override
    public void setBusinessProxy(WebUiBusinessProxy toolProxy) {
        delegate.setBusinessProxy(toolProxy);
    }

    /**
     * 从 savedstate 中恢复数据
     *
     * @param savedInstanceState
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        delegate.restoreState(savedInstanceState);
    }

    @Override
    public void handleIntent(Intent intent) {
        delegate.handleIntent(intent);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        delegate.handleActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void setTitle(String title) {
        delegate.setTitle(title);
    }

    @Override
    public void setLoading(boolean loading) {
        // Forwarded only when the delegate implements WebUiTarget; otherwise the loading state is
        // not changed.
        if (delegate instanceof WebUiTarget) {
            ((WebUiTarget) delegate).setLoading(loading);
        }
    }

    @Override
    public void dispatchEvent(int type, Object ext, String eventName) {
        // Like setLoading, the event is dropped when the delegate is not a WebUiTarget.
        if (delegate instanceof WebUiTarget) {
            ((WebUiTarget) delegate).dispatchEvent(type, ext, eventName);
        }
    }

    /**
     * 从Intent中获取url相关参数
     *
     * @param type
     * @param intent
     * @return
     */
    public static String getUrlFromIntent(int type, Intent intent) {
        // A missing intent yields an empty string, while a present intent without the extra yields
        // null from getStringExtra, so callers must handle both.
        if (null == intent) {
            return "";
        }
        // TYPE_JS reads the js_bundle extra; any other type, including TYPE_BASIC, reads the "url"
        // extra.
        String url = intent.getStringExtra(type == WebViewBuilderFactory.TYPE_JS ?
                WebViewBuilderFactory.JS_BUNDLE_KEY : "url");
        return url;
    }
}
