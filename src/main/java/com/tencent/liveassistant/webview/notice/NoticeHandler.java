/*
 * Base for a group of notice events under one handler name, with one NoticeEvent for each name
 * that getEventNames returns. The map is filled during construction, so the lookups that use it
 * ignore registrations and notices for names outside that list.
 */
package com.tencent.liveassistant.webview.notice;

import android.text.TextUtils;

import app.util.EmptyUtil;
import web.bridge.WebHost;

import java.util.concurrent.ConcurrentHashMap;

public abstract class NoticeHandler {

    ConcurrentHashMap<String, NoticeEvent> handlers = new ConcurrentHashMap<>();

    NoticeHandler() {
        initEvents();
    }

    /**
     * 获取handler的名称
     */
    public abstract String getName();

    /**
     * 给webview添加一个回调
     */
    public abstract void addCallback(String eventName, WebHost web, String cb, String params);

    /**
     * 向webview发送一条通知
     * @param data      通知载荷
     */
    public abstract void sendNotice(String eventName, String data);

    /**
     * Runs from the base constructor, before subclass fields are initialized, so getEventNames
     * must not depend on instance state.
     */
    private void initEvents() {
        String[] eventNames = getEventNames();
        if (!EmptyUtil.isEmpty(eventNames)) {
            for (String name : eventNames) {
                handlers.put(name, new NoticeEvent(name));
            }
        }
    }

    abstract String[] getEventNames();

    protected void removeCallback(String evt, WebHost web, String cb) {

        if (web != null && !TextUtils.isEmpty(evt)
            && !TextUtils.isEmpty(cb)) {
            NoticeEvent value = handlers.get(evt);
            if (value != null) {
                value.removeCallback(web, cb);
            }
        }

    }

    /**
     * Clears the page's registrations from every event of this handler.
     */
    protected void removeAllCallbacks(String webId) {
        if (!TextUtils.isEmpty(webId)) {
            for (NoticeEvent event : handlers.values()) {
                event.removeAllCallbacks(webId);
            }
        }

    }

}
