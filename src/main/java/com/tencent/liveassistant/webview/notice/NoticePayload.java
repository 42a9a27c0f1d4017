package com.tencent.liveassistant.webview.notice;

/**
 * A page's registration for notices: the callback the notice data is handed to, and the key it
 * registered with.
 */
class NoticePayload {
    final String callback;
    final Object key;

    NoticePayload(String callback, Object key) {
        this.callback = callback;
        this.key = key;
    }
}
