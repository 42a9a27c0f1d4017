/*
 * Adapts an OkHttp WebSocket to ConnectionListener and forwards every socket event to a single
 * ClientCallback. request builds a client with the ServerSetting interceptor and opens the socket.
 * The socket handle is stored only once onOpen fires, so send and disconnect do nothing before
 * then. release clears the callback, and incoming events are dropped after that. OkHttp's closing
 * notice is mapped to onCancel and its final close to onClose.
 */
package app.websocket.impl

import app.util.SinkLogger
import app.websocket.callback.ClientCallback
import app.websocket.constant.WsError
import app.websocket.listener.ConnectionListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class WebSocketClientImpl : ConnectionListener {
    /**
     * Stays null until onOpen, and is not cleared again on close or failure.
     */
    var webSocket: WebSocket? = null

    var wsListener: ClientCallback? = null

    override fun disconnect() {
        // 1001 is the standard going-away close code; before onOpen this call has no effect.
        webSocket?.close(1001, "WebSocketImpl disconnect")
    }

    override fun release() {
        wsListener = null
    }

    override fun request(wsUrl: String, listener: ClientCallback) {
        wsListener = listener
        OkHttpClient.Builder().addInterceptor(app.util.network.ServerSetting.INSTANCE).build()
            .newWebSocket(Request.Builder().url(wsUrl).build(), object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    SinkLogger.info(TAG, "onOpen")
                    this@WebSocketClientImpl.webSocket = webSocket
                    wsListener?.onOpen()
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    wsListener?.onCancel(code, reason)
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    wsListener?.onMessage(text)
                }

                override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                    wsListener?.onData(bytes.toByteArray())
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    SinkLogger.info(TAG, "onClosed code=$code, reason=$reason")
                    wsListener?.onClose(code, reason)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    SinkLogger.error(TAG, "onFailure t=$t, response=$response")
                    // Uses the HTTP response code when OkHttp supplied a response, otherwise
                    // ERROR_UNKNOWN.
                    wsListener?.onException(t, if (response == null) WsError.ERROR_UNKNOWN else response.code())
                }
            })
    }

    /**
     * Returns false when no socket is open yet, when copying the data into a ByteString runs out
     * of memory, or when OkHttp refuses the frame.
     */
    override fun send(data: ByteArray): Boolean {
        var send = false
        var bytes: ByteString? = null
        try {
            bytes = ByteString.of(data, 0, data.size)
        } catch (e: OutOfMemoryError) {
            SinkLogger.error(TAG, "send e:$e")
        }
        if (bytes != null) {
            send = webSocket?.send(bytes) ?: false
        }
        return send
    }

    companion object {
        const val TAG = "QgWebSocket.WebSocketClientImpl"
    }
}
