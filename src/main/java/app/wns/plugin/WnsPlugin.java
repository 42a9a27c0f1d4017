/*
 * Bridges the page's "wns" module call named "uniAgent" to an agent request and answers the page
 * through callJs. handleUniAgent parses the JSON argument into an AgentRequest and appends an imei
 * query parameter to its url. sendRequest then checks the request in a fixed order (callback id,
 * cmd, network, per-cmd rate limit), attaches optional page cookies and Build fields as headers,
 * and runs AgentExecuteTask. The success or error consumer turns the outcome into a JSON reply
 * with wnsRet, businessRet, msg and, on success, data. Two per-instance maps keyed by cmd carry
 * rate-limit state between calls, and a static WnsCallback, when set, observes requests and
 * outcomes.
 */
package app.wns.plugin;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.util.DeviceUtils;
import app.util.SinkLogger;
import app.util.Checks;
import app.util.NetworkUtil;
import app.core.base.AppContext;
import app.core.lib.base.web.R;
import app.cache.request.agent.AgentExecuteTask;
import app.cache.request.agent.AgentRequest;
import app.cache.request.agent.AgentResponse;
import app.jsapi.app.MainThreadJsPlugin;
import app.jsapi.handler.JsApiRequest;
import app.jsapi.handler.JsRequest;
import app.core.web.util.CookieFormatter;
import web.bridge.WebHost;

import com.tencent.jaltalor.component.wns.exception.WnsException;
import com.tencent.jaltalor.component.wns.exception.WnsHttpException;
import com.tencent.jaltalor.component.wns.exception.WnsRequestException;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WNS的uni-agent封装
 */
public class WnsPlugin extends MainThreadJsPlugin {
    private static final String TAG = "WNSPlugin";

    private static final String PLUGIN_NAME = "wns";

    /**
     * Codes written to wnsRet in the reply; RET_OK (0) means success and is also used as
     * businessRet whenever no business code is available.
     */
    private static final int RET_TOO_FREQUENT = 102;
    private static final int RET_MSF_NOT_CONNECT = 103;
    private static final int RET_LOGIC_ERR = 104;
    private static final int RET_WNS_ERR = 201;
    private static final int RET_NO_CMD = 202;
    private static final int RET_BUSINESS_ERR = 203;
    private static final int RET_HTTP_ERR = 204;
    private static final int RET_NO_DATA = 255;

    /**
     * Default rate-limit window for a cmd that has no recorded response delay yet.
     */
    private static final int TIMEOUT_MS = 1000;

    private static final String KEY_WNS_RET = "wnsRet";
    private static final String KEY_BUSINESS_RET = "businessRet";
    private static final String KEY_MSG = "msg";
    private static final String KEY_DATA = "data";

    /**
     * Last response delayMs per cmd, recorded only for responses that carried data; it becomes
     * that cmd's rate-limit window for the next request.
     */
    private HashMap<String, Long> lastDelays = new HashMap<>();
    /**
     * Time of the last accepted request per cmd; rejected requests leave it unchanged, so the
     * window counts from the last request that actually went out.
     */
    private HashMap<String, Long> lastRequestTimes = new HashMap<>();

    private static final int RET_OK = 0;

    /**
     * Static, so one listener is shared by every plugin instance; when null, no notifications are
     * made.
     */
    private static WnsCallback callback;

    /**
     * onRequest fires for every parsed request, even ones sendRequest later rejects. onResult
     * fires only for data responses, and onRetCode only for no-data responses and errors, so the
     * no-cmd, offline and too-frequent rejections reach neither.
     */
    public interface WnsCallback {
        void onRequest(String cmd, String callbackId, String method, String url, String content, String contentType);

        void onResult(String cmd, String method, String data);

        void onRetCode(String cmd, String method, int ret);
    }

    /**
     * Created lazily by the first cookie-needing request made from a page with a non-empty URL,
     * then reused.
     */
    private CookieManager cookieManager;

    @Override
    protected void runOnMainThread(WebHost webView, JsApiRequest jsRequest) {
        // Requests that are not JsRequest instances are ignored without a reply.
        if (webView == null) {
            SinkLogger.w(TAG, "handleJsRequest error, webView is null");
            return;
        }
        if (jsRequest instanceof JsRequest) {
            handleUniAgent(webView, (JsRequest) jsRequest);
        }
    }

    /**
     * 桥接到uni-agent
     */
    private boolean handleUniAgent(WebHost webView, JsRequest jsRequest) {
        // Returns true for any wns/uniAgent call, even one ignored for an empty argument or a
        // parse failure; returns false for calls meant for other handlers.
        if (webView == null) {
            return false;
        }

        String module = jsRequest.module;
        String method = jsRequest.method;
        String[] args = jsRequest.args;
        String url = jsRequest.url;

        // The JSON payload is the first argument; module is compared using equals, so it must be
        // non-null.
        if (module.equals(getName()) && "uniAgent".equals(method)) {
            SinkLogger.i(TAG, "uniAgent, jsonStr=" + args[0] + ", url=" + url);

            if (TextUtils.isEmpty(args[0])) {
                SinkLogger.w(TAG, "uniAgent, args is empty");
                return true;
            }

            try {
                String wnsAgent = args[0];
                JSONObject object = new JSONObject(wnsAgent);
                // Missing fields become empty strings; an empty cmd is still forwarded and
                // answered in sendRequest with RET_NO_CMD.
                String cmd = object.optString("cmd", "");
                String callbackId = object.optString("callback", "");
                String cmdMethod = object.optString("method", "");
                String cmdUrl = object.optString("url", "");

				// 给url添加IMEI参数
                if (!TextUtils.isEmpty(cmdUrl)) {
                    // The Uri builder keeps existing query parameters and adds imei at the end, so
                    // "path?a=1" becomes "path?a=1&imei=<device value>".
                    cmdUrl = Uri.parse(cmdUrl).buildUpon()
                            .appendQueryParameter("imei", DeviceUtils.getImei(AppContext.getInstance().getContext()))
                            .build()
                            .toString();
                }
                String cmdContent = object.optString("content", "");
                String cmdContentType = object.optString("content_type", "");
                
                // Only the exact value 1 turns cookies on; 0, 2 or a missing field all leave
                // needCookie false.
                final int needCookie = object.optInt("needCookie", 0);
                if (callback != null) {
                    callback.onRequest(cmd, callbackId, cmdMethod, cmdUrl, cmdContent, cmdContentType);
                }

                // 请求封装对象
                final AgentRequest req = new AgentRequest();
                req.cmd = cmd;
                req.url = cmdUrl;
                req.content = cmdContent;
                req.contentType = cmdContentType;
                req.method = cmdMethod;
                req.needCookie = needCookie == 1 ? true : false;

                // Returns before the network reply; the page receives its answer later through
                // callJs under callbackId.
                sendRequest(webView, req, callbackId);
            } catch (Exception e) {
                // Any failure here, including malformed JSON, is only logged, so the page never
                // gets a reply for that callback.
                SinkLogger.e(TAG, "uniAgent error=" + e.getMessage());
                e.printStackTrace();
            }

            return true;
        }

        return false;
    }

    /**
     * Replaces the shared listener for all instances; passing null stops notifications.
     */
    public static void setCallback(WnsCallback callbackListener) {
        callback = callbackListener;
    }

    @Override
    public String getName() {
        // Yields "wns", the module name handleUniAgent matches against.
        return getServiceName();
    }

    public void sendRequest(WebHost webView, @NotNull final AgentRequest req, final String callbackId) {
        // Held weakly so the pending request does not keep the page alive; if the host has been
        // collected when the result arrives, the reply is dropped.
        final WeakReference<WebHost> webHostRef = new WeakReference<>(webView);
        Checks.checkNotNull(req);
        try {
            // 检查入参
            SinkLogger.i(TAG, "uniAgent, req, cmd=" + req.cmd + ", callbackId=" + callbackId);

            // Without a callback id there is nowhere to answer, so the request is dropped silently
            // and no request time is stored.
            if (TextUtils.isEmpty(callbackId)) {
                SinkLogger.w(TAG, "uniAgent, req aborted, reason: no callbackId");
                return;
            }

            if (TextUtils.isEmpty(req.cmd)) {
                JSONObject object = new JSONObject();
                object.put(KEY_WNS_RET, RET_NO_CMD);
                object.put(KEY_BUSINESS_RET, RET_OK);
                object.put(KEY_MSG, webView.getRealContext().getResources().getString(R.string.no_command));
                callJs(webView, callbackId, object.toString());
                SinkLogger.w(TAG, "uniAgent, req aborted, reason: no cmd");
                return;
            }

            // 检查网络
            if (!NetworkUtil.isNetworkAvailable(AppContext.getInstance().getContext())) {
                JSONObject object = new JSONObject();
                object.put(KEY_WNS_RET, RET_MSF_NOT_CONNECT);
                object.put(KEY_BUSINESS_RET, RET_OK);
                object.put(KEY_MSG,
                        webView.getRealContext().getResources().getString(R.string.msf_not_connect));
                callJs(webView, callbackId, object.toString());
                SinkLogger.w(TAG, "uniAgent, req aborted, reason: network unavailable");
                return;
            }

            // 频率控制：判断是否太频繁地访问同一CMD
            long curRequest = System.currentTimeMillis();

            if (lastRequestTimes.containsKey(req.cmd)) {
                long lastRequest = lastRequestTimes.get(req.cmd);

                long delay = lastDelays.containsKey(req.cmd) ? lastDelays.get(req.cmd) : TIMEOUT_MS;

                if ((curRequest - lastRequest) <= delay) {
                    JSONObject object = new JSONObject();
                    object.put(KEY_WNS_RET, RET_TOO_FREQUENT);
                    object.put(KEY_BUSINESS_RET, RET_OK);
                    object.put(KEY_MSG, webView.getRealContext().getResources().getString(
                            R.string.too_much_request));
                    callJs(webView, callbackId, object.toString());
                    SinkLogger.i(TAG, "uniAgent, req aborted, reason: requests too frequently, cmd: " + req.cmd + ", delay: "
                            + delay + ", lastRequest: " + lastRequest + ", curRequest: " + curRequest);
                    return;
                } else {
                    // Only an accepted request moves the window's start.
                    lastRequestTimes.put(req.cmd, curRequest);
                }
            } else {
                lastRequestTimes.put(req.cmd, curRequest);
            }

            if (req.needCookie) {
                SinkLogger.i(TAG, "uniAgent, req, needCookie");
                String cookie = null;
                // Cookies come from the page's current URL, not from req.url.
                String newUrl = webView.getUrl();
                if (!TextUtils.isEmpty(newUrl)) {
                    if (cookieManager == null) {
                        // The sync manager instance is created before CookieManager.getInstance is
                        // used, and cookie acceptance is turned on once.
                        CookieSyncManager.createInstance(webView.getRealContext().getApplicationContext());
                        cookieManager = CookieManager.getInstance();
                        cookieManager.setAcceptCookie(true);
                    }
                    cookie = cookieManager.getCookie(newUrl);
                    // Commas are turned into semicolons, so "a=1,b=2" is sent as "a=1;b=2"; an
                    // empty or null cookie leaves req.cookie unset.
                    if (!TextUtils.isEmpty(cookie) && cookie.indexOf(',') != -1) {
                        cookie = cookie.replace(',', ';');
                    }
                    if (!TextUtils.isEmpty(cookie)) {
                        req.cookie = cookie;
                    }
                    SinkLogger.i(TAG, "Get cookie:" + CookieFormatter.formatCookie(cookie) + " from "
                            + CookieFormatter.format(newUrl));
                }
            }
            // Every request carries these device fields as headers; level is the SDK_INT number as
            // a string.
            req.httpHeadMap.put("fingerprint", Build.FINGERPRINT);
            req.httpHeadMap.put("model", Build.MODEL);
            req.httpHeadMap.put("manufacturer", Build.MANUFACTURER);
            req.httpHeadMap.put("brand", Build.BRAND);
            req.httpHeadMap.put("device", Build.DEVICE);
            req.httpHeadMap.put("product", Build.PRODUCT);
            req.httpHeadMap.put("id", Build.ID);
            req.httpHeadMap.put("level", String.valueOf(Build.VERSION.SDK_INT));
            req.httpHeadMap.put("cpu_abi", Build.CPU_ABI);
            req.httpHeadMap.put("cpu_abi2", Build.CPU_ABI2);
            SinkLogger.i(TAG, "uniAgent, req, cmd=" + req.cmd + ", reqData=" + CookieFormatter.format(req.toString()));

            // 发送请求并等待返回结果
            new AgentExecuteTask(req).execute().subscribe(new Consumer<AgentResponse>() {
                @Override
                public void accept(AgentResponse rsp) {
                    SinkLogger.i(TAG, "receive agent response");
                    if (TextUtils.isEmpty(callbackId)) {
                        // 没有callbackId，丢弃结果
                        return;
                    }

                    if (webHostRef.get() == null) {
                        return;
                    }

                    WebHost webView = webHostRef.get();

                    try {
                        JSONObject object = new JSONObject();

                        // Recorded below only when data is present, where it becomes this cmd's
                        // next rate-limit window.
                        long delay = rsp.delayMs;

                        String data = rsp.rsp;

                        if (data != null) {
                            SinkLogger.i(TAG, "uniAgent, ret, cmd=" + req.cmd);

                            // 记录接口响应时间
                            if (!TextUtils.isEmpty(req.cmd)) {
                                lastDelays.put(req.cmd, delay);
                                SinkLogger.i(TAG, "uniAgent, ret, delay=" + delay + ", cmd:" + req.cmd);
                            }

                            object.put(KEY_WNS_RET, RET_OK);
                            object.put(KEY_MSG, webView.getRealContext().getResources().getString(R.string.wns_ok));

                            // 业务返回值一律返回0
                            int ret = 0;
                            object.put(KEY_BUSINESS_RET, ret);
                            object.put(KEY_DATA, data);
                            if (callback != null) {
                                callback.onResult(req.cmd, req.method, data);
                            }
                        } else {
                            SinkLogger.w(TAG, "uniAgent, onReceive, ret success but no data");
                            // A response with null data is answered as RET_NO_DATA and leaves
                            // lastDelays unchanged.
                            object.put(KEY_WNS_RET, RET_NO_DATA);
                            object.put(KEY_BUSINESS_RET, RET_OK);
                            object.put(KEY_MSG,
                                    webView.getRealContext().getResources().getString(R.string.wns_return_null));
                            if (callback != null) {
                                callback.onRetCode(req.cmd, req.method, RET_NO_DATA);
                            }
                        }
                        callJs(webView, callbackId, object.toString());
                    } catch (Exception e) {
                        // A failure while building the reply is only logged, so the page receives
                        // nothing for this callback.
                        SinkLogger.e(TAG, "uniAgent error:" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    // The error path never updates lastDelays, so the cmd keeps its previous
                    // window, or 1000 ms if none was recorded.
                    SinkLogger.e(TAG, "uniAgent, error=" + e.toString());

                    if (webHostRef.get() == null) {
                        return;
                    }

                    WebHost webView = webHostRef.get();

                    try {
                        JSONObject object = new JSONObject();
                        // The instanceof checks run in order and the first match wins, so a
                        // throwable matching several branches gets the earlier code; ret mirrors
                        // the wnsRet value for onRetCode.
                        int ret = RET_WNS_ERR;
                        if (e instanceof WnsRequestException) {
                            WnsRequestException wnsRequestException = (WnsRequestException) e;
                            // businessRet carries the exception's own error code here, unlike the
                            // success path where it is fixed at 0.
                            ret = RET_BUSINESS_ERR;
                            object.put(KEY_WNS_RET, RET_BUSINESS_ERR);
                            object.put(KEY_BUSINESS_RET, wnsRequestException.getErrorCode());
                            object.put(KEY_MSG, webView.getRealContext().getResources()
                                    .getString(R.string.wns_business_err));
                        } else if (e instanceof WnsHttpException) {
                            WnsHttpException wnsHttpException = (WnsHttpException) e;
                            object.put(KEY_WNS_RET, RET_HTTP_ERR);
                            object.put(KEY_BUSINESS_RET, wnsHttpException.getErrorCode());
                            object.put(KEY_MSG, webView.getRealContext().getResources().getString(R.string.wns_http_err));
                            ret = RET_HTTP_ERR;
                        } else if (e instanceof WnsException) {
                            WnsException wnsException = (WnsException) e;
                            object.put(KEY_WNS_RET, RET_WNS_ERR);
                            object.put(KEY_BUSINESS_RET, wnsException.getErrorCode());
                            object.put(KEY_MSG, webView.getRealContext().getResources().getString(R.string.wns_err));
                            ret = RET_WNS_ERR;
                        } else {
                            // Any other throwable is reported as RET_LOGIC_ERR with businessRet 0.
                            object.put(KEY_WNS_RET, RET_LOGIC_ERR);
                            object.put(KEY_BUSINESS_RET, RET_OK);
                            object.put(KEY_MSG, webView.getRealContext().getResources().getString(R.string.logic_err));
                            ret = RET_LOGIC_ERR;
                        }

                        callJs(webView, callbackId, object.toString());
                        if (callback != null) {
                            callback.onRetCode(req.cmd, req.method, ret);
                        }
                    } catch (Exception e2) {
                        SinkLogger.e(TAG, "uniAgent error:" + e2.getMessage());
                        e2.printStackTrace();
                    }
                }
            });
        } catch (JSONException | NullPointerException e) {
            SinkLogger.e(TAG, "uniAgent error:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Static so the plugin name can be read without an instance; getName delegates here.
     */
    public static String getServiceName() {
        return PLUGIN_NAME;
    }
}
