/*
 * Task that requests the auto-guess config for one gameAppID through RequestHandler and composes
 * the resulting observable with applySchedulers() before returning it.
 */
package com.tencent.liveassistant.network

import com.tencent.liveassistant.network.RequestHandler.INSTANCE as RequestHandler
import com.tencent.jaltalor.component.wns.WnsTask as Usecase
import com.tencent.jaltalor.live.protocol.JaltaLorGuessMng.SGetAutoGuessConfRsp
import io.reactivex.Observable

class GetAutoGuessConf(private val gameAppID: String) : Usecase<SGetAutoGuessConfRsp>(){
    override fun execute(): Observable<SGetAutoGuessConfRsp> {
        return RequestHandler.getAutoGuessConf(gameAppID).compose(applySchedulers())
    }
}
