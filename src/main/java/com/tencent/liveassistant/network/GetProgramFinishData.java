/*
 * Fetches program finish data for the pid captured at construction; each execute call builds a new
 * request Observable from that same pid.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.PggProgramFinish.SGetProgramFinishDataRsp;

import io.reactivex.Observable;

public class GetProgramFinishData extends WnsTask<SGetProgramFinishDataRsp> {

    /**
     * Package-private, so other code in this package can replace the pid before execute.
     */
    String mPid;

    public GetProgramFinishData(String pid) {
        mPid = pid;
    }

    @Override
    public Observable<SGetProgramFinishDataRsp> execute() {
        return RequestHandler.INSTANCE.getProgramFinishData(mPid)
                .compose(applySchedulers());
    }
}
