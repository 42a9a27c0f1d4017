/*
 * Keeps, for one event name, a registration per web page keyed by the page's id, and forwards each
 * notice to every registered page. Adding a callback for a page that already has one replaces it,
 * so a page holds at most one callback per event.
 */
package com.tencent.liveassistant.webview.notice;

import android.text.TextUtils;

import app.util.SinkLogger;
import app.util.EmptyUtil;
import web.bridge.WebHost;

import java.util.concurrent.ConcurrentHashMap;

class NoticeEvent {

    /**
     * Single gets, puts and removes are thread-safe, and dispatch iterates a weakly consistent
     * view that may miss registrations added during the loop.
     */
    private ConcurrentHashMap<String, NoticeEntity> entityMap = new ConcurrentHashMap<>();
    private String eventName;
    private static final String TAG = "WebViewNoticeEvent";

    NoticeEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    void addCallback(WebHost web, String cb, Object key) {
        SinkLogger.info(TAG, "addCallback mEventName="+eventName+",callback="+cb+",this="+toString());
        if (web != null && !TextUtils.isEmpty(cb)) {
            NoticeEntity entity = entityMap.get(web.getWebId());
            if (entity != null) {
                entity.setData(cb, key);
            } else {
                NoticeEntity noticeEntity = new NoticeEntity(web);
                noticeEntity.setData(cb, key);
                entityMap.put(web.getWebId(), noticeEntity);
            }

        }

    }

    /**
     * Clears the page's callback only when it equals cb and leaves the page's entry in the map, so
     * a later addCallback reuses that entry.
     */
    void removeCallback(WebHost web, String cb) {
        SinkLogger.info(TAG, "removeCallback mEventName="+eventName+",callback="+cb+",this="+toString());
        if (web != null && !TextUtils.isEmpty(cb)) {
            NoticeEntity entity = entityMap.get(web.getWebId());
            if (entity != null) {
                entity.clearIfMatches(cb);
            }
        }
    }

    /**
     * Unlike removeCallback, this also drops the page's entry from the map.
     */
    void removeAllCallbacks(String webId) {
        SinkLogger.info(TAG, "removeAllCallback mEventName="+eventName+",webId="+webId+",this="+toString());
        if (!TextUtils.isEmpty(webId)) {
            NoticeEntity entity = entityMap.get(webId);
            if (entity != null) {
                entity.clear();
            }

            entityMap.remove(webId);
        }
    }

    void dispatch(String data, NoticeFilter filter, String targetWebId) {
        SinkLogger.info(TAG, "notice mEventName="+eventName+",webViewId="+targetWebId+",this="+toString());
        // An empty map is only logged, and the loop below then has nothing to do.
        if (EmptyUtil.isEmpty(entityMap)) {
            SinkLogger.error(TAG, "notice error mEntityMap is empty");
        }

        for (NoticeEntity entity : entityMap.values()) {
            entity.dispatch(data, filter, targetWebId);
        }
    }

}
