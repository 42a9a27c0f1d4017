/*
 * Declares send callbacks for start, a report of seq, rtt and reply byte arrays, and error or
 * failure codes.
 */
package app.websocket.callback

interface SenderCallback {
    fun onStart()
    fun onReport(seq: Int, rtt: Long, replyList: List<ByteArray>)
    fun onError(code: Int, errMsg: String?)

    fun onFailure(code: Int, errMsg: String?)
}
