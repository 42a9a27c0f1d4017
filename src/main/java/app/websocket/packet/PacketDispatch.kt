/*
 * Reassembles incoming websocket bytes into packets and routes each one either to the handler of a
 * pending request with the same seq or, for raw-message packets, to qgListener as reports. sendMsg
 * records each outgoing packet by seq, and when a handler is given it starts a 6-second timer that
 * removes the entry and notifies the handler; a matching reply disposes that timer instead.
 * requestMap is touched by the receive path, by sendMsg and by the timer callbacks, so it is a
 * concurrent map. clear and destroy drop every pending request and cancel their timers.
 */
package app.websocket.packet

import app.util.SinkLogger
import app.websocket.WebSocketConnection
import app.websocket.callback.ChannelHandler
import app.websocket.callback.SenderCallback
import app.websocket.constant.WsConst.PacketOp
import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine.SWSEventData
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * 发送数据和划包等数据处理
 */
class PacketDispatch {

    companion object {

        private const val TAG = "QgWebSocket.PacketDispatch"

        // 超时时间 ms
        private const val REQUEST_DELAY = 6000L
    }

    // 回调事件
    var qgListener: SenderCallback? = null

    // 长链接
    var wsConn: WebSocketConnection? = null

    // 请求消息列表 key = seq value 请求参数
    private val requestMap = ConcurrentHashMap<Int, ParamHelper>()

    // 消息组包缓冲
    val buffer by lazy {
        PacketBuffer()
    }

    // 请求超时计时的订阅集合
    private val subscriber by lazy {
        CompositeDisposable()
    }

    /**
     * The write, completeness check and read on the shared buffer run as one step per caller, so
     * concurrent receiveMessage calls cannot interleave their bytes.
     */
    @Synchronized
    private fun decodePacket(bytes: ByteArray): Packet? {
        buffer.write(bytes)
        // A result of zero or less means no complete packet is buffered yet; nothing is read, so
        // the partial bytes wait for the next call.
        val packetLen = buffer.checkPacketComplete()
        if (packetLen <= 0) {
            SinkLogger.info(TAG, "receiveMessage packet not complete")
            return null
        }

        // Only one packet is taken per call; receiveMessage calls again while more are complete.
        val buf = buffer.read(packetLen)
        if (buf == null) {
            SinkLogger.error(TAG, "receiveMessage buf is null")
        }

        // A null result ends the loop in receiveMessage.
        return if (buf != null) Packet.decode(buf) else null
    }

    /**
     * The first call feeds the new bytes, and later calls pass an empty array so only data already
     * buffered is checked. For example, with two complete packets in one frame, packet 1 comes
     * from the first call, packet 2 from the empty-array call, and a third call returns null.
     */
    fun receiveMessage(bytes: ByteArray) {
        var pack = decodePacket(bytes)
        while (pack != null) {
            dispatch(pack)
            pack = decodePacket(ByteArray(0))
        }
    }

    private fun dispatch(packet: Packet) {
        SinkLogger.debug(TAG, "dispatch rev $packet")

        if (requestMap[packet.seq] != null) {
            SinkLogger.info(TAG, "call back msg seq=${packet.seq}")
            // The result of remove is checked again because a timeout callback may remove the
            // entry between the lookup and this line.
            val helper = requestMap.remove(packet.seq)
            if (helper != null) {
                helper.disposable?.dispose()
                // 有请求回调时只通知请求方
                helper.listener?.also {
                    it.bind(helper.packet, packet)
                    return
                }
            }
        }

        // 上报消息回调通知
        if (packet.op == PacketOp.OP_RAWMSG.code) {
            packet.msgList.forEach { msg ->
                val data = msg as SWSEventData
                qgListener?.onReport(data.msg_type, data.message_seq, data.data_list)
            }
        }
    }

    fun destroy() {
        qgListener = null
        clear()
    }

    /**
     * 业务层主动调用发送消息
     */
    fun sendMsg(sendPacket: Packet, listener: ChannelHandler?) {
        SinkLogger.info(TAG, "send msg seq=${sendPacket.seq}")

        // 有回调时启动请求超时计时
        var disposable: Disposable? = null
        // A packet sent without a handler still gets a map entry, but no timer.
        if (listener != null) {
            // After 6000 ms the entry is dropped and the handler gets onSequence(-1004).
            disposable = Observable.timer(REQUEST_DELAY, TimeUnit.MILLISECONDS).subscribe({
                requestMap.remove(sendPacket.seq)
                listener.onSequence(-1004)
            }, {
                SinkLogger.error(TAG, "sendMsg timer error e=$it")
            })
        }

        requestMap[sendPacket.seq] = ParamHelper(sendPacket, listener, disposable)

        if (disposable != null) {
            try {
                // Keeping every timer here lets clear cancel all of them at once.
                subscriber.add(disposable)
            } catch (e: OutOfMemoryError) {
                SinkLogger.error(TAG, "sendMsg e:$e")
                subscriber.clear()
            }
        }
    }

    // 撤回当前消息
    fun recallMsg(seq: Int) {
        SinkLogger.error(TAG, "recall msg seq:$seq")
        // Removing the entry and disposing its timer means a late reply is not routed to the
        // handler and the timeout does not fire.
        requestMap.remove(seq)?.disposable?.dispose()
    }

    fun clear() {
        requestMap.clear()
        // CompositeDisposable.clear disposes the timers but leaves the container usable for later
        // sendMsg calls.
        subscriber.clear()
    }

    /**
     * 数据请求参数
     */
    private class ParamHelper(
        val packet: Packet,
        val listener: ChannelHandler?,
        val disposable: Disposable?
    )
}
