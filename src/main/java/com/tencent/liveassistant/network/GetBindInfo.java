/*
 * Issues RequestHandler.getBindInfo as a WnsTask for the game id given to the constructor, with
 * the observable composed through applySchedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.BindInfoRsp;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class GetBindInfo extends WnsTask<BindInfoRsp>{
    public GetBindInfo(String gameId) {
        mGameId = gameId;
    }

    private String mGameId;

    @Override
    public Observable<BindInfoRsp> execute() {
        return RequestHandler.INSTANCE.getBindInfo(mGameId).compose(applySchedulers());
    }
}
