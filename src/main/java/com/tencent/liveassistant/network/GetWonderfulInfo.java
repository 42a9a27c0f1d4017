/*
 * Fetches wonderful info for the pid given at construction, passing it unchanged to RequestHandler
 * on each execute call.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.PenguinGame.SAssistantGetWonderfulInfoRsp;

import io.reactivex.Observable;

public class GetWonderfulInfo extends WnsTask<SAssistantGetWonderfulInfoRsp> {
    String pid;

    public GetWonderfulInfo(String pid) {
        this.pid = pid;
    }

    @Override
    public Observable<SAssistantGetWonderfulInfoRsp> execute() {
        return RequestHandler.INSTANCE.getWonderfulInfo(pid)
                .compose(applySchedulers());
    }
}
