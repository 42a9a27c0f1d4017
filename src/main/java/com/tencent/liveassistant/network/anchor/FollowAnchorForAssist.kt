/*
 * Wraps the assistant-only follow call for one anchorId in a WnsTask whose execute returns the
 * repository's Observable.
 */
package com.tencent.liveassistant.network.anchor

import com.tencent.jaltalor.component.wns.WnsTask as Usecase
import app.quaterel.QuateRelRepositoryImpl
import app.quaterel.PayAttentionResult as FollowResult
import io.reactivex.Observable

/**
 * 关注主播。该接口为直播助手专用
 */
class FollowAnchorForAssist(private val anchorId: Long) : Usecase<FollowResult>() {

    override fun execute(): Observable<FollowResult> {
        // The repository Observable is composed with the base task's applySchedulers transformer
        // before it is returned.
        return QuateRelRepositoryImpl.getInstance().payAttentionForAssist(anchorId).compose(applySchedulers())
    }
}
