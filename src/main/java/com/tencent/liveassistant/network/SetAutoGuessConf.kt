/*
 * Sets the auto-guess flag for one game app id. The constructor fixes both values, and execute
 * forwards them to the shared RequestHandler, then composes the task's scheduler transformer onto
 * the returned observable.
 */
package com.tencent.liveassistant.network

import com.tencent.liveassistant.network.RequestHandler.INSTANCE as RequestHandler
import com.tencent.jaltalor.component.wns.WnsTask
import com.tencent.jaltalor.live.protocol.JaltaLorGuessMng.SSetAutoGuessConfRsp
import io.reactivex.Observable

class SetAutoGuessConf : WnsTask<SSetAutoGuessConfRsp> {

    private val gameAppID: String
    private val autoFlag: Boolean

    constructor(gameAppID: String, autoFlag: Boolean) {
        this.gameAppID = gameAppID
        this.autoFlag = autoFlag
    }

    override fun execute(): Observable<SSetAutoGuessConfRsp> {
        return RequestHandler.setAutoGuessConf(gameAppID, autoFlag).compose(applySchedulers())
    }
}
