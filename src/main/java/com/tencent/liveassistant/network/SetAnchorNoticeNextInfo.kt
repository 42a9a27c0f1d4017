/*
 * Saves the anchor's next-broadcast notice by passing the given AnchorNoticeNextInfo to the shared
 * RequestHandler and composing the task's scheduler transformer onto the returned observable. The
 * info is fixed at construction, so every execute call sends the same data.
 */
package com.tencent.liveassistant.network

import com.tencent.liveassistant.network.RequestHandler.INSTANCE as RequestHandler
import com.tencent.jaltalor.component.wns.WnsTask
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SSetAnchorNoticeNextInfoRsp
import com.tencent.jaltalor.live.protocol.JaltaLorPublicLiveBase.AnchorNoticeNextInfo
import io.reactivex.Observable

/**
 * 保存主播设置的“下一场开播信息”请求
 */
class SetAnchorNoticeNextInfo : WnsTask<SSetAnchorNoticeNextInfoRsp> {

    private val anchorNoticeNextInfo: AnchorNoticeNextInfo

    constructor(anchorNoticeNextInfo: AnchorNoticeNextInfo) {
        this.anchorNoticeNextInfo = anchorNoticeNextInfo
    }


    override fun execute(): Observable<SSetAnchorNoticeNextInfoRsp> {
        return RequestHandler.setAnchorNoticeNextInfo(anchorNoticeNextInfo).compose(applySchedulers())
    }

}
