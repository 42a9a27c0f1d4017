/*
 * Bridges two page requests of the "sonic" module to the Sonic SDK on the main thread. getDiffData
 * registers a listener on the web view's current Sonic session that passes diff data to a named
 * JavaScript callback. preload asks the shared WebViewManager to pre-create a session for a URL.
 * Both read their parameters from the first request argument as JSON and only log parse errors;
 * neither replies to the page when it fails.
 */
package webview.plugin;

import android.text.TextUtils;

import com.tencent.vas.component.webview.ui.CustomWebView;

import web.bridge.WebHost;
import app.jsapi.handler.JsApiRequest;
import app.jsapi.handler.JsRequest;
import app.jsapi.app.MainThreadJsPlugin;
import app.core.web.util.CookieFormatter;
import com.tencent.sonic.sdk.SonicDiffDataCallback;
import com.tencent.sonic.sdk.SonicSessionClient;
import com.tencent.sonic.sdk.SonicSessionConfig;
import app.core.web.view.manager.WebLogger;
import app.core.web.view.manager.WebViewManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SonicPlugin extends MainThreadJsPlugin {

    private static final String TAG = "SonicImpl_ApiPlugin";

    public static final String SONIC_NAME = "sonic";

    private static final String GET_DIFF_DATA_ACTION = "getDiffData";

    private static final String PRELOAD_ACTION = "preload";

    @Override
    protected void runOnMainThread(WebHost host, JsApiRequest request) {
        // Other request types, modules and methods are ignored without any reply.
        if (request instanceof JsRequest) {
            JsRequest tRequest = (JsRequest) request;
            if (TextUtils.equals(tRequest.module, SONIC_NAME)) {
                if (TextUtils.equals(tRequest.method, GET_DIFF_DATA_ACTION)) {
                    handleGetDiffData(host, tRequest.args);
                } else if (TextUtils.equals(tRequest.method, PRELOAD_ACTION)) {
                    handlePreload(host, tRequest.args);
                }
            }
        }
    }

    private void handleGetDiffData(final WebHost host, String[] args) {
        // Only a CustomWebView that has a Sonic session client can serve this; otherwise it
        // returns without calling back.
        if (host == null || args == null || args.length <= 0 || !(host instanceof CustomWebView)) {
            return;
        }
        SonicSessionClient mSonicSessionClient = ((CustomWebView) host).getSonicSessionClient();
        if (mSonicSessionClient == null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(args[0]);
            // getString throws when callback is absent, so no listener is registered and the error
            // is only logged.
            final String callback = jsonObject.getString("callback");
            // The result is handed back to the page through the given JS callback.
            mSonicSessionClient.getSession().setListener(new SonicDiffDataCallback() {
                @Override
                public void onResult(String s) {
                    // The result string passes through CookieFormatter and is sent whenever the
                    // session invokes onResult.
                    host.invokeJs(callback, CookieFormatter.format(s));
                }

            });

        } catch (JSONException e) {
            WebLogger.info(TAG, "doHandleJsRequest_GetDiffData error:" + e.getMessage());
        }
    }


    /**
     * Works with any non-null host: the session is created through the WebViewManager singleton
     * with a default SonicSessionConfig, and nothing is sent back to the page.
     */
    private void handlePreload(final WebHost host, String[] args) {
        if (host == null || args == null || args.length <= 0) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(args[0]);
            // A missing url throws here, which skips the pre-creation and only logs the error.
            final String url = jsonObject.getString("url");
            SonicSessionConfig options = new SonicSessionConfig.Builder().build();
            WebViewManager.getInstance().getSonicSession().preCreateSession(url, options);
        } catch (JSONException e) {
            WebLogger.info(TAG, "doHandleJsRequest_GetDiffData error:" + e.getMessage());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public String getName() {
        return SONIC_NAME;
    }

}
