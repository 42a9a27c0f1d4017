/*
 * Declares connection event callbacks for open, text or binary data, exceptions with a code, and
 * close or cancel with a code and reason.
 */
package app.websocket.callback

interface ClientCallback {
    fun onOpen()
    fun onMessage(msg: String?)

    fun onException(e: Throwable?, code: Int)

    fun onData(data: ByteArray?)
    fun onClose(code: Int, reason: String?)
    fun onCancel(code: Int, reason: String?)
}
