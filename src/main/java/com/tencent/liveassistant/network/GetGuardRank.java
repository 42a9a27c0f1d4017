/*
 * Issues the parameterless RequestHandler.getGuardRank request as a WnsTask, with the observable
 * composed through the inherited applySchedulers transformer before it is returned.
 */
package com.tencent.liveassistant.network;

import com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian.SFansGuardianOnlineRankRsp;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class GetGuardRank extends WnsTask<SFansGuardianOnlineRankRsp> {

    @Override
    public Observable<SFansGuardianOnlineRankRsp> execute() {
        return RequestHandler.INSTANCE.getGuardRank().compose(applySchedulers());
    }

}
