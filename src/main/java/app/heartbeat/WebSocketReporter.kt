/*
 * Copies the four fields of a WebSocketReportDetail into a string map under fixed keys and sends
 * them together through one ComonCmsReport built with the same constructor arguments on every
 * call.
 */
package app.heartbeat

import com.tencent.liveassistant.data.model.report.ComonCmsReport

object WebSocketReporter {
    fun reportWebSocketDetail(webSocketReportDetail: WebSocketReportDetail) {
        val map= HashMap<String,String>()
        map[ "websocket_type"]=webSocketReportDetail.websocketType
        map[ "connect_result"]=webSocketReportDetail.connectResult
        map[ "connect_time"]=webSocketReportDetail.connectTime
        map[ "connect_error_msg"]=webSocketReportDetail.connectErrorMsg

        ComonCmsReport("220001263", 1).addAll(map).report()
    }
}
