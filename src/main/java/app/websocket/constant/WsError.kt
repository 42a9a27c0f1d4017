/*
 * Negative error codes from -1000 to -1004 for client-side failures, kept apart from the HTTP
 * status codes that can also reach onException.
 */
package app.websocket.constant

/**
 * 异常常量定义
 */
class WsError {
    companion object {
        //未知异常
        const val ERROR_UNKNOWN = -1000

        //连接异常
        const val ERROR_CONNECT = -1001

        //发送失败
        const val ERROR_SEND = -1002

        //连接超时
        const val ERROR_TIMEOUT = -1003

        //服务端关闭通道
        const val ERROR_CLOSED = -1004
    }
}
