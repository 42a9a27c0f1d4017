package com.tencent.liveassistant.n.c;

import com.tencent.liveassistant.data.entity.GameDetail;
import com.tencent.liveassistant.data.model.game.GameRole;
import com.tencent.liveassistant.data.model.game.GameRoleV1;
import com.tencent.liveassistant.data.model.game.GameZone;
import com.tencent.liveassistant.data.model.game.GameZoneV1;
import com.tencent.jaltalor.component.wns.WnsObservable;
import com.tencent.jaltalor.live.protocol.JaltaLorArea.SGetRoleListReq;
import com.tencent.jaltalor.live.protocol.JaltaLorArea.SGetRoleListRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorArea.SGetTotalAreaReq;
import com.tencent.jaltalor.live.protocol.JaltaLorArea.SGetTotalAreaRsp;

import f.a.b0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface GameRepository {

    /**
     * Each lookup comes from three sources (database, memory, network). The list forms return a
     * HashMap instead of a single GameDetail.
     */
    b0<GameDetail> getGameDetailFromDb(String gameId);

    b0<GameDetail> getGameDetailFromMemory(String gameId);

    b0<GameDetail> getGameDetailFromNet(String gameId);

    b0<HashMap<String, GameDetail>> getGameDetailFromDb(ArrayList<String> gameIds);

    b0<HashMap<String, GameDetail>> getGameDetailFromMemory(ArrayList<String> gameIds);

    b0<HashMap<String, GameDetail>> getGameDetailFromNet(ArrayList<String> gameIds);

    b0<Boolean> clearGameDetailFromDb();

    b0<ArrayList<GameRole>> getLastGameRoles(String anchorId);

    b0<GameZone> getGameZone(String gameid, String openid);

    b0<ArrayList<GameRole>> getGameRole(String gameid, int zoneId, String openid, int platId, String accessToken);

    /**
     * Unlike the other methods, these two return WnsObservable typed with the raw protocol request
     * and response classes.
     */
    WnsObservable<SGetTotalAreaReq, SGetTotalAreaRsp, GameZoneV1> getTotalGameZone(String gameid, String openId);

    /**
     * Takes a pageid and no openid or accessToken, unlike getGameRole.
     */
    WnsObservable<SGetRoleListReq, SGetRoleListRsp, List<GameRoleV1>> GetRoleList(String gameid, int zoneId, int platId, int pageid);

}
