/*
 * Passes uid, rank_type, page_id and page_num unchanged to RequestHandler.getRankList. The fields
 * are mutable, so each execute uses their current values, and the observable is composed with
 * applySchedulers().
 */
package com.tencent.liveassistant.network

import com.tencent.liveassistant.network.RequestHandler.INSTANCE as RequestHandler
import com.tencent.jaltalor.component.wns.WnsTask as Usecase
import com.tencent.jaltalor.live.protocol.JaltaLorGift.SGetRankListRsp
import io.reactivex.Observable

class GetRankList(
        internal var uid: Long,
        internal var rank_type: Int,
        internal var page_id: Long,
        internal var page_num: Long) : Usecase<SGetRankListRsp>() {
    override fun execute(): Observable<SGetRankListRsp> {
        return RequestHandler.getRankList(uid, rank_type, page_id, page_num).compose(applySchedulers())
    }
}
