/*
 * Issues the parameterless RequestHandler.getAnchorTaskCompletedTaskCnt request as a WnsTask, with
 * the resulting observable composed through the inherited applySchedulers transformer.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorTask.SGetAnchorTaskCompletedTaskCntRsp;

import io.reactivex.Observable;

public class GetAnchorTaskCompletedTaskCnt extends WnsTask<SGetAnchorTaskCompletedTaskCntRsp> {

    @Override
    public Observable<SGetAnchorTaskCompletedTaskCntRsp> execute() {
        return RequestHandler.INSTANCE.getAnchorTaskCompletedTaskCnt().compose(applySchedulers());
    }

}
