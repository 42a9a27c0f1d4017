/*
 * Declares the websocket subscription steps, which chain through their types. createTerminalPage()
 * builds the page that subscribe() takes, and subscribe() returns the info that startLive() needs.
 */
package app.ws.protocol

import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWSToken.SDCKeepaliveParam
import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWSToken.SWSSubscribeInfo
import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine.SWSTerminalPage

import io.reactivex.Observable

import app.websocket.constant.WsConst

import java.util.ArrayList

/**
 * Interface for websocket subscribe api
 */
interface WsSubscribeApi {

    fun subscribe(terminalPage: SWSTerminalPage, tagIds: ArrayList<String>): SWSSubscribeInfo

    fun createTerminalPage(pageType: Int, id: Long, name: String, tagArray: ArrayList<Int>, subscribeArray: ArrayList<Int>): SWSTerminalPage

    /**
     * Of the three members, this is the only asynchronous one: it returns an Observable of
     * strings, while the other two return their results directly.
     */
    fun startLive(wsFlag: WsConst.WSTokenMode, subscribeInfo: SWSSubscribeInfo, ts4Competiton: Long, s4Gameid: Long, i4Time: Long, keepaliveParam: SDCKeepaliveParam, param: ArrayList<Long>, ts4Promoteid: Long): Observable<String>
}
