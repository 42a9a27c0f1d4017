/*
 * Network task with no parameters that asks RequestHandler to stop the video chat connection and
 * emits the SStopConnectRsp through applySchedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SStopConnectRsp;

import io.reactivex.Observable;

public class StopVideoChat extends WnsTask<SStopConnectRsp> {

    @Override
    public Observable<SStopConnectRsp> execute() {
        return RequestHandler.INSTANCE.stopVideoChat().compose(applySchedulers());
    }
}
