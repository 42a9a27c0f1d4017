// Stand-in for Weex's JSCallbackUtil (com.taobao.weex, not served here).
package com.taobao.weex.bridge;

public class JSCallbackUtil {
    public static String getCallbackId(SimpleJSCallback callback) {
        return callback.callbackId;
    }
}
