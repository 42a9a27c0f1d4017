/*
 * Sends a logout request for one uid and wid pair through the WNS client and emits the decoded
 * SLogOutRsp. The constructor fixes both ids. Execute builds and sends the command, then composes
 * the task's scheduler transformer onto the result, so every execute call issues a fresh request.
 */
package com.tencent.liveassistant.network

import com.tencent.jaltalor.component.wns.WnsClient
import com.tencent.jaltalor.component.wns.WnsCommand
import com.tencent.jaltalor.component.wns.WnsTask
import com.tencent.jaltalor.live.protocol.JaltaLorXgToken.SLogOutReq
import com.tencent.jaltalor.live.protocol.JaltaLorXgToken.SLogOutRsp
import io.reactivex.Observable

/**
 * 登出请求
 */
class LogoutRequest : WnsTask<SLogOutRsp> {

    private val uid: Long
    private val wid: Long

    constructor(uid: Long, wid: Long) {
        this.uid = uid
        this.wid = wid
    }

    override fun execute(): Observable<SLogOutRsp> {
        return sendLogoutReq()
                .compose(applySchedulers())
    }

    private fun sendLogoutReq(): Observable<SLogOutRsp> {
        val wnsCommand =
                WnsCommand.builder().setCommand("pgg.xg_token_srf_svr.CPggXgTokenSrfSvrObj#log_out").build()
        val logoutReq = SLogOutReq()
        logoutReq.uid = uid
        logoutReq.wid = wid
        wnsCommand.payload = logoutReq
        // The response class tells the client how to decode the reply, and map unwraps it so
        // subscribers get the bare SLogOutRsp.
        return WnsClient.getInstance().sendRequest(wnsCommand, SLogOutRsp::class.java).map { it.response }
    }
}
