/*
 * Handles one script request to open an app view, with all its inputs fixed at construction. It
 * reports usage for the action and parses the JSON argument string. It then either hands the
 * request to WebBridge's dedicated opener or launches an installed package by name through the
 * platform package manager. Problems are reported through bridge.callbackError with the stored
 * callback id and index. A request that gets past those checks ends in
 * WebBridge.sendOpenAppResult.
 */
package talvarix.internal;

import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

class OpenAppViewTask implements Runnable {
    final WebBridge bridge;
    final java.lang.String action;
    final java.lang.String params;
    final java.lang.String callbackId;
    final int callbackIndex;

    OpenAppViewTask(WebBridge webBridge, String actionName, String paramsJson, String callbackName,
            int index) {
        bridge = webBridge;
        action = actionName;
        params = paramsJson;
        callbackId = callbackName;
        callbackIndex = index;
    }

    @Override
    public void run() {
        // Only this exact action name takes the dedicated-opener branch; any other action launches
        // the package named in "pkg".
        boolean isGotoQQSecure = "gotoQQSecure".equals(action);
        // The action is mapped through bridge.actionMap first; String.valueOf turns a missing
        // mapping into the text "null" instead of throwing.
        UsageReporter.report(String.valueOf((Object) bridge.actionMap.get(action)));
        if (params != null) {
            JSONObject obj = null;
            try {
                obj = new JSONObject(params);
                // viewId is the one required key: if it is missing or not an int, the outer catch
                // sends the caller a parse-error message.
                int request = obj.getInt("viewId");
                String str1 = "";
                String arrivalTimeMs = "";
                // The remaining keys are optional, each read in its own try block so a missing key
                // keeps the default set just above it.
                try {
                    str1 = obj.getString("str1");
                } catch (JSONException e) {
                }

                try {
                    arrivalTimeMs = obj.getString("str2");
                } catch (JSONException e) {
                }

                int nMapPointX = 0;
                try {
                    nMapPointX = obj.getInt("int1");
                } catch (JSONException e) {
                }

                int sysTimeMs = 0;
                try {
                    sysTimeMs = obj.getInt("int2");
                } catch (JSONException e) {
                }

                String url = "";
                try {
                    url = obj.getString("pkg");
                } catch (JSONException e) {
                }

                boolean nMapPointY = false;
                try {
                    nMapPointY = obj.getBoolean("finishSelf");
                } catch (JSONException e) {
                }

                // The result code stays -1 unless the dedicated opener returns a value; the launch
                // branch sets it to -1 again after starting the activity.
                int succeed2 = -1;
                if (isGotoQQSecure) {
                    succeed2 = WebBridge.openQQSecure(bridge, request, str1, arrivalTimeMs,
                            nMapPointX, sysTimeMs);
                    if (succeed2 != 0) {
                        bridge.callbackError(callbackId, callbackIndex, "not installed");
                    }
                } else {
                    if (TextUtils.isEmpty(url)) {
                        bridge.callbackError(callbackId, callbackIndex, "check_arg:params is null");
                        return;
                    } else {
                        // getLaunchIntentForPackage returns null for an absent package or one with
                        // no launch activity, and that case is reported as not installed.
                        Intent intent = AppContextHolder.getContext().getPackageManager().getLaunchIntentForPackage(url);
                        if (intent == null) {
                            bridge.callbackError(callbackId, callbackIndex, "not installed");
                            return;
                        }
                        AppContextHolder.getContext().startActivity(intent);
                        succeed2 = -1;
                    }

                }

                Logger.d("AndroidApiFroJS",
                        new StringBuilder().append("handleOpenAppView(), finish self: ").append(
                                nMapPointY).toString());
                int duration;
                // The delay handed on is 0 ms only for viewId -1; for example, viewId 3 gives 2000
                // ms.
                if (request == -1) {
                    duration = 0;
                } else {
                    duration = 2000;
                }

                WebBridge.sendOpenAppResult(bridge, callbackId, callbackIndex, succeed2,
                        nMapPointY, duration);
            } catch (JSONException e) {
                Logger.v("AndroidApiFroJS",
                        new StringBuilder().append("invoke ").append(this.action).append(
                                ", parse arguments exception: ").append(e.getMessage()).toString());
                bridge.callbackError(callbackId, callbackIndex,
                        new StringBuilder().append("invoke ").append(this.action).append(
                                ", parse arguments exception: ").append(e.getMessage()).toString());
                return;
            }

        } else {
            bridge.callbackError(callbackId, callbackIndex, "check_arg:params is null");
        }
    }
}
