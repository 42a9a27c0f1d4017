/*
 * Immutable record of one websocket connection attempt, passed to reportWebSocketDetail.
 */
package app.heartbeat

data class WebSocketReportDetail constructor(
    val websocketType: String,
    val connectResult: String,
    val connectTime: String,
    val connectErrorMsg: String
)
