/*
 * Declares game data access in two groups. Game details can be fetched one at a time or in
 * batches, from sources named database, memory and network. Zone and role lookups come either as
 * plain Observables or as WnsObservable values typed by their protocol request and response.
 */
package com.tencent.liveassistant.n.c;

import com.tencent.liveassistant.data.entity.GameDetail;
import com.tencent.liveassistant.data.model.game.GameRole;
import com.tencent.liveassistant.data.model.game.AreaGameRole;
import com.tencent.liveassistant.data.model.game.GameZone;
import com.tencent.liveassistant.data.model.game.AreaGameZone;
import com.tencent.jaltalor.component.wns.WnsObservable;
import com.tencent.jaltalor.live.protocol.JaltaLorArea.SGetRoleListReq;
import com.tencent.jaltalor.live.protocol.JaltaLorArea.SGetRoleListRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorArea.SGetTotalAreaReq;
import com.tencent.jaltalor.live.protocol.JaltaLorArea.SGetTotalAreaRsp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface GameRepository {

    Observable<GameDetail> getGameDetailFromDb(String gameId);

    Observable<GameDetail> getGameDetailFromMemory(String gameId);

    Observable<GameDetail> getGameDetailFromNet(String gameId);

    /**
     * Batch forms take an ArrayList of ids and return one HashMap keyed by String instead of
     * single GameDetail values.
     */
    Observable<HashMap<String, GameDetail>> getGameDetailFromDb(ArrayList<String> gameIds);

    Observable<HashMap<String, GameDetail>> getGameDetailFromMemory(ArrayList<String> gameIds);

    Observable<HashMap<String, GameDetail>> getGameDetailFromNet(ArrayList<String> gameIds);

    Observable<Boolean> clearGameDetailFromDb();

    Observable<ArrayList<GameRole>> getLastGameRoles(String anchorId);

    Observable<GameZone> getGameZone(String gameid, String openid);

    Observable<ArrayList<GameRole>> getGameRole(String gameid, int zoneId, String openid, int platId, String accessToken);

    /**
     * These two return a WnsObservable typed with request, response and converted result. The
     * caller therefore sees the protocol types as well as the mapped AreaGameZone or AreaGameRole
     * list.
     */
    WnsObservable<SGetTotalAreaReq, SGetTotalAreaRsp, AreaGameZone> getTotalGameZone(String gameid, String openId);

    WnsObservable<SGetRoleListReq, SGetRoleListRsp, List<AreaGameRole>> GetRoleList(String gameid, int zoneId, int platId, int pageid);

}
