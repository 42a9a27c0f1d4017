/*
 * Handles JS bridge calls from web pages for the "biz" module and turns them into actions on the
 * hosting activity: opening a translucent browser page, closing the activity or returning a
 * phone-login result from it, showing a custom dialog, starting face verification, and showing a
 * game zone/server picker. runOnMainThread passes each request to handleJsBridgeResult, which
 * chooses a branch by method name. Face verification finishes later, so the request stores the
 * callback name and a weak reference to the page in fields, and the SDK listeners read them back
 * through callBack2Js. The game zone picker keeps one showing dialog at a time through a companion
 * field that all plugin instances share.
 */
package com.tencent.liveassistant.webview.plugin

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.SystemClock
import android.text.TextUtils
import app.jsapi.app.MainThreadJsPlugin
import app.jsapi.handler.JsApiRequest
import app.jsapi.handler.JsRequest
import app.media.LiveLog
import app.util.SinkLogger
import com.google.gson.Gson
import com.tencent.liveassistant.R
import com.tencent.liveassistant.account.AccountUtil
import com.tencent.liveassistant.data.model.game.GameParams
import com.tencent.liveassistant.util.DialogUtil
import app.util.EmptyUtil
import app.util.NetworkUtil
import com.tencent.liveassistant.webview.TransBrowserActivity
import com.tencent.liveassistant.widget.zoneserver.GameParamsCallback
import com.tencent.liveassistant.widget.zoneserver.ZoneServerDialog
import com.tencent.qgame.component.face.live.FaceVerifyLauncher
import com.tencent.qgame.component.face.live.FaceVerifyResultData
import com.webank.facelight.contants.WbFaceError
import com.webank.facelight.contants.WbFaceVerifyResult
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener
import com.webank.facelight.tools.WbCloudFaceVerifySdk
import com.webank.facelight.ui.FaceVerifyStatus
import web.bridge.WebHost
import web.bridge.WebViewUtils
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * 特性插件，支持一些与业务相关的特性
 */
class BizApiPlugin : MainThreadJsPlugin() {

    /**
     * handleJsBridgeResult only acts on requests whose module equals this name.
     */
    override fun getName(): String {
        return BIZ_PLUGIN_NAME
    }

    /**
     * Holds the callback name from the latest faceVerify request, and each new request overwrites
     * it. A result that arrives late from an earlier verification is therefore delivered to the
     * newest callback.
     */
    private var callback: String? = null

    /**
     * The page is held weakly so a running verification does not keep it alive. If the page has
     * been collected, callBack2Js drops the result.
     */
    private var hybridViewRef: WeakReference<WebHost>? = null

    /**
     * A login failure is sent to the page as a result that carries only the error, so toJson
     * reports status "0" with that error's code. Login success sends nothing, because the final
     * outcome arrives through mResultListener.
     */
    private val mLoginListner = object : WbCloudFaceVeirfyLoginListner {
        override fun onLoginFailed(error: WbFaceError) {
            LiveLog.info(TAG, "onLoginFailed")
            val result = WbFaceVerifyResult()
            result.error = error
            callBack2Js(result)
        }

        override fun onLoginSuccess() {
            LiveLog.info(TAG, "onLoginSuccess")
        }

    }

    private val mResultListener = object : WbCloudFaceVeirfyResultListener {
        // A null result is ignored and the page gets no reply.
        override fun onFinish(result: WbFaceVerifyResult?) {
            if (result != null) {
                if (!result.isSuccess) {
                    val error = result.error
                }
                callBack2Js(result)
            }
        }
    }

    /**
     * Returns true for every request of the biz module, even when the arguments are malformed (the
     * JSONException is caught), and returns false for other modules or when the activity is
     * already finishing. The openPresentedView and phoneDidLogin branches check args.size, while
     * faceVerify and showGameZone read args[0] directly.
     */
    private fun handleJsBridgeResult(webView: WebHost, jsResult: JsRequest): Boolean {
        val module = jsResult.module
        val method = jsResult.method
        val args = jsResult.args
        LiveLog.debug(TAG, "$module.$method, url=" + jsResult.url)
        if (BIZ_PLUGIN_NAME == module) {
            try {
                // args[0] must be a JSON object with the keys "callback", "isWeex", "weex" and
                // "web".
                if (OPEN_PRESENTED_VIEW == method) {
                    if (args.size == 1) {
                        val jsonObject = JSONObject(args[0])
                        val callback = jsonObject.optString("callback")
                        val resources = webView.realContext.resources
                        // The current orientation is passed on, so the new page opens in landscape
                        // only when this screen is in landscape.
                        val orientation = resources.configuration.orientation

                        // optInt gives 0 for a missing key, so any value other than exactly 1
                        // opens the "web" URL.
                        if (jsonObject.optInt("isWeex") == 1) {
                            val weexUrl = jsonObject.optString("weex")
                            TransBrowserActivity.openBundleOptions(
                                    webView.realContext,
                                    weexUrl,
                                    (orientation == Configuration.ORIENTATION_LANDSCAPE),
                                    false,
                                    webView.realContext.resources.getColor(R.color.trans)
                            )
                        } else {
                            val webUrl = jsonObject.optString("web")
                            TransBrowserActivity.openUrlOptions(
                                    webView.realContext,
                                    webUrl,
                                    (orientation == Configuration.ORIENTATION_LANDSCAPE),
                                    false,
                                    webView.realContext.resources.getColor(R.color.trans)
                            )
                        }

                        // The page is told about success as soon as the launch call returns, not
                        // after the new page has loaded.
                        if (!TextUtils.isEmpty(callback)) {
                            callJs(webView, callback, "{'result':0}")
                        }
                    }
                } else if (CLOSE_PRESENTED_VIEW == method) {
                    // The host context must be an Activity for this branch and for the ones below
                    // that cast it.
                    val activity = webView.realContext as Activity
                    if (activity.isFinishing) {
                        return false
                    }
                    activity.finish()
                } else if (PK_CARD_DETAIL == method) {
                    val customDialog = DialogUtil.createCustomDialog(webView.realContext)
                    customDialog.show()
                } else if (PHONE_DID_LOGIN == method) {
                    if (args.size == 1 && !EmptyUtil.isNullOrNullString(args[0])) {
                        val activity = webView.realContext as Activity
                        if (activity.isFinishing) {
                            return false
                        }
                        //用于回传绑定手机登陆信息
                        val data = Intent()
                        data.putExtra("phoneLoginJson", args[0])
                        // The raw JSON string from args[0] goes back to the starting activity
                        // under result code 1001 and the extra "phoneLoginJson".
                        activity.setResult(1001, data)
                        activity.finish()
                    } else {
                        LiveLog.warn(TAG, "phoneDidLogin maybe error: args = " + args)
                    }
                } else if (FACE_VERIFY == method) {
                    //人脸核身
                    val activity = webView.realContext as Activity

                    val jObject = JSONObject(args[0])

                    // The callback name and the page are stored before the launch, because the
                    // listeners run after this method has returned.
                    callback = jObject.optString("callback")
                    hybridViewRef = WeakReference<WebHost>(webView)

                    val appId = jObject.optString("appid")
                    val license = jObject.optString("license")
                    val faceId = jObject.optString("faceId")
                    val agreementNo = jObject.optString("agreementNo")
                    val openApiNonce = jObject.optString("openApiNonce")
                    val openApiSign = jObject.optString("openApiSign")
                    val userId = AccountUtil.getUid().toString()
                    val clientIp = NetworkUtil.getIp()
                    val verifyMode = jObject.optString("verifyMode")

                    // Maps verifyMode to a mode: "0" gives REFLECTION, "2" gives NUM, and any
                    // other value, including a missing one, gives ACT.
                    var mode = FaceVerifyStatus.Mode.ACT
                    if (!TextUtils.isEmpty(verifyMode)) {
                        mode = when (verifyMode) {
                            "0" -> FaceVerifyStatus.Mode.REFLECTION
                            "2" -> FaceVerifyStatus.Mode.NUM
                            else -> FaceVerifyStatus.Mode.ACT
                        }
                    }

                    // The arguments are positional and must stay in the order the SDK constructor
                    // expects.
                    val inputData = WbCloudFaceVerifySdk.InputData(
                            faceId,
                            agreementNo,
                            clientIp,
                            "gps",
                            appId,
                            "1.0.0",
                            openApiNonce,
                            userId,
                            openApiSign,
                            mode,
                            license
                    )

                    LiveLog.info(TAG, "inputData = " + inputData)

                    val faceVerifyLauncher = FaceVerifyLauncher()

                    faceVerifyLauncher.launch(
                            activity,
                            inputData,
                            mLoginListner,
                            mResultListener)

                    // Returns here so the result from the SDK listeners is the only reply for this
                    // call.
                    return true
                } else if (SHOW_GAME_ZONE == method) {
                    // The Boolean returned by handlerGameZone is ignored. This request always
                    // counts as handled.
                    handlerGameZone(webView, JSONObject(args[0]))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return true
        }
        return false
    }

    /**
     * On success the status is "1" and errorCode is "0". On failure the status is "0" and
     * errorCode comes from the error, or stays unset when there is no error. The whole SDK result
     * is serialized into the json field and then the wrapper is serialized again, so the page
     * receives that result as a JSON string nested inside the outer JSON.
     */
    private fun toJson(result: WbFaceVerifyResult): String {
        val gson = Gson()

        val resultData = FaceVerifyResultData()
        if (result.isSuccess) {
            resultData.status = "1"
            resultData.errorCode = "0"
        } else {
            resultData.status = "0"
            if (result.error != null) {
                val error = result.error
                resultData.errorCode = error.code
            }
        }

        resultData.json = gson.toJson(result)

        return gson.toJson(resultData)
    }

    override fun runOnMainThread(webView: WebHost, result: JsApiRequest) {
        // Only JsRequest instances are handled. Any other kind of JsApiRequest is ignored.
        if (result is JsRequest) {
            handleJsBridgeResult(webView, result)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Every outcome is sent to the same callback as a result code: 0 with data when a role is
     * bound, 1 when the user cancels, 4 when the user switches account, -2 when a dialog is
     * already showing, and -1 when building the JSON fails. Returns false only when the callback
     * is missing, in which case no dialog is shown.
     */
    private fun handlerGameZone(hybridView: WebHost, json: JSONObject): Boolean {
        val callback = json.optString("callback")
        val elapsedRealtime = SystemClock.elapsedRealtime()
        if (TextUtils.isEmpty(callback)) {
            SinkLogger.error(TAG, "handle GameZone failed, callback is empty")
            return false
        }

        val appId = json.optString("appid")
        val title = json.optString("title")
        val cancelBtn = json.optString("cancelBtn")
        val confirmBtn = json.optString("confirmBtn")
        // Switching account stays allowed unless the page passes false.
        val allowSwitchAccount = json.optBoolean("allowSwitchAccount", true)

        // Because this field lives in the companion, the duplicate check covers all plugin
        // instances and pages.
        var zoneServerDialog = currentGameZoneDialog
        if (zoneServerDialog != null && zoneServerDialog.isShowing) {
            SinkLogger.info(TAG, "zoneServerDialog is showing")
            //已经存在 dialog, 不允许重复弹出
            callJsIfNotEmpty(hybridView, callback, "{'result':-2,'msg':'dialog is showing'}")
            return true
        }

        val dialogHandler = WebViewUtils.getDialogHandler(hybridView)
        // Dismisses any other dialog the host is showing before the picker opens.
        dialogHandler?.cancelDialog()

        zoneServerDialog = ZoneServerDialog(hybridView.realContext as Activity, hybridView, appId)

        zoneServerDialog.switchAccountListener = (DialogInterface.OnClickListener { dialog, which ->
            //切换账号
            callJsIfNotEmpty(hybridView, callback, "{'result':4}")
        })

        zoneServerDialog.cancelListener = (DialogInterface.OnCancelListener {
            //主动取消
            callJsIfNotEmpty(hybridView, callback, "{'result':1}")
        })

        zoneServerDialog.bindRoleListener = (object : GameParamsCallback {
            override fun onGameParamsChanged(gameParams: GameParams) {
                try {
                    SinkLogger.info(TAG, "zoneServerDialog gameParams:" + gameParams)

                    val resultJson = JSONObject()
                    val gameParamsJson = JSONObject()

                    // A null ext becomes an empty map, so the "ext" key is always present in the
                    // reply.
                    val ext = gameParams.ext ?: hashMapOf()
                    gameParamsJson.put("openid", AccountUtil.getOpenId2())
                    gameParamsJson.put("appId", gameParams.appId)
                    gameParamsJson.put("zoneId", gameParams.zoneId)
                    gameParamsJson.put("platformid", gameParams.platformId)
                    gameParamsJson.put("platformname", gameParams.platformName)
                    gameParamsJson.put("serverid", gameParams.serverId)
                    gameParamsJson.put("serverName", gameParams.serverName)
                    gameParamsJson.put("roleId", gameParams.roleId)
                    gameParamsJson.put("roleName", gameParams.roleName)
                    gameParamsJson.put("ext", JSONObject(ext))
                    resultJson.put("data", gameParamsJson)
                    resultJson.put("result", 0)
                    callJsIfNotEmpty(hybridView, callback, resultJson.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                    callJsIfNotEmpty(hybridView, callback, "{'result':-1}")
                }
            }
        })

        zoneServerDialog.titleStr = title
        zoneServerDialog.cancelStr = cancelBtn
        zoneServerDialog.confirmStr = confirmBtn
        zoneServerDialog.enableSwitchAccount = allowSwitchAccount

        // The dialog is stored before it is shown, so a second request that arrives while it is
        // visible is rejected by the isShowing check above.
        currentGameZoneDialog = zoneServerDialog
        zoneServerDialog.showDialog()

        return true
    }

    /**
     * Runs from the face SDK listeners. It does nothing when no callback name is stored, when the
     * page is gone, or when the result is null. userImageString is cleared on the SDK's result
     * object before serialization, so the image is left out of both the log line and the reply.
     */
    fun callBack2Js(result: WbFaceVerifyResult?) {
        if (!TextUtils.isEmpty(callback)) {
            val webView = hybridViewRef?.get()

            if (webView != null && result != null) {
                result.userImageString = null
                val resultJson = toJson(result)
                LiveLog.info(TAG, "callBack2Js call back json = " + resultJson)
                callJsIfNotEmpty(webView, callback, resultJson)
            }
        }
    }

    companion object {

        private const val BIZ_PLUGIN_NAME = "biz"
        private const val OPEN_PRESENTED_VIEW = "openPresentedView"
        private const val CLOSE_PRESENTED_VIEW = "closePresentedView"
        private const val PK_CARD_DETAIL = "pkCardDetail"

        private const val PHONE_DID_LOGIN = "phoneDidLogin"
        private const val FACE_VERIFY = "faceVerify"

        private const val SHOW_GAME_ZONE = "showGameZone"

        /**
         * This field lasts as long as the process and keeps the last dialog even after it is
         * dismissed. Only its isShowing state decides whether a new dialog is refused.
         */
        private var currentGameZoneDialog: ZoneServerDialog? = null
    }
}
