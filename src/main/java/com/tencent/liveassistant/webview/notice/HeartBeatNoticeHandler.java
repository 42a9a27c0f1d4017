/*
 * Delivers heartbeat notices from native code to JavaScript callbacks that web pages register,
 * under the handler name "heartbeat" with two events: the frontend notification and the global
 * heartbeat. Pages register through addCallback, which stores one callback per page per event in
 * the matching NoticeEvent. sendNotice then fans a payload out to every registered page, passing
 * this object as the filter, which admits any page whose stored callback name is non-empty.
 */
package com.tencent.liveassistant.webview.notice;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.util.SinkLogger;
import web.bridge.WebHost;

import java.net.URLEncoder;

import org.json.JSONObject;

public class HeartBeatNoticeHandler extends NoticeHandler implements NoticeFilter {

    private static final String TAG = "HeartBeatNoticeHandler";

    public static final String HEARTBEAT = "heartbeat";

    public static final String GLOBAL_HEARTBEAT = "globalHeartBeat";

    public static final String FRONTEND_NOTICE = "heartbeatToFrontendNotification";

    /**
     * The base constructor has already filled the event map from getEventNames before this body
     * runs, and the private initEvents called here has an empty body.
     */
    HeartBeatNoticeHandler() {
        initEvents();
    }

    @Override
    String[] getEventNames() {
        return new String[]{FRONTEND_NOTICE, GLOBAL_HEARTBEAT};
    }

    @Override
    public boolean matches(String eventName, WebHost web) {
        // NoticeEntity calls this with the stored callback name, which setData never lets be
        // empty, so any live page passes.
        if (TextUtils.isEmpty(eventName) || web == null) {
            return false;
        }

        return true;
    }

    @SuppressLint("RxLeakedSubscription")
    private void initEvents() {
    }

    /**
     * Wraps URL-encoded data in a JSON object, so "a b" gives {"data": "a+b"}. Empty input, or an
     * encoding failure, gives an object whose data is an empty string.
     */
    public static String buildParams(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                return "{\"data\": \"" + URLEncoder.encode(data, "UTF-8") + "\"}";
            } catch (Exception e) {
                SinkLogger.warn(TAG, "get notice params error:" + e.toString());
            }
        }

        return "{\"data\":\"\"}";
    }


    @Override
    public void addCallback(String eventName, WebHost web, String cb, String params) {
        if (web != null && !TextUtils.isEmpty(eventName)
            && !TextUtils.isEmpty(cb) && !TextUtils.isEmpty(params)) {
            NoticeEvent event = handlers.get(eventName);
            if (event != null) {
                if (TextUtils.equals(eventName, FRONTEND_NOTICE)) {
                    // -1 stands for a missing anchor_id or for params that fail to parse as JSON,
                    // and the callback is registered with that key either way.
                    int anchorId = -1;
                    try {
                        JSONObject jsonObject = new JSONObject(params);
                        anchorId = jsonObject.optInt("anchor_id", -1);
                    } catch (Exception e) {
                        SinkLogger.warn(TAG, "addNotice parse params error:" + e.getMessage());
                        e.printStackTrace();
                    }

                    event.addCallback(web, cb, anchorId);
                } else {
                    event.addCallback(web, cb, "");
                }

            }
        }

    }

    @Override
    public void sendNotice(String eventName, String data) {
        NoticeEvent event = handlers.get(eventName);
        if (event != null && !TextUtils.isEmpty(data)) {
            // A null target id skips the per-page id check, so every registered page of the event
            // receives the notice.
            event.dispatch(data, this, null);
        }
    }

    @Override
    public String getName() {
        return HEARTBEAT;
    }
}
