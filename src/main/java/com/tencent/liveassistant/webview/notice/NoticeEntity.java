/*
 * Holds the single callback that one web page registered for one event, and invokes it in that
 * page's JavaScript when a notice is dispatched. The page is held weakly, so a registration never
 * keeps a page alive, and once the page is collected, dispatch does nothing.
 */
package com.tencent.liveassistant.webview.notice;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.SinkLogger;
import app.util.Checks;
import web.bridge.WebHost;

import java.lang.ref.WeakReference;

class NoticeEntity {
    private static final String TAG = "WebViewNoticeEntity";
    private String webId = "";
    private WeakReference<WebHost> webRef;
    private NoticePayload entity;

    NoticeEntity(@NonNull WebHost web) {
        Checks.checkNotNull(web);
        webId = web.getWebId();
        webRef = new WeakReference<>(web);
    }


    /**
     * A new non-empty callback replaces any earlier one along with its key, while an empty one
     * leaves the current payload in place.
     */
    void setData(String callback, Object key) {

        if (!TextUtils.isEmpty(callback)) {
            entity = new NoticePayload(callback, key);
        }
    }

    void clear() {
        entity = null;
    }

    void clearIfMatches(String callback) {
        if (entity != null && entity.callback.equals(callback)) {
            entity = null;
        }
    }


    String getWebId() {
        return webId;
    }

    void dispatch(String data, NoticeFilter filter, String targetWebId) {
        if (webRef == null || webRef.get() == null || entity == null) {
            return;
        }

        WebHost web = webRef.get();

        // A non-empty target id restricts delivery to the page with that id, and any other page
        // logs and skips.
        if (!TextUtils.isEmpty(targetWebId) && !TextUtils.equals(targetWebId, web.getWebId())) {
            SinkLogger.error(TAG, "notice wrong, webView shouldn't handle");
            return;
        }

        if (entity == null) {
            return;
        }


        if (filter == null) {
            web.invokeJs(entity.callback, new String[]{data == null ? "":data});
        } else if (filter.matches(entity.callback, web)) {
            web.invokeJs(entity.callback, new String[]{data == null ? "":data});
        }

    }


}
