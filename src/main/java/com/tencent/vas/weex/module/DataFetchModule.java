/*
 * Answers a JS request for one named host value by filling a result map and passing it to the
 * callback. The name "cookie" yields the preload-cache value keyed by this instance's bundle URL,
 * and "userAgent" yields the host user agent string. Every reply carries a "result" code: 0 for
 * success, -3 for an empty bundle URL, -2 for an unrecognised name and -1 for an empty name.
 * Success replies add "data", and the -2 and -3 errors add "message".
 */
package com.tencent.vas.weex.module;

import android.text.TextUtils;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import app.hybrid.HybridAccess;
import app.weex.WeexLog;

import java.util.HashMap;
import java.util.Map;

public class DataFetchModule extends WXModule {

    private static final String TAG = "DataFetchModule";

    private static final String COOKIE_NAME = "cookie";
    private static final String UA_NAME = "userAgent";


    @JSMethod
    public void fetch(String dataName, JSCallback callback) {
        WeexLog.info(TAG, "fetch data:" + dataName + " , begin");

        // The instance is read once into a local. When it is null the method returns before the
        // callback runs, so the JS side gets no reply at all.
        WXSDKInstance instance = mWXSDKInstance;
        if (instance == null) {
            WeexLog.warn(TAG, "fetch data failed, instance has onDestroy");
            return;
        }

        // The bundle URL matters only to the cookie branch, where an empty URL gives result -3
        // instead of a lookup.
        String url = instance.getBundleUrl();
        Map<String, Object> map = new HashMap<>();

        if (!TextUtils.isEmpty(dataName)) {

            if (TextUtils.equals(COOKIE_NAME, dataName)) {
                if (!TextUtils.isEmpty(url)) {
                    String cookie = HybridAccess.getPreloadCache().getDefaultValue(url);
                    map.put("result", 0);
                    map.put("data", cookie);

                    WeexLog.info(TAG, "fetch data:" + dataName + ", success");
                    callback.invoke(map);

                } else {
                    map.put("result", -3);
                    map.put("message", "empty url");

                    WeexLog.warn(TAG, "fetch data:" + dataName + ", err:empty url");
                    callback.invoke(map);
                }

            } else if (TextUtils.equals(UA_NAME, dataName)) {
                String ua = HybridAccess.getHostEnvironment().getUserAgent();
                map.put("result", 0);
                map.put("data", ua);

                WeexLog.info(TAG, "fetch data:" + dataName + ", success");
                callback.invoke(map);

            } else {
                map.put("result", -2);
                map.put("message", "unknown data name");

                WeexLog.warn(TAG, "fetch data:" + dataName + ", err:unknown data name");
                callback.invoke(map);
            }
        } else {
            // An empty or null name sends only result -1, without the "message" key the other
            // error replies include.
            map.put("result", -1);

            WeexLog.info(TAG, "fetch data:" + dataName + ", err:unknown");
            callback.invoke(map);
        }

    }
}
