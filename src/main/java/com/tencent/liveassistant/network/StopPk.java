package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SStopPkRsp;

import f.a.b0;

/**
 * Has no state; every execute() issues a fresh stopPk request.
 */
public class StopPk extends WnsTask<SStopPkRsp> {
    @Override
    public b0<SStopPkRsp> execute() {
        return RequestHandler.INSTANCE.stopPk().a(applySchedulers());
    }
}
