/*
 * Keeps one global WebSocket heartbeat connection alive and turns the data-collection events
 * pushed over it into BeatEventMessage posts on EventBus. A token comes first from
 * WsProtocol.startLive, built from subscribeGroupVector, the current data delegate's page info and
 * the recent push sequences in seqQueue; only then is a WsClient created, or an existing one
 * reconnected or given the new token. Delegate changes rewrite subscribeGroupVector and send an
 * update-subscribe packet, and incoming events are dropped while that update waits for its ack.
 * Token and subscribe failures retry every RETRY_DELAY seconds until MAX_RETRY_TIMES, then report
 * through notifySwitch.
 */
package app.heartbeat

import android.os.SystemClock
import app.media.SystemTimeUtil
import app.session.WupTool
import app.util.DisposableManager
import app.util.EventBus
import app.util.SinkLogger
import app.util.rx.SchedulerProvider
import app.websocket.WsManager as WsClient
import app.websocket.callback.ChannelHandler
import app.websocket.callback.SenderCallback
import app.websocket.constant.WsConst.MsgType
import app.websocket.constant.WsConst.NetType
import app.websocket.constant.WsConst.PacketOp
import app.websocket.constant.WsConst.PageScene
import app.websocket.constant.WsConst.SubscribeEventType
import app.websocket.constant.WsConst.WSTokenMode as WsFlag
import app.websocket.packet.Packet
import app.websocket.protocol.WsProtocol
import com.tencent.liveassistant.account.AccountEvent
import com.tencent.liveassistant.account.AccountUtil
import com.tencent.liveassistant.beat.event.BeatEventMessage
import com.tencent.liveassistant.common.DebugFlags
import com.tencent.liveassistant.data.model.heartbeat.GlobalHeartBeatReqData
import com.tencent.liveassistant.data.repository.GlobalHeartBeatRepositoryImpl
import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWSToken.SDCKeepaliveParam
import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine.SWSOPUpdateSubscribe
import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine.SWSOPUpdateSubscribeAck
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SDCEventItem
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SEndPointParams
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SEndPointPosition
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.Comparator
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import app.heartbeat.BeatSubscribeDelegate as HeartBeatProvider

/**
 * heartbeatManager supplies the network check and tells the login watcher whether this instance is
 * the active delegate; notifySwitch receives every failure, closure and give-up report made here,
 * while a successful open goes to WebSocketReporter instead.
 */
class WsGlobalHeartBeat(
    private val heartbeatManager: GlobalHeartBeatManager,
    private val notifySwitch : (detail: WebSocketReportDetail) -> Unit
) : HeartBeatProvider {

    companion object {
        const val TAG = "WsGlobalHeartBeat"
        /**
         * A token counts as fresh while lastTimeGetToken + 15 is not below
         * SystemTimeUtil.getWnsConnectTime(), in whatever unit that call returns.
         */
        private const val RECONNECT_INTERVAL = 15
        /**
         * Seconds waited before each token or update-subscribe retry.
         */
        private const val RETRY_DELAY = 3L
        /**
         * Three attempts in all: a failing first call sets the counter to 1, the first retry fails
         * to 2, the second retry fails to 3 and the loop stops.
         */
        private const val MAX_RETRY_TIMES = 3
    }

    /**
     * WebSocketClient
     */
    private var wsClient: WsClient? = null

    /**
     * Holds token requests and retry timers, so onReportStart clearing it cancels everything still
     * pending.
     */
    private val wsGlobalHeartBeatSubscriptions = CompositeDisposable().apply {
        DisposableManager.instance.add(this)
    }

    private var wsGetTokenRetryTimes = 0
    /**
     * Zero makes the next onBeatStop treat the token as stale; the login watcher sets it back to
     * zero.
     */
    private var lastTimeGetToken: Long = 0 // WebSocket Token时间
    /**
     * Not changed anywhere in this class, so getReportInterval always returns 10.
     */
    private var reportGap = 10
    private var loginWatcherDisposable: Disposable? = null
    private var tokenRetrySubscription: Disposable? = null
    private var getTokenTimeStamp: Long = 0//获取token时刻
    /**
     * Set false only when token retries run out; once false, onBeatStop just reports and returns,
     * and nothing in this class sets it back to true.
     */
    private var wsGlobalBeatSwitch: Boolean = true //心跳服务开关
    private var wsBeatSubscribeDelegate: HeartBeatDataProvider? = null // 数据主体
    private var roomReportSubscription: Disposable? = null
    /**
     * Snapshotted into every token request and update-subscribe packet; the global prefix added in
     * init stays, and onDelegateUpdated leaves at most one room-prefixed key.
     */
    private val subscribeGroupVector: HashSet<String> = HashSet()
    private var subscribeRetrySubscription: Disposable? = null
    private var wsUpdateSubscribeRetryTimes: Int = 0
    private var globalUid = 0L
    /**
     * Pairs of (WNS connect time, push sequence), capped at five by handleSeqQueue and sent back
     * in the next token request.
     */
    private val seqQueue = ConcurrentLinkedQueue<Pair<Long, Long>>() // 时间 -> 序列
    private var shakeContextStr = "" // 握手内容
    /**
     * While true, decoded events in onReport are logged and discarded, so none are posted before
     * the server acks the new subscription.
     */
    private var dropPacketSwap = false // true 丢包 false 不丢包

    /**
     * The uid read here lets the login watcher tell a first login (uid still 0) from a login when
     * a user was already known.
     */
    init {
        subscribeGroupVector.add(SubscribeEventType.SUBSCRIBE_GLOBAL_DC_EVENT.prefix)
        globalUid = AccountUtil.getUid()
    }

    override fun getReportInterval(): Int {
        return reportGap
    }

    /**
     * Clearing the composite cancels any token request or retry timer still in flight before
     * reporting starts again.
     */
    override fun onReportStart() {
        wsGlobalHeartBeatSubscriptions.clear()
        if (!heartbeatManager.isNetworkSupport()) {
            wsClient?.switchToNetwork(NetType.NONE) // 网络断开
        }
    }

    /**
     * The next onBeatStart or onBeatStop finds wsClient null and builds a fresh client from a new
     * token.
     */
    override fun onReportStop() {
        wsClient?.destroy()
        wsClient = null
    }

    private fun registerLoginStateWatcher() {
        // The elvis keeps a single subscription, although both onBeatStart and onBeatStop call
        // this method.
        loginWatcherDisposable = loginWatcherDisposable ?: EventBus.getInstance().observe(AccountEvent::class.java).observeOn(
            AndroidSchedulers.mainThread()).subscribe(Consumer<AccountEvent> { t: AccountEvent ->
            run {
                // Events are ignored unless the manager's active delegate is this instance.
                if (heartbeatManager.getManagerBeatSubscribeDelegate() == this) {
                    // 登录处理 重试的时候可能重新获取token
                    val isLoginRetry = t.type == AccountEvent.TYPE_LOGIN && t.result == 0 && globalUid == 0L
                    val isLoginOut = t.type == AccountEvent.TYPE_LOGOUT
                    if (isLoginRetry || isLoginOut) {
                        SinkLogger.info(TAG, "GlobalBeat Login Reconnect ${if (t.type == AccountEvent.TYPE_LOGIN) AccountUtil.getUid()
                            .toString() else "loginOut"}")
                        globalUid = if (t.type == AccountEvent.TYPE_LOGOUT) 0L else AccountUtil.getUid()
                        lastTimeGetToken = 0L
                    }
                }
            }
        }, LoginErrorConsumer)
    }

    override fun onBeatStart() {
        SinkLogger.info(TAG, "startGlobalBeatCall ")
        registerLoginStateWatcher()
        // The local copy keeps the null check and the TokenUpdater on the same client object.
        val _wsClient = wsClient
        if (_wsClient != null) {
            SinkLogger.info(TAG, "update token")
            // An existing client just gets the new token through TokenUpdater, with no reconnect.
            getToken(TokenUpdater(_wsClient))
        } else {
            getToken { tokenStr->
                SinkLogger.info(TAG, "init wsClient")
                // Checked again because the token arrives later on a background thread, and
                // another path may have built the client meanwhile.
                if(wsClient == null) {
                    initWsClient(tokenStr)
                }
            }
        }
    }

    /**
     * Writes into the delegate's own globalBeatParams map, and only when the aid is positive and
     * the report string non-empty, so a room-less session adds nothing.
     */
    private fun addReportInfo2BeatParams(globalBeatParams: HashMap<String, String>) {
        val sessionPair = wsBeatSubscribeDelegate?.getSessionPair()
        if (sessionPair != null && sessionPair.first > 0 && sessionPair.second.isNotEmpty()) {
            globalBeatParams.put("beat_report", sessionPair.second)
            globalBeatParams.put("aid", sessionPair.first.toString())
        }
    }

    override fun onBeatStop() {
        registerLoginStateWatcher()
        // With the switch off after token failure, no reconnect is tried.
        if (!wsGlobalBeatSwitch) {
            SinkLogger.info(TAG, "tryResumeGlobalBeatCall switch false")
            notifySwitch.invoke(
                WebSocketReportDetail("1", "6", "0", "switch close")
            )
            return
        }
        SinkLogger.info(TAG, "tryResumeGlobalBeatCall ")
        wsGlobalHeartBeatSubscriptions.add(Observable.timer(3, TimeUnit.SECONDS).observeOn(SchedulerProvider.background())
            .subscribe(Consumer<Long> {
                // Example: lastTimeGetToken 100 and connect time 120 gives 115 < 120, so a new
                // token is fetched, the client is built if missing and then reconnected with that
                // token.
                if (lastTimeGetToken + RECONNECT_INTERVAL < SystemTimeUtil.getWnsConnectTime()) {
                    getToken { tokenStr: String ->
                        if (wsClient == null) {
                            initWsClient(tokenStr)
                        }
                        reconnect(tokenStr)
                    }
                } else {
                    // With a fresh token but no client, a token is fetched anyway because
                    // initWsClient cannot connect without one.
                    if (wsClient == null) {
                        getToken { tokenStr: String ->
                            initWsClient(tokenStr)
                            reconnect(tokenStr)
                        }
                    } else {
                        // An empty token makes reconnect keep the client's current token.
                        reconnect("")
                    }
                }
            }, Consumer<Throwable> { throwable: Throwable ->
                SinkLogger.error(
                    TAG, "tryResumeGlobalBeatCall error=$throwable", throwable
                )
                notifySwitch.invoke(
                    WebSocketReportDetail("1", "5", "0", "resume fail")
                )
            }))}

    /**
     * 获取Token
     */
    private fun getToken(block: (tokenStr: String) -> Unit) {
        // Recorded so that onStart can report the time from this token request to the socket
        // opening.
        SinkLogger.info(TAG, "GetToken")
        getTokenTimeStamp = SystemClock.elapsedRealtime()
        val terminalPar = WsProtocol.createTerminalPage(
            PageScene.PAGE.code, 1L, "", arrayListOf(2), ArrayList()
        )
        // The subscription list is a copy, so later changes to subscribeGroupVector do not alter a
        // request already built.
        val subscribeInfo = WsProtocol.subscribe(terminalPar, ArrayList(subscribeGroupVector))
        val beatReq: GlobalHeartBeatReqData? = wsBeatSubscribeDelegate?.getHeartBeatReq()
        //上报页面信息
        val pageId: String
        val endPointPosition: SEndPointPosition
        val endPointParam: SEndPointParams
        // With no delegate request, the default page id and empty position and params are sent.
        if (beatReq != null) {
            addReportInfo2BeatParams(beatReq.globalBeatParams)
            pageId = beatReq.globalHeartBeatPageInfo?.pageId ?: "DEFAULT_PAGE_ID"
            endPointPosition = SEndPointPosition(
                pageId, beatReq.globalHeartBeatPageInfo?.exposurePageList ?: ArrayList()
            )
            endPointParam = SEndPointParams(beatReq.globalBeatParams)
        } else {
            pageId = "DEFAULT_PAGE_ID"
            endPointPosition = SEndPointPosition(pageId, ArrayList<String>())
            endPointParam = SEndPointParams(HashMap())
        }
        val pageParam = SDCKeepaliveParam(endPointPosition, endPointParam)
        wsGlobalHeartBeatSubscriptions.add(WsProtocol.startLive(
            WsFlag.WS_KEEP_ALIVE_HEART,
            subscribeInfo,
            0L,
            1L,
            -1L,
            pageParam,
            getReportSeqQueue(),
            AccountUtil.getUid()).subscribeOn(SchedulerProvider.background()).observeOn(SchedulerProvider.background()).subscribe(Consumer { token: String ->
            run {
                SinkLogger.info(TAG, "get token success length -> " + token.length)
                // An empty token is handled like an error, and both retries keep the same block,
                // so the original callback still runs once a token arrives.
                if (token.isNotEmpty()) {
                    wsGetTokenRetryTimes = 0
                    // The fetch time is stored before block runs, so a reconnect inside block
                    // already sees a fresh token.
                    lastTimeGetToken = SystemTimeUtil.getWnsConnectTime()
                    block.invoke(token)
                } else {
                    getTokenRetry(block)
                }
            }
        }, Consumer { throwable: Throwable ->
            run {
                SinkLogger.error(
                    TAG, "getToke error=$throwable" + " \n ")
                getTokenRetry(block)
            }
        }))
    }

    /**
     * 重新连接，token 非空时先更新 token
     */
    private fun reconnect(tokenStr: String) {
        // Disconnecting first makes the following reconnect use the token set just before it.
        wsClient?.disconnect()
        if (tokenStr.isNotEmpty()) {
            wsClient?.updateToken(tokenStr)
        }
        wsClient?.reconnect()
    }

    private fun getTokenRetry(block: (tokenStr: String) -> Unit) {
        wsGetTokenRetryTimes++
        SinkLogger.info(TAG, "getTokeRetry retry -> $wsGetTokenRetryTimes")
        // Hitting the limit turns the heartbeat switch off, so later onBeatStop calls stop at the
        // switch check.
        if (wsGetTokenRetryTimes >= MAX_RETRY_TIMES) {
            wsGlobalBeatSwitch = false
            wsGetTokenRetryTimes = 0
            notifySwitch.invoke(
                WebSocketReportDetail("1", "1", "0", "token fail")
            )
            return
        }
        // Disposing the previous timer keeps at most one pending token retry.
        tokenRetrySubscription?.dispose()
        tokenRetrySubscription = Observable.timer(RETRY_DELAY, TimeUnit.SECONDS).observeOn(SchedulerProvider.background()).subscribe(Consumer<Long> { aLong: Long ->
            run {
                SinkLogger.info(TAG, "token retry time ${SystemTimeUtil.getWnsConnectTime()}, retry -> $wsGetTokenRetryTimes")
                getToken(block)
            }
        }, Consumer { throwable: Throwable ->
            run {
                // A timer error counts as one more attempt before fetching again.
                wsGetTokenRetryTimes++
                SinkLogger.error(TAG, "token retry error ${SystemTimeUtil.getWnsConnectTime()}, retry -> $wsGetTokenRetryTimes")
                getToken(block)
            }
        })
        // Added to the composite so onReportStart also cancels a pending retry.
        tokenRetrySubscription?.let { it -> wsGlobalHeartBeatSubscriptions.add(it) }
    }

    /**
     * Builds the client only for a non-empty token; the SenderCallback reports open, failure and
     * close, and decodes pushed data-collection events.
     */
    private fun initWsClient(token: String) {
        SinkLogger.info(TAG, "initWsClient wsUrl=wss://push.example/pubsub token length=${token.length}")
        if (token.isEmpty() || "wss://push.example/pubsub".isEmpty()) {
            return
        }
        wsClient = WsClient()
        wsClient?.connect("wss://push.example/pubsub", token, object : SenderCallback {

            override fun onStart() { // 开启心跳链接
                SinkLogger.info(TAG, "onOpen")
                // The third field is the milliseconds from the last getToken call to open; a
                // request at elapsedRealtime 10000 and an open at 10350 reports "350".
                val detail = WebSocketReportDetail(
                    "1", "0",
                    (SystemClock.elapsedRealtime() - getTokenTimeStamp).toString(),
                    ""
                )
                WebSocketReporter.reportWebSocketDetail(detail)
                if (DebugFlags.detailedLogging) {
                    SinkLogger.info("GlobalHeartBeatManager", "CMSWebSocketReport: $detail")
                }
            }

            override fun onFailure(errorCode: Int, reason: String?) {
                SinkLogger.error(TAG, "onFailure errorCode=$errorCode, reason=$reason")
                notifySwitch.invoke(
                    WebSocketReportDetail(
                        "1", "4", "0", "connect failure: $errorCode -> $reason"
                    )
                )
            }

            override fun onError(code: Int, reason: String?) {
                SinkLogger.info(TAG, "onClosed code=$code, reason=$reason")
                notifySwitch.invoke(
                    WebSocketReportDetail(
                        "1", "3", "0", "connect closed: $code -> $reason"
                    )
                )
            }

            override fun onReport(opCode: Int, sequence: Long, byteList: List<ByteArray>) {
                // The sequence is recorded for every message, whatever its opcode, so the next
                // token request can report it.
                handleSeqQueue(sequence)
                val result = ArrayList<SDCEventItem>()
                if (opCode == MsgType.DCEVENT.code) {
                    // A decode exception stops the loop, but items decoded before it stay in
                    // result and are still posted.
                    try {
                        byteList.forEach { byteArray ->
                            run {
                                if (byteArray != null) {
                                    val item = WupTool.decodeWup(
                                        SDCEventItem::class.java, byteArray
                                    )
                                    if (item != null) {
                                        if (DebugFlags.detailedLogging) {
                                            SinkLogger.debug(
                                                TAG,
                                                "SDCEventItem : id -> ${item.event_id}"
                                            )
                                        }
                                        result.add(item)
                                    }
                                }
                            }
                        }
                    } catch (throwable: Throwable) {
                        SinkLogger.error(TAG, "decodeWup error msg -> $throwable")
                    }
                    if (result.isNotEmpty()) {
                        // Dropped because a subscription update has not been acknowledged yet.
                        if (dropPacketSwap) {
                            var msg = ""
                            for (ev in result) {
                                msg += "${ev.event_name} "
                            }
                            SinkLogger.warn(TAG, "switch drop beat : $msg")
                            return
                        }
                        // The handshake context set in onDelegateReleased is attached to every
                        // posted batch.
                        val msg = BeatEventMessage(
                            GlobalHeartBeatRepositoryImpl.handleGlobalBeatEventItems(result),
                            shakeContextStr
                        )
                        EventBus.getInstance().post(msg)
                    }
                }
            }
        })
    }

    // ------------------------支持上报心跳连接信息逻辑 Start----------------------------------
    /**
     * 上报心跳连接信息 比如现在在什么页面
     */
    private fun tryUpdateBeatSubscribe(p: SWSOPUpdateSubscribe) {
        SinkLogger.info(TAG, "updateBeatSubscribe ${p.position?.page_id ?: ""}")
        // Set before sending when a client exists. It is cleared on a ret 0 ack, in onSequence or
        // when retries run out.
        dropPacketSwap = wsClient != null
        // Without a client nothing is sent, no handler runs and the drop flag stays false.
        wsClient?.sendMsg(Packet(PacketOp.OP_UPDATE_SUBSCRIBE.code).setMsg(p),
            object : ChannelHandler {
                // A sequence callback is taken as a failed ack: dropping stops and the same packet
                // is retried.
                override fun onSequence(sequence: Int) {
                    SinkLogger.error(TAG, "UpdateSubscribe Ack error:$sequence")
                    dropPacketSwap = false
                    updateBeatSubscribeRetry(p)
                }

                override fun bind(send: Packet, recv: Packet) {
                    if (recv.msgList.size > 0) {
                        // A missing ack or a message of another type gives ret -1 and a retry,
                        // just like a non-zero ret.
                        val ack = recv.msgList[0] as? SWSOPUpdateSubscribeAck
                        SinkLogger.info(TAG, "Heartbeat Ack ret -> ${ack?.ret ?: -1}")
                        val ret = ack?.ret ?: -1
                        if (ret != 0) {
                            updateBeatSubscribeRetry(p)
                        } else {
                            dropPacketSwap = false
                            wsUpdateSubscribeRetryTimes = 0
                        }
                    } else {
                        SinkLogger.error(TAG, "Heartbeat Ack msgList error")
                        updateBeatSubscribeRetry(p)
                    }
                }
            })
    }

    override fun onDelegateUpdated(delegate: HeartBeatDataProvider?) {
        SinkLogger.info(TAG, "tryUpdateBeatSubscribeDelegate ${delegate.hashCode()}")
        // Null delegates are ignored, and re-passing the current delegate sends nothing.
        delegate ?: return
        var sequence = ""
        val sessionPair = delegate.getSessionPair()
        // The room key is the room prefix plus the aid, for example prefix + "34" when the aid is
        // 34; with no positive aid no room key is added.
        if (sessionPair != null && sessionPair.first > 0) {
            sequence = SubscribeEventType.SUBSCRIBE_ROOM_DC_EVENT.prefix + sessionPair.first.toString()
        }
        var updateSubscribe = wsBeatSubscribeDelegate == delegate
        if (!updateSubscribe) {
            // The delegate is stored even when it has no heartbeat request, but then no update is
            // sent.
            wsBeatSubscribeDelegate = delegate
            val beatReq = delegate.getHeartBeatReq()
            beatReq?.apply {
                addReportInfo2BeatParams(globalBeatParams)
                if (sequence.isNotEmpty()) {
                    // 先删掉之前的
                    if (sequence.contains(SubscribeEventType.SUBSCRIBE_ROOM_DC_EVENT.prefix)) {
                        // Every entry containing the room prefix is removed first, so a set
                        // holding the global key and the key for aid 12 becomes global plus the
                        // key for aid 34.
                        val iterator = subscribeGroupVector.iterator()
                        while (iterator.hasNext()) {
                            val s = iterator.next()
                            if (s.contains(SubscribeEventType.SUBSCRIBE_ROOM_DC_EVENT.prefix)) {
                                iterator.remove()
                            }
                        }
                    }
                    subscribeGroupVector.add(sequence)
                    SinkLogger.info(TAG, "tryUpdateBeatSubscribeDelegate subscribeGroupVector -> $subscribeGroupVector")
                }
                tryUpdateBeatSubscribe(
                    SWSOPUpdateSubscribe(
                        ArrayList(subscribeGroupVector), endPointPosition(), endPointParams()))
            }
        }
    }

    override fun onDelegateReleased(delegate: HeartBeatDataProvider?) {
        SinkLogger.info(TAG, "tryReleaseBeatSubscribeDelegate ${delegate.hashCode()}")
        delegate ?: return
        var sequence = ""
        val sessionPair = delegate.getSessionPair()
        if (sessionPair != null && sessionPair.first > 0) {
            sequence = SubscribeEventType.SUBSCRIBE_ROOM_DC_EVENT.prefix + sessionPair.first.toString()
        }
        // The lock is the class object, so it is shared by all instances and held while the update
        // is sent.
        synchronized(WsGlobalHeartBeat::class.java) {
            val reset = delegate == wsBeatSubscribeDelegate
            // A non-current delegate is released while the current one stays; the update keeps the
            // current delegate's page position and params.
            if (!reset && wsBeatSubscribeDelegate?.getHeartBeatReq() != null) {
                wsBeatSubscribeDelegate?.getHeartBeatReq()?.apply {
                    addReportInfo2BeatParams(globalBeatParams)
                    shakeContextStr = globalBeatHandShakeInfo?.context ?: ""
                    // The released room key is removed only when its aid differs from the current
                    // delegate's; with equal aids the current delegate still needs that key.
                    if (delegate.getSessionPair()?.first != wsBeatSubscribeDelegate?.getSessionPair()?.first) {
                        subscribeGroupVector.remove(sequence)
                    }
                    SinkLogger.info(TAG, "tryReleaseBeatSubscribeDelegate not equal subscribeGroupVector -> $subscribeGroupVector")
                    tryUpdateBeatSubscribe(SWSOPUpdateSubscribe(ArrayList(subscribeGroupVector), endPointPosition(), endPointParams()))
                }
                return
            }
            // This path also runs when the current delegate has no request; the current reference
            // is cleared only if it is the one released.
            if (delegate == wsBeatSubscribeDelegate) {
                wsBeatSubscribeDelegate = null
            }
            // With no active delegate, the update reports the default page with empty params.
            val position = SEndPointPosition("DEFAULT_PAGE_ID", ArrayList())
            val params = SEndPointParams(HashMap())
            subscribeGroupVector.remove(sequence)
            SinkLogger.info(TAG, "tryReleaseBeatSubscribeDelegate equal subscribeGroupVector -> $subscribeGroupVector")
            tryUpdateBeatSubscribe(SWSOPUpdateSubscribe(ArrayList(subscribeGroupVector), position, params))
        }
    }

    /**
     * Resends the same packet p instead of rebuilding it, so its subscription list is the one from
     * the first attempt.
     */
    private fun updateBeatSubscribeRetry(p: SWSOPUpdateSubscribe) {
        wsUpdateSubscribeRetryTimes++
        SinkLogger.info(TAG, "updateBeatSubscribeRetry try again retry -> $wsUpdateSubscribeRetryTimes")
        // When retries run out, dropping stops so incoming events are posted again, and the
        // failure is reported.
        if (wsUpdateSubscribeRetryTimes >= MAX_RETRY_TIMES) {
            wsUpdateSubscribeRetryTimes = 0
            dropPacketSwap = false
            notifySwitch.invoke(
                WebSocketReportDetail("1", "2", "0", "subscribe fail")
            )
            return
        }
        // Disposing the previous timer keeps at most one pending subscribe retry.
        subscribeRetrySubscription?.dispose()
        subscribeRetrySubscription = Observable.timer(RETRY_DELAY, TimeUnit.SECONDS).observeOn(
            SchedulerProvider.background()).subscribe(Consumer { aLong: Long ->
            run {
                SinkLogger.info(TAG, "updateBeatSubscribeRetry retry time ${SystemTimeUtil.getWnsConnectTime()}, retry -> $wsUpdateSubscribeRetryTimes")
                tryUpdateBeatSubscribe(p)
            }
        }, Consumer { throwable: Throwable ->
            run {
                wsUpdateSubscribeRetryTimes++
                SinkLogger.error(TAG, "updateBeatSubscribeRetry retry error ${SystemTimeUtil.getWnsConnectTime()}, retry -> $wsUpdateSubscribeRetryTimes")
                tryUpdateBeatSubscribe(p)
            }
        })
        subscribeRetrySubscription?.let { it -> wsGlobalHeartBeatSubscriptions.add(it) }
    }

    private fun handleSeqQueue(tokenSeq: Long) {
        // 记录 token 序列号
        try {
            // Polls before offering, so with five stored entries the oldest is removed and the
            // size stays at five.
            while (seqQueue.size >= 5) {
                seqQueue.poll()
            }
            seqQueue.offer(Pair(SystemTimeUtil.getWnsConnectTime(), tokenSeq))
        } catch (e: Exception) {
            SinkLogger.error(TAG, "handleSeqQueue error -> ${e.message}")
        }
    }

    @Suppress("CanBeParameter")
    internal class TokenUpdater constructor(private val wsClient: WsClient) : Function1<String, Unit> {
        override fun invoke(tokenStr: String) {
            updateToken(tokenStr)
        }

        fun updateToken(tokenStr: String) {
            wsClient.updateToken(tokenStr)
        }
    }

    internal object LoginErrorConsumer : Consumer<Throwable> {
        /**
         * Logs errors from the AccountEvent stream; under RxJava an error ends that subscription.
         */
        override fun accept(error: Throwable) {
            SinkLogger.error(TAG, "RxBus onReceive LoginEvent error=${error.message}")
        }
    }

    private fun getReportSeqQueue(): ArrayList<Long> {
        val seqList = ArrayList<Long>()
        // Works on a snapshot copy, so the queue is read without being changed.
        val tokenSeqPairList = ArrayList(seqQueue)
        if (DebugFlags.detailedLogging) {
            SinkLogger.debug(TAG, "getReportSeqQueue before tokenSeqPairList -> $tokenSeqPairList")
        }
        tokenSeqPairList.run {
            if (this.isNotEmpty()) {
                if (this.size > 1) {
                    // Sorting by time puts the newest entry last.
                    tokenSeqPairList.sortWith(TimeComparator())
                }
                val seqMax = this[this.size - 1].first
                val filterSeqList = ArrayList<Pair<Long, Long>>()
                for (o in this) {
                    if (seqMax - o.first <= 1) {
                        filterSeqList.add(o)
                    }
                }
                // 排序结果未被使用
                filterSeqList.sortedWith(SeqComparator())
            }
        }
        // Every sequence in the snapshot is returned in time order; for example [(12,7),(10,5)]
        // gives [5,7].
        for (o in tokenSeqPairList) {
            seqList.add(o.second)
        }
        if (DebugFlags.detailedLogging) {
            SinkLogger.debug(TAG, "getReportSeqQueue after tokenSeqPairList -> $tokenSeqPairList reportSeqList -> $seqList")
        }
        return seqList
    }

    /**
     * Orders pairs by connect time ascending.
     */
    internal class TimeComparator : Comparator<Pair<Long, Long>> {
        override fun compare(one: Pair<Long, Long>, two: Pair<Long, Long>): Int {
            return compareValues(one.first, two.first)
        }
    }

    /**
     * Orders pairs by push sequence ascending.
     */
    internal class SeqComparator : Comparator<Pair<Long, Long>> {
        override fun compare(one: Pair<Long, Long>, two: Pair<Long, Long>): Int {
            return compareValues(one.second, two.second)
        }
    }
}
