/*
 * Exception carrying an error code and message plus optional trace, retry and sub-code details;
 * toString reports only the code and message.
 */
package freeflow

class FreeFlowException constructor(
        var errCode: Int,
        var errMsg: String
) : Exception(errMsg) {

    override fun toString(): String {
        return "errCode:$errCode, errMsg:$errMsg"
    }

    var debugInfo: String = ""
    var traceId: String = ""
    /**
     * 是否可重试
     */
    var retryable: Boolean = true
    var extra: String = ""
    var subCode: Int = 0
}
