/*
 * Fetches the QuateRel response for one anchorId as a WnsTask, pairing that anchor with the
 * signed-in user's uid.
 */
package com.tencent.liveassistant.network.anchor

import com.tencent.liveassistant.account.AccountUtil
import com.tencent.jaltalor.component.wns.WnsTask as Usecase
import app.quaterel.QuateRelRepositoryImpl
import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SGetQuateRelRsp
import io.reactivex.Observable

/**
 * 获取主播信息
 */
class GetAnchorInfo(private val anchorId: Long) : Usecase<SGetQuateRelRsp>() {

    override fun execute(): Observable<SGetQuateRelRsp> {
        // AccountUtil.getUid() is read when execute runs, not at construction, so the request uses
        // whichever uid is current at that moment.
        return QuateRelRepositoryImpl.getInstance().getQuateRelInfo(anchorId, AccountUtil.getUid()).compose(applySchedulers())
    }
}
