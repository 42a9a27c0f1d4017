/*
 * Builds the subscription records used for a websocket and asks the server for a websocket token
 * over a WNS request. startLive sends a GET_WS_TOKEN command carrying the subscription and
 * keepalive parameters. It maps the reply to the token only when the reply enables the requested
 * mode, so a closed mode reaches subscribers as an error and not as a value.
 */
package app.websocket.protocol

import app.service.commands.ServiceCommands
import app.websocket.constant.WsConst
import app.ws.protocol.WsSubscribeApi
import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWSToken.SDCKeepaliveParam
import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWSToken.SWSGetTokenReq
import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWSToken.SWSGetTokenRsp
import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWSToken.SWSSubscribeInfo
import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine.SWSTerminalPage
import com.tencent.jaltalor.component.wns.WnsClient
import com.tencent.jaltalor.component.wns.WnsCommand
import io.reactivex.Observable
import java.util.ArrayList

/**
 * 订阅信息和token请求
 */
object WsProtocol : WsSubscribeApi {

    /**
     * Wraps the page and tag ids with fixed values for the two middle fields.
     */
    override fun subscribe(terminalPage: SWSTerminalPage, tagIds: ArrayList<String>): SWSSubscribeInfo {
        return SWSSubscribeInfo(terminalPage, 0L, "", tagIds)
    }

    override fun createTerminalPage(pageType: Int, id: Long, name: String, tagArray: ArrayList<Int>, subscribeArray: ArrayList<Int>): SWSTerminalPage {
        return SWSTerminalPage(pageType, id, name, tagArray, subscribeArray)
    }

    /**
     * 请求token，服务端关闭对应的ws模式时以异常结束
     */
    override fun startLive(wsFlag: WsConst.WSTokenMode, subscribeInfo: SWSSubscribeInfo, ts4Competiton: Long, s4Gameid: Long, i4Time: Long, keepaliveParam: SDCKeepaliveParam, param: ArrayList<Long>, ts4Promoteid: Long): Observable<String> {
        // The payload is set on the command after it is built; sendRequest then maps the reply
        // typed as SWSGetTokenRsp.
        val command = WnsCommand.builder().setCommand(ServiceCommands.GET_WS_TOKEN).build()
        command.setPayload(SWSGetTokenReq(subscribeInfo, ts4Competiton, s4Gameid, i4Time, keepaliveParam, param, ts4Promoteid))
        return WnsClient.getInstance().sendRequest(command, SWSGetTokenRsp::class.java).map {
            val rsp = it.response
            // WS_BARRAGE_MODE checks barrage_ws_mode; every other mode checks
            // dc_keepalive_ws_mode.
            val open = if (wsFlag == WsConst.WSTokenMode.WS_BARRAGE_MODE) rsp.barrage_ws_mode else rsp.dc_keepalive_ws_mode
            // Throwing inside map ends the Observable with onError carrying this RuntimeException,
            // so no token is emitted.
            if (!open) throw RuntimeException("ws mode $wsFlag closed")
            rsp.token
        }
    }
}
