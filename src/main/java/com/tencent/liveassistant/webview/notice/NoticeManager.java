/*
 * Routes JavaScript notice registrations and native notices to the handler named in each call,
 * through one process-wide instance. Handlers are registered once in the constructor under their
 * getName value, so "heartbeat" maps to the heartbeat handler and any other name is ignored.
 */
package com.tencent.liveassistant.webview.notice;

import android.text.TextUtils;

import web.bridge.WebHost;

import java.util.concurrent.ConcurrentHashMap;

public class NoticeManager {

    private ConcurrentHashMap<String, NoticeHandler> handlers = new ConcurrentHashMap<>();

    private static final String TAG = "WebViewNoticeManager";

    /**
     * The holder class defers creation until the first getInstance call, and class initialization
     * guarantees that creation happens once.
     */
    private static class InstanceHolder {
        private static final NoticeManager INSTANCE = new NoticeManager();
    }

    public static NoticeManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private NoticeManager() {
        for (NoticeHandler handler : new NoticeHandler[]{new HeartBeatNoticeHandler()}) {
            handlers.put(handler.getName(), handler);
        }
    }


    /**
     * Registers cb for the page with the named handler rather than invoking it, and leaves the
     * checks on event and params to that handler.
     */
    public void dispatchCallback(String handlerName, String event, WebHost web, String cb, String params) {

        if (web != null && !TextUtils.isEmpty(handlerName) && !TextUtils.isEmpty(cb)) {
            NoticeHandler handler = handlers.get(handlerName);
            if (handler != null) {
                handler.addCallback(event, web, cb, params);
            }
        }

    }

    public NoticeHandler getHandler(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        NoticeHandler handler = handlers.get(name);
        return handler;
    }

    public void sendNotice(String handlerName, String event, String data) {
        NoticeHandler handler = getHandler(handlerName);
        if (handler != null) {
            handler.sendNotice(event, data);
        }
    }


    /**
     * Removes the page's registrations across every handler, and each handler ignores an empty id.
     */
    public void removeAllCallbacks(String webId) {
        for (NoticeHandler handler : handlers.values()) {
            handler.removeAllCallbacks(webId);
        }
    }


}
