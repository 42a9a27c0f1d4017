package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian.SFansGuardianOnlineRankRsp;
import com.tencent.jaltalor.component.wns.WnsTask;

import f.a.b0;

/**
 * Parameterless request; its result passes through applySchedulers().
 */
public class GetGuardRank extends WnsTask<SFansGuardianOnlineRankRsp> {

    @Override
    public b0<SFansGuardianOnlineRankRsp> execute() {
        return RequestHandler.INSTANCE.getGuardRank().a(applySchedulers());
    }

}
