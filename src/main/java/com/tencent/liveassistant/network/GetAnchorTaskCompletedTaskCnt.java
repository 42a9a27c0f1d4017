package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorTask.SGetAnchorTaskCompletedTaskCntRsp;

import f.a.b0;

/**
 * Parameterless request; its result passes through applySchedulers() before it is returned.
 */
public class GetAnchorTaskCompletedTaskCnt extends WnsTask<SGetAnchorTaskCompletedTaskCntRsp> {

    @Override
    public b0<SGetAnchorTaskCompletedTaskCntRsp> execute() {
        return RequestHandler.INSTANCE.getAnchorTaskCompletedTaskCnt().a(applySchedulers());
    }

}
