/*
 * Fetches the editable wonderful info for one pid; SaveWonderfulInfo sends the edited fields back
 * for the same kind of pid.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.PenguinGame.SAssistantGetWonderfulEditInfoRsp;

import io.reactivex.Observable;

public class GetWonderfulEditInfo extends WnsTask<SAssistantGetWonderfulEditInfoRsp> {
    String pid;

    public GetWonderfulEditInfo(String pid) {
        this.pid = pid;
    }

    @Override
    public Observable<SAssistantGetWonderfulEditInfoRsp> execute() {
        return RequestHandler.INSTANCE.getWonderfulEditInfo(pid)
                .compose(applySchedulers());
    }
}
