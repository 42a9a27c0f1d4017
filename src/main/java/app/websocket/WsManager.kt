/*
 * Wraps one lazily built WebSocketConnection and one PacketDispatch, and wires each to the other
 * so incoming binary frames reach the dispatcher and the dispatcher can send through the
 * connection. connect stores the caller's SenderCallback on the dispatcher and maps connection
 * events onto it: open becomes onStart, close becomes onError and exceptions become onFailure,
 * while text messages and cancel events are dropped. The other methods forward straight to the
 * connection, and destroy tears down the dispatcher before it releases the connection.
 */
package app.websocket

import app.util.SinkLogger
import app.websocket.callback.ChannelHandler
import app.websocket.callback.ClientCallback
import app.websocket.callback.SenderCallback
import app.websocket.constant.WsConst
import app.websocket.packet.Packet
import app.websocket.packet.PacketDispatch

class WsManager {
    private lateinit var packetDispatch: PacketDispatch

    /**
     * Built on first use, which comes after init has assigned packetDispatch; from then on the
     * connection and the dispatcher hold references to each other.
     */
    private val connection by lazy {
        WebSocketConnection().apply {
            this.packetDispatch = this@WsManager.packetDispatch
            this@WsManager.packetDispatch.wsConn = this
        }
    }

    fun disconnect() {
        connection.disconnect()
    }

    fun getStatus() = connection.getStatus()

    fun reconnect() {
        connection.reconnectByClient()
    }

    fun connect(wsUrl: String, token: String, qgListener: SenderCallback) {
        packetDispatch.qgListener = qgListener
        connection.connect(wsUrl, token, object : ClientCallback {
            override fun onOpen() {
                packetDispatch.qgListener?.onStart()
            }

            override fun onMessage(message: String?) = Unit
            override fun onData(bs: ByteArray?) {
                if (bs != null) {
                    packetDispatch.receiveMessage(bs)
                }
            }

            override fun onClose(code: Int, reason: String?) {
                packetDispatch.qgListener?.onError(code, reason)
            }

            override fun onCancel(code: Int, reason: String?) = Unit
            override fun onException(error: Throwable?, code: Int) {
                // A null or empty throwable message is replaced by a fixed fallback text, so
                // onFailure always receives a non-null reason.
                packetDispatch.qgListener?.onFailure(code, error?.message.run {
                    if (isNullOrEmpty()) "onFailure unknown throwable" else error?.message
                })
            }
        })
    }

    fun updateToken(token: String) {
        connection.token = token
    }

    fun switchToNetwork(newNetType: WsConst.NetType) {
        connection.switchToNetwork(newNetType)
    }

    fun sendMsg(packet: Packet, listener: ChannelHandler?) {
        connection.sendMsg(packet, listener)
    }

    fun destroy() {
        SinkLogger.info(TAG, "destroy")
        packetDispatch.destroy()
        connection.release()
    }

    companion object {
        private const val TAG = "WsManager"
    }

    init {
        packetDispatch = PacketDispatch()
    }
}
