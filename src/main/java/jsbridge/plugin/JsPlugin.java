/*
 * Base class for bridge plugins. It defines shared constant keys and codes, lifecycle hooks that
 * JsPluginEngine calls, default handlers that report nothing handled, and helpers for calling into
 * JavaScript and broadcasting events. The engine attaches a shared EngineContext through
 * attachContext and calls onResume, onStop and onStart at load and attach time. It routes events
 * by calling handleEventMap or handleEvent on each plugin until one reports handling. Subclasses
 * override only the hooks they need.
 */
package jsbridge.plugin;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.hybrid.HybridLog;
import app.hybrid.HybridManager;
import web.bridge.WebHost;
import app.jsapi.handler.JsApiRequest;

public abstract class JsPlugin {
    /**
     * Built from JsPlugin.class rather than getClass, so every subclass logs under the same tag.
     */
    public final String TAG = JsPlugin.class.getSimpleName();

    ///~{ ------------------------------------常量定义-------------------------------
    public static final String PERFORMANCE_DATA_KEY = "performanceData";
    public static final String REQUEST_DATA_KEY = "requestData";
    public static final String RESPONSE_DATA_KEY = "responseData";

    public static final String TARGET_KEY = "target";
    /**
     * Used as the url entry of the context built in dispatchEvent, and as the key dispatchMapEvent
     * reads the url from.
     */
    public static final String URL_KEY = "url";

    public static final String CALLBACK_KEY = "callback";
    public static final String HIDDEN_KEY = "hidden";
    public static final String STATUS_KEY = "status";
    public static final String CONSOLE_LOG_KEY = "consoleLog";

    public static final int RESULT_CODE_0 = 0;
    public static final int RESULT_CODE_1 = 1;
    public static final int RESULT_CODE_2 = 2;
    /**
     * EVENT_TYPE_NONE and EVENT_TYPE_0 share the value 0.
     */
    public static final int EVENT_TYPE_NONE = 0;

    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;

    public static final int EVENT_TYPE_0 = 0;
    public static final int EVENT_TYPE_1 = 1;
    public static final int EVENT_TYPE_2 = 2;
    public static final int EVENT_TYPE_3 = 3;
    public static final int EVENT_TYPE_4 = 4;
    public static final int EVENT_TYPE_5 = 5;
    public static final int EVENT_TYPE_6 = 6;
    public static final int EVENT_TYPE_7 = 7;
    public static final int EVENT_TYPE_8 = 8;
    public static final int EVENT_TYPE_9 = 9;
    public static final int EVENT_TYPE_10 = 10;
    /**
     * JsPluginEngine.dispatchMapEvent dispatches every map event with this type.
     */
    public static final int EVENT_TYPE_11 = 11;
    public static final int EVENT_TYPE_12 = 12;
    public static final int EVENT_TYPE_13 = 13;
    public static final int EVENT_TYPE_14 = 14;
    public static final int EVENT_TYPE_15 = 15;
    public static final int EVENT_TYPE_16 = 16;
    public static final int EVENT_TYPE_17 = 17;
    public static final int EVENT_TYPE_18 = 18;

    public static final int EVENT_TYPE_19 = 19;
    public static final int EVENT_TYPE_20 = 20;
    public static final int EVENT_TYPE_21 = 21;
    public static final int EVENT_TYPE_22 = 22;
    public static final int EVENT_TYPE_23 = 23;
    public static final int EVENT_TYPE_24 = 24;
    /**
     * EVENT_TYPE_LAST equals EVENT_TYPE_24, the highest event type defined here.
     */
    public static final int EVENT_TYPE_LAST = 24;

    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;
    public static final int FLAG_3 = 3;

    /**
     * JsPluginEngine.dispatchErrorEvent stores the error code under this key.
     */
    public static final String ERROR_CODE_KEY = "errorCode";

    public static final String IMAGE_DATA_KEY = "imageData";
    public static final String IMAGE_DATA_TYPE_KEY = "imageDataType";
    public static final int LEVEL_INVALID = -100;

    /// ~}-------------------------------------------------------------------------
    public abstract String getName();
    /**
     * Set by the engine through attachContext. It stays null until an engine that has a context
     * loads or attaches this plugin.
     */
    protected EngineContext engineContext;

    /**
     * Package-private and final: only classes in this package can call it, and subclasses cannot
     * override it.
     */
    final void attachContext(EngineContext engineContext) {
        this.engineContext = engineContext;
    }

    /**
     * Returns this unchanged and ignores the handler; calls can still be chained.
     */
    public JsPlugin withHandler(Handler handler) {
        return this;
    }

    /**
     * The call is skipped silently when the host is null or paused.
     */
    public void callJs(WebHost webHost, String jsFunction, String... params) {
        if (webHost != null && !webHost.isPaused()) {
            webHost.invokeJs(jsFunction, params);
        }
    }

    ///////////////////////////////////////////////////////////
    ///                 lifecycle
    ///////////////////////////////////////////////////////////

    /**
     * 在attachActivity中调度
     */
    public void onStart() {
    }

    /**
     * 插件加载时调度
     */
    public void onResume() {
    }

    /**
     * 在onPageStart中调度
     *
     * @param webHost web
     */
    protected void onPageStart(WebHost webHost) {
    }

    /**
     * JsPluginEngine.initPlugin calls this each time a plugin is loaded or registered, before
     * attaching the context.
     */
    protected void onStop() {
    }

    protected void onPause() {
    }

    /**
     * 在onViewDestroy中调度
     */
    protected void onViewDestroy(WebHost webHost) {
    }

    /**
     * onActivityResult
     */
    public void onActivityResult(WebHost webHost, Intent data, int requestCode, int resultCode) {
    }

    ///======================
    ///=== handleRequest ====
    ///======================
    /**
     * 处理Web页面发出的jssdk调用请求
     *
     * @param webHost      本地Hybrid页面
     * @param apiRequest JS请求对象
     * @return true：成功被处理；false：未处理
     */
    public boolean handleRequest(WebHost webHost, JsApiRequest apiRequest) {
        // The default reports the request as not handled; EventPlugin overrides this to route by
        // module name.
        return false;
    }

    public boolean handleEventMap(WebHost webHost,
                                  String url, int eventType,
                                  Map<String, Object> eventMap) {
        // The default returns false, so JsPluginEngine.dispatchEvent moves on to the next plugin.
        return false;
    }

    /** 处理Entity访问请求
     *
     * @param entityId entity.id
     * @param apiRequest 请求体
     * @return  true：已处理，false：未处理
     */
    public boolean handleEntityRequest(String entityId, JsApiRequest apiRequest) {
        return false;
    }

    /**
     * Forwards to handleEventMap with an immutable empty map and returns null whatever that call
     * returns. JsPluginEngine.dispatchEventForResult therefore treats a plugin that does not
     * override this as not handling the event.
     */
    public Object handleEvent(WebHost webHost,
                              String url, int eventType) {
        handleEventMap(webHost, url, eventType, Collections.<String, Object>emptyMap());
        return null;
    }

    /**
     * Unlike callJs, this checks for neither a null host nor a paused one, so webHost must be
     * non-null whenever jsFunction is non-empty.
     */
    public boolean callJsIfNotEmpty(WebHost webHost, String jsFunction, String... params) {
        if (!TextUtils.isEmpty(jsFunction)) {
            webHost.invokeJs(jsFunction, params);
            return true;
        }
        return false;
    }

    /**
     * Any two plugins of the same runtime class are equal, whatever their state. A non-plugin
     * argument falls back to Object.equals identity comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof JsPlugin) {
            if (o.getClass().equals(this.getClass())) {
                return true;
            }

            return false;
        }

        return super.equals(o);
    }

    protected void dispatchEvent(WebHost webHost,
                              String pluginName,
                              JSONObject jsonData,
                              boolean dispatchToPage,
                              boolean dispatchToHybrid,
                              List<String> befundAppIds) {
        try {
            JSONObject jsonCtx = new JSONObject();
            String url = webHost.getUrl();
            jsonCtx.put(URL_KEY, url);

            if (befundAppIds.size() == 0 && url != null) {
                Uri uri = Uri.parse(url);
                if (uri.isHierarchical()) {
                    befundAppIds.add(uri.getHost());
                }
            }

            if (dispatchToHybrid) {
                HybridManager.getInstance().dispatchEvent(webHost.getWebId(),
                        pluginName, jsonData, jsonCtx, befundAppIds);
            }

            if (dispatchToPage) {
                webHost.callJsonEventWithData(pluginName, jsonData, jsonCtx);
            }
        } catch (JSONException e) {
            HybridLog.error(TAG, "dispatchEvent error: " + e.getMessage());
        }
    }

    /** dispatch event to entity.
     * @param entityId entity.id
     * @param pluginName plugin.name
     * @param dataMap params
     * @return true if success
     */
    public boolean callEntityJs(String entityId, String pluginName, String... dataMap) {
        // A null or empty plugin name returns false without calling HybridManager.
        if (!TextUtils.isEmpty(pluginName)) {
            return HybridManager.getInstance().callPlugin(entityId, pluginName, dataMap);
        }

        return false;
    }
}
