/*
 * Wraps a lookup of the full zone list for one game id and zone string as a WnsTask. Both
 * overrides ask the repository for the same request wrapper: execute() turns it into an Observable
 * on the task's schedulers, and getUnionObservable() returns the wrapper itself.
 */
package app.game.zone

import com.tencent.liveassistant.data.model.game.AreaGameZone
import com.tencent.liveassistant.data.repository.GameRepositoryImpl
import com.tencent.liveassistant.n.c.GameRepository
import com.tencent.jaltalor.component.wns.WnsObservable
import com.tencent.jaltalor.component.wns.WnsTask
import com.tencent.jaltalor.live.protocol.JaltaLorArea.SGetTotalAreaReq
import com.tencent.jaltalor.live.protocol.JaltaLorArea.SGetTotalAreaRsp

import io.reactivex.Observable

/**
 * gameId is a var that is read on each call, so changing it before execute() changes the next
 * request.
 */
class GameZoneRequest(var gameId: String = "", val gameZone: String = "",
                      val gameResposity: GameRepository = GameRepositoryImpl.getInstance())
    : WnsTask<AreaGameZone>() {

    /**
     * Same repository call as getUnionObservable(), turned into an Observable with the task's schedulers
     * applied.
     */
    override fun execute(): Observable<AreaGameZone> {
        return gameResposity.getTotalGameZone(gameId, gameZone).observe().compose(applySchedulers())
    }

    override fun getUnionObservable(): WnsObservable<SGetTotalAreaReq, SGetTotalAreaRsp, AreaGameZone> {
        return gameResposity.getTotalGameZone(gameId, gameZone)
    }
}
