/*
 * Receives live barrage messages over a websocket and tells its owner, through sourceSwitcher,
 * whether this websocket path is working or should be dropped for polling. startLoad fetches a
 * token with WsProtocol.startLive. It then either creates a WsManager with that token or hands the
 * token to the existing client. Network, pause and resume callbacks reconnect the client or fetch
 * a new token first. Frames arriving in onReport are decoded on the scheduler by dispatch into
 * VideoDanmaku items. These items are buffered in loader.danmakuQueue while paused or while the
 * loader is not ready, or merged with the buffer and sent through the loader's processors to every
 * listener on the main thread. Flags such as wsSwitch, forceStop, needResume and tokenTimeStamp
 * are shared by all these callbacks.
 */
package app.danmaku.source.ws

import android.os.Looper
import android.os.SystemClock
import app.danmaku.binding.layouts.AppHolder
import app.danmaku.loader.DanmakuLoader
import app.danmaku.model.VideoDanmaku
import app.danmaku.model.VideoLatestDanmakus
import app.danmaku.copy.copy
import app.danmaku.medal.repository.VideoRepositoryImpl
import app.session.WupTool
import app.util.SinkLogger
import app.util.StringUtils
import app.util.rx.SchedulerProvider
import app.websocket.WsManager
import app.websocket.callback.SenderCallback
import app.websocket.constant.WsConst
import app.websocket.protocol.WsProtocol
import com.tencent.jaltalor.live.protocol.JaltaLorBarrage.SBarrageItem
import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWSToken.SDCKeepaliveParam
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * sourceSwitcher gets true when websocket delivery is in use and false whenever this source gives
 * up, for example when the switch is off, a token request fails, or the connection fails or
 * closes.
 */
class WsDanmakuSource(val loader: DanmakuLoader, private val sourceSwitcher: (Boolean) -> Unit) : BaseDanmakuSource() {

    companion object {
        const val TAG = "LiveDanmakuSourceWebSocket"
        //重连15s
        private const val RECONNECT_WINDOW_SECONDS = 15
    }

    /**
     * Built once by initWsClient after the first token; later startLoad calls only replace its
     * token. While it is still null, the network and resume calls on it do nothing.
     */
    private var wsClient: WsManager? = null
    private var lastConnectTime = 0L
    /**
     * Elapsed-realtime milliseconds when the last token request began; the connect reports send
     * the time since this moment.
     */
    private var lastTokenTime: Long = 0
    /**
     * Taken from getWnsConnectTime when a token arrives, and compared by resume against
     * RECONNECT_WINDOW_SECONDS.
     */
    private var tokenTimeStamp: Long = 0
    /**
     * Set true by onStart and cleared on connection failure or close.
     */
    var coldStartCompleted = false
    private var usedConnect = false

    /**
     * When this is true at onStart, it is cleared and sourceSwitcher(true) is called once.
     */
    var connect = false
    private var forceStop = false//是否主动断开了连接
    private var needResume = false//是否需要恢复

    /**
     * Read once in init and set false for good by a failed token request, after which startLoad,
     * onNetConnect and resume only report false.
     */
    private var wsSwitch = false//ws开关

    /**
     * The feature value counts as on only if it is a Boolean true; null or any other type means
     * off.
     */
    init {
        needResume = false
        wsSwitch = (AppHolder.danmakuBusiness.getFeatureEnabled(0) as? Boolean) ?: false
        SinkLogger.i(TAG, "switch=$wsSwitch")
    }

    override fun startLoad() {
        if (!wsSwitch) {
            SinkLogger.i(TAG, "startLoad switch to Poll")
            AppHolder.danmakuBusiness.reportConnect("6", "0", "switch close")
            notifySwitch(false)
            return
        }
        // Cleared so that failures after a restart are reported again.
        forceStop = false
        // Local copy gives the token callback a fixed non-null client reference.
        val sClient = wsClient
        if (sClient != null) {
            SinkLogger.i(TAG, "update token by room info update")
            getToken {
                sClient.updateToken(it)
            }
        } else {
            getToken {
                SinkLogger.i(TAG, "init wsClient by first room info update")
                initWsClient(it)
            }
        }
    }

    override fun stopLoad() {
        // Marks the disconnect as intended, so onFailure and onError skip their failure reports,
        // though they still call notifySwitch(false).
        forceStop = true
        wsClient?.disconnect()
    }

    override fun onNetConnect(type: WsConst.NetType) {
        SinkLogger.i(TAG, "net 2 connect wsSwitch=$wsSwitch")
        if (!wsSwitch) {
            SinkLogger.i(TAG, "onNetConnect switch to Poll")
            notifySwitch(false)
            return
        }
        // Waits 5 seconds after the network returns, then fetches a token. An empty token drops
        // back to polling; otherwise the client gets the new token and network type. The timer is
        // added to loader.disposables alongside the loader's other work.
        loader.disposables.add(Observable.timer(5 * 1000L, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.scheduler())
                .subscribe(
                        Consumer<Long> {
                            getToken { token ->
                                if (token.isEmpty()) {
                                    AppHolder.danmakuBusiness.reportConnect("5", "0", "resume fail")
                                    notifySwitch(false)
                                } else {
                                    notifySwitch(true)
                                    wsClient?.updateToken(token)
                                    wsClient?.switchToNetwork(type)
                                    AppHolder.danmakuBusiness.reportConnect("0", (SystemClock.elapsedRealtime() - lastTokenTime).toString(), "")
                                }
                            }

                        }, Consumer<Throwable> {
                    notifySwitch(false)
                    SinkLogger.e(TAG, "onNetConnect error=$it", it)
                }))
    }

    override fun onNetDisconnect() {
        SinkLogger.i(TAG, "net 2 None")
        // No token refresh here; the client is only told that there is no network.
        wsClient?.switchToNetwork(WsConst.NetType.NONE)
    }

    override fun pause() {
        // Only sets a flag and keeps the connection open; while it is set, dispatch buffers
        // incoming items in danmakuQueue.
        needResume = true
    }

    override fun resume() {
        SinkLogger.i(TAG, "resume switch to Poll wsSwitch=$wsSwitch ,needResume=$needResume")
        if (!wsSwitch) {
            notifySwitch(false)
            return
        }
        // A resume without an earlier pause does nothing, and clearing the flag means repeated
        // resumes reconnect only once.
        if (!needResume) return
        needResume = false
        SinkLogger.i(TAG, "onResume try reconnect ")
        if (wsSwitch) {
            // When the last token was taken RECONNECT_WINDOW_SECONDS or more of server time ago,
            // a fresh token is fetched before reconnecting. Otherwise the client reconnects with
            // the token it already holds. For example, a token taken at server time 1000 gives a
            // window up to 1015.
            if ((tokenTimeStamp + RECONNECT_WINDOW_SECONDS) <= AppHolder.danmakuBusiness.wnsConnectTime) {
                getToken {
                    if (it.isEmpty()) {
                        AppHolder.danmakuBusiness.reportConnect("5", "0", "resume fail")
                        notifySwitch(false)
                    } else {
                        wsClient?.updateToken(it)
                        wsClient?.reconnect()
                    }
                }
            } else {
                wsClient?.reconnect()
            }
        }
    }

    override fun dispatchVideoDanmakus(detail: VideoLatestDanmakus) {
        // Cold-start processing, primary processing and conversion run once on the shared list
        // before any per-listener copies are made.
        loader.coldStartProcessor?.processDanmaku(detail.videoDanmakus)
        loader.primaryProcessor?.processDanmaku(detail.videoDanmakus)
        loader.converter?.convertDanmakus(detail.videoDanmakus)
        handleVideoDanmakus(detail)
    }

    override fun handleVideoDanmakus(detail: VideoLatestDanmakus) {
        synchronized(loader.listeners) {
            for (listener in loader.listeners) {
                // Each listener gets its own copy from detail.copy(), so secondaryProcessor works
                // on that listener's copy rather than on detail.
                val dispatchDanmakus = detail.copy()
                loader.secondaryProcessor?.processDanmaku(dispatchDanmakus.videoDanmakus, listener)
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    listener.onDanmakuLoaded(dispatchDanmakus)
                } else {
                    // Off the main thread, delivery is posted to mainHandler, so the listener may
                    // run after the listeners lock has been released.
                    AppHolder.danmakuBusiness.mainHandler.post {
                        listener.onDanmakuLoaded(dispatchDanmakus)
                    }
                }
            }
        }
    }

    /**
     * ws 获取token
     */
    private fun getToken(callback: ((String) -> Unit)) {
        SinkLogger.i(TAG, "getToke aid=" + loader.roomId + ", pid=" + loader.name + ", mScenes=" + loader.userId)
        // Set before the request, so the reported connect time includes token fetching.
        lastTokenTime = SystemClock.elapsedRealtime()
        // Uses the VOICE scene when userId equals 100, and ROOM otherwise.
        val scene = if (loader.userId == 100L) WsConst.PageScene.VOICE.code else WsConst.PageScene.ROOM.code
        val terminalPage = WsProtocol.createTerminalPage(scene, loader.roomId
                ?: 0, loader.name ?: "", arrayListOf(1), arrayListOf())
        val subscribeInfo = WsProtocol.subscribe(terminalPage, arrayListOf())
        loader.disposables.add(
                WsProtocol.startLive(
                        WsConst.WSTokenMode.WS_BARRAGE_MODE,
                        subscribeInfo,
                        if (AppHolder.danmakuBusiness.userIdType == 1) VideoDanmaku.getFlagValue(loader.userId?.toInt()
                                ?: 0).toLong() else loader.userId
                                ?: 0,
                        1,
                        -1,
                        SDCKeepaliveParam(),
                        arrayListOf(),
                        AppHolder.danmakuBusiness.uid)
                        .subscribeOn(SchedulerProvider.scheduler())
                        .observeOn(SchedulerProvider.scheduler())
                        .subscribe({
                            // Taken before the callback runs, so resume's window check starts from
                            // this token.
                            tokenTimeStamp = AppHolder.danmakuBusiness.getWnsConnectTime()
                            callback.invoke(it)
                        }, {
                            SinkLogger.e(TAG, "getToke error=$it", it)
                            // A token failure turns the websocket path off for the rest of this
                            // object's life.
                            wsSwitch = false
                            AppHolder.danmakuBusiness.reportConnect("1", "0", "token fail")
                            notifySwitch(false)
                        })
        )
    }

    private fun notifySwitch(switch: Boolean) {
        sourceSwitcher(switch)
    }

    /**
     * 初始化wsClient
     */
    private fun initWsClient(token: String) {
        SinkLogger.i(TAG, "initWsClient")
        val wsUrl = AppHolder.danmakuBusiness.webSocketUrl
        SinkLogger.i(TAG, "getToken wsUrl=$wsUrl")
        // Returns without notifying when either value is empty; wsClient stays null, so a later
        // startLoad tries to create it again.
        if (token.isEmpty() || wsUrl.isEmpty()) return
        wsClient = WsManager()
        coldStartCompleted = false
        wsClient?.connect(wsUrl, token, object : SenderCallback {
            override fun onStart() {
                SinkLogger.i(TAG, "onOpen")
                coldStartCompleted = true
                usedConnect = true
                AppHolder.danmakuBusiness.reportConnect("0", (SystemClock.elapsedRealtime() - lastTokenTime).toString(), "")
                if (connect) {
                    connect = false
                    notifySwitch(true)
                }
            }

            override fun onFailure(errorCode: Int, reason: String?) {
                SinkLogger.e(TAG, "onFailure errorCode=$errorCode, reason=$reason")
                if (!forceStop) {
                    AppHolder.danmakuBusiness.reportConnect("4", "", "connect failure: $errorCode -> $reason")
                }
                // Polling is signalled on failure even after stopLoad; only the report is skipped.
                notifySwitch(false)
                coldStartCompleted = false
            }

            override fun onError(code: Int, reason: String?) {
                SinkLogger.i(TAG, "onClosed code=$code, reason=$reason")
                if (!forceStop) {
                    AppHolder.danmakuBusiness.reportConnect("3", "", "connect closed: $code -> $reason")
                }
                notifySwitch(false)
                coldStartCompleted = false
            }

            override fun onReport(msgType: Int, time: Long, byteList: List<ByteArray>) {
                // Moves decoding of the raw frames off the websocket callback thread and onto the
                // scheduler.
                loader.disposables.add(Observable.just(msgType)
                        .subscribeOn(SchedulerProvider.scheduler())
                        .subscribe(
                                Consumer<Int> {
                                    dispatch(msgType, byteList)
                                }, Consumer<Throwable> {
                            SinkLogger.e(TAG, "onMessage error=$it", it)
                        }))
            }
        })
    }

    /**
     * Only BARRAGE messages are decoded; any other type goes straight to the error log. Each
     * non-null byte array is decoded into an SBarrageItem and converted. An exception ends the
     * loop but keeps the items already added: with three frames where the second throws, only the
     * first is kept.
     */
    private fun dispatch(msgType: Int, byteList: List<ByteArray?>) {
        var latest: VideoLatestDanmakus? = null
        if (msgType == WsConst.MsgType.BARRAGE.code) {
            latest = VideoLatestDanmakus().apply {
                playPeriod = 5
            }
            try {
                for (data in byteList) {
                    data?.let {
                        val item = WupTool.decodeWup(SBarrageItem::class.java, data)
                        if (AppHolder.danmakuBusiness.isBarrageDebug) {
                            SinkLogger.d(TAG, "SBarrageItem = $item")
                        }
                        toVideoDanmaku(item)?.let { latest?.videoDanmakus?.add(it) }
                    }
                }
            } catch (e: Throwable) {
                SinkLogger.e(TAG, "error e:$e")
            }
            // An empty result becomes null, so nothing is dispatched and the error branch logs it.
            if (latest.videoDanmakus.size <= 0) {
                latest = null
            }
        }
        if (latest != null && msgType == WsConst.MsgType.BARRAGE.code) {
            // Items are buffered while paused, inactive or not ready, so they are delivered later
            // with the next live batch.
            if (needResume || (!loader.isActive || !loader.isReady)) {
                loader.danmakuQueue.addAllBounded(latest.videoDanmakus as ArrayList<VideoDanmaku>)
            } else {
                if (loader.danmakuQueue.size > 0) {
                    // Buffered items go in front of the new ones to keep arrival order: a queue
                    // [a, b] and a new batch [c] give [a, b, c].
                    latest.videoDanmakus.addAll(0, loader.danmakuQueue)
                    loader.danmakuQueue.clear()
                }
                dispatchVideoDanmakus(latest)
            }
        } else {
            SinkLogger.e(TAG, "dispatch msgType=$msgType msg=null, byteList.size=${byteList.size}")
        }
    }

    /**
     * Copies SBarrageItem fields into VideoDanmaku fields with different names, for example uid
     * into time and content into suffix. width and height both take item.type, and ext is copied
     * into a ConcurrentHashMap. Returns null when filterAndParseAid rejects the item.
     */
    private fun toVideoDanmaku(item: SBarrageItem?): VideoDanmaku? {
        if (item == null) return null
        val videoDanmaku = VideoDanmaku()
        videoDanmaku.sceneTime = loader.roomId ?: 0
        videoDanmaku.time = item.uid
        videoDanmaku.prefix = StringUtils.filterLineBreak(item.nick)
        videoDanmaku.tag = item.msgid
        videoDanmaku.suffix = item.content
        videoDanmaku.startTime = item.tm
        videoDanmaku.width = item.type
        videoDanmaku.height = videoDanmaku.width
        videoDanmaku.extras = ConcurrentHashMap(item.ext)
        videoDanmaku.scene = item.send_scenes
        return if (VideoRepositoryImpl.getInstance().filterAndParseAid(videoDanmaku)) videoDanmaku else null

    }
}
