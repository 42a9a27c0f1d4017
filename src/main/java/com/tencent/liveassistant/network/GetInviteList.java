/*
 * Issues RequestHandler.getInviteList as a WnsTask for the connect scene given to the constructor,
 * composed with the inherited applySchedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SGetInviteListRsp;

import io.reactivex.Observable;

public class GetInviteList extends WnsTask<SGetInviteListRsp> {
    /**
     * Sent unchanged as the only request argument; this class does not check its range.
     */
    private int mConnectScence;

    public GetInviteList(int connectScence) {
        mConnectScence = connectScence;
    }

    @Override
    public Observable<SGetInviteListRsp> execute() {
        return RequestHandler.INSTANCE.getInviteList(mConnectScence).compose(applySchedulers());
    }

}
