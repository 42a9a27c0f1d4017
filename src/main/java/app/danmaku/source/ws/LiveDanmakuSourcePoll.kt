/*
 * Polls a server for the latest live danmakus on a self-rescheduling Rx chain and hands each batch
 * to the loader's processors and listeners. startGetLatestDanmakus requests at once when given 0,
 * otherwise after interval seconds, and on success or error schedules itself again, so one
 * loopSubscription drives the whole loop. pause and stopLoad dispose it, while resume and
 * startLoad restart it immediately. While paused or not ready, batches are parked in
 * loader.danmakuQueue and prepended to the next dispatched batch.
 */
package app.danmaku.source.ws

import android.os.Looper
import app.danmaku.binding.layouts.AppHolder
import app.warehouse.SendRequest
import app.danmaku.loader.DanmakuLoader
import app.danmaku.model.VideoDanmaku
import app.danmaku.model.VideoLatestDanmakus
import app.danmaku.copy.copy
import app.util.SinkLogger
import app.util.rx.SchedulerProvider
import app.websocket.constant.WsConst
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 轮询弹幕逻辑
 * 开启页面的时候加载，关闭页面的时候停止，方便控制轮询时间
 */
class LiveDanmakuSourcePoll(val loader: DanmakuLoader) : BaseDanmakuSource() {
    /**
     * The single pending poll, disposed before each reassignment so two polls never overlap.
     */
    private var loopSubscription: Disposable? = null
    /**
     * 是否处于暂停状态
     */
    @Volatile
    var paused:Boolean = false
    /**
     * Seconds between polls, taken from any positive playPeriod in a response; playPeriod 10
     * changes 5 to 10.
     */
    private var interval: Int = DEFAULT_INTERVAL

    /**
     * Built on the first poll and reused afterwards; later polls only refresh its fields.
     */
    private var request: SendRequest? = null
    private var debug: Boolean = AppHolder.danmakuBusiness.isBarrageDebug
    //region 公开的方法
    /**
     * 页面显示时加载数据
     */
    override fun resume() {
        paused = false
        startGetLatestDanmakus(0)
    }

    /**
     * 开始加载，开启定时任务
     */
    override fun startLoad() {
        if (!loader.name.isNullOrEmpty()) {
            startGetLatestDanmakus(0)
        }
    }

    /**
     * 停止加载
     */
    override fun stopLoad() {
        // 停止定时任务
        loopSubscription?.dispose()
    }


    /**
     * 分发弹幕列表给接口
     */
    override fun dispatchVideoDanmakus(detail: VideoLatestDanmakus) {
        // 把数据传递给外部的接口
        if (debug) SinkLogger.debug(TAG, "dispatchDanmakus detail = $detail")

        // Processors work in place on the shared list before handleVideoDanmakus copies it per
        // listener.
        loader.coldStartProcessor?.apply {
            processDanmaku(detail.videoDanmakus)
        }

        loader.primaryProcessor?.apply {
            processDanmaku(detail.videoDanmakus)
        }

        loader.converter?.apply {
            this.convertDanmakus(detail.videoDanmakus)
        }

        handleVideoDanmakus(detail)
    }

    override fun handleVideoDanmakus(detail: VideoLatestDanmakus) {
        // The lock keeps the listener set stable while iterating; each listener gets its own copy,
        // so secondaryProcessor can alter one listener's batch without affecting others.
        synchronized(loader.listeners) {
            for (listener in loader.listeners) {
                //多个监听器为每个监听器拷贝一份
                val copy: VideoLatestDanmakus = detail.copy()
                loader.secondaryProcessor?.apply {
                    processDanmaku(copy.videoDanmakus, listener)
                }
                // Listeners are always notified on the main thread: directly if already there,
                // otherwise posted to the main handler.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    listener.onDanmakuLoaded(copy)
                } else {
                    AppHolder.danmakuBusiness.mainHandler.post {
                        listener.onDanmakuLoaded(copy)
                    }
                }
            }
        }
    }

    /**
     * 网络恢复，重启加载弹幕的机制
     */
    override fun onNetConnect(type: WsConst.NetType) {
        resume()
    }

    /**
     * 网络断开，暂停加载
     */
    override fun onNetDisconnect() {
        pause()
    }

    /**
     * 暂停，停止定时任务
     */
    override fun pause() {
        paused = true
        // 停止定时任务
        loopSubscription?.dispose()
    }

    private fun startGetLatestDanmakus(delay: Int) {
        if (debug) {
            SinkLogger.debug(TAG, "startGetLatestDanmakus mLastTime = " + loader.timestamp + " ,mIsPause=" + paused)
        }
        // A paused source schedules nothing, so the loop stays stopped until resume calls in with
        // 0.
        if (paused) return

        //防抖动
        loopSubscription?.dispose()
        loopSubscription = Observable.just(delay).subscribeOn(SchedulerProvider.io())
            .flatMap { integer: Int ->
            if (integer == 0) {
                Observable.just(0)
            } else {
                Observable.timer(interval.toLong(), TimeUnit.SECONDS, SchedulerProvider.io())
            }
        }.flatMap {
            // A missing userId falls back to 1 before the optional flag conversion.
            val longValue = loader.userId ?: 1L

            if (request == null) {
                request = SendRequest(
                    loader.name ?: "",
                    loader.timestamp,
                    if (AppHolder.danmakuBusiness.userIdType == 1) VideoDanmaku.getFlagValue(longValue.toInt()).toLong() else longValue,
                    loader.roomId ?: 0L, loader.extras
                )
            }

            request
                ?.setUserId(loader.timestamp)
                ?.setTag(loader.name)
                ?.setExtraParams(loader.extras)
                ?.execute()
        }.subscribe({ detail: VideoLatestDanmakus ->
            loader.timestamp = detail.lastTime

            if (AppHolder.danmakuBusiness.isBarrageDebug) {
                for (danmaku in detail.videoDanmakus) {
                    SinkLogger.debug(TAG, "PollDanmaku{content=$danmaku}")
                }
            }

            if (!paused && loader.isReady) {
                //当前暂停时，不可以把队列里面的弹幕分发出去
                if (loader.isActive && loader.danmakuQueue.size > 0) {
                    // Queued danmakus go first: three queued plus a new batch of two dispatch as
                    // five, oldest first.
                    detail.videoDanmakus.addAll(0, loader.danmakuQueue)
                    loader.danmakuQueue.clear()
                }

                dispatchVideoDanmakus(detail)
            } else if (loader.isActive) {
                // Batches that cannot be dispatched are kept only while the loader is active;
                // otherwise they are dropped.
                loader.danmakuQueue.addAllBounded(detail.videoDanmakus as ArrayList<VideoDanmaku>)
            }

            //控制轮次
            val playPeriod = detail.playPeriod
            if (playPeriod > 0 && playPeriod != interval) {
                SinkLogger.debug(TAG, "startGetLatestDanmakus change interval : $interval --->  $playPeriod")
                interval = playPeriod
            }

            // Rescheduling with a nonzero value makes every later poll wait interval seconds.
            startGetLatestDanmakus(interval)
        }) { e: Throwable ->
            SinkLogger.error(TAG, "startGetLatestDanmakus exception: $e")
            // Errors also reschedule, so a failing request retries every interval seconds instead
            // of ending the loop.
            startGetLatestDanmakus(interval) //错误后中继
        }
    }


    companion object {
        private const val TAG = "LiveDanmakuSourcePoll"
        const val DEFAULT_INTERVAL = 5
    }
}
