/*
 * Sends a game binding request as a WnsTask. The constructor stores six arguments, and execute
 * passes them in the same order to RequestHandler.INSTANCE.bindGame, then composes
 * applySchedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.BindGameRsp;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class BindGame extends WnsTask<BindGameRsp> {
    private String mAccessToken;
    private int mBindType;
    private String mGameId;
    private long mBindUid;
    private String mBindAppid;
    private String mOpenid;

    public BindGame(String gameId, String openid, String accessToken, int bindType, long uid, String bindAppid) {
        mGameId = gameId;
        mOpenid = openid;
        mAccessToken = accessToken;
        mBindType = bindType;
        mBindUid = uid;
        mBindAppid = bindAppid;
    }

    @Override
    public Observable<BindGameRsp> execute() {
        // Fields are read only when execute runs, so each call sends the values given to the
        // constructor.
        return RequestHandler.INSTANCE.bindGame(mGameId, mOpenid, mAccessToken, mBindType, mBindUid, mBindAppid)
                .compose(this.applySchedulers());
    }
}
