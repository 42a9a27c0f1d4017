// Stand-in for Weex's WXSDKInstance (com.taobao.weex, not served here). There is no Weex JS runtime here: an
// instance keeps its listeners, bundle url and options, and a render request is answered on the main thread with
// onException ("-1", no runtime), as a failed render is; events and callbacks for the page go nowhere.
package com.taobao.weex;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.adapter.URIAdapter;
import com.taobao.weex.common.OnWXScrollListener;
import com.taobao.weex.common.WXPerformance;
import com.taobao.weex.common.WXRenderStrategy;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class WXSDKInstance {
    private static final AtomicInteger IDS = new AtomicInteger(0);

    private final Context context;
    private final String instanceId = String.valueOf(IDS.incrementAndGet());
    private final WXPerformance performance = new WXPerformance();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IWXRenderListener renderListener;
    private IWXStatisticsListener statisticsListener;
    private OnWXScrollListener scrollListener;
    private RenderContainer renderContainer;
    private String bundleUrl;
    private boolean rendered;
    private boolean layerTypeEnabled = true;
    private int viewPortWidth = 750;

    /** Listener of the download of an instance's own bundle. */
    public abstract static class WXHttpListener implements IWXHttpAdapter.OnHttpListener {
    }

    public WXSDKInstance(Context context) {
        this.context = context;
        WXSDKManager.getInstance().add(this);
    }

    public Context getContext() {
        return context;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getBundleUrl() {
        return bundleUrl;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        renderListener = listener;
    }

    public void registerStatisticsListener(IWXStatisticsListener listener) {
        statisticsListener = listener;
    }

    public void registerOnWXScrollListener(OnWXScrollListener listener) {
        scrollListener = listener;
    }

    public void setRenderContainer(RenderContainer container) {
        renderContainer = container;
    }

    public void enableLayerType(boolean enabled) {
        layerTypeEnabled = enabled;
    }

    public void setInstanceViewPortWidth(int width) {
        viewPortWidth = width;
    }

    public WXPerformance getWXPerformance() {
        return performance;
    }

    /** True once a render has succeeded. */
    public boolean isRenderFinished() {
        // Stays false here, as nothing sets rendered.
        return rendered;
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData,
                            WXRenderStrategy flag) {
        bundleUrl = url;
        // Nothing is downloaded and every render fails: the url is only kept, for rewriteUri to
        // resolve against; Weex fetches the bundle through its http adapter.
        startRender();
    }

    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData,
                       WXRenderStrategy flag) {
        if (options != null && options.get("bundleUrl") instanceof String) {
            bundleUrl = (String) options.get("bundleUrl");
        }
        startRender();
    }

    /** Renders the page a preloaded instance holds: none is held without a runtime. */
    public boolean renderPreloaded(Context context) {
        return false;
    }

    private void startRender() {
        final IWXRenderListener listener = renderListener;
        final IWXStatisticsListener statistics = statisticsListener != null ? statisticsListener
                : WXSDKManager.getInstance().getStatisticsListener();
        // The failure is posted to the main looper, so listeners hear of it only after the render
        // call returns, even on the main thread; destroy drops it if it is still queued.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (statistics != null) {
                    statistics.onException(instanceId, "-1", "weex runtime unavailable");
                }
                if (listener != null) {
                    listener.onException(WXSDKInstance.this, "-1", "weex runtime unavailable");
                }
            }
        });
    }

    /**
     * Dropped here: no page receives the event, whereas Weex hands global events to the page's
     * script.
     */
    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
    }

    public Uri rewriteUri(Uri uri, String type) {
        URIAdapter adapter = WXSDKEngine.getURIAdapter();
        return adapter != null ? adapter.rewrite(this, type, uri) : uri;
    }

    public void onActivityStart() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        destroy();
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        WXSDKManager.getInstance().remove(this);
        renderListener = null;
        scrollListener = null;
        renderContainer = null;
    }
}
