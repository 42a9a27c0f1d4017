/*
 * Connects calls from a hosted web page's "ui" module to native Android UI: the title bar, toasts,
 * the loading dialog, pickers, page navigation, and launching URLs or other activities.
 * runOnMainThread receives each request, and handleUiCommand dispatches on the method name. It
 * parses the single JSON argument and answers through callJs or WebHost.invokeJs, using the
 * callback name the page supplied. The host's lifecycle events arrive through handleEventMap,
 * which passes visibility changes to the page and sends back/close events to the registered close
 * handler. openView stores a callback on the WebHost before it starts an activity, and
 * onActivityResult later reads that callback to answer the page, so the two steps depend on that
 * order.
 */
package com.tencent.liveassistant.webview.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.activity.JumpActivity;
import com.tencent.liveassistant.webview.BrowserActivity;
import com.tencent.liveassistant.widget.picker.OptionsPickerView;
import com.tencent.liveassistant.widget.picker.view.BattlePickerView;
import com.tencent.liveassistant.widget.picker.view.TimePickerView;
import com.tencent.vas.component.webview.ui.CustomWebView;

import app.util.DeviceUtils;
import app.media.LiveLog;
import web.bridge.WebHost;
import web.bridge.WebViewUtils;
import web.bridge.WebViewUtils.DialogHandler;
import web.bridge.WebViewUtils.WebUiCommand;
import app.jsapi.handler.JsApiRequest;
import app.jsapi.handler.JsRequest;
import app.jsapi.app.MainThreadJsPlugin;
import app.core.web.util.CookieFormatter;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Page requests enter through the base class's runOnMainThread hook. The only state this plugin
 * keeps is the visibility callback name; every other callback lives on the WebHost.
 */
public class UiApiPlugin extends MainThreadJsPlugin {

    private final static String TAG = "UIApiPlugin";

    private final static String PLUGIN_NAME = "ui";

    /**
     * Request code for activities started by openView. onActivityResult ignores results that carry
     * any other code, so this same value must reach JumpActivity.jumpWithDefaults for the page's
     * callback to fire.
     */
    private final static byte ACTIVITY_REQUEST_CODE = 4; // 打开Activity回调，写死

    /**
     * Request code for the external viewer that openUrl starts with target 2. onActivityResult
     * only acts on ACTIVITY_REQUEST_CODE, so results for this code produce no callback.
     */
    private final static byte VIEW_REQUEST_CODE = 101;

    /**
     * Callback name registered by setOnVisibilityChange. handleEventMap calls it with visibility 0
     * on event 6 and visibility 1 on event 5. Null or empty means no notification, and each new
     * registration replaces the previous one.
     */
    private String visibilityCallback = null;

    /**
     * Value of the openView "animation" field that selects the enter/back transition pair. Any
     * other value, including the default of -1, keeps the platform's default transition.
     */
    private static final int ANIM_ENTER_CODE = 1001;

    @Override
    protected void onViewDestroy(WebHost webView) {
        super.onViewDestroy(webView);
    }

    /**
     * Drops the request when there is no host. Ignores requests that are not JsRequest, because
     * only that type carries module, method and args. The boolean returned by handleUiCommand is
     * discarded here.
     */
    @Override
    protected void runOnMainThread(WebHost webView, JsApiRequest request) {
        if (webView == null) {
            LiveLog.error(TAG, "handleJsRequest error, webView is null");
            return;
        }

        if (request instanceof JsRequest) {
            handleUiCommand(webView, (JsRequest) request);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public String getName() {
        return PLUGIN_NAME;
    }

    /**
     * Returns true for every request whose module is "ui", even when the method is unknown or the
     * argument count is wrong. Returns false for other modules, and also for popBack when there is
     * no live activity. Most branches require exactly one argument and otherwise do nothing,
     * without logging or answering the page.
     */
    private boolean handleUiCommand(WebHost webView, JsRequest request) {
        boolean result = false;
        String scheme = request.module;
        String type = request.method;
        String[] params = request.args;

        LiveLog.debug(TAG, scheme + "." + type + ", url=" + request.url);

        if (PLUGIN_NAME.equals(scheme)) {
            result = true;
            if ("openUrl".equals(type)) {
                if (params.length == 1) {
                    openUrl(webView, params[0]);
                }
            } else if ("setLoading".equals(type) && params.length == 1) {
                try {
                    JSONObject json = new JSONObject(params[0]);
                    // When the "visible" field is absent it counts as true. true calls
                    // cancelDialog and false calls hideDialog. A host without a dialog handler
                    // gets no change and no error.
                    boolean toShow = json.optBoolean("visible", true);
                    DialogHandler dialogHandler = WebViewUtils.getDialogHandler(webView);
                    if (dialogHandler != null) {
                        if (toShow) {
                            dialogHandler.cancelDialog();
                        } else {
                            dialogHandler.hideDialog();
                        }
                    }
                } catch (JSONException e) {
                    LiveLog.info(TAG, "setLoading error : " + e.getMessage());
                }
            } else if ("setTitleButtons".equals(type) && params.length == 1) {
                try {
                    // Casts the host's real context to Activity. If the activity is gone or
                    // finishing, the method returns true without touching the title bar.
                    Activity activity = (Activity) webView.getRealContext();
                    if (activity == null || activity.isFinishing()) {
                        return true;
                    }
                    JSONObject json = new JSONObject(params[0]);
                    // Uses a null fallback, so when "title" is absent setTitleText skips the call
                    // and the current title stays.
                    String title = json.optString("title", null);
                    setTitleText(webView, title);

                    // A missing "left" or "right" object becomes null, and both setters ignore
                    // null. The page can therefore update one side only.
                    setLeftButton(webView, json.optJSONObject("left"));
                    setRightButton(webView, json.optJSONObject("right"));

                } catch (JSONException e) {
                    LiveLog.info(TAG, "setTitleButtons error : " + e.getMessage());
                }
            } else if ("popBack".equals(type)) {
                // Closes the hosting activity. Unlike the other branches, this one reports false
                // when no live activity exists.
                Activity activity = (Activity) webView.getRealContext();
                if (activity == null || activity.isFinishing()) {
                    return false;
                }
                activity.finish();
            } else if ("showToast".equals(type) && params.length == 1) {
                try {
                    JSONObject json = new JSONObject(params[0]);
                    String toastMsg = json.optString("toast");
                    if (!TextUtils.isEmpty(toastMsg)) {
                        // Uses the application context, so showing the toast does not depend on
                        // the page's activity. A missing or empty "toast" value shows nothing.
                        Toast.makeText(LiveAssistantApplication.getInstance().getApplicationContext(), toastMsg,
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    LiveLog.info(TAG, "showToast error : " + e.getMessage());
                }
            } else if ("openTimeSelector".equals(type) && params.length == 1) {
                try {
                    JSONObject json = new JSONObject(params[0]);
                    // Defaults are a 7-day range, a 1-minute step and a start time of now.
                    // startTime is in seconds, and openTimeSelector multiplies it by 1000 to get
                    // milliseconds.
                    int dataRange = json.optInt("dayRange", 7);
                    int minuteRange = json.optInt("minuteRange", 1);
                    long time = json.optLong("startTime", System.currentTimeMillis() / 1000);
                    String callback = json.optString("callback");
                    openTimeSelector(webView, time, dataRange, minuteRange, callback);
                } catch (JSONException e) {
                    LiveLog.warn(TAG, "openTimeSelector error : " + e.getMessage());
                }

            } else if ("openView".equals(type) && params.length == 1) {
                // Clears any callback left by an earlier openView, so a late activity result is
                // not reported to it. openView sets a new callback only for viewType "activity".
                webView.setJsCallback("");
                try {
                    JSONObject json = new JSONObject(params[0]);
                    openView(webView, json);
                } catch (JSONException e) {
                    LiveLog.info(TAG, "openView error : " + e.getMessage());
                }
            } else if ("pageVisibility".equals(type) && params.length == 1) {
                try {
                    JSONObject json = new JSONObject(params[0]);
                    String callback = json.optString("callback");
                    // Builds {"visibility":1} when the host reports itself visible, or
                    // {"visibility":0} otherwise, and answers at once instead of waiting for a
                    // change.
                    StringBuilder sb = new StringBuilder();
                    sb.append("{");
                    sb.append("\"visibility\":").append(webView.getVisible() ? 1 : 0);
                    sb.append("}");
                    callJs(webView, callback, sb.toString());
                } catch (JSONException e) {
                    LiveLog.info(TAG, "setActionButton error : " + e.getMessage());
                }
            } else if ("setOnVisibilityChange".equals(type) && params.length == 1) {
                try {
                    JSONObject json = new JSONObject(params[0]);
                    // Only stores the name for handleEventMap. A missing callback stores an empty
                    // string, which turns off visibility notifications.
                    visibilityCallback = json.optString("callback");
                } catch (JSONException e) {
                    LiveLog.info(TAG, "setActionButton error : " + e.getMessage());
                }
            } else if ("setRightButton".equals(type) && params.length == 1) {
                try {
                    Activity activity = (Activity) webView.getRealContext();
                    if (activity == null || activity.isFinishing()) {
                        return true;
                    }
                    JSONObject json = new JSONObject(params[0]);
                    setRightButton(webView, json);
                } catch (JSONException e) {
                    LiveLog.info(TAG, "setRightButton error : " + e.getMessage());
                }
            } else if ("setLeftButton".equals(type) && params.length == 1) {
                try {
                    Activity activity = (Activity) webView.getRealContext();
                    if (activity == null || activity.isFinishing()) {
                        return true;
                    }
                    JSONObject json = new JSONObject(params[0]);
                    setLeftButton(webView, json);
                } catch (JSONException e) {
                    LiveLog.info(TAG, "setLeftButton error : " + e.getMessage());
                }
            } else if ("openGenneralSelector".equals(type) && params.length == 1) {
                try {
                    Activity activity = (Activity) webView.getRealContext();
                    if (activity == null || activity.isFinishing()) {
                        return true;
                    }

                    JSONObject json = new JSONObject(params[0]);
                    JSONArray jsonArray = json.getJSONArray("names");
                    String initName = json.getString("initName");

                    ArrayList<String> data = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        data.add(jsonArray.getString(i));
                    }

                    String callback = json.optString("callback");
                    openGeneralSelector(webView, data, data.indexOf(initName), callback);
                } catch (JSONException e) {
                    LiveLog.info(TAG, "openGenneralSelector error : " + e.getMessage());
                }
            } else if ("updateTagList".equals(type) && params.length == 1) {
                //updateTagList({"tags":"[12312,aaa]" ,"callback":"test"})
                try {
                    Activity activity = (Activity) webView.getRealContext();
                    if (activity == null || activity.isFinishing()) {
                        return true;
                    }

                    JSONObject json = new JSONObject(params[0]);
                    String callback = json.optString("callback");

                    // The broadcast carries the raw "tags" string under the extra "KeyWebJson".
                    // The page receives {"code":0} as soon as the broadcast is sent, without
                    // waiting for any receiver. If "tags" is missing, the method throws before
                    // both the broadcast and the callback.
                    Intent intent = new Intent("INTENT_ACTION_UPDATE_TAG");
                    intent.putExtra("KeyWebJson", json.getString("tags"));
                    activity.sendBroadcast(intent);

                    callJs(webView, callback, "{\"code\":0}");
                } catch (JSONException e) {
                    LiveLog.info(TAG, "updateTagList error : " + e.getMessage());
                }
            } else if ("chooseAlbum".equals(type) && params.length == 1) {
                //chooseAlbum({"album":"[12312,aaa]" ,"callback":"test"})
                try {
                    Activity activity = (Activity) webView.getRealContext();
                    if (activity == null || activity.isFinishing()) {
                        return true;
                    }

                    JSONObject json = new JSONObject(params[0]);
                    String callback = json.optString("callback");

                    // Follows the same pattern as updateTagList, with the "album" string sent on
                    // its own action. A missing "album" field means no broadcast and no callback.
                    Intent intent = new Intent("INTENT_ACTION_UPDATE_ALBUM");
                    intent.putExtra("KeyWebJson", json.getString("album"));
                    activity.sendBroadcast(intent);

                    callJs(webView, callback, "{\"code\":0}");
                } catch (JSONException e) {
                    LiveLog.info(TAG, "chooseAlbum error : " + e.getMessage());
                }
            } else if ("writeLog".equals(type) && params.length == 1) {
                //writeLog({level:0, tag:'LiveAssistant ', log:'demo log', callback:'test'})
                try {
                    JSONObject json = new JSONObject(params[0]);
                    // "level", "tag" and "log" are all required. The mapping is 0 to verbose, 1 to
                    // info, 2 to debug, 3 to error, and 4 or higher to warn. A negative level logs
                    // nothing but still answers {"code":0}.
                    int level = json.getInt("level");
                    String tag = json.getString("tag");
                    String log = json.getString("log");
                    if (level == 0) {
                        LiveLog.verbose(tag, log);
                    } else if (level == 1) {
                        LiveLog.info(tag, log);
                    } else if (level == 2) {
                        LiveLog.debug(tag, log);
                    } else if (level == 3) {
                        LiveLog.error(tag, log);
                    } else if (level >= 4) {
                        LiveLog.warn(tag, log);
                    }

                    String callback = json.optString("callback");
                    callJs(webView, callback, "{\"code\":0}");
                } catch (JSONException e) {
                    LiveLog.info(TAG, "chooseAlbum error : " + e.getMessage());
                }
            } else if ("openPickerView".equals(type) && params.length == 1) {
                // uiModule.openPickerView({title:"", index:0, items:["1","2"], callback:"0"});
                // 不同于其他的通用列表选择器，openPickerView只能显示一个选择列表
                // title为该列表的标题，而index为初始选择指针，
                // items为该列表的item列表，若为index随便设为-1不影响展示，但若为空列表，不显示该列表
                try {
                    JSONObject json = new JSONObject(params[0]);
                    String callback = json.optString("callback");
                    int index = json.optInt("index", 0);
                    String title = json.optString("title");
                    // "items" is required. The index defaults to 0 and is passed on unchecked; its
                    // range is only checked when the picker reports a result. An empty list logs a
                    // warning, shows nothing and calls no callback.
                    JSONArray jsonArray = json.getJSONArray("items");
                    if (jsonArray.length() > 0) {
                        ArrayList<String> items = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            items.add(jsonArray.getString(i));
                        }
                        openPickerView(webView, title, index, items, callback);
                    } else {
                        LiveLog.warn(TAG, "openPickerView error: items less than 1");
                    }
                } catch (JSONException e) {
                    LiveLog.info(TAG, "chooseAlbum error : " + e.getMessage());
                }
            } else if ("getScreenOrientation".equals(type)) {
                //uiModule.getScreenOrientation({"callback":"xxx"})
                try {
                    JSONObject json = new JSONObject(params[0]);
                    String callback = json.optString("callback");
                    String orientation = "{\"orientation\":" + DeviceUtils.getScreenOrientation(LiveAssistantApplication.getInstance().getApplicationContext()) + "}";
                    callJs(webView, callback, orientation);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // An unknown method under the "ui" module is only logged, and result stays true.
                LiveLog.info(TAG, "handleJsBridgeResult error: Unknown type " + scheme);
            }
        }
        return result;
    }

    /**
     * Passes a null listener, so setTitleButton creates the default listener that calls the
     * button's own callback. A null json adds no button.
     */
    private void setRightButton(WebHost webView, JSONObject json) {
        if (null != json) {
            setTitleButton(webView, json, null);
        }
    }

    /**
     * null leaves the title bar unchanged, but an empty string is passed through and sets an empty
     * title. Nothing happens when the host has no title bar.
     */
    private void setTitleText(WebHost webView, String title) {
        if (null != title) {
            WebUiCommand cmd = WebViewUtils.getTitleBar(webView);
            if (null != cmd) {
                cmd.setTitleText(title);
            }
        }
    }

    /**
     * Registers the button's callback as the host's close handler, so the same callback also fires
     * on back/close events 8 and 9 in handleEventMap. The click listener reads the close handler
     * when clicked, not the value captured here, so events 0 or 10, or a later setLeftButton,
     * change what the button does. optString("title") returns an empty string, not null, when the
     * field is absent, so a button is added whenever a title bar exists.
     */
    private void setLeftButton(final WebHost webView, JSONObject json) {
        if (webView == null) {
            return;
        }
        Activity activity = (Activity) webView.getRealContext();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (null != json) {
            String title = json.optString("title");
            String callback = json.optString("callback");
            if (!TextUtils.isEmpty(callback)) {
                webView.setOnCloseHandler(callback);
            }
            if (null != title) {
                WebUiCommand cmd = WebViewUtils.getTitleBar(webView);
                if (null != cmd) {
                    // Holds the host through a weak reference, so the listener stored in the title
                    // bar does not keep the host alive. A click after the host has been collected
                    // does nothing.
                    final WeakReference<WebHost> webViewRef = new WeakReference<>(webView);
                    cmd.addButton(title, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (webViewRef.get() != null && !TextUtils.isEmpty(webViewRef.get().getOnCloseHandler())) {
                                webViewRef.get().invokeJs(webViewRef.get().getOnCloseHandler(), "");
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Shows a picker with a single list. Confirm reports the chosen item and cancel reports the
     * item at the initial index; both then dismiss the picker. Either one sends {"result":""} when
     * its index is out of range. Example: items ["A","B"] with index 5 gives an empty result on
     * cancel, while confirming row 1 gives "B".
     */
    private void openPickerView(WebHost webView, String title, int index, ArrayList<String> items,
            final String callback) {
        if (webView.getRealContext() != null && items != null && items.size() != 0) {
            Activity activity = (Activity) webView.getRealContext();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            BattlePickerView pickerRef = new BattlePickerView(activity);
            pickerRef.setTitle(title);
            pickerRef.setServers(items);
            pickerRef.setCurrentIndex(index);
            // The listener reaches the picker through this weak reference to dismiss it, so the
            // picker is not captured directly in its own listener.
            final WeakReference<BattlePickerView> pickerRefWR = new WeakReference<>(pickerRef);
            pickerRef.setOnServerSelectListener(new BattlePickerView.OnServerSelectListener() {
                @Override
                public void onServerSelected(int serverIndex) {

                }

                @Override
                public void onServerConfirmed(int serverIndex) {
                    String selected;
                    // JSONObject.quote escapes the item text, so quotes or backslashes in an item
                    // do not break the JSON sent to the page.
                    if (serverIndex >= 0 && items.size() > serverIndex) {
                        selected = items.get(serverIndex);
                        webView.invokeJs(callback, "{\"result\":" + JSONObject.quote(selected) + "}");
                    } else {
                        webView.invokeJs(callback, "{\"result\":\"\"}");
                    }
                    if (pickerRefWR.get().isShowing()) {
                        pickerRefWR.get().dismiss();
                    }
                }

                @Override
                public void onCancel() {
                    String selected;
                    // Cancel reports the initial item, so from the page's side it looks the same
                    // as confirming that item.
                    if (index >= 0 && items.size() > index) {
                        selected = items.get(index);
                        webView.invokeJs(callback, "{\"result\":" + JSONObject.quote(selected) + "}");
                    } else {
                        webView.invokeJs(callback, "{\"result\":\"\"}");
                    }
                    if (pickerRefWR.get().isShowing()) {
                        pickerRefWR.get().dismiss();
                    }
                }
            });
            pickerRef.show();
        } else {
            LiveLog.warn(TAG, "openPickerView params null");
        }
    }

    /**
     * Handles numeric event ids from the host. Returns true only for events 8 and 9 when a close
     * handler is set, which means the plugin consumed the event; in every other case it returns
     * false.
     */
    @Override
    public boolean handleEventMap(WebHost webView, String url, int eventId, Map<String, Object> params) {
        boolean result = false;
        switch (eventId) {
            case 0:
                // Event 0, like event 10, clears the close handler. Later back events and
                // left-button clicks then fall through and do nothing here.
                webView.setOnCloseHandler(null);
                break;

            case 6:
                // Event 6 marks the host as hidden. The host becomes non-interactive and the page
                // is told: a CustomWebView gets a hasFeature call plus a DOM event, and any other
                // host gets an "event" command with visible set to false. The registered
                // visibility callback, if there is one, also receives visibility 0.
                webView.setInteractive(false);
                if (webView instanceof CustomWebView) {
                    webView.hasFeature("{\"eventName\":\"visibleChange\", \"visible\":false}");

                    // The script is a function invoked at once. It creates a
                    // 'qbrowserVisibilityChange' event with hidden=true and dispatches it on
                    // document. The try/catch keeps errors in the script from reaching the page.
                    String js = "~function(d,e){try{e=d.createEvent('Event');"
                            + "e.initEvent('qbrowserVisibilityChange');e.hidden=true;d.dispatchEvent(e)}"
                            + "catch(err){}}(document);";
                    webView.invokeJs(js);
                } else {
                    Map<String, Object> infoParams = new HashMap<>();
                    infoParams.put("eventName", "visibleChange");
                    infoParams.put("visible", false);
                    webView.dispatchCommand("event", infoParams);
                }
                if (!TextUtils.isEmpty(visibilityCallback)) {
                    callJs(webView, visibilityCallback, "{\"data\":{\"visibility\":0}}");
                }
                break;
            case 5:
                // Event 5 mirrors event 6 for the visible state: the host becomes interactive, the
                // event carries hidden=false and visible true, and the callback receives
                // visibility 1.
                webView.setInteractive(true);
                if (webView instanceof CustomWebView) {
                    webView.hasFeature("{\"eventName\":\"visibleChange\", \"visible\":true}");

                    String js = "~function(d,e){try{e=d.createEvent('Event');"
                            + "e.initEvent('qbrowserVisibilityChange');e.hidden=false;d.dispatchEvent(e)}"
                            + "catch(err){}}(document);";
                    webView.invokeJs(js);
                } else {
                    Map<String, Object> infoParamsVisible = new HashMap<>();
                    infoParamsVisible.put("eventName", "visibleChange");
                    infoParamsVisible.put("visible", true);
                    webView.dispatchCommand("event", infoParamsVisible);
                }
                if (!TextUtils.isEmpty(visibilityCallback)) {
                    callJs(webView, visibilityCallback, "{\"data\":{\"visibility\":1}}");
                }
                break;

            case 10:
                webView.setOnCloseHandler(null);
                break;

            case 8:
            case 9:
                // Events 8 and 9 call the page's close handler when one is registered, clear the
                // WebView history and consume the event. With no handler, the method breaks out
                // and returns false.
                if (!TextUtils.isEmpty(webView.getOnCloseHandler())) {
                    webView.invokeJs(webView.getOnCloseHandler(), "");
                    webView.clearHistory();
                    return true;
                }
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Acts only on ACTIVITY_REQUEST_CODE, and only while openView's callback is still stored; the
     * callback is not cleared here. -1 is Activity.RESULT_OK. Example: extras source "x" and
     * resultCode "42" give {"code":0,"data":{"retcode":"x","resultCode":"42"}}. A missing extra
     * becomes the string "null" through String.valueOf, and a null intent becomes "". Any other
     * result code sends {"code":-1}.
     */
    @Override
    public void onActivityResult(WebHost webView, Intent data, int requestCode, int resultCode) {
        super.onActivityResult(webView, data, requestCode, resultCode);
        if (requestCode != ACTIVITY_REQUEST_CODE
                || TextUtils.isEmpty(webView.getJsCallback())) {
            return;
        }
        if (resultCode == -1) {
            String result;
            String bookId = (data == null ? "" : data.getStringExtra("resultCode"));
            String source = (data == null ? "" : data.getStringExtra("source"));
            result = "{\"code\":" + 0 + ",\"data\":{\"retcode\":" + JSONObject.quote(String.valueOf(source))
                    + ",\"resultCode\":" + JSONObject.quote(String.valueOf(bookId)) + "}}";
            LiveLog.info(TAG, "onActivityResult callback:" + webView.getJsCallback() + " result:"
                    + result);
            webView.invokeJs(webView.getJsCallback(), result);
        } else {
            webView.invokeJs(webView.getJsCallback(), "{\"code\":-1}");
        }
    }

    /**
     * Reads every field with opt defaults: 0 for iconID and cornerID, "" for title, callback and
     * color, and false for hidden. The callback string also serves as the button id given to
     * addCustomButton. The default listener sends an empty payload, and only when the callback is
     * non-empty. Nothing is added when the host has no title bar.
     */
    private void setTitleButton(final WebHost webView, JSONObject json, View.OnClickListener lis) {
        if (webView == null) {
            return;
        }
        Activity activity = (Activity) webView.getRealContext();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        int imageLogoId = json.optInt("iconID");
        String name = json.optString("title");
        String cid = json.optString("callback");
        String color = json.optString("color");
        boolean hidden = json.optBoolean("hidden");
        int noticeId = json.optInt("cornerID");

        final String callback = cid;
        if (null == lis) {
            lis = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(callback)) {
                        callJs(webView, callback, "");
                    }
                }
            };
        }
        WebUiCommand cmd = WebViewUtils.getTitleBar(webView);
        if (null != cmd) {
            cmd.addCustomButton(cid, name, color, Boolean.valueOf(hidden), imageLogoId, noticeId, lis);
        }
    }

    /**
     * The target and animation fields may sit under "options" or at the top level. target 0, the
     * default when absent, loads the URL in the current host. target 2 hands it to the system
     * through ACTION_VIEW. Any other target opens BrowserActivity with the left and page titles,
     * and skips an empty URL. Example: {"url":"u","options":{"target":1,"animation":2}} opens
     * BrowserActivity, which slides in from the bottom.
     */
    private void openUrl(WebHost webView, String jsonStr) {
        if (webView == null) {
            return;
        }

        Activity activity = (Activity) webView.getRealContext();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        try {
            JSONObject json = new JSONObject(jsonStr);
            String url = json.optString("url");
            String leftTitle = json.optString("left");
            String title = json.optString("title");

            JSONObject options = json.optJSONObject("options");
            if (options == null) {
                options = json;
            }

            int targetType = options.optInt("target");

            if (0 == targetType) {
                webView.loadUrl(url);
                return;
            }
            if (2 == targetType) {
                //使用手机默认浏览器打开
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                activity.startActivityForResult(i, VIEW_REQUEST_CODE);
                return;
            }
            if (!TextUtils.isEmpty(url)) {
                BrowserActivity.openUrlWithTitles(
                        activity, url, leftTitle, title, 0);

                // Animation applies only to the BrowserActivity path. overridePendingTransition
                // affects the transition of the activity that was just started, so it must run
                // right after openUrlWithTitles.
                int animationType = options.optInt("animation");
                switch (animationType) {
                    case 0: //none,默认
                        //不设置动画
                        break;
                    case 1: //no_icon
                        //取消推入推出效果
                        activity.overridePendingTransition(0, 0);
                        break;
                    case 2: //to_top
                        //设置自下而上的动画
                        activity.overridePendingTransition(R.anim.qzone_slide_in_from_bottom, 0);
                        break;
                }
            }
        } catch (JSONException e) {
            LiveLog.warn(TAG, "openUrl error:" + e.getMessage());
        }

    }

    /**
     * startTime in seconds is multiplied by 1000 to build the Date; for example, 60 becomes 60000
     * ms. Selecting a time sends {"result":1,"time":seconds,"desc":text}, where the text comes
     * from the q_wheel_time_str_12 pattern in Locale.CHINA. Cancelling sends
     * {"result":0,"time":0,"desc":""}. A failure while building either payload sends a fixed
     * single-quoted payload with result -1.
     */
    private void openTimeSelector(WebHost webView, long time, int dataRange, int minuteRange, final String cid) {
        LiveLog.info(TAG, "openTimeSelector dataRange=" + dataRange + ",minuteRange=" + minuteRange + ",callback=" + cid);
        if (webView == null || webView.getRealContext() == null) {
            LiveLog.error(TAG, "openTimeSelector params null");
            callJs(webView, cid, "{'result':-1,'time':0,'desc':'webview is null'}");
            return;
        }
        // A weak reference, so the picker's listener does not keep the host alive. A callback that
        // fires after the host is gone is only logged.
        final WeakReference<WebHost> webViewRef = new WeakReference<>(webView);
        TimePickerView timePickerView = new TimePickerView(webView.getRealContext(), dataRange, minuteRange);
        timePickerView.setDate(new Date(time * 1000));
        timePickerView.setCyclic(false);
        timePickerView.setOutsideTouchable(true);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelected(Date date) {
                WebHost atf = webViewRef.get();
                if (atf != null) {
                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                atf.getRealContext().getString(R.string.q_wheel_time_str_12),
                                Locale.CHINA);
                        JSONObject json = new JSONObject();
                        json.put("result", 1);
                        // Divides by 1000 so the page gets seconds back, the same unit it sent as
                        // startTime.
                        json.put("time", date.getTime() / 1000);
                        json.put("desc", dateFormat.format(date));
                        webViewRef.get().invokeJs(cid, json.toString());
                    } catch (Exception e) {
                        webViewRef.get().invokeJs(cid, "{'result':-1,'time':0,'desc':'error'}");
                    }
                } else {
                    LiveLog.info(TAG, "onTimeSelect error webView null");
                }
            }

            @Override
            public void onCancel() {
                WebHost atf = webViewRef.get();
                if (atf != null) {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("result", 0);
                        json.put("time", 0);
                        json.put("desc", "");
                        webViewRef.get().invokeJs(cid, json.toString());
                    } catch (Exception e) {
                        webViewRef.get().invokeJs(cid, "{'result':-1,'time':0,'desc':'error'}");
                    }
                } else {
                    LiveLog.info(TAG, "onTimeSelect error webView null");
                }
            }
        });
        timePickerView.show();
    }

    /**
     * With no host or an empty list, the method answers {'result':-1,'desc':'error'} at once and
     * shows nothing. An initial index outside the list is reset to 0; for example, size 3 with
     * initIndex 3 or -1 gives 0. Confirming sends {"result":i,"hasSelect":true}, and cancelling
     * sends the current index with hasSelect false.
     */
    private void openGeneralSelector(final WebHost webView, ArrayList<String> data, int initIndex, final String cid) {
        if (webView == null || webView.getRealContext() == null || data == null || data.size() == 0) {
            LiveLog.error(TAG, "openGenneralSelector params null");
            callJs(webView, cid, "{'result':-1,'desc':'error'}");
            return;
        }
        final int selectIndex;
        if (initIndex < 0 || initIndex >= data.size()) {
            selectIndex = 0;
        } else {
            selectIndex = initIndex;
        }

        final WeakReference<WebHost> webViewRef = new WeakReference<>(webView);
        OptionsPickerView<String> pickerView = new OptionsPickerView<>(webView.getRealContext());
        pickerView.setOptions(data);
        pickerView.setSelectedIndex(selectIndex);
        pickerView.setCyclic(false);
        pickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelected(int options1, int option2, int options3) {
                JSONObject json = new JSONObject();
                try {
                    json.put("result", options1);
                    json.put("hasSelect", true);
                    callJs(webView, cid, json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOptionsCancel(int options1, int option2, int options3) {
                JSONObject json = new JSONObject();
                try {
                    json.put("result", options1);
                    json.put("hasSelect", false);
                    callJs(webView, cid, json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        pickerView.show();
    }

    /**
     * viewType defaults to "activity". Only that type stores the callback on the host and starts
     * JumpActivity with the raw options string and ACTIVITY_REQUEST_CODE; the launch result is
     * only logged. Other types skip the launch but still apply the animation. Any exception is
     * caught and logged, and the page gets {"code":-1} only if the callback was already stored.
     */
    private void openView(WebHost webView, JSONObject json) {
        if (webView == null) {
            return;
        }

        if (null == json) {
            LiveLog.warn(TAG, "UiApiPlugin openView error, json is NULL-----");
            return;
        }

        Activity activity = null;
        // only set once the js callback has been registered, so failures before that report nothing
        String callback = null;
        try {
            activity = (Activity) webView.getRealContext();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            String type = json.optString("viewType", "activity");
            String options = json.optString("options");
            String jsCallback = json.optString("callback");
            int animation = json.optInt("animation", -1);
            if ("activity".equals(type)) {
                // The callback is kept on the WebHost rather than on this plugin, so
                // onActivityResult can find it through the host when the result arrives.
                webView.setJsCallback(jsCallback);
                callback = jsCallback;
                LiveLog.warn(TAG, "JumpActivity.doJumpAction result = "
                        + JumpActivity.jumpWithDefaults((Context) activity, options, ACTIVITY_REQUEST_CODE));
            }

            switch (animation) {
                // ANIM_ENTER_CODE applies the enter/back animation pair right after the launch. It
                // also runs for non-activity view types, and then affects whatever transition is
                // pending.
                case ANIM_ENTER_CODE:
                    activity.overridePendingTransition(
                            R.anim.activity_2_enter_in,
                            R.anim.activity_2_back_in);
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            LiveLog.warn(TAG, "openView startActivity failed:"
                    + CookieFormatter.getStackTraceString(e));
            if (!TextUtils.isEmpty(callback)) {
                callJs(webView, callback, "{\"code\":-1}");
            }
        }
    }
}
