/*
 * Sends a callback result into a WebView page: run stamps sessionId, callbackId and err_msg "ok"
 * into the caller's JSONObject and escapes its text. It then loads that text as a javascript: URL
 * calling handleMessageFromTcs with 'onCallback', logs the URL, and reports 0 to the
 * ResultCallback if one was given.
 */
package talvarix.internal;

import org.json.JSONException;
import org.json.JSONObject;

class JsCallbackTask implements Runnable {
    final WebBridge bridge;
    final JSONObject json;
    final String sessionId;
    final int callbackId;
    final WebBridge.ResultCallback callback;

    JsCallbackTask(WebBridge webBridge, JSONObject jSONObject, String str, int i, WebBridge.ResultCallback resultCallback) {
        this.bridge = webBridge;
        this.json = jSONObject;
        this.sessionId = str;
        this.callbackId = i;
        this.callback = resultCallback;
    }

    @Override
    public void run() {
        try {
            // Both ids are stored as strings, so callbackId 7 becomes "7". If a put throws, the
            // stack trace is printed and the URL is still built from whatever was added.
            this.json.put("sessionId", this.sessionId + "");
            this.json.put("callbackId", this.callbackId + "");
            this.json.put("err_msg", "ok");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Escaped so the JSON text cannot leave the single-quoted JavaScript string literal.
        String escapedJson = this.json.toString().replace("\\", "\\\\").replace("'", "\\'");
        String format = String.format("javascript:handleMessageFromTcs('onCallback', '%s')", new Object[]{escapedJson});
        if (format != null) {
            this.bridge.webView.loadUrl(format);
        }
        Logger.log("AndroidApiFroJS", "doCallback JSONObject callbackId = " + this.callbackId + " content = " + format);
        if (this.callback != null) {
            this.callback.onResult(0);
        }
    }
}
