/*
 * Network task that registers a push token for a user id through RequestHandler and emits a
 * Boolean result on the schedulers applied by applySchedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class SetPushToken extends WnsTask<Boolean> {

    private long mUid;
    private String mXGToken;


    public SetPushToken(long uid, String xgToken) {
        this.mUid = uid;
        this.mXGToken = xgToken;
    }

    @Override
    public Observable<Boolean> execute() {
        return RequestHandler.INSTANCE.setPushToken(mUid, mXGToken).compose(applySchedulers());
    }
}
