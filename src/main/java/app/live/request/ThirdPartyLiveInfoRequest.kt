/*
 * Fetches third-party live info from the shared RequestHandler, with no inputs, and emits the raw
 * response on the task's schedulers.
 */
package app.live.request

import com.tencent.liveassistant.network.RequestHandler.INSTANCE as RequestHandler
import com.tencent.jaltalor.component.wns.WnsTask
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetThirdPartyLiveInfoRsp

import io.reactivex.Observable

class ThirdPartyLiveInfoRequest : WnsTask<SGetThirdPartyLiveInfoRsp>() {
    override fun execute(): Observable<SGetThirdPartyLiveInfoRsp> {
        return RequestHandler.getThirdPartyLiveInfo().compose(applySchedulers())
    }
}
