/*
 * Polls the multi-PK status for the current room on the IO scheduler, caches each response, passes
 * it to a single optional listener and restarts the loop whenever the server sends a different
 * polling gap. The auth and PK-state checks all read that cached response, so they answer false or
 * null until the first successful poll. The layout choice is kept in shared preferences and feeds
 * the layout type sent with the stream size. Canvas and stream sizes come from the current live
 * parameters.
 */
package com.tencent.liveassistant.config

import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.data.model.lianmai.PKCanvasInfo
import com.tencent.liveassistant.data.model.lianmai.StreamInfo
import com.tencent.liveassistant.network.ErrorCodeUtil
import com.tencent.liveassistant.network.GetMultiPKStatusInfo
import com.tencent.liveassistant.service.LiveService
import com.tencent.liveassistant.util.ActivityStateManager
import com.tencent.liveassistant.util.SpUtil
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SGetMultiPKStatusInfoRsp
import app.media.LiveLog
import app.media.VideoLevels
import app.util.rx.SchedulerProvider
import live.push.machine.LiveManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

object MultiPkManager {

    private const val TAG = "MutiPkManager"

    var mPollingLoopCount = 0L
    var mLoopSubscription: Disposable? = null
    private val mSubscriptions: CompositeDisposable = CompositeDisposable()
    var mInterval: Long = 5000L

    var mLastMultiPKStatusInfoRsp: SGetMultiPKStatusInfoRsp? = null

    var onMultiPKStatusInfoRspListener: OnMultiPKStatusInfoRspListener? = null

    /**
     * Stops any running loop first, so only the newest loop sends requests. The first tick comes
     * after initialDelay ms and later ticks every mInterval ms. Each tick sends one status
     * request.
     */
    fun startGetMutiStatus(initialDelay: Long) {
        stopGetMutiStatus()
        LiveLog.debug(TAG, "pkLog startGetMutiStatus begin initialDelay = $initialDelay \uff0cmInterval = $mInterval")
        mLoopSubscription = Observable.interval(initialDelay, mInterval, TimeUnit.MILLISECONDS, SchedulerProvider.getIoScheduler())
            .subscribe(PollingTask)
        // Every loop started is added here, while stopGetMutiStatus disposes only the current one.
        mSubscriptions.add(mLoopSubscription!!)
    }

    private object PollingTask : Consumer<Long> {
        override fun accept(t: Long?) {
            GetMultiPKStatusInfo(LiveManager.getInstance().roomId).execute().subscribe(StatusConsumer, ErrorConsumer)
        }

        private object StatusConsumer : Consumer<SGetMultiPKStatusInfoRsp?> {
            override fun accept(t: SGetMultiPKStatusInfoRsp?) {
                // If control_info or polling_gap is missing, this gives 0 and the current interval
                // is kept.
                val newInterval = t?.control_info?.polling_gap?.toLong() ?: 0L
                mLastMultiPKStatusInfoRsp = t
                onMultiPKStatusInfoRspListener?.onMultiPKStatusInfoRsp(t)
                // The server may ask for another polling gap; restart the loop with it
                if (newInterval > 0L && newInterval != mInterval) {
                    mLoopSubscription?.dispose()
                    LiveLog.info(TAG, "pkLog startGetMutiStatus change interval : $mInterval --->  $newInterval")
                    // mInterval has to be set before the restart because startGetMutiStatus reads
                    // it as the period. It is also passed as the initial delay. Example: a gap of
                    // 3000 while at 5000 disposes the loop, sets 3000 and sends the next request
                    // 3000 ms later.
                    mInterval = newInterval
                    startGetMutiStatus(mInterval)
                }
                // Counts every successful response, including ones that restarted the loop.
                mPollingLoopCount++
            }
        }

        /**
         * A failed request is only logged and reported. Each tick subscribes on its own, so the
         * interval keeps ticking.
         */
        private object ErrorConsumer : Consumer<Throwable?> {
            override fun accept(throwable: Throwable?) {
                ErrorCodeUtil.getWnsResponseErrorInfo(throwable)
                LiveAssistantApplication.getInstance().environment
                ActivityStateManager.getInstance().report("PKKeyEvent", "requestFail", "startGetMutiStatus")
                LiveLog.warn(TAG, "pkLog startGetMutiStatus error : throwable =$throwable")
            }
        }
    }

    fun stopGetMutiStatus() {
        LiveLog.debug(TAG, "pkLog stopGetMutiStatus")
        mLoopSubscription?.dispose()
    }

    /**
     * Status 0 means authorized. A missing response or status maps to -1, giving false.
     */
    fun hasMultiPKAuth() = (mLastMultiPKStatusInfoRsp?.control_info?.status ?: -1) == 0

    fun noMultiPKAuthDesc() = mLastMultiPKStatusInfoRsp?.control_info?.status_desc

    interface OnMultiPKStatusInfoRspListener {
        fun onMultiPKStatusInfoRsp(t: SGetMultiPKStatusInfoRsp?)
    }

    fun isAverageLayout(): Boolean {
        return SpUtil.getBoolean("sp_name_common", "key_lm_multi_layout_average", false)
    }

    /**
     * 2 for the average layout, 1 otherwise. This value is sent in StreamInfo.
     */
    private fun getLayoutType(): Int {
        return if (isAverageLayout()) 2 else 1
    }

    fun setAverageLayout(isAverage: Boolean) {
        return SpUtil.putBoolean("sp_name_common", "key_lm_multi_layout_average", isAverage)
    }

    /**
     * True only when cur_status is 10. A missing response or status becomes -1.
     */
    fun isMultiPKing(): Boolean {
        var curStatus = mLastMultiPKStatusInfoRsp?.control_info?.major_status?.cur_status
        if (curStatus == null) {
            curStatus = -1
        }
        return curStatus == 10
    }

    fun getPKCanvasInfo(): PKCanvasInfo {
        // Falls back to 360 when there are no live parameters and is capped at 720, so 1080
        // becomes 720.
        var resolution = LiveService.sLiveParams?.resolution ?: 360
        if (resolution > 720) {
            resolution = 720
        }

        val width = VideoLevels.getRenderHeight(resolution, false, 0)
        val height = VideoLevels.getRenderWidth(resolution, false, 0)
        LiveLog.info(TAG, "pkLog getPKCanvasInfo width = $width, height = $height")
        return PKCanvasInfo(width, height)
    }

    fun getStreamInfo(): StreamInfo {
        // Width and height are 0 when no live parameters are set.
        val width = LiveService.sLiveParams?.resolutionWidth ?: 0
        val height = LiveService.sLiveParams?.resolutionHeight ?: 0
        LiveLog.info(TAG, "pkLog getStreamInfo width = $width, height = $height")
        return StreamInfo(width, height, getLayoutType())
    }

}
