/*
 * Lets JS pass a scheme string to native code and relay global events. call looks up the WeexView
 * registered under the instance id. With no view, it hands the scheme and callback id to the
 * shared engine from HybridManager. With a view, it tries the view's plugin engine, then the
 * view's URL interceptor, then dispatches web-style URLs as an engine event, and finally opens any
 * other scheme as an ACTION_VIEW intent. callEvent forwards an event to the instance's global
 * listeners.
 */
package com.tencent.vas.weex.module;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.bridge.JSCallbackUtil;
import com.taobao.weex.bridge.SimpleJSCallback;
import com.taobao.weex.common.WXModule;
import com.tencent.vas.weex.view.WeexView;

import app.hybrid.HybridAccess;
import app.hybrid.HybridManager;
import app.core.web.util.CookieFormatter;
import app.weex.WeexLog;
import app.weex.WeexManager;
import jsbridge.plugin.PluginEngine;

import java.util.Map;

public class JSBridgeModule extends WXModule {

    private static final String TAG = "JSBridgeModule";

    @JSMethod
    public void call(final String scheme, JSCallback callback, Map<String, Object> params) {
        // An empty scheme returns before the callback is touched, so JS receives no response.
        if (TextUtils.isEmpty(scheme)) {
            WeexLog.warn(TAG, "call native method failed, scheme is empty");
            return;
        }

        String weexId = mWXSDKInstance.getInstanceId();
        WeexView view = WeexManager.getInstance().getView(weexId);

        WeexLog.info(TAG, "call weex method, scheme:" + CookieFormatter.formatUrl(scheme, new String[0]));

        // The callback id stays empty unless the callback is a SimpleJSCallback, and it is passed
        // to the engine either way.
        String callbackId = "";
        if (callback instanceof SimpleJSCallback) {
            callbackId = JSCallbackUtil.getCallbackId((SimpleJSCallback) callback);
        }
        WeexLog.info(TAG, "call weex method, callbackId:" + callbackId);

        if (view == null) {
            // With no registered view, handleEntityRequest is the only handler tried. Its boolean
            // affects only logging, and nothing else runs afterwards.
            WeexLog.warn(TAG, "call native method failed, weex view not exist, try call by weex id");

            PluginEngine engine = HybridManager.getInstance().getWebEngine();
            if (engine != null) {
                if (engine.handleEntityRequest(weexId, scheme, callbackId)) {
                    WeexLog.info(TAG, "jsApi handle by weex id");
                }
            }

        } else {

            // 设置URL
            if (scheme.startsWith("http://") || scheme.startsWith("https://")) {
                // An http(s) scheme is stored as the view's URL and keepAlive is cleared before
                // any handler runs, so both changes hold even when a plugin consumes the request.
                view.webUrl = scheme;
                view.keepAlive = false;
            }

            try {

                PluginEngine engine = view.getPluginEngine();
                if (engine != null) {
                    // True means a plugin consumed the request and every later step is skipped.
                    // When debug is on, a toast is posted to the view's thread using the
                    // application context.
                    if (engine.handleJsRequest(view, scheme, callbackId)) {
                        if (HybridAccess.debugEnabled) {
                            final Context appContext = view.getContext().getApplicationContext();
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(appContext, "call jsApi, scheme:" + scheme, Toast
                                    .LENGTH_SHORT).show();

                                }
                            });
                        }
                        return;
                    }
                }

                // 拦截url
                if (view.shouldInterceptUrl(scheme)) {
                    return;
                }

                // file, data and http(s) URLs are never launched as intents. They go to the engine
                // as event 10, or are dropped when the view has no engine.
                if (scheme.startsWith("file://") || scheme.startsWith("data:") || scheme.startsWith("http://") || scheme.startsWith("https://")) {
                    if (engine != null) {
                        engine.dispatchEvent(view, scheme, 10, null);
                    }
                    return;
                }


                //没有安装url的应用要进行拦截（防止crash)
                Uri parseUri = Uri.parse(scheme);

                // A background view never starts an activity, so other apps are opened only while
                // the view is in the foreground.
                if (view.isBackground()) {
                    return;
                }

                Intent it = new Intent(Intent.ACTION_VIEW, parseUri);
                // NEW_TASK lets startActivity succeed even when the view's context is not an
                // Activity.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    // A scheme that no installed app handles throws ActivityNotFoundException,
                    // which is logged instead of propagating.
                    view.getContext().startActivity(it);
                } catch (ActivityNotFoundException e) {
                    WeexLog.error(TAG, "startActivity error:" + e.getMessage());
                }

            } catch (RuntimeException e) {
                // Any other runtime failure while handling a view request is logged with its stack
                // trace instead of escaping the JS call.
                WeexLog.error(TAG, CookieFormatter.getStackTraceString(e));
            }

        }

    }

    @JSMethod
    public void callEvent(String eventName, Map<String, Object> params) {
        // Passes the event name and params unchanged to listeners registered for that global event
        // on this instance.
        mWXSDKInstance.fireGlobalEventCallback(eventName, params);
    }

}
