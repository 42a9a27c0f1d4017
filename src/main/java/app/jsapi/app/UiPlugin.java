/*
 * Serves the "ui" bridge module: showTips shows a long toast with the text argument, openUrl
 * receives the arguments and callback name, and other method names are ignored.
 */
package app.jsapi.app;

import android.widget.Toast;

import web.bridge.WebHost;

import app.jsapi.handler.JsRequest;
import jsbridge.plugin.AsyncEventPlugin;

import org.json.JSONObject;

public class UiPlugin extends AsyncEventPlugin {
    public static final String NAME = "ui";
    protected static final String SHOW_TIPS = "showTips";
    protected static final String OPEN_URL = "openUrl";

    protected void showToast(JSONObject args) {
        String text = args.optString("text");
        // A missing text argument makes optString return an empty string, so a blank toast is
        // still shown.
        Toast.makeText(engineContext.getActivity(), text, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void doHandle(WebHost webHost, JsRequest req) {
        final JSONObject args = req.getArgsJson();
        // optString yields an empty string when no callback is supplied.
        final String callback = args.optString("callback");

        if(SHOW_TIPS.equals(req.method)){
            showToast(args);
        }else  if(OPEN_URL.equals(req.method)){
            openUrl(args, callback);
        }
    }

    /**
     * Empty here; being protected, it can be overridden by a subclass to act on the URL and reply
     * through callback.
     */
    protected void openUrl(JSONObject args, String callback) {
    }


    @Override
    public String getName() {
        return NAME;
    }
}
