package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorGuessMng.SGetAnchorGuessRightRsp;

import f.a.b0;

/**
 * Parameterless request, passed through applySchedulers().
 */
public class GetGuessRight extends WnsTask<SGetAnchorGuessRightRsp> {

    @Override
    public b0<SGetAnchorGuessRightRsp> execute() {
        return RequestHandler.INSTANCE.getGuessRight().a(applySchedulers());
    }

}
