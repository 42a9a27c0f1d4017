/*
 * Request code shared by LoginPlugin's login launch and its result check.
 */
package com.tencent.liveassistant.webview.plugin

object RequestCodes {
    const val LOGIN_REQUEST_CODE = 2000
}
