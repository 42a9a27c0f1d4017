/*
 * Declares a connection that requests a URL with a ClientCallback, sends bytes, disconnects and
 * releases.
 */
package app.websocket.listener

import app.websocket.callback.ClientCallback

interface ConnectionListener {
    fun request(url: String, callback: ClientCallback)
    fun send(array: ByteArray): Boolean
    fun disconnect()
    fun release()
}
