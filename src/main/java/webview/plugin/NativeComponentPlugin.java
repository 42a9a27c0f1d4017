/*
 * Routes JavaScript bridge requests for the "nativeComponent" module to a NativeComponent obtained
 * from the hosting web view, on the main thread. runOnMainThread parses the first request argument
 * into a JSONObject, reads its "callback" name, and dispatches on the method name to one handler
 * per action. Each handler reads its own fields from that object, calls the component, and answers
 * through callJs with result 0 on success or -1 on a JSON error. The insert handlers also reply
 * with the list index and generated id of each accepted item, so the page can map its list to
 * native ids. When the host offers no component, every request for the module is answered with -1
 * at once.
 */
package webview.plugin;

import android.text.TextUtils;

import com.tencent.vas.component.webview.nativeComponent.NativeComponent;
import com.tencent.vas.component.webview.nativeComponent.ComponentItem;
import com.tencent.vas.component.webview.ui.CustomWebView;

import app.hybrid.HybridLog;
import web.bridge.WebHost;
import app.jsapi.handler.JsApiRequest;
import app.jsapi.handler.JsRequest;
import app.jsapi.app.MainThreadJsPlugin;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under the name returned by getName; the action constants below are the method names a
 * page must send.
 */
public class NativeComponentPlugin extends MainThreadJsPlugin {

    /**
     * Serves as both the plugin's registered name and the module name each request must carry.
     */
    public static final String NATIVE_COMPONENT_NAME = "nativeComponent";

    private static final String TAG = "NC.ComponentPlugin";

    /**
     * Method names matched by the switch in runOnMainThread; a request whose method matches none
     * of them gets no callback at all.
     */
    private static final String PREPARE_ACTION = "prepare";

    private static final String INIT_ACTION = "init";

    private static final String ADD_ACTION = "add";

    private static final String UPDATE_ACTION = "update";

    private static final String DELETE_ACTION = "delete";

    private static final String SELECT_TAB_ACTION = "selectTab";

    private static final String START_PULL_ACTION = "startPull";

    private static final String END_PULL_ACTION = "endPull";

    private static final String INIT_STATIC_ACTION = "initStatic";

    private static final String DELETE_STATIC_ACTION = "deleteStatic";

    @Override
    protected void runOnMainThread(WebHost host, JsApiRequest request) {
        // Requests of other types or for other modules are dropped silently, with no callback.
        if (request instanceof JsRequest) {
            JsRequest tRequest = (JsRequest) request;
            if (TextUtils.equals(tRequest.module, NATIVE_COMPONENT_NAME)) {
                // Parsed before the component lookup so that the callback name is known even for
                // the failure reply.
                JSONObject args = parseArgs(tRequest.args);
                String callback = args.optString("callback");
                NativeComponent component = getNativeComponent(host);
                if (component == null) {
                    HybridLog.error(TAG,
                            "handle js request failed because this webView nonsupport native component.");
                    callJs(host, callback, "{result: -1}");
                } else {
                    switch (tRequest.method) {
                        case PREPARE_ACTION:
                            setBarHeights(host, component, args, callback);
                            break;
                        // init and add share insertComponents; only init passes true, which
                        // selects the tab first and passes true on to addComponents.
                        case INIT_ACTION:
                            insertComponents(host, component, args, callback, true);
                            break;
                        case ADD_ACTION:
                            insertComponents(host, component, args, callback, false);
                            break;
                        case UPDATE_ACTION:
                            updateComponents(host, component, args, callback);
                            break;
                        case DELETE_ACTION:
                            deleteComponents(host, component, args, callback);
                            break;
                        case SELECT_TAB_ACTION:
                            selectTab(host, component, args, callback);
                            break;
                        // startPull passes false and endPull passes true as the single flag given
                        // to setPullState.
                        case START_PULL_ACTION:
                            setPullState(host, component, args, callback, false);
                            break;
                        case END_PULL_ACTION:
                            setPullState(host, component, args, callback, true);
                            break;
                        // initStatic always supplies true as isInit.
                        case INIT_STATIC_ACTION:
                            initStaticComponents(host, component, args, callback, true);
                            break;
                        case DELETE_STATIC_ACTION:
                            deleteStaticComponents(host, component, args, callback);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Only a CustomWebView host can provide a component; any other host yields null, which
     * runOnMainThread turns into a -1 reply.
     */
    private NativeComponent getNativeComponent(WebHost host) {
        if (host instanceof CustomWebView) {
            return ((CustomWebView) host).getNativeComponent(true);
        }
        return null;
    }

    private void setBarHeights(WebHost host, NativeComponent component, JSONObject args, String callback) {
        // optInt defaults a missing height to 0, so an empty request still succeeds and sets both
        // heights to 0.
        int topBarHeight = args.optInt("topBarHeight");
        int bottomBarHeight = args.optInt("bottomBarHeight");
        component.setBarHeights(topBarHeight, bottomBarHeight);
        callJs(host, callback, "{result: 0}");
    }

    private void setPullState(WebHost host, NativeComponent component, JSONObject args, String callback, boolean endPull) {
        // Replies 0 unconditionally; the flag chosen by the caller alone decides the state that is
        // passed on.
        component.setPullState(endPull);
        callJs(host, callback, "{result: 0}");
    }

    private void selectTab(WebHost host, NativeComponent component, JSONObject args, String callback) {
        // A missing tabId becomes the empty string through optString and is still passed to
        // selectTab.
        String tabId = args.optString("tabId");
        component.selectTab(tabId);
        callJs(host, callback, "{result: 0}");
    }

    /**
     * Builds ComponentItems from the page's list and adds them under tabId. Items lacking either
     * aspectInfo or content are skipped, but the reply keeps each accepted item's position in the
     * original list: with three items whose second lacks content, the reply holds entries for
     * index 0 and index 2 with their generated ids.
     */
    private void insertComponents(WebHost host, NativeComponent component, JSONObject args, String callback, boolean isInit) {
        try {
            String tabId = args.optString("tabId");
            JSONArray argsList = args.optJSONArray("list");
            ArrayList<ComponentItem> componentList = new ArrayList<>();
            JSONArray postList = new JSONArray();
            // A missing or empty list still reaches addComponents as an empty list and gets a
            // reply of 0 with an empty data list.
            if (argsList != null && argsList.length() > 0) {
                for (int i = 0; i < argsList.length(); i++) {
                    JSONObject item = (JSONObject) argsList.get(i);
                    JSONObject aspectInfo = item.optJSONObject("aspectInfo");
                    JSONObject content = item.optJSONObject("content");
                    if (aspectInfo != null && content != null) {
                        ComponentItem componentItem = new ComponentItem(aspectInfo, content);
                        componentList.add(componentItem);
                        JSONObject postItem = new JSONObject();
                        postItem.put("index", i);
                        // The id is generated by ComponentItem, so the page learns it only from
                        // this reply.
                        postItem.put("id", componentItem.getId());
                        postList.put(postItem);
                    }
                }
            }
            // For init the tab is selected before the components are added to it.
            if (isInit) {
                component.selectTab(tabId);
                component.addComponents(tabId, componentList, true);
            } else {
                component.addComponents(tabId, componentList, false);
            }
            JSONObject postData = new JSONObject();
            postData.put("list", postList);
            JSONObject out = new JSONObject();
            out.put("result", 0);
            out.put("data", postData);
            callJs(host, callback, out.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            callJs(host, callback, "{result: -1}");
            HybridLog.error(TAG, "insert components failed. e = " + e);
        }
    }

    /**
     * Same parsing, skipping and reply shape as insertComponents, but the items go to
     * setStaticComponents without any tab.
     */
    private void initStaticComponents(WebHost host, NativeComponent component, JSONObject args, String callback, boolean isInit) {
        try {
            JSONArray argsList = args.optJSONArray("list");
            ArrayList<ComponentItem> componentList = new ArrayList<>();
            JSONArray postList = new JSONArray();
            if (argsList != null && argsList.length() > 0) {
                for (int i = 0; i < argsList.length(); i++) {
                    JSONObject item = (JSONObject) argsList.get(i);
                    JSONObject aspectInfo = item.optJSONObject("aspectInfo");
                    JSONObject content = item.optJSONObject("content");
                    if (aspectInfo != null && content != null) {
                        ComponentItem componentItem = new ComponentItem(aspectInfo, content);
                        componentList.add(componentItem);
                        JSONObject postItem = new JSONObject();
                        postItem.put("index", i);
                        postItem.put("id", componentItem.getId());
                        postList.put(postItem);
                    }
                }
            }
            component.setStaticComponents(componentList, isInit);
            JSONObject postData = new JSONObject();
            postData.put("list", postList);
            JSONObject out = new JSONObject();
            out.put("result", 0);
            out.put("data", postData);
            callJs(host, callback, out.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            callJs(host, callback, "{result: -1}");
            HybridLog.error(TAG, "insert components failed. e = " + e);
        }
    }

    /**
     * Takes a list of id strings and calls initComponent on each. Every id processed is reported
     * with result 0, because the reply does not depend on the outcome of that call.
     */
    private void deleteStaticComponents(WebHost host, NativeComponent component, JSONObject args, String callback) {
        try {
            JSONArray argsList = args.optJSONArray("list");
            JSONArray postList = new JSONArray();
            if (argsList != null && argsList.length() > 0) {
                for (int i = 0; i < argsList.length(); i++) {
                    String itemId = (String) argsList.get(i);
                    component.initComponent(itemId);
                    JSONObject postItem = new JSONObject();
                    postItem.put("id", itemId);
                    postItem.put("result", 0);
                    postList.put(postItem);
                }
            }
            JSONObject postData = new JSONObject();
            postData.put("list", postList);
            JSONObject out = new JSONObject();
            out.put("result", 0);
            out.put("data", postData);
            callJs(host, callback, out.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            HybridLog.error(TAG, "init component failed. e = " + e);
            callJs(host, callback, "{result: -1}");
        }
    }

    /**
     * Removes each listed id through removeComponent. As with deleteStatic, every processed id is
     * reported with result 0 whether or not the component held it.
     */
    private void deleteComponents(WebHost host, NativeComponent component, JSONObject args, String callback) {
        try {
            JSONArray argsList = args.optJSONArray("list");
            JSONArray postList = new JSONArray();
            if (argsList != null && argsList.length() > 0) {
                for (int i = 0; i < argsList.length(); i++) {
                    String itemId = (String) argsList.get(i);
                    component.removeComponent(itemId);
                    JSONObject postItem = new JSONObject();
                    postItem.put("id", itemId);
                    postItem.put("result", 0);
                    postList.put(postItem);
                }
            }
            JSONObject postData = new JSONObject();
            postData.put("list", postList);
            JSONObject out = new JSONObject();
            out.put("result", 0);
            out.put("data", postData);
            callJs(host, callback, out.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            HybridLog.error(TAG, "init component failed. e = " + e);
            callJs(host, callback, "{result: -1}");
        }
    }

    /**
     * Each entry needs a non-empty id and at least one of aspectInfo or content, and the absent
     * one is passed as null. For example, {id: "a", content: {...}} is accepted with a null
     * aspectInfo. Entries failing the check are left out of both the update and the reply.
     */
    private void updateComponents(WebHost host, NativeComponent component, JSONObject args, String callback) {
        try {
            JSONArray argsList = args.optJSONArray("list");
            ArrayList<ComponentItem> componentList = new ArrayList<>();
            JSONArray postList = new JSONArray();
            if (argsList != null && argsList.length() > 0) {
                for (int i = 0; i < argsList.length(); i++) {
                    JSONObject item = (JSONObject) argsList.get(i);
                    String id = item.optString("id");
                    JSONObject aspectInfo = item.optJSONObject("aspectInfo");
                    JSONObject content = item.optJSONObject("content");
                    if (!TextUtils.isEmpty(id) && (aspectInfo != null || content != null)) {
                        componentList.add(new ComponentItem(id, aspectInfo, content));
                        JSONObject postItem = new JSONObject();
                        postItem.put("id", id);
                        postItem.put("result", 0);
                        postList.put(postItem);
                    }
                }
            }
            // Called once per request, even with an empty list, and only after every entry has
            // been checked.
            component.updateComponents(componentList);
            JSONObject postData = new JSONObject();
            postData.put("list", postList);
            JSONObject out = new JSONObject();
            out.put("result", 0);
            out.put("data", postData);
            callJs(host, callback, out.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            HybridLog.error(TAG, "update component failed. e = " + e);
            callJs(host, callback, "{result: -1}");
        }
    }


    // The first argument carries the JSON parameters; anything unparsable yields an empty object.
    private JSONObject parseArgs(String[] args) {
        try {
            return args != null && args.length > 0 ? new JSONObject(args[0]) : new JSONObject();
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Must match NATIVE_COMPONENT_NAME, because runOnMainThread also compares the request module
     * against that constant.
     */
    @Override
    public String getName() {
        return NATIVE_COMPONENT_NAME;
    }

}
