/*
 * Network task that removes a game account binding. It sends the game id, the bound account
 * number, the WeChat open id and the platform uid to RequestHandler, and returns the UnBindGameRsp
 * Observable through applySchedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.UnBindGameRsp;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class UnBindGame extends WnsTask<UnBindGameRsp> {

    private String mGameId;
    private long mBindUin;   //qq or wx
    private String mBindWXOpenId;
    private long mBindUid;      //直播平台uid
    private int mBindType;

    public UnBindGame(String gameId, long bindUin, String bindWXOpenId, long bindUid) {
        this.mGameId = gameId;
        this.mBindUin = bindUin;
        this.mBindWXOpenId = bindWXOpenId;
        this.mBindUid = bindUid;
    }


    @Override
    public Observable<UnBindGameRsp> execute() {
        // Execute sends all four identifiers together, so the caller has to supply each one even
        // when the binding is of only one kind.
        return RequestHandler.INSTANCE.unBindGame(mGameId, mBindUin, mBindWXOpenId, mBindUid)
                .compose(applySchedulers());
    }
}
