/*
 * Network task with no parameters that asks RequestHandler to stop the current PK and emits the
 * SStopPkRsp through applySchedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SStopPkRsp;

import io.reactivex.Observable;

public class StopPk extends WnsTask<SStopPkRsp> {
    @Override
    public Observable<SStopPkRsp> execute() {
        return RequestHandler.INSTANCE.stopPk().compose(applySchedulers());
    }
}
