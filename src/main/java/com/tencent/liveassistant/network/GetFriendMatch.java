/*
 * Issues RequestHandler.getFriendMatch as a WnsTask for the uid captured at construction, with the
 * resulting observable composed through the inherited applySchedulers transformer.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAbgMng.SAbgAnchorQueryStatRsp;

import io.reactivex.Observable;

public class GetFriendMatch extends WnsTask<SAbgAnchorQueryStatRsp> {
    private long mUid;

    public GetFriendMatch(long uid) {
        mUid = uid;
    }

    @Override
    public Observable<SAbgAnchorQueryStatRsp> execute() {
        return RequestHandler.INSTANCE.getFriendMatch(mUid).compose(applySchedulers());
    }

}
