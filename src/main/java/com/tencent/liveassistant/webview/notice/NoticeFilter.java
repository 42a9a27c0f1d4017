/*
 * Decides, per page, whether a dispatched notice reaches its stored callback.
 */
package com.tencent.liveassistant.webview.notice;

import web.bridge.WebHost;

interface NoticeFilter {
    boolean matches(String eventName, WebHost webView);
}
