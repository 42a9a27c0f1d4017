/*
 * Exposes logging levels to JS, and each method writes its message under the WEEX_LOG tag with
 * null shown as the text "null". log writes at warn level. When HybridAccess.releaseEnabled is set
 * and a WeexView is registered for this instance, it also wraps the message in a warning-level
 * LogRecord under "consoleLog". It then dispatches that record as event 21 to the view's plugin
 * engine with the view's URL.
 */
package com.tencent.vas.weex.module;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.tencent.vas.weex.view.WeexView;

import app.hybrid.HybridAccess;
import app.weex.WeexLog;
import app.weex.WeexManager;
import app.web.timing.LogRecord;

import java.util.HashMap;
import java.util.Map;

/**
 * A module for logging handler
 */
public class LogModule extends WXModule {

    private static final String TAG = "WEEX_LOG";

    @JSMethod
    public void d(String msg) {
        WeexLog.debug(TAG, msg != null ? msg : "null");
    }

    @JSMethod
    public void e(String msg) {
        WeexLog.error(TAG, msg != null ? msg : "null");
    }

    @JSMethod
    public void i(String msg) {
        WeexLog.info(TAG, msg != null ? msg : "null");
    }

    @JSMethod
    public void log(String msg) {
        // log writes at the same warn level as w before the optional dispatch below.
        WeexLog.warn(TAG, msg != null ? msg : "null");

        if (HybridAccess.releaseEnabled) {
            String instanceId = mWXSDKInstance.getInstanceId();
            WeexView view = WeexManager.getInstance().getView(instanceId);
            if (view != null) {
                Map<String, Object> params = new HashMap<>(1);
                // The record receives the original msg, which may be null, not the "null"
                // placeholder used for the log line.
                LogRecord record = new LogRecord(LogRecord.LogLevel.WARNING.ordinal(), msg);
                params.put("consoleLog", record);
                view.getPluginEngine().dispatchEvent(view, view.getUrl(), 21, params);
            }
        }
    }

    @JSMethod
    public void v(String msg) {
        WeexLog.verbose(TAG, msg != null ? msg : "null");
    }

    @JSMethod
    public void w(String msg) {
        WeexLog.warn(TAG, msg != null ? msg : "null");
    }

}
