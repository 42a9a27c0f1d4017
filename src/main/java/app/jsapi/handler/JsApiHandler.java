/*
 * Base for bridge handlers. A subclass parses a request URI into T. handleRequest then checks page
 * permission before calling dispatch with the host, while handleHybridRequest dispatches by hybrid
 * id. Replies go back through callJs or sendCallback.
 */
package app.jsapi.handler;

import android.text.TextUtils;

import app.hybrid.HybridAccess;
import app.hybrid.HybridLog;
import web.bridge.WebHost;
import jsbridge.plugin.PluginEngine;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsApiHandler<T extends JsApiRequest> {
    private static final String TAG = "JsApiHandler";
    /**
     * Set by the owner before dispatch; JsBridgeHandler treats a null engine as a no-op or a
     * failure.
     */
    protected PluginEngine pluginManager;

    public void setPluginManager(PluginEngine pluginManager) {
        this.pluginManager = pluginManager;
    }

    protected abstract boolean dispatch(WebHost host, T result);



    protected abstract boolean dispatchByHybridId(String hybridId, T result);

    protected abstract T parseRequest(String uri, String callback);



    protected abstract void callJs(String hybridId, T result, String... args);

    public abstract String getHandlerName();


    /**
     * Permission is looked up by page URL, this handler's name, the module and the method. A
     * denied call is logged and returns false without any callback to JS.
     */
    public boolean handleRequest(WebHost host, String uri, String callback) {
        T requestParams = parseRequest(uri, callback);
        if (HybridAccess.getPreloadCache()
                .checkPermission(host.getWebUrl(), getHandlerName(), requestParams.getModuleName(), requestParams.getMethodName())) {
            // 校验通过
            return dispatch(host, requestParams);
        }

        // 校验失败，拒绝接口
        String methodName = requestParams.getModuleName() + "." + requestParams.getMethodName();
        HybridAccess.getLogger().e(TAG, methodName + " has no permission in page: " + host.getWebUrl());
        return false;
    }

    /**
     * Parses, then dispatches by hybrid id; this path does not consult the preload permission
     * cache.
     */
    public boolean handleHybridRequest(String hybridId, String uri, String callback) {
        T requestParams = parseRequest(uri, callback);
        return dispatchByHybridId(hybridId, requestParams);
    }


    /**
     * 向js发送回调
     *
     * @param host          Web的host
     * @param requestParams 请求参数
     * @param params        回调参数列表
     */
    protected void sendCallback(WebHost host, JsRequest requestParams, String... params) {
        // The callback name is resolved in order. The "callback" field of a JSON first argument
        // wins; otherwise the sequence number is used as text when it isn't -1; with neither,
        // nothing is invoked. For example, args ["{}"] with callbackSn 4 calls "4".
        String callbackName = null;
        String[] jsParamArray = requestParams.args;
        long callbackSn = requestParams.callbackSn;

        // 取出callbackId
        if (jsParamArray.length > 0 && jsParamArray[0].startsWith("{")) {
            try {
                JSONObject jsonObject = new JSONObject(jsParamArray[0]);
                callbackName = jsonObject.optString("callback");
            } catch (JSONException jE) {
                HybridLog.error(TAG, jE.getMessage());
            }
        }

        // 如果没有callback 用callbackIndex
        if (TextUtils.isEmpty(callbackName) && callbackSn != -1) {
            callbackName = Long.toString(requestParams.callbackSn);
        }

        // 有回调名时才回调
        if (!TextUtils.isEmpty(callbackName)) {
            host.invokeJs(callbackName, params);
        }
    }

}
