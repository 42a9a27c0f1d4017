/*
 * Answers JavaScript bridge calls to the "notice" module. A "register" call parses its first
 * argument for a callback, notice id, event and params. With a non-empty id, it hands these to
 * NoticeManager together with the host. It then broadcasts a "push_register_web_notice" message
 * carrying the id and event. A "send" call only parses and logs.
 */
package com.tencent.liveassistant.webview.plugin

import android.os.Bundle
import android.text.TextUtils
import com.tencent.liveassistant.webview.notice.NoticeManager
import app.media.LiveLog
import lib.base.ipc.process.core.push.PushManager
import jsbridge.plugin.JsPlugin
import app.jsapi.handler.JsApiRequest
import app.jsapi.handler.JsRequest
import web.bridge.WebHost
import org.json.JSONObject

class NoticePlugin : JsPlugin() {
    private val pluginName = "notice"

    override fun handleRequest(webHost: WebHost?, jsApiRequest: JsApiRequest?): Boolean {
        if (webHost == null) {
            LiveLog.error(TAG, "handleJsRequest error, webView is null")
            return false
        }
        return if (jsApiRequest is JsRequest) {
            handleBridgeResult(webHost, jsApiRequest)
        } else false
    }

    private fun handleBridgeResult(webHost: WebHost?, jsRequest: JsRequest): Boolean {
        if (webHost == null) {
            LiveLog.error(TAG, "handleJsBridgeResult error, webView is null")
            return false
        }
        val module = jsRequest.module
        val method = jsRequest.method
        val args = jsRequest.args
        LiveLog.debug(TAG, "handleJsBridgeResult data:$module")
        // Any call to this module with non-null args returns true, including unknown methods and
        // parse failures.
        if (pluginName == module && null != args) {
            try {
                if ("register" == method) {
                    // args[0] must be a JSON object string; missing args or bad JSON throw and are
                    // caught below.
                    val paramObj = JSONObject(args[0])
                    val callbackId = paramObj.optString("callback")
                    val noticeId = paramObj.optString("notice_id")
                    val noticeEvent = paramObj.optString("notice_event")

                    // A missing or non-object notice_params becomes an empty object, so "{}" is
                    // passed on.
                    val params = paramObj.optJSONObject("notice_params") ?: JSONObject()

                    // An empty or missing notice_id skips both the NoticeManager registration and
                    // the push message, but the call still returns true.
                    if (!TextUtils.isEmpty(noticeId)) {
                        // callbackId may be empty when the page sent no "callback" field.
                        NoticeManager.getInstance().dispatchCallback(noticeId, noticeEvent, webHost, callbackId, params.toString())

                        // Only the id and event go into the push message; the params and callback
                        // stay with NoticeManager.
                        val bundle = Bundle()
                        bundle.putString("noticeId", noticeId)
                        bundle.putString("noticeEvent", noticeEvent)

                        // 注册web模块事件
                        PushManager.getInstance().sendMessage(PushManager.getInstance().buildMessage("push_register_web_notice", bundle))
                    }
                    LiveLog.debug(TAG, "register noticeId = $noticeId, noticeEvent = $noticeEvent, params = $params")
                    return true
                } else if ("send" == method) {
                    // Nothing is dispatched for "send"; the parsed values are only logged.
                    val paramObj = JSONObject(args[0])
                    val noticeId = paramObj.optString("notice_id")
                    val params = paramObj.optJSONObject("notice_params")
                    LiveLog.debug(TAG, "send noticeId = $noticeId, params = $params")
                    return true
                }
            } catch (e: Exception) {
                LiveLog.info(TAG, "error in NoticeApiPlugin.$method: ${e.message}")
            }

            return true
        }
        return false
    }

    override fun getName(): String = pluginName
}
