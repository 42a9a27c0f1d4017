/*
 * WnsTask is imported as Usecase. execute asks QuateRelRepositoryImpl to cancel attention for
 * anchorId and applies applySchedulers.
 */
package com.tencent.liveassistant.network.anchor

import com.tencent.jaltalor.component.wns.WnsTask as Usecase
import app.quaterel.QuateRelRepositoryImpl
import io.reactivex.Observable

/**
 * 取消关注主播
 */
class UnFollowAnchor(private val anchorId: Long) : Usecase<Boolean>() {

    override fun execute(): Observable<Boolean> {
        return QuateRelRepositoryImpl.getInstance().cancelAttention(anchorId).compose(applySchedulers())
    }
}
