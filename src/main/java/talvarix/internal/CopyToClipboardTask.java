/*
 * A Runnable that copies the 'info_value' string from a JSON argument to the clipboard for a
 * WebBridge call, then answers the script callback and logs the action.
 */
package talvarix.internal;

import android.text.ClipboardManager;

import org.json.JSONObject;

class CopyToClipboardTask implements Runnable {
    final WebBridge owner;
    final String jsonParams;
    final String callbackName;
    final int callbackId;
    final String methodName;

    CopyToClipboardTask(WebBridge b, String j, String cb, int id, String m) {
        owner = b;
        jsonParams = j;
        callbackName = cb;
        callbackId = id;
        methodName = m;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(jsonParams);
            String text = json.optString("info_value");
            if (text == null) {
                text = "";
            }

            // Uses the android.text ClipboardManager; when the service is unavailable the text is
            // not copied, yet the callback below still reports 1.
            ClipboardManager clipboard = (ClipboardManager) owner.context.getSystemService("clipboard");
            if (clipboard != null) {
                clipboard.setText(text);
                WebBridge.access$4100(owner, "\u5df2\u62f7\u8d1d");
            }

            WebBridge.access$4400(owner, callbackName, callbackId, 1);
            // The report key is the value mapped to copy2Clipboard, followed by '_' and the copied
            // text.
            ActionReporter.report(String.valueOf((Object) owner.methodMap.get("copy2Clipboard")) + "_" + text);
        } catch (Exception e) {
            // Malformed JSON or any other exception answers the callback with an error naming the
            // method.
            owner.callbackError(callbackName, callbackId, "invoke " + methodName + "exception: " + e.getMessage());
        }
    }
}
