/*
 * Runs one websocket session on top of a ConnectionListener client. connect opens the socket and
 * sends a subscribe packet with the token; only after that ack does the caller get onOpen and a
 * self-rescheduling heartbeat loop start. A single WsStatus holds the state that decides which
 * calls take effect, counts reconnect and heartbeat failures, and is reset on success. A close or
 * failure goes through tryConnect, which either schedules a delayed reconnect on an RxJava timer
 * or reports the end to the caller and returns to IDLE. Heartbeat and reconnect timers share one
 * CompositeDisposable, so release cancels both.
 */
package app.websocket

import app.util.SinkLogger
import app.websocket.callback.ChannelHandler
import app.websocket.callback.ClientCallback
import app.websocket.listener.ConnectionListener
import app.websocket.constant.WsConst
import app.websocket.constant.WsConst.NetType
import app.websocket.impl.WebSocketClientImpl
import app.websocket.packet.Packet
import app.websocket.packet.PacketDispatch
import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine.SWSOPHeartBeat
import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine.SWSOPHeartbeatAck
import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine.SWSOPSubscribe
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class WebSocketConnection {

    /**
     * Kept from the last connect so reconnectWithListener can repeat it with the same URL, token
     * and listener.
     */
    private var wsUrl = ""
    private var listener: ClientCallback? = null
    /**
     * Heartbeat packets read this field each time they are built, so a new value applies from the
     * next heartbeat.
     */
    var token = ""

    /**
     * Replaced by a fresh client on every connect, including each reconnect.
     */
    private var client: ConnectionListener? = null

    /**
     * Holds every pending heartbeat and reconnect timer; clear() cancels them all but keeps the
     * container usable for new timers.
     */
    private val subscriber by lazy { CompositeDisposable() }
    /**
     * The only state object, mutated by every path; getStatus hands out copies.
     */
    private var status = WsStatus()

    /**
     * 连接状态
     */
    enum class ConnState(val code: Int) {
        IDLE(0),                // 空闲
        CONNECTING(1),          // 连接中
        SUBSCRIBING(2),         // 订阅中
        CONNECT(3),             // 连接成功
        CLOSED(4),              // 连接被关闭
        FAILURE(5),             // 连接失败
        RECONNECTING(6),        // 重连中
        DISCONNECT(7),          // 断开连接
        SUBSCRIBE_FAILURE(8),   // 订阅失败
        HEARTBEAT_FAILURE(9)    // 心跳失败
    }

    /**
     * 连接状态类
     */
    class WsStatus {
        var state = ConnState.IDLE
        /**
         * Set to false only by disconnectByClient and set back to true by connect; while false,
         * tryConnect reports the end instead of reconnecting.
         */
        var needReConnect = true
        /**
         * Raised once per scheduled reconnect and reset after a successful subscribe, a manual
         * reconnect or a network return; it drives both the retry limit and the delay.
         */
        var reconnectCount: Int = 0
        /**
         * Period in seconds between heartbeats, replaced by the gap from each heartbeat ack.
         */
        var heartbeatInterval: Int = 30
        var heartbeatFailCount: Int = 0

        /**
         * Leaves heartbeatFailCount and heartbeatInterval as they are.
         */
        fun reset() {
            state = ConnState.IDLE
            reconnectCount = 0
            needReConnect = true
        }

        fun resetCounts() {
            reconnectCount = 0
            heartbeatFailCount = 0
        }

        fun switchStatus(state: ConnState) {
            SinkLogger.i(TAG, "switchStatus to $state")
            this.state = state
        }

        fun incrementReconnectCount() {
            reconnectCount += 1
        }

        fun incrementHeartbeatFailCount() {
            heartbeatFailCount += 1
        }

        fun getReconnectTime(): Long {
            // tryConnect increments the count first, so counts 1, 2 and 3 give 3000, 6000 and 9000
            // ms; 0 is raised to 3000 and anything above 9000 is capped.
            var millisUntilFinished = MIN_RECONNECT_DELAY_MS * reconnectCount
            
            // 计算重连时间
            when {
                millisUntilFinished < MIN_RECONNECT_DELAY_MS -> millisUntilFinished = MIN_RECONNECT_DELAY_MS
                millisUntilFinished > 3 * MIN_RECONNECT_DELAY_MS -> millisUntilFinished = 3 * MIN_RECONNECT_DELAY_MS
            }
            
            SinkLogger.i(TAG, "getReconnectTime=$millisUntilFinished")
            return millisUntilFinished
        }

        /**
         * 是否可以重连
         * 重连次数小于3次，需要重连
         */
        fun canReConnect(): Boolean {
            // With a limit of 3, only counts 0, 1 and 2 pass, so at most three reconnects are
            // scheduled between successes.
            val can = needReConnect && reconnectCount < MAX_RECONNECT_COUNT
            SinkLogger.i(TAG, "canReConnect $this, reconnectCount=$reconnectCount")
            return can
        }

        fun isClosed(): Boolean = state == ConnState.CLOSED

        fun isIdle(): Boolean = state == ConnState.IDLE

        fun isIdleOrReconnecting(): Boolean = state == ConnState.IDLE || state == ConnState.RECONNECTING

        /**
         * Checked before incrementing: counts 0 to 2 allow a retry, so the fourth failure in a row
         * ends the session.
         */
        fun canHeartbeat(): Boolean = heartbeatFailCount < MAX_HEARTBEAT_FAIL_COUNT

        override fun toString(): String = "WsStatus(state=$state, reconnectCount=$reconnectCount, needReConnect=$needReConnect)"

        fun copy(): WsStatus = WsStatus().apply {
            this.state = this@WsStatus.state
            reconnectCount = this@WsStatus.reconnectCount
            heartbeatFailCount = this@WsStatus.heartbeatFailCount
            needReConnect = this@WsStatus.needReConnect
            heartbeatInterval = this@WsStatus.heartbeatInterval
        }
    }

    /**
     * 创建WebSocket客户端
     */
    private fun createWebSocket(): ConnectionListener = WebSocketClientImpl()

    /**
     * 建立连接
     * 1.必须是idle或reconnect状态下，才能进行connect请求
     * 2.判断当前是否是idle或者reconnect状态，不通过直接返回
     */
    fun connect(wsUrl: String, token: String, wsListener: ClientCallback) {
        // RECONNECTING is accepted because reconnectWithListener calls connect from that state
        // after the retry delay.
        if (!status.isIdleOrReconnecting()) {
            SinkLogger.e(TAG, "connect fail status=${status.state}")
            return
        }
        SinkLogger.i(TAG, "connect wsUrl=$wsUrl")
        status.switchStatus(ConnState.CONNECTING)
        // A fresh connect cancels an earlier disconnectByClient, so reconnects are allowed again.
        status.needReConnect = true
        this.wsUrl = wsUrl
        this.listener = wsListener
        this.token = token
        client = createWebSocket()
        client?.request(wsUrl, object :ClientCallback{

            override fun onOpen() {
                // 订阅
                status.switchStatus(ConnState.SUBSCRIBING)
                // The token here is connect's argument; the caller only sees onOpen after this
                // packet is acknowledged.
                val subPacket = Packet(WsConst.PacketOp.OP_SUBSCRIBE.code).setMsg(SWSOPSubscribe(token))
                sendMsg(subPacket, object : ChannelHandler {
                    override fun bind(send: Packet, recv: Packet) {
                        onSubscribeAck()
                    }

                    // Treated as a failed subscribe; disconnect returns to IDLE without going
                    // through tryConnect, so no reconnect follows.
                    override fun onSequence(seq: Int) {
                        SinkLogger.e(TAG, "Subscribe Ack error:$seq")
                        status.switchStatus(ConnState.SUBSCRIBE_FAILURE)
                        listener?.onException(RuntimeException("op_subscribe failed"), seq)
                        disconnect()
                    }
                })
            }

            override fun onMessage(message: String?) {
                listener?.onMessage(message)
            }

            override fun onData(bytes: ByteArray?) {
                listener?.onData(bytes)
            }

            // CLOSED is set first so that, if no retry is left, tryConnect reports onClose rather
            // than onException.
            override fun onClose(code: Int, reason: String?) {
                status.switchStatus(ConnState.CLOSED)
                tryConnect(code, reason, RuntimeException("onClosed $reason"))
            }

            override fun onException(t: Throwable?, errorCode: Int) {
                SinkLogger.e(TAG, "onFailure t=$t, errorCode=$errorCode")
                status.switchStatus(ConnState.FAILURE)
                tryConnect(errorCode, "onFailure $t", t)
            }

            override fun onCancel(code: Int, reason: String?) {
            }

        })
    }

    fun disconnect() {
        SinkLogger.i(TAG, "disconnect")
        // Calling it again while IDLE does nothing, so repeated disconnects are harmless.
        if (status.isIdle()) {
            SinkLogger.i(TAG, "disconnect status is idle")
            return
        }
        // DISCONNECT lasts only until finish sets IDLE on the next line, so afterwards the status
        // always reads IDLE.
        status.switchStatus(ConnState.DISCONNECT)
        finish()
        client?.disconnect()
    }

    fun disconnectByClient() {
        // Cleared so that any later tryConnect() before the next connect() reports the end
        // instead of scheduling a reconnect.
        status.needReConnect = false
        disconnect()
    }

    /**
     * 获取当前状态的副本
     */
    fun getStatus(): WsStatus = status.copy()

    /**
     * 重连
     */
    fun reconnectByClient() {
        SinkLogger.i(TAG, "reConnectByClient isIdle:${status.isIdle()}")
        if (status.isIdle()) {// 只有在连接完全断开时 ｜ 连接失败时，重连才能起作用
            // Clearing the counts gives a manual reconnect the full three attempts; -1003 is the
            // code reported if the reconnect is refused.
            status.resetCounts()
            tryConnect(-1003, null, null)
        }
    }

    /**
     * 订阅消息响应
     */
    private fun onSubscribeAck() {
        SinkLogger.i(TAG, "Subscribe Ack success")
        status.switchStatus(ConnState.CONNECT)
        // A successful subscribe clears both counters, so a later drop starts again from the
        // shortest delay.
        status.resetCounts()
        listener?.onOpen()
        // 发送心跳包
        notifyHeartbeatSend(0)
    }

    /**
     * 从新连接（重连需要内部调用接口）
     */
    private fun reconnectWithListener() {
        // With no listener nothing is called and the state stays RECONNECTING.
        val useListener = listener != null
        SinkLogger.i(TAG, "reconnect listener is ${if (useListener) "not null" else "null"}")
        listener?.let {
            connect(wsUrl, token, it)
        }
    }

    /**
     * 发送消息(包括其他响应所需要)
     */
    fun sendMsg(packet: Packet, handler: ChannelHandler?) {
        SinkLogger.i(TAG, "sendMsg $packet")
        // If encoding returns null, the packet is neither sent nor registered, and its handler is
        // never called.
        val data = packet.encodePacket()
        data?.let {
            // The handler is registered before sending so that a quick ack can find it; if the
            // client refuses the send, the entry is withdrawn by its sequence number.
            packetDispatch?.sendMsg(packet, handler)
            if (client?.send(it) == false) {
                packetDispatch?.recallMsg(packet.seq)
            }
        }
    }

    /**
     * Assigned from outside; while it is null, sendMsg still sends but registers no handler.
     */
    var packetDispatch: PacketDispatch? = null

    /**
     * 网络切换
     */
    fun switchToNetwork(newNetType: NetType) {
        SinkLogger.i(TAG, "switchToNetwork newNetType:$newNetType isIdle:${status.isIdle()}")
        // Losing the network reports -1002 and disconnects without a reconnect; when a network
        // returns, an IDLE connection is restarted as in reconnectByClient.
        if (newNetType == NetType.NONE) {
            listener?.onException(RuntimeException("net switch off"), -1002)
            disconnect()
        } else {
            if (status.isIdle()) {// 只有在连接完全断开时 ｜ 连接失败时，重连才能起作用
                status.resetCounts()
                tryConnect(-1003, null, null)
            }
        }
    }

    /**
     * 重连
     */
    private fun tryConnect(code: Int, reason: String?, t: Throwable?) {
        SinkLogger.i(TAG, "tryConnect")
        // Out of retries, or stopped by the client: the end is reported to the caller and the
        // connection is put back to IDLE.
        if (!status.canReConnect()) {
            val isClosed = status.isClosed()
            if (isClosed) {
                // For a close, a non-empty reason is preferred, then the throwable's message, then
                // a fixed text.
                val msg = if (reason.isNullOrEmpty()) t?.message ?: "onClosed unknown error" else reason
                listener?.onClose(code, msg)
            } else {
                val exception = t ?: RuntimeException(if (reason.isNullOrEmpty()) "onFailure unknown error" else reason)
                listener?.onException(exception, code)
            }
            finish()
            return
        }
        // release runs before the timer is added, because its subscriber.clear() would otherwise
        // cancel the new reconnect timer along with the old heartbeats.
        status.switchStatus(ConnState.RECONNECTING)
        status.incrementReconnectCount()
        // 停止心跳，关闭订阅，释放客户端
        release()
        subscriber.add(Observable
            .timer(status.getReconnectTime(), TimeUnit.MILLISECONDS)
            .subscribe({
                reconnectWithListener()
            }, {
                // Only an error from the timer itself ends up here; it is reported as -1001 and
                // the connection stops.
                listener?.onException(it, -1001)
                finish()
            })
        )
    }

    private fun notifyHeartbeatSend(interval: Long) {
        SinkLogger.i(TAG, "notifyHeartbeatSend interval=$interval")
        // The delay is in seconds: 0 for the first heartbeat after subscribing, then
        // heartbeatInterval, which starts at 30 or takes the ack's gap.
        subscriber.add(Observable.timer(interval, TimeUnit.SECONDS).subscribe({
            val heartbeatPacket = Packet(WsConst.PacketOp.OP_HEART_BEAT.code).setMsg(SWSOPHeartBeat(token))
            sendMsg(heartbeatPacket, object : ChannelHandler {
                override fun bind(send: Packet, recv: Packet) {
                    // 收到心跳回包，表示会话正常，继续发送下一次的心跳包
                    if (recv.msgList.isNotEmpty()) {
                        if (recv.msgList[0] is SWSOPHeartbeatAck) {
                            val gap: Int = (recv.msgList[0] as SWSOPHeartbeatAck).gap
                            SinkLogger.i(TAG, "Heartbeat Ack gap=${gap}")
                            status.heartbeatInterval = gap
                        }
                    }
                    // Any ack ends a run of failures, so only consecutive failures count toward
                    // the limit.
                    status.heartbeatFailCount = 0
                    notifyHeartbeatSend(status.heartbeatInterval.toLong())
                }

                override fun onSequence(seq: Int) {
                    SinkLogger.e(TAG, "Heartbeat Ack error:$seq")
                    // A failed heartbeat is retried after the same interval until the limit is
                    // reached; then the session is reported as failed and disconnected.
                    if (status.canHeartbeat()) {
                        status.incrementHeartbeatFailCount()
                        notifyHeartbeatSend(status.heartbeatInterval.toLong())
                    } else {
                        status.switchStatus(ConnState.HEARTBEAT_FAILURE)
                        listener?.onException(RuntimeException("op_heartbeat failed"), seq)
                        disconnect()
                    }
                }
            })
        }, {
            SinkLogger.e(TAG, "")
        }))
    }

    /**
     * Sets IDLE before releasing; IDLE is the state connect, reconnectByClient and switchToNetwork
     * require before they start again.
     */
    private fun finish() {
        SinkLogger.i(TAG, "finish")
        status.switchStatus(ConnState.IDLE)
        release()
    }

    /**
     * Drops pending dispatch entries, releases the client and cancels all timers, but leaves the
     * status as it is.
     */
    fun release() {
        SinkLogger.i(TAG, "release")
        packetDispatch?.clear()
        client?.release()
        subscriber.clear()
    }

    companion object {
        const val TAG = "QgWebSocket.WsConnection"
        const val HEARTBEAT_INTERVAL_MS = 6000L
        private const val MAX_RECONNECT_COUNT = 3
        private const val MAX_HEARTBEAT_FAIL_COUNT = 3
        private const val MIN_RECONNECT_DELAY_MS = 3000L
    }
}
