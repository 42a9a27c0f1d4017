/*
 * Runs the anchor's PK and co-streaming flow as a singleton that turns server status into numbered
 * messages for a PkStateMachine. User actions such as startMatch, agreePk or stopVideoChat send
 * one request each. Apart from stopPk, a successful response's content is only logged, and the
 * status poll is restarted at once. Each poll hands its response to the state machine, and
 * processStatus maps the status codes to messages when a status timestamp has grown.
 * initStateMachine must run first, because every call on mPkStateMachine is skipped while it is
 * null. reset clears the requests held in mSubscriptions, destroys the machine and zeroes the
 * timestamps and the poll count.
 */
package com.tencent.liveassistant.config

import android.annotation.SuppressLint
import android.content.Context
import android.os.Message
import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.activity.LiveCameraActivity
import com.tencent.liveassistant.data.GlobalPKVideoCutConfig
import com.tencent.liveassistant.data.PkStatusInfoRsp
import com.tencent.liveassistant.network.CancelInvite
import com.tencent.liveassistant.network.CancelMate
import com.tencent.liveassistant.network.ErrorCodeUtil
import com.tencent.liveassistant.network.GetPkStatusInfo
import com.tencent.liveassistant.network.ReplyPkInvite
import com.tencent.liveassistant.network.ReplyStop
import com.tencent.liveassistant.network.StartPkLive
import com.tencent.liveassistant.network.StopPk
import com.tencent.liveassistant.network.StopVideoChat
import com.tencent.liveassistant.pkstate.BasePkState
import com.tencent.liveassistant.pkstate.PkStateMachine
import com.tencent.liveassistant.pkstate.PunishingWaitState
import com.tencent.liveassistant.pkstate.UninitPkState
import com.tencent.liveassistant.service.LiveService
import com.tencent.liveassistant.util.ActivityStateManager
import app.util.EmptyUtil
import com.tencent.liveassistant.util.SpUtil
import com.tencent.liveassistant.widget.pk.PkViewHelper
import com.tencent.jaltalor.component.wns.exception.WnsException
import com.tencent.jaltalor.component.wns.exception.WnsRequestException
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SStatusInfo
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.util.rx.SchedulerProvider
import live.push.machine.LiveManager
import app.live.request.GetConfigItemTask
import app.media.LiveLog
import app.media.SystemTimeUtil
import java.util.Properties
import java.util.concurrent.TimeUnit

/**
 *
 * PK管理相关
 */
object PkManager {
    private const val TAG = "PkManager"

    const val PK_TYPE_LM = 0 // 连麦
    const val PK_TYPE_LM_TO_PK = 1 // 连麦转pk
    const val PK_TYPE_FRIENDS = 2 // 好友pk

    const val CONNECT_SCENE_LM = 0 //连麦场景
    const val CONNECT_SCENE_PK = 1 //pk场景
    const val CONNECT_SCENE_INIT = 2 //初始状态

    const val BE_INVITE_TYPE_LM = 0 // 连麦
    const val BE_INVITE_TYPE_LM_TO_PK = 1 // 连麦转pk
    const val BE_INVITE_TYPE_PK = 2 // pk
    const val PK_TYPE_MATCH = 3 //pk匹配

    /**
     * 轮询次数
     */
    var mPollingLoopCount: Long = 0
    /**
     * Polling period in milliseconds. The poll loop replaces it with any positive, different
     * interval the server returns and then restarts itself. reset does not restore it, so a period
     * chosen by the server lasts past a reset.
     */
    var mInterval = 5000L //轮询间隔

    /**
     * Composite Subscription
     */
    private val mSubscriptions = CompositeDisposable()

    /**
     * 轮询获取PK状态的循环引用
     */
    var mLoopSubscription: Disposable? = null

    /**
     * The accessors from here down fall back to a default while initStateMachine has not run:
     * false, null, 0, -1, or a new UninitPkState.
     */
    fun getErrorStateNeedHandle(): Boolean = mPkStateMachine?.mIsErrorStateNeedHandle ?: false

    fun getLastStateId(): Int? = mPkStateMachine?.lastStateId

    fun getLastStateName(): String? = mPkStateMachine?.lastStateName

    fun getPkStatusInfoRsp(): PkStatusInfoRsp? = mPkStateMachine?.pkStatusInfoRsp

    fun isPkStatemachineInitial(): Boolean = mPkStateMachine != null

    /**
     * When there is no machine, each call builds a fresh UninitPkState, so two calls never return
     * the same instance.
     */
    fun getCurrentPkState(): BasePkState = mPkStateMachine?.currentPkState ?: UninitPkState()

    val currentScene: Int get() = mPkStateMachine?.currentScene ?: 0

    fun getCurrentStateId(): Int {
        return mPkStateMachine?.currentStateId ?: 0
    }

    val currentStateName: String? get() = mPkStateMachine?.currentStateName

    /**
     * -1 is also the value clearErrorState writes, so "no error" looks the same before init and
     * after clearing.
     */
    fun getLastErrorCode(): Int = mPkStateMachine?.mLastErrorCode?:-1

    fun getErrorMessage(): String? = mPkStateMachine?.mLastErrorMsg

    /**
     * Set only by initStateMachine and never set back to null. After reset has destroyed it,
     * isPkStatemachineInitial still returns true. Its mContext is the context used for toasts.
     */
    @SuppressLint("StaticFieldLeak")
    private var mPkStateMachine: PkStateMachine? = null

    /**
     * 主播端轮询获取自己和对方的状态变化时间戳
     */
    @Volatile
    var mLastPkStatusTs: Long = 0
    /**
     * Holds the host's own match_status status_ts. processStatus overwrites all three timestamps
     * together whenever any one of them grows. So a response without guest info (timestamp 0)
     * lowers mLastOtherPkStatusTs to 0 when the PK timestamp moves.
     */
    @Volatile
    var mLastMatchStatusTs: Long = 0
    @Volatile
    var mLastOtherPkStatusTs: Long = 0

    /**
     * On success the response is ignored apart from a debug log, and polling restarts with no
     * delay. On failure the state machine gets message 4097, which carries the server error text
     * when the error is a WnsException.
     */
    fun cancelMatch() {
        mSubscriptions.add(
            CancelMate().execute()
                .subscribe(
                    { result ->
                        processStatus(result.pk_status, result.match_status)
                    },
                    { throwable ->
                        ActivityStateManager.getInstance().report("PKKeyEvent", "requestFail", "cancelMatch")
                        LiveLog.warn("PkState", throwable, "cancelMatch error!")
                        sendErrorMsg(4097, throwable)
                        reportMTAError(throwable, "pgg.anchor_pk_mate_srf_svr.DefObj#cancel_invite")
                    }
                )
        )
    }

    /**
     * 连麦拒绝结束SPK
     */
    fun denyStopPk(anchorId: Long) {
        // Sends ReplyStop with false. Failures use what 4098, the same code as acceptStopPk,
        // stopPk and stopVideoChat, so the state machine cannot tell these four apart by code.
        mSubscriptions.add(
            ReplyStop(anchorId, false).execute()
                .subscribe({
                    processStatus(it.pk_status, it.match_status)
                }, {
                    ActivityStateManager.getInstance()
                        .report("PKKeyEvent", "requestFail", "denyStopPk")
                    LiveLog.info(TAG, "denyStopPk throwable = $it")
                    sendErrorMsg(4098, it)
                    reportMTAError(it, "pgg.anchor_pk_mate_srf_svr.DefObj#reply_stop")
                })
        )
    }

    /**
     * Disposing the old loop first keeps a single interval timer running. Each tick starts its own
     * GetPkStatusInfo request, and that subscription is kept nowhere. A response already in flight
     * therefore still reaches processStatus after stopGetPkStatus or reset.
     */
    fun startGetPkStatus(initialDelay: Long) {
        stopGetPkStatus()
        LiveLog.debug(TAG, "pkLog startGetPkStatus begin initialDelay = $initialDelay ，mInterval = $mInterval")
        // The first tick comes after initialDelay and the next ones every mInterval ms. With
        // startGetPkStatus(0) the status is fetched at once, then every 5000 ms by default.
        mLoopSubscription = Observable.interval(
            initialDelay, mInterval,
            TimeUnit.MILLISECONDS, SchedulerProvider.scheduler()
        )
            .subscribe({
                // The room id is read on every tick, not captured once, so polling follows the
                // current room.
                val liveRoomId = LiveManager.getInstance().roomId
                GetPkStatusInfo(liveRoomId).execute()
                    .subscribe({ result ->

                        val newInterval = result.interval?.toLong() ?: 0L
                        val pkStatusInfo = result.pkStatus
                        val myStatusInfo = result.hostInfo?.match_info?.match_status
                        val otherStatusInfo = result.guestInfo?.match_info?.match_status
                        // The whole response goes to the state machine before processStatus runs.
                        // Anything processStatus reads back from the machine during this tick,
                        // such as the count-down, can then reflect this response.
                        mPkStateMachine?.setPkStatusInfoRsp(result, true)

                        processStatus(pkStatusInfo, myStatusInfo, otherStatusInfo, true)

                        // Example: the server returns 3000 while mInterval is 5000. mInterval
                        // becomes 3000, and the loop restarts with a first delay of 3000 ms, which
                        // disposes the loop running this tick. A missing or zero interval keeps
                        // the current period.
                        if (newInterval > 0 && newInterval != mInterval) {
                            LiveLog.info(TAG, "pkLog startGetPkStatus change interval : $mInterval --->  $newInterval")
                            mInterval = newInterval
                            startGetPkStatus(mInterval)
                        }

                        // The count goes up after processStatus, so the first successful poll
                        // (count 0) is always logged. After that, unchanged polls are logged only
                        // when the count is a multiple of 30, about every 150 s at 5000 ms.
                        mPollingLoopCount += 1
                    }, { throwable ->
                        ErrorCodeUtil.getWnsResponseErrorInfo(throwable)
                        val app = LiveAssistantApplication.getInstance()
                        app.environment
                        // A poll failure is only reported and logged: no error message reaches the
                        // state machine. The error ends only this tick's request and not the
                        // interval, so polling continues on the next tick.
                        ActivityStateManager.getInstance()
                            .report("PKKeyEvent", "requestFail", "startGetPkStatus")
                        reportMTAError(throwable, "pgg.anchor_pk_mate_srf_svr.DefObj#get_pk_status_info")
                        LiveLog.warn(TAG, "pkLog startGetPkStatus error : throwable =$throwable")
                    })

            })

        // Adding the loop here means reset's clear() also stops polling. A loop disposed by
        // stopGetPkStatus stays in the composite until that clear.
        mSubscriptions.add(mLoopSubscription!!)

    }


    /**
     * Sends the stored version with the request. Nothing is written unless the server returns a
     * different version with non-empty JSON. For each orientation whose height is positive, the
     * width/height ratio is stored only if it lies strictly between 0.33 and 3.0; otherwise the
     * previously stored ratio stays.
     */
    fun updateVideoCutConfig() {
        val currentVersion = SpUtil.getInt(
            "sp_app_local_param_name",
            "sp_app_local_param_key_pk_video_cut_version", 0
        )
        mSubscriptions.add(
            GetConfigItemTask("pk_video_cut_config", currentVersion)
                .execute()
                .subscribe({ config->
                    if (config.version != currentVersion && !TextUtils.isEmpty(config.configure)) {
                        var globalConfig: GlobalPKVideoCutConfig? = null
                        try {
                            // A parse failure leaves globalConfig null, so both orientation blocks
                            // are skipped, but the new version is still saved below.
                            globalConfig = Gson().fromJson(config.configure, GlobalPKVideoCutConfig::class.java)
                        } catch (e: Exception) {
                            LiveLog.warn(TAG, e, "parseGlobalConfigPKVideoCut error")
                        }
                        if (globalConfig?.landscape != null) {
                            val landscape = globalConfig.landscape

                            // The positive-height check keeps a zero height out of the division
                            // below.
                            if (landscape.h > 0) {
                                val ratio = (landscape.w / landscape.h).toFloat()
                                if (ratio > 0.33 && ratio < 3.0) {
                                    SpUtil.putFloat(
                                        "sp_app_local_param_name",
                                        "sp_app_local_param_key_pk_video_cut_ratio_wh_land", ratio
                                    )
                                }
                            }
                        }

                        if (globalConfig?.portrait != null) {
                            val portrait = globalConfig.portrait

                            if (portrait.h > 0) {
                                val ratio = (portrait.w / portrait.h).toFloat()
                                if (ratio > 0.33 && ratio < 3.0) {
                                    SpUtil.putFloat(
                                        "sp_app_local_param_name",
                                        "sp_app_local_param_key_pk_video_cut_ratio_wh_port", ratio
                                    )
                                }
                            }
                        }
                        // The version is saved even when parsing failed or both ratios were
                        // rejected, so the same version is not applied again on later calls.
                        SpUtil.putInt(
                            "sp_app_local_param_name",
                            "sp_app_local_param_key_pk_video_cut_version", config.version
                        )

                    }
                },
                    { throwable ->
                        LiveLog.info(TAG, "updateVideoCutConfig throwable = $throwable")
                        reportMTAError(throwable, "pgg_comm_info_svr#get_global_config")
                    })
        )
    }

    /**
     * 取消连麦邀请
     */
    fun cancelInvite() {
        // Works like cancelMatch but reports failures with what 4100.
        mSubscriptions.add(
            CancelInvite().execute()
                .subscribe(
                    { result ->
                        processStatus(result.pk_status, result.match_status)
                    },
                    { throwable ->
                        ActivityStateManager.getInstance()
                            .report("PKKeyEvent", "requestFail", "cancelInvite")
                        LiveLog.info(TAG, "cancelInvite throwable = $throwable")
                        sendErrorMsg(4100, throwable)
                        reportMTAError(throwable, "pgg.anchor_pk_mate_srf_svr.DefObj#cancel_invite")
                    })
        )
    }

    /**
     * Lowers the video rate before sending. frameRate actually holds the live resolution width and
     * bitRate the height, both 0 when sLiveParams is null. The request goes into the state
     * machine's own subscriptions, not mSubscriptions. reset's clear() does not cover it, and with
     * no machine the safe call skips the request entirely.
     */
    fun startMatch(cameraActivity: LiveCameraActivity?, pkType: Int, inviteAnchorId: Long) {
        cameraActivity?.downgradeVideoRate(true, "startPK")
        val range = LiveService.sLiveParams
        val frameRate = range?.resolutionWidth ?: 0
        val bitRate = range?.resolutionHeight ?: 0
        ActivityStateManager.getInstance().report("PKKeyEvent", "startMatch", pkType.toString())
        LiveLog.info(
            "PkState", "pkLog startMatch pkType = $pkType"
                    + ", inviteAnchorId = " + inviteAnchorId
                    + ", width = " + frameRate
                    + ", height = " + bitRate
        )

        mPkStateMachine?.mSubscriptions?.add(
            StartPkLive(pkType, inviteAnchorId, frameRate, bitRate).execute()
                .subscribe(
                    { result ->
                        processStatus(result.pk_status, result.match_status)
                    },
                    { throwable ->
                        ActivityStateManager.getInstance().report("PKKeyEvent", "requestFail", "startMatch")
                        // Failures use what 4096, the only action with that code.
                        LiveLog.warn("PkState", throwable, "pkLog startMatch error!")
                        sendErrorMsg(4096, throwable)
                        reportMTAError(throwable, "pgg.anchor_pk_mate_srf_svr.DefObj#start_pk_live")
                    }
                )
        )
    }

    /**
     * 连麦同意PK
     */
    fun agreePk(liveCameraActivity: LiveCameraActivity?, anchorId: Long) {
        // Like startMatch, this lowers the video rate and sends the resolution width and height in
        // the reply. Failures share what 4099 with denyPk.
        liveCameraActivity?.downgradeVideoRate(true, "agreePK")
        val range = LiveService.sLiveParams

        val frameRate = range?.resolutionWidth ?: 0
        val bitRate = range?.resolutionHeight ?: 0
        LiveLog.info("PkState", "agreePk width = $frameRate" + ", height = " + bitRate)
        mSubscriptions.add(
            ReplyPkInvite(anchorId, true, frameRate, bitRate).execute()
                .subscribe({
                    processStatus(it.pk_status, it.match_status)
                }, {
                    ActivityStateManager.getInstance().report("PKKeyEvent", "requestFail", "agreePk")
                    LiveLog.info(TAG, "agreePk throwable = $it")
                    sendErrorMsg(4099, it)
                    reportMTAError(it, "pgg.anchor_pk_mate_srf_svr.DefObj#reply_invite")
                })
        )
    }

    /**
     * 连麦接收结束SPK
     */
    fun acceptStopPk(anchorId: Long) {
        // The same flow as denyStopPk, but the reply carries true.
        mSubscriptions.add(
            ReplyStop(anchorId, true).execute()
                .subscribe({
                    processStatus(it.pk_status, it.match_status)
                }, {
                    ActivityStateManager.getInstance()
                        .report("PKKeyEvent", "requestFail", "acceptStopPk")
                    LiveLog.info(TAG, "acceptStopPk throwable = $it")
                    sendErrorMsg(4098, it)
                    reportMTAError(it, "pgg.anchor_pk_mate_srf_svr.DefObj#reply_stop")
                })
        )
    }

    /**
     * 连麦拒绝PK
     */
    fun denyPk(anchorId: Long) {
        // Unlike agreePk, the rejection sends no resolution values and leaves the video rate
        // alone.
        mSubscriptions.add(
            ReplyPkInvite(anchorId, false).execute()
                .subscribe({
                    processStatus(it.pk_status, it.match_status)
                }, {
                    ActivityStateManager.getInstance()
                        .report("PKKeyEvent", "requestFail", "denyPk")
                    LiveLog.info(TAG, "denyPk throwable = $it")
                    sendErrorMsg(4099, it)

                    reportMTAError(it, "pgg.anchor_pk_mate_srf_svr.DefObj#reply_invite")
                })
        )
    }

    /**
     * This is the only action whose success does not restart polling. It shows the server's msg as
     * a toast and sends message 129 carrying true. processStatus sends 129 carrying false when,
     * under PK status 80, the host's own status is 100.
     */
    fun stopPk() {
        mSubscriptions.add(
            StopPk().execute()
                .subscribe(
                    { result ->
                        showToast("stopPk ok:", result.msg)
                        // The fallback Message() is never delivered, because sendMessage is also
                        // skipped when the machine is null.
                        val message = mPkStateMachine?.obtainMessage(129, true)
                            ?: Message()
                        mPkStateMachine?.sendMessage("", message)
                    },
                    { throwable ->
                        ActivityStateManager.getInstance().report("PKKeyEvent", "requestFail", "stopPk")
                        LiveLog.info(TAG, "stopPk throwable = $throwable")
                        // Only a WnsRequestException provides text for the failure toast. Every
                        // failure still reaches the state machine as 4098.
                        if (throwable is WnsRequestException) {
                            val msg = throwable.errorMsg
                            showToast("stopPk fail:", msg)
                        }
                        sendErrorMsg(4098, throwable)
                        reportMTAError(throwable, "pgg.anchor_pk_mate_srf_svr.DefObj#stop_pk")
                    }
                )
        )
    }

    /**
     * Failures are reported with what 4098, like the other stop-related requests.
     */
    fun stopVideoChat() {
        mSubscriptions.add(
            StopVideoChat().execute()
                .subscribe({
                    processStatus(it.pk_status, it.match_status)
                }, {
                    ActivityStateManager.getInstance()
                        .report("PKKeyEvent", "requestFail", "stopVideoChat")
                    LiveLog.info(TAG, "stopVideoChat throwable = $it")
                    sendErrorMsg(4098, it)
                    reportMTAError(it, "pgg.anchor_pk_mate_srf_svr.DefObj#stop_connect")
                })
        )
    }


    /**
     * Any throwable that is not a WnsException yields an empty message, so the error message's obj
     * is "" in that case.
     */
    private fun getErrorMsg(throwable: Throwable): String {
        return if (throwable is WnsException) {
            throwable.errorMsg
        } else ""
    }

    /**
     * Error codes: 4096 startMatch, 4097 cancelMatch, 4098 stop-related requests, 4099 invite
     * replies, 4100 cancelInvite. obj is set again after obtainMessage, so it holds the error text
     * even on the fallback Message.
     */
    private fun sendErrorMsg(what: Int, throwable: Throwable) {
        val errMsg = getErrorMsg(throwable)
        val message = mPkStateMachine?.obtainMessage(what, errMsg) ?: Message()
        message.obj = errMsg
        mPkStateMachine?.sendMessage("", message)
    }

    /**
     * Does nothing before initStateMachine. Zeroing the timestamps makes the next response with
     * any positive timestamp count as a change. mInterval and the mPkStateMachine reference are
     * left as they are.
     */
    fun reset() {
        if (!isPkStatemachineInitial()) {
            LiveLog.debug(TAG, "destroy: mPkStateMachine is not initialized ")
            return
        }
        mSubscriptions.clear()
        mPkStateMachine?.destroy()
        mLastPkStatusTs = 0
        mLastMatchStatusTs = 0
        mLastOtherPkStatusTs = 0
        mPollingLoopCount = 0

    }

    /**
     * Only writes a log line. No state is prepared here; initStateMachine is what creates the
     * machine.
     */
    fun setup() {
        LiveLog.error(TAG, "setup begin bu do nothing...")
    }

    /**
     * Only disposes the loop. mInterval, the timestamps and the poll count keep their values, so a
     * later startGetPkStatus compares against the last seen timestamps.
     */
    fun stopGetPkStatus() {
        LiveLog.debug(TAG, "pkLog stopGetPkStatus")
        mLoopSubscription?.dispose()
    }

    /**
     * 处理状态
     *
     * @param pkStatusInfo   PK状态信息
     * @param myStatusInfo     自己的 连麦状态信息
     * @param otherStatusInfo 对方主播的 连麦状态信息
     * @param isPolling 是否是轮询调用的
     */
    @Synchronized
    private fun processStatus(
        pkStatusInfo: SStatusInfo?,
        myStatusInfo: SStatusInfo?,
        otherStatusInfo: SStatusInfo?,
        isPolling: Boolean
    ) {

        // The polling handler for full status responses, synchronized so that the timestamp check
        // and its updates happen as one step. Missing info objects count as timestamp 0 and status
        // null.
        val pkStatusTs = pkStatusInfo?.status_ts ?: 0L
        val myStatusTs = myStatusInfo?.status_ts ?: 0L
        val otherStatusTs = otherStatusInfo?.status_ts ?: 0L

        // A change means any one timestamp is larger than its stored value. Example: stored
        // 1000/2000/0 and received 1000/2500/0 counts as a change. Equal timestamps dispatch
        // nothing, even if cur_status differs.
        val isTimeChange =
            (pkStatusTs > mLastPkStatusTs || myStatusTs > mLastMatchStatusTs || otherStatusTs > mLastOtherPkStatusTs)

        // Responses from the two-argument path are never passed here, so only unchanged polls are
        // throttled, and only polls with a count that is a multiple of 30 log.
        if (isPolling && !isTimeChange && mPollingLoopCount % 30 != 0L) {
            // time not change will not log
        } else {
            LiveLog.info(
                TAG, "pkLog 2 processStatus \nisPolling = "
                        + isPolling + ", isTimeChange= " + isTimeChange + ",mLastPkStatusTs = " + mLastPkStatusTs
                        + ", mLastMatchStatusTs = " + mLastMatchStatusTs
                        + ", mLastOtherPkStatusTs = " + mLastOtherPkStatusTs
            )
        }
        //有状态变化
        if (isTimeChange) {
            mLastPkStatusTs = pkStatusTs
            mLastMatchStatusTs = myStatusTs
            mLastOtherPkStatusTs = otherStatusTs

            val pkCurStatus = pkStatusInfo?.cur_status
            val myCurStatus = myStatusInfo?.cur_status
            val otherCurStatus = otherStatusInfo?.cur_status
            LiveLog.info(
                TAG,
                "pkLog 3 processStatus LastState=" + getLastStateName() + ",CurrenState=" + currentStateName
                        + ",pkStatus=" + pkCurStatus + ",myStatus=" + myCurStatus + ",otherStatus=" + otherCurStatus
            )

            // A pk status that has no branch, or a null one, sends nothing, although the
            // timestamps above have already been stored.
            when (pkCurStatus) {

                // PK status 0 first sends 134 and 176 (the messages of statuses 90 and 100), then
                // branches on the host's own status.
                0 -> {
                    mPkStateMachine?.sendMessage("", 134)
                    mPkStateMachine?.sendMessage("", 176)

                    when (myCurStatus) {
                        40 -> {
                            // 被邀请，仍在倒计时内才进入等待回复
                            val pkStateRsp = mPkStateMachine?.mPkStatusInfoRsp
                            val countDown = pkStateRsp?.countDown ?: 0L
                            val countDownSeconds = countDown / 1000
                            val pkTsSeconds = pkStatusTs / 1000

                            // Works in seconds, with the millisecond values truncated. Example:
                            // pkStatusTs 100000 and countDown 15000 give 100 + 15. At server time
                            // 110, timeSlot is 5 and message 48 is sent; at 116 it is -1 and the
                            // invite is only logged.
                            val timeSlot = (pkTsSeconds + countDownSeconds) - SystemTimeUtil.getWnsConnectTime()

                            if (timeSlot > 0) {
                                mPkStateMachine?.sendMessage("", 48)

                            }
                            LiveLog.info(
                                TAG,
                                "pkLog [ 0 , 40 ] processStatus rec invite timeSlot = " + timeSlot + " ,pkStatusTs=" + pkStatusTs + " ,servertime=" + SystemTimeUtil.getWnsConnectTime()
                            )

                        }

                        // Own status 0 sends two messages in order, 19 then 36.
                        0 -> {
                            mPkStateMachine?.sendMessage("", 19)
                            mPkStateMachine?.sendMessage("", 36)
                        }

                        60 -> {
                            mPkStateMachine?.sendMessage("", 50)
                        }
                    }
                }

                10 -> {

                    // Own status 0 or 10 gives 16, 20 gives 17 and 30 gives 18. Any other own
                    // status sends nothing.
                    when (myCurStatus) {
                        0, 10 ->
                            mPkStateMachine?.sendMessage("", 16)
                        20 ->
                            mPkStateMachine?.sendMessage("", 17)
                        30 ->
                            mPkStateMachine?.sendMessage("", 18)
                    }
                }

                20 -> {
                    // Own status 0 or 10 gives 32, and 30 or 70 gives 34. Any other own status,
                    // null included, is decided by the guest's status: 60 gives 35 and 50 gives
                    // 33.
                    when (myCurStatus) {
                        0, 10 -> mPkStateMachine?.sendMessage("", 32)
                        30, 70 -> mPkStateMachine?.sendMessage("", 34)
                        else -> when (otherCurStatus) {
                            60 -> mPkStateMachine?.sendMessage("", 35)
                            50 -> mPkStateMachine?.sendMessage("", 33)
                        }
                    }
                }

                30 -> {

                    when (myCurStatus) {
                        20, 80 -> {
                            mPkStateMachine?.sendMessage("", 17)
                            mPkStateMachine?.sendMessage("", 33)
                        }

                        // The same invite count-down as in the status 0 branch, but here no 134 or
                        // 176 is sent first.
                        40 -> {
                            //倒计时
                            val pkStateRsp = mPkStateMachine?.mPkStatusInfoRsp

                            val pkTsSeconds = pkStatusTs / 1000
                            val countDown = pkStateRsp?.countDown ?: 0L

                            val timeSlot = (pkTsSeconds + (countDown / 1000)) - SystemTimeUtil.getWnsConnectTime()

                            if (timeSlot > 0) {
                                mPkStateMachine?.sendMessage("", 48)

                            }
                            LiveLog.info(
                                TAG,
                                "pkLog [ 30 , 40 ] processStatus rec invite timeSlot = " + timeSlot +
                                        " ,pkStatusTs=" + pkStatusTs + " ,servertime=" + SystemTimeUtil.getWnsConnectTime()
                            )

                        }
                        // Own status 90 is matched on purpose so that it sends nothing.
                        90 -> {
                        }
                        30 -> {
                            mPkStateMachine?.sendMessage("", 65)
                        }
                        140 -> {
                            mPkStateMachine?.sendMessage("", 67)
                        }
                    }
                }

                35 -> {
                    // In state ids 1 or 2, message 67 goes out first. The own and guest status
                    // mapping that follows is identical to the status 20 branch.
                    when (getCurrentStateId()) {
                        1, 2 -> mPkStateMachine?.sendMessage("", 67)
                    }

                    when (myCurStatus) {
                        0, 10 -> mPkStateMachine?.sendMessage("", 32)
                        30, 70 -> mPkStateMachine?.sendMessage("", 34)
                        else -> when (otherCurStatus) {
                            60 -> mPkStateMachine?.sendMessage("", 35)
                            50 -> mPkStateMachine?.sendMessage("", 33)
                        }
                    }
                }

                40 -> {
                    mPkStateMachine?.sendMessage("", 64)
                }

                50 -> {
                    mPkStateMachine?.sendMessage("", 80)
                }

                60 -> {
                    mPkStateMachine?.sendMessage("", 96)
                }

                70 -> {
                    mPkStateMachine?.sendMessage("", 112)
                }

                // Sends 128 first. If the current state is PunishingWaitState, the owner reacts to
                // guest status 120 by sending 132 with a text, and the other side reacts to its
                // own status 120 by sending 131. Own status 100 then sends 129 with false.
                80 -> {
                    mPkStateMachine?.sendMessage("", 128)

                    val pkState = mPkStateMachine?.getCurrentPkState()
                    if (pkState is PunishingWaitState) {
                        if (pkState.isOwner()) {
                            if (otherCurStatus == 120) {
                                mPkStateMachine?.sendMessage(
                                    "", 132,
                                    "对方拒绝结束PK惩罚"
                                )
                            }
                        } else {
                            if (myCurStatus == 120) {
                                mPkStateMachine?.sendMessage("", 131)
                            }
                        }
                    }

                    when (myCurStatus) {
                        100 -> {
                            val message = mPkStateMachine?.obtainMessage(129, false)
                                ?: Message()
                            mPkStateMachine?.sendMessage("", message)
                        }
                    }

                }

                90 -> {
                    mPkStateMachine?.sendMessage("", 134)
                }

                100 -> {
                    mPkStateMachine?.sendMessage("", 176)
                }

            }
        }
    }

    /**
     * Writes the same defaults that the accessors return without a machine: false, null and -1.
     * The needHandle argument is not read.
     */
    fun clearErrorState(needHandle: Boolean) {
        mPkStateMachine?.mIsErrorStateNeedHandle = false
        mPkStateMachine?.mLastErrorMsg = null
        mPkStateMachine?.mLastErrorCode = -1
    }

    /**
     * 错误上报
     *
     * @param throwable 异常
     * @param wnscmd 请求命令字
     */
    fun reportMTAError(throwable: Throwable, wnscmd: String) {
        // Each property value is prefixed with the environment name and an underscore. For
        // example, error code 5 in an environment named X is sent as "X_5".
        val app = LiveAssistantApplication.getInstance()
        val environment = app.environmentName
        val info = ErrorCodeUtil.getWnsResponseErrorInfo(throwable, wnscmd, true)

        val properties = Properties()
        properties["requetErrorCode"] = environment + "_" + info.errorCode
        properties["requetErrorMsg"] = environment + "_" + info.errorMsg
        properties["requesCMD"] = environment + "_" + info.cmd
        properties["requesErrorSource"] = environment + "_" + info.errorSource
        ActivityStateManager.getInstance().report("PKKeyEvent", properties)
    }

    fun showToast(info: String, msgStr: String?) {
        try {
            LiveLog.debug(TAG, "showToast:info:$info===msg:$msgStr===")
            // A null message, or one EmptyUtil rejects, shows nothing. With no machine context
            // there is no toast either. Any exception from building or showing the toast is logged
            // and not rethrown.
            if (EmptyUtil.isNullOrNullString(msgStr) || msgStr == null)
                return

            val context = mPkStateMachine?.mContext
            if (context != null) {
                val toast = Toast.makeText(context, msgStr, Toast.LENGTH_SHORT)
                toast.show()
            }
        } catch (e: Exception) {
            LiveLog.warn(TAG, e, "$info showToast error")
        }

    }

    /**
     * 主播端连麦或PK视频窗口显示比例
     */
    fun getVideoZoneRatio(isLand: Boolean, isMultiPK: Boolean): Float {
        // Multi-PK returns the same ratio for both orientations. Otherwise landscape and portrait
        // each have a fixed ratio.
        if (isMultiPK) {
            return 1.777778f
        }
        return if (isLand) {
            1.7772f
        } else 1.3392f
    }

    fun initStateMachine(context: Context) {
        LiveLog.info(TAG, "initStateMachine begin")
        // Replaces any earlier machine without destroying it. Listeners and requests issued before
        // this call are dropped.
        mPkStateMachine = PkStateMachine(context)
    }

    /**
     * These three setters forward to the current machine. Before initStateMachine they do nothing,
     * and a machine created later by initStateMachine does not receive listeners set earlier.
     */
    fun setPkStatusChangedListener(listener: PkStateMachine.OnPkStatusChangedListener) {
        mPkStateMachine?.setPkStatusChangedListener(listener)
    }

    fun setPkErrorListener(listener: PkStateMachine.OnPkErrorListener) {
        mPkStateMachine?.setPkErrorListener(listener)
    }

    fun setPkResponseListener(listener: PkStateMachine.OnPkResponseListener?) {
        mPkStateMachine?.setPkResponseListener(listener)
    }

    /**
     * Action responses take this path. Their status is only logged, and a zero-delay poll fetches
     * full status info, so state changes always come from the three-timestamp check. The restart
     * also resets the polling phase.
     */
    private fun processStatus(pkStatusInfo: SStatusInfo?, myStatusInfo: SStatusInfo?) {
        LiveLog.debug(
            TAG, "pklog request response =  " + PkViewHelper.getSimpleStatus(
                pkStatusInfo,
                myStatusInfo
            )
                    + " ,ignore and call startGetPkStatus"
        )
        startGetPkStatus(0L)
    }
}
