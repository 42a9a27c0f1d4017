/*
 * Sends a getGuardianNum request through RequestHandler with the current pid and anchor_id. Both
 * fields are mutable, so changes made before execute change the request, and the result is
 * composed with applySchedulers().
 */
package com.tencent.liveassistant.network

import com.tencent.liveassistant.network.RequestHandler.INSTANCE as RequestHandler
import com.tencent.jaltalor.component.wns.WnsTask as Usecase
import com.tencent.jaltalor.live.protocol.JaltaLorNobleGuardian.SNobleGuardianGetNumRsp
import io.reactivex.Observable

/**
 * @Description 获取本主播守护统计
 */
class GetGuardianNum(
        internal var pid: String,
        internal var anchor_id: Long) : Usecase<SNobleGuardianGetNumRsp>() {
    override fun execute(): Observable<SNobleGuardianGetNumRsp> {
        return RequestHandler.getGuardianNum(pid, anchor_id).compose(applySchedulers())
    }
}
