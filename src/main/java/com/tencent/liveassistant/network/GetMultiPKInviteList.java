/*
 * Issues RequestHandler.getMultiPKInviteList as a WnsTask for one list type and composes the
 * observable with the inherited applySchedulers transformer.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SGetMultiPKInviteListRsp;

import io.reactivex.Observable;

public class GetMultiPKInviteList extends WnsTask<SGetMultiPKInviteListRsp> {
    /**
     * Meant to hold TYPE_1 or TYPE_2, but the constructor does no check, so any int reaches the
     * request as is.
     */
    private int type;

    public static final int TYPE_1 = 0;    // 相互关注
    public static final int TYPE_2 = 1;    // 同游戏

    public GetMultiPKInviteList(int type) {
        this.type = type;
    }

    @Override
    public Observable<SGetMultiPKInviteListRsp> execute() {
        return RequestHandler.INSTANCE.getMultiPKInviteList(type).compose(applySchedulers());
    }

}
