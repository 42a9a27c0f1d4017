/*
 * Answers JavaScript bridge calls to the "itlogin" module and runs a native login screen for the
 * page. A "login" call reads a callback id from its first argument and stores it on the host. It
 * then starts ITLoginActivity for a result. onActivityResult later sends a JSON code back to that
 * stored callback. The callback therefore has to be set before the activity returns. Each host
 * holds one pending callback, so a second login replaces the first.
 */
package com.tencent.liveassistant.webview.plugin

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.tencent.liveassistant.R
import com.tencent.liveassistant.activity.ITLoginActivity
import app.media.LiveLog
import jsbridge.plugin.JsPlugin
import app.jsapi.handler.JsApiRequest
import app.jsapi.handler.JsRequest
import app.core.web.util.CookieFormatter
import web.bridge.WebHost
import org.json.JSONObject

class LoginPlugin : JsPlugin() {
    private val pluginName = "itlogin"

    override fun handleRequest(webHost: WebHost?, jsApiRequest: JsApiRequest?): Boolean {
        if (webHost == null) {
            LiveLog.error(TAG, "handleJsRequest error, webView is null")
            return false
        }
        // Only JsRequest instances are handled; any other request type returns false.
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
        // Any call to this module with non-null args returns true, even for an unknown method or
        // an argument that fails to parse.
        if (pluginName == module && null != args) {
            try {
                if ("login" == method) {
                    // args[0] must be a JSON object string; empty args or bad JSON throw, get
                    // logged below, and still return true.
                    val paramObj = JSONObject(args[0])
                    // optString yields an empty string when "callback" is absent, so no reply is
                    // possible later.
                    val callbackId = paramObj.optString("callback")
                    openLoginView(webHost, callbackId)
                    return true
                }
            } catch (e: Exception) {
                LiveLog.info(TAG, "error in NoticeApiPlugin.$method: ${e.message}")
            }
            return true
        }
        return false
    }

    private fun openLoginView(webHost: WebHost, callbackId: String) {
        try {
            val context = webHost.realContext
            // A non-Activity or finishing context only logs; the JS callback is not invoked on
            // this path.
            if (context is Activity && !context.isFinishing) {
                // Stored before launching so onActivityResult can find it when the activity
                // returns.
                webHost.jsCallback = callbackId
                val intent = Intent(context, ITLoginActivity::class.java)
                context.startActivityForResult(intent, RequestCodes.LOGIN_REQUEST_CODE)
                context.overridePendingTransition(
                    R.anim.activity_2_enter_in,
                    R.anim.activity_2_back_in
                )
            } else {
                LiveLog.error(TAG, "handle login failed, activity is finishing")
            }
        } catch (e: Exception) {
            LiveLog.warn(TAG, "openView startActivity failed:${CookieFormatter.formatThrowable(e)}")
            // A failed launch replies at once with code -1 instead of waiting for an activity
            // result.
            if (!TextUtils.isEmpty(callbackId)) {
                callJsIfNotEmpty(webHost, callbackId, "{\"code\":-1}")
            }
        }
    }

    override fun onActivityResult(host: WebHost?, data: Intent?, requestCode: Int, resultCode: Int) {
        // Results with other request codes, a null host or an empty stored callback are ignored.
        if (RequestCodes.LOGIN_REQUEST_CODE == requestCode) {
            if (host != null && !TextUtils.isEmpty(host.jsCallback)) {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // For example, extra "abc" gives {"code":0,"data":{"credetialKey":"abc"}};
                        // a null intent gives an empty key, and a missing extra is interpolated as
                        // null.
                        val key = if (data == null) "" else data.getStringExtra("credetialKey")
                        val result = "{\"code\":0,\"data\":{\"credetialKey\":\"$key\"}}"
                        LiveLog.info(TAG, "onActivityResult callback:${host.jsCallback}")
                        host.invokeJs(host.jsCallback, result)
                    }
                    // Cancel maps to -2; every other result code maps to -1.
                    Activity.RESULT_CANCELED -> host.invokeJs(host.jsCallback, "{\"code\":-2}")
                    else -> host.invokeJs(host.jsCallback, "{\"code\":-1}")
                }
            }
        }
    }

    override fun getName(): String = pluginName
}
