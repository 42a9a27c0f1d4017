package app.jsapi.handler;

import android.text.TextUtils;

import app.hybrid.HybridAccess;
import app.hybrid.HybridLog;
import app.hybrid.HybridManager;
import web.bridge.Logger;
import web.bridge.WebHost;
import jsbridge.plugin.JsPlugin;
import app.web.timing.TimingEvent;
import app.web.timing.TimingRecorder;

import java.net.URLDecoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**                         JS请求参数解析器
 * @description ：解析JavaScript发来的jsbridge请求，并分发到对应插件
 * @protocol scheme://module/method/sn/arg0/arg1...
 * @protocol scheme://module/method?arg0=v0&arg1=v1#sn
 */
class JsBridgeHandler extends JsApiHandler<JsRequest> {
    private static final String TAG = "JsBridgeHandler";//打日志用
    private static final String HANDLER_NAME = "jsbridge";

    /**
     * Returns early with CODE_ILLEGAL on a malformed URI, a bad sequence number or an undecodable
     * argument; fields set before that point stay filled.
     */
    @Override
    protected JsRequest parseRequest(String uri, String callback) {
        JsRequest parseResult = new JsRequest();
        Logger logger = HybridAccess.getLogger();

        String[] urlInfo;

        parseResult.url = uri;
        String url = uri + "/#";
        urlInfo = url.split("/");
        if (urlInfo.length < 5) {
            logger.w(TAG, "illegal jsBridge");
            parseResult.code = JsRequest.CODE_ILLEGAL;
            return parseResult;
        }

        parseResult.module = urlInfo[2];

        /* 方法?参数&参数#序号 的格式 */
        if (urlInfo.length == 5) {
            String[] method_sn = urlInfo[3].split("#");
            if (method_sn.length > 1) {
                try {
                    parseResult.callbackSn = Integer.parseInt(method_sn[1]);
                } catch (NumberFormatException nf) {
                    logger.w(TAG, "illegal sn");
                    parseResult.code = JsRequest.CODE_ILLEGAL;
                    return parseResult;
                }
            }
            String[] methodAndArgs = method_sn[0].split("\\?");
            int argCount;

            if (methodAndArgs.length > 1) {  //有参数的情况
                parseResult.args = methodAndArgs[1].split("&");
                argCount = parseResult.args.length;
                for (int i = 0; i < argCount; i++) {
                    // Arguments are positional. Only the part after the first '=' is kept and
                    // URL-decoded, with '+' turning into a space; the name is dropped, and an
                    // argument with no '=' becomes an empty string.
                    int valueIndexInArg = parseResult.args[i].indexOf('=');
                    if (valueIndexInArg != -1) {
                        try {
                            parseResult.args[i] = URLDecoder.decode(
                                    parseResult.args[i].substring(valueIndexInArg + 1));
                        } catch (IllegalArgumentException iae) {
                            logger.w(TAG, "illegal arg");
                            parseResult.code = JsRequest.CODE_ILLEGAL;
                            return parseResult;
                        }
                    } else {
                        parseResult.args[i] = "";  //没有=时参数置为空串
                    }
                }
            } else {
                parseResult.args = new String[0];
            }
            parseResult.method = methodAndArgs[0];
        } else {     /* 按路径分段的格式 */
            // Path form: segment 3 is the method, and segment 4 must parse as the sequence number.
            parseResult.method = urlInfo[3];
            try {
                parseResult.callbackSn = Long.parseLong(urlInfo[4]);
            } catch (Exception nf) {
                logger.w(TAG, "illegal sn");
                parseResult.code = JsRequest.CODE_ILLEGAL;
                return parseResult;
            }
            int argCount = urlInfo.length - 6;  //去掉前五段和末尾追加的#
            parseResult.args = new String[argCount];
            // args也需要解码
            System.arraycopy(urlInfo, 5, parseResult.args, 0, argCount);
            int len = parseResult.args.length;
            for (int i = 0; i < len; i++) {
                try {
                    parseResult.args[i] = URLDecoder.decode(parseResult.args[i]);
                } catch (IllegalArgumentException iae) {
                    logger.w(TAG, "illegal arg");
                    parseResult.code = JsRequest.CODE_ILLEGAL;
                    return parseResult;
                }
            }
        }

        // add callback to args
        if (!TextUtils.isEmpty(callback)) {
            JSONObject jsonObject;
            try {
                // The callback name is merged into a JSON first argument. Otherwise, all parsed
                // arguments are replaced by a single {"callback":...} object. A JSONException
                // leaves the arguments unchanged.
                if (parseResult.args.length > 0 && parseResult.args[0].startsWith("{")) {
                    jsonObject = new JSONObject(parseResult.args[0]);
                    jsonObject.put("callback", callback);
                    parseResult.args[0] = jsonObject.toString();
                } else {
                    jsonObject = new JSONObject();
                    jsonObject.put("callback", callback);
                    parseResult.args = new String[]{jsonObject.toString()};
                }
            } catch (JSONException jE) {
                logger.e(TAG, jE.getMessage());
            }
        }
        return parseResult;
    }

    /**
     * Always returns true once reached, including when the engine, plugin map or plugin is
     * missing. Those cases are only logged and, when the host has a tracer, recorded as timing
     * events with the elapsed milliseconds and an outcome label.
     */
    @Override
    protected boolean dispatch(WebHost host, JsRequest jsRequest) {
        String businessName = jsRequest.module;
        HybridLog.info(TAG, "calling " + jsRequest.module + "." + jsRequest.method);
        if (null == pluginManager) {
            HybridLog.warn(TAG, "handleParseResult error, pluginEngine is null");
            return true;
        }
        long startTime = System.currentTimeMillis();
        TimingRecorder tracer = null;
        if (host != null) {
            tracer = host.getTracer();
        }

        Map<String, JsPlugin> pluginHashMap = pluginManager.getPlugins();
        if (null == pluginHashMap) {
            HybridLog.warn(TAG, "handleParseResult error, pluginHashMap is null");
            if (null != tracer) {
                tracer.addEvent(new TimingEvent(jsRequest.module, jsRequest.method, System.currentTimeMillis() - startTime, "pluginHashMap is null"));
            }
            return true;
        }
        JsPlugin jsPlugin;
        // A module not yet in the engine's map is loaded on demand; a null result means the module
        // is unsupported.
        if (pluginHashMap.containsKey(businessName)) {
            jsPlugin = pluginHashMap.get(businessName);
        } else {
            jsPlugin = pluginManager.loadPlugin(businessName);
        }

        if (null == jsPlugin) {
            HybridLog.error(TAG, "error business name");
            if (null != tracer) {
                tracer.addEvent(new TimingEvent(jsRequest.module, jsRequest.method, System.currentTimeMillis() - startTime, "not supported!"));
            }
            return true;
        }
        jsPlugin.handleRequest(host, jsRequest);
        if (null != tracer) {
            tracer.addEvent(new TimingEvent(jsRequest.module, jsRequest.method, System.currentTimeMillis() - startTime, "success!"));
        }
        return true;
    }

    /**
     * Returns true only when the plugin's handleEntityRequest accepts the request. An empty hybrid
     * id or a missing engine returns false with no reply. An unknown module or a refused request
     * gets the result -2 error callback.
     */
    @Override
    protected boolean dispatchByHybridId(String hybridId, JsRequest jsRequest) {
        String businessName = jsRequest.module;
        HybridLog.debug(TAG, "calling " + jsRequest.module + "." + jsRequest.method);
        if (null == pluginManager) {
            HybridLog.error(TAG, "handleParseResult by hybrid id error, pluginEngine is null");
            return false;
        }

        if (TextUtils.isEmpty(hybridId)) {
            HybridLog.error(TAG, "handleParseResult by hybrid id error, hybrid id is null");
            return false;
        }

        Map<String, JsPlugin> pluginHashMap = pluginManager.getPlugins();
        JsPlugin jsPlugin;
        if (pluginHashMap.containsKey(businessName)) {
            jsPlugin = pluginHashMap.get(businessName);
        } else {
            jsPlugin = pluginManager.loadPlugin(businessName);
        }

        if (null == jsPlugin) {
            HybridLog.error(TAG, "error business name");
        } else {
            if (jsPlugin.handleEntityRequest(hybridId, jsRequest)) {
                return true;
            }
        }
        callJs(hybridId, jsRequest,
                "{\"result\":-2, \"msg\":\"no such method or method no enable preload\"}");
        return false;
    }

    @Override
    protected void callJs(String hybridId, JsRequest requestParams, String... args) {
        // Uses the same name resolution as JsApiHandler.sendCallback, but delivers the reply
        // through HybridManager.callPlugin to the hybrid id instead of a WebHost.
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
            HybridManager.getInstance().callPlugin(hybridId, callbackName, args);
        }
    }

    @Override
    public String getHandlerName() {
        return HANDLER_NAME;
    }
}
