package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SGetAnchorNoticeNextInfoRsp;

import f.a.b0;

/**
 * Parameterless request; its result passes through applySchedulers() like most tasks here.
 */
public class GetAnchorNoticeNextInfo extends WnsTask<SGetAnchorNoticeNextInfoRsp> {

    @Override
    public b0<SGetAnchorNoticeNextInfoRsp> execute() {
        return RequestHandler.INSTANCE.getAnchorNoticeNextInfo().a(applySchedulers());
    }

}
