package app.live.request

import com.tencent.liveassistant.network.RequestHandler
import com.tencent.jaltalor.component.wns.WnsTask
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetThirdPartyLiveInfoRsp

import f.a.b0

class ThirdPartyLiveInfoRequest : WnsTask<SGetThirdPartyLiveInfoRsp>() {
    /**
     * Applies the task's schedulers to the request before it is returned.
     */
    override fun execute(): b0<SGetThirdPartyLiveInfoRsp> {
        return RequestHandler.getThirdPartyLiveInfo().a(applySchedulers())
    }
}
