package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.BindInfoRsp;
import com.tencent.jaltalor.component.wns.WnsTask;

import f.a.b0;

/**
 * mGameId is set once here and forwarded unchanged.
 */
public class GetBindInfo extends WnsTask<BindInfoRsp>{
    public GetBindInfo(String gameId) {
        mGameId = gameId;
    }

    private String mGameId;

    @Override
    public b0<BindInfoRsp> execute() {
        return RequestHandler.INSTANCE.getBindInfo(mGameId).a(applySchedulers());
    }
}
