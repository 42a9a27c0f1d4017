/*
 * Wraps the role-list request for a game, platform, zone and partition as a WNS task. Both
 * overrides build a fresh request through the repository from the current mutable fields, so set
 * those fields before calling execute or getUnionObservable. Only execute composes the observable
 * with applySchedulers(); getUnionObservable returns the raw WnsObservable.
 */
package com.tencent.liveassistant.gamerole

import com.tencent.liveassistant.data.model.game.AreaGameRole
import com.tencent.liveassistant.data.repository.GameRepositoryImpl
import com.tencent.liveassistant.n.c.GameRepository
import com.tencent.jaltalor.component.wns.WnsTask as Usecase
import com.tencent.jaltalor.component.wns.WnsObservable
import com.tencent.jaltalor.live.protocol.JaltaLorArea.SGetRoleListReq
import com.tencent.jaltalor.live.protocol.JaltaLorArea.SGetRoleListRsp
import io.reactivex.Observable

class GetRoleList(
        var gameId: String = "",
        var platform: Int = -1,
        var zone: Int = -1,
        var partitionId: Int = -1,
        val gameResposity: GameRepository = GameRepositoryImpl.getInstance()
) : Usecase<List<AreaGameRole>>() {
    override fun execute(): Observable<List<AreaGameRole>> {
        return gameResposity.GetRoleList(gameId, platform, zone, partitionId).observe().compose(applySchedulers())
    }

    override fun getUnionObservable(): WnsObservable<SGetRoleListReq, SGetRoleListRsp, List<AreaGameRole>> {
        return gameResposity.GetRoleList(gameId, platform, zone, partitionId)
    }
}
