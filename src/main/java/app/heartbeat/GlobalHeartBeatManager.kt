/*
 * Singleton that owns one GlobalHeartBeatPoller and drives it from app foreground and background
 * events, network changes and provider updates. launchGlobalHeartBeatManager must run first: it
 * creates the poller, makes it the active delegate, starts reporting, registers the lifecycle and
 * network listeners and samples the current network state. The shared state is isForeground,
 * isNetworkSupport, networkType, the current provider and the active delegate. Polling restarts on
 * entering the foreground, on network recovery and after a forwarded websocket report. It stops
 * when connectivity drops, or when the app goes to the background with no live session running.
 * Provider changes and scheduled restarts run on SchedulerProvider's scheduler rather than on the
 * caller's thread.
 */
package app.heartbeat

import android.app.Application
import app.util.SinkLogger
import app.util.network.NetworkStateListener
import app.util.NetworkUtils
import app.util.rx.SchedulerProvider
import app.websocket.constant.WsConst
import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.common.ActivityLifecycleMonitor
import com.tencent.liveassistant.common.DebugFlags
import com.tencent.liveassistant.common.heartbeat.GlobalHeartBeatPoller
import com.tencent.liveassistant.service.LiveService
import io.reactivex.Observable

object GlobalHeartBeatManager : ActivityLifecycleMonitor.ForegroundListener {

    const val logTag = "GlobalHeartBeatManager"
    const val defaultReportInterval = 10
    /**
     * Starts true, so needReport returns true until the first onBackground call.
     */
    private var isForeground = true
    /**
     * Starts true; launchGlobalHeartBeatManager replaces it with the sampled network availability.
     */
    private var isNetworkSupport = true
    private var pollGlobalHeartBeat: GlobalHeartBeatPoller? = null
    /**
     * Provider last accepted by tryUpdateBeatSubscribeDelegate; it is handed to the poller on
     * every restart and cleared only when that same provider is released.
     */
    private var runningPassForHeartBeat: HeartBeatDataProvider? = null
    /**
     * Receives provider updates and supplies getReportInterval; it is set to the poller on launch
     * and on every restart, but the public setter can replace it in between.
     */
    private var managerBeatSubscribeDelegate: BeatSubscribeDelegate? = null
    private var networkType: WsConst.NetType =
        WsConst.NetType.WIFI               // 当前网络类型

    /**
     * 上报Websocket的过程数据
     */
    fun reportWebSocketDetail(webSocketReportDetail: WebSocketReportDetail) {
        // Reports are dropped while offline, or while backgrounded with no live session.
        if (isNetworkSupport && needReport()) {
            SinkLogger.info(
                logTag,
                "failSwitchDelegateCall"
            )
            WebSocketReporter.reportWebSocketDetail(webSocketReportDetail)
            if (DebugFlags.detailedLogging) {
                SinkLogger.info(
                    "GlobalHeartBeatManager",
                    "CMSWebSocketReport: $webSocketReportDetail"
                )
            }
            // After forwarding the report, polling is restarted on the caller's thread, and the
            // poller gets the current provider, which may be null.
            managerBeatSubscribeDelegate = pollGlobalHeartBeat
            pollGlobalHeartBeat?.onBeatStart()
            pollGlobalHeartBeat?.onDelegateUpdated(runningPassForHeartBeat)
        }
    }

    /**
     * 停止心跳轮询
     */
    private fun stopPolling() {
        pollGlobalHeartBeat?.onBeatStop()
    }

    /**
     * 心跳轮询开始
     */
    private fun scheduleReportBeat() {
        // Observable.just(0) only moves the work onto SchedulerProvider's scheduler, and the empty
        // error handler discards any failure.
        Observable.just(0)
            .observeOn(SchedulerProvider.getScheduler())
            .subscribe({
                // The sequence is stop, start, then replay the current provider; foreground entry
                // and both network-recovery callbacks all use this path.
                pollGlobalHeartBeat?.onBeatStop()
                managerBeatSubscribeDelegate = pollGlobalHeartBeat
                managerBeatSubscribeDelegate?.onBeatStart()
                managerBeatSubscribeDelegate?.onDelegateUpdated(runningPassForHeartBeat)
            }, {

            })
    }

    /**
     * 更新心跳数据提供者
     */
    fun tryUpdateBeatSubscribeDelegate(provider: HeartBeatDataProvider?) {
        Observable.just(0)
            .observeOn(SchedulerProvider.getScheduler())
            .subscribe({
                // Null and the already-current provider (by equals) are ignored, so repeating the
                // same provider notifies the delegate only once.
                if (provider != null && provider != runningPassForHeartBeat) {
                    runningPassForHeartBeat = provider
                    managerBeatSubscribeDelegate?.onDelegateUpdated(provider)
                }
            }, {

            })
    }

    /**
     * 删除心跳信息
     */
    fun tryReleaseBeatSubscribeDelegate(provider: HeartBeatDataProvider?) {
        Observable.just(0)
            .observeOn(SchedulerProvider.getScheduler())
            .subscribe({
                // Null is ignored; the poller hears about any non-null release, but
                // runningPassForHeartBeat is cleared only when it matches.
                if (provider != null) {
                    SinkLogger.d("WsGlobalHeartBeat", "tryReleaseBeatSubscribeDelegate")
                    pollGlobalHeartBeat?.onDelegateReleased(provider)
                    if (provider == runningPassForHeartBeat) {
                        runningPassForHeartBeat = null
                    }
                }
            }, {

            })
    }

    /**
     * 判断是否需要上报CMS
     */
    fun needReport(): Boolean = isForeground || LiveService.isLiving()

    /**
     * 启动心跳管理
     */
    fun launchGlobalHeartBeatManager(): GlobalHeartBeatManager {
        // Inside apply, this is the new poller rather than the manager, so the poller becomes the
        // delegate and starts reporting.
        pollGlobalHeartBeat = GlobalHeartBeatPoller(this)
            .apply {
                managerBeatSubscribeDelegate = this
                onReportStart()
            }
        ActivityLifecycleMonitor
            .getInstance()
            .addForegroundListener(this)
        // Losing Wifi or mobile marks the network unsupported and stops polling. Regaining either
        // marks it supported and schedules a restart. SSID or APN changes only update the type.
        NetworkUtils.addNetworkStateListener(
            LiveAssistantApplication.getInstance().applicationContext,
            object : NetworkStateListener() {
                override fun onWifiToNone() {
                    SinkLogger.info(
                        logTag,
                        "Wifi 2 None"
                    )
                    setNetworkSupport(false)
                    setNetworkType(WsConst.NetType.NONE)
                    stopPolling()
                }

                override fun onMobileToNone() {
                    SinkLogger.info(
                        logTag,
                        "Mobile 2 None"
                    )
                    setNetworkSupport(false)
                    setNetworkType(WsConst.NetType.NONE)
                    stopPolling()
                }

                override fun onWifiSsidChanged(newSsid: String) {
                    setNetworkType(WsConst.NetType.WIFI)
                }

                override fun onNoneToWifi(newSsid: String) {
                    SinkLogger.info(
                        logTag,
                        "None 2 Wifi"
                    )
                    setNetworkSupport(true)
                    setNetworkType(WsConst.NetType.WIFI)
                    scheduleReportBeat()
                }

                override fun onMobileApnChanged(newApn: String) {
                    setNetworkType(WsConst.NetType.MOBILE)
                }

                override fun onNoneToMobile(newApn: String) {
                    SinkLogger.info(
                        logTag,
                        "None 2 Mobile"
                    )
                    setNetworkSupport(true)
                    setNetworkType(WsConst.NetType.MOBILE)
                    scheduleReportBeat()
                }
            }
        )

        // Sampled after registration: NONE when unavailable, MOBILE on a mobile network, otherwise
        // WIFI.
        isNetworkSupport = NetworkUtils.isNetworkAvailable(
            LiveAssistantApplication.getInstance().applicationContext
        )
        networkType = when {
            !isNetworkSupport -> WsConst.NetType.NONE
            NetworkUtils.isMobileNetwork(LiveAssistantApplication.getInstance().applicationContext) -> WsConst.NetType.MOBILE
            else -> WsConst.NetType.WIFI
        }
        return this
    }

    override fun onForeground(application: Application) {
        SinkLogger.info(
            logTag,
            "Enter foreground"
        )
        isForeground = true
        // Availability is re-sampled, and polling restarts even when the network reads as
        // unavailable.
        isNetworkSupport = NetworkUtils.isNetworkAvailable(
            LiveAssistantApplication.getInstance().applicationContext
        )
        scheduleReportBeat()
    }

    override fun onBackground(application: Application) {
        SinkLogger.info(
            logTag,
            "Enter backGround"
        )
        isForeground = false
        // While LiveService reports a live session, polling keeps running in the background.
        if (!needReport()) {
            stopPolling()
        }
    }

    fun getReportInterval(): Int {
        // Falls back to defaultReportInterval (10) when no delegate is set.
        return managerBeatSubscribeDelegate?.getReportInterval() ?: defaultReportInterval
    }

    // <editor-fold desc="GET,SET">

    fun isNetworkSupport(): Boolean {
        return isNetworkSupport
    }
    fun setNetworkSupport(supported: Boolean) {
        isNetworkSupport = supported
    }
    fun getManagerBeatSubscribeDelegate(): BeatSubscribeDelegate? {
        return managerBeatSubscribeDelegate
    }
    /**
     * A delegate set here lasts only until the next scheduleReportBeat or forwarded websocket
     * report points it back at the poller.
     */
    fun setManagerBeatSubscribeDelegate(delegate: BeatSubscribeDelegate?) {
        managerBeatSubscribeDelegate = delegate
    }
    fun isForeground(): Boolean {
        return isForeground
    }
    fun setForeground(foreground: Boolean) {
        isForeground = foreground
    }
    fun getNetworkType(): WsConst.NetType {
        return networkType
    }
    fun setNetworkType(type: WsConst.NetType) {
        networkType = type
    }

    // </editor-fold>

}
