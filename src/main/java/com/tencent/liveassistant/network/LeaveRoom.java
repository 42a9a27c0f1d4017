/*
 * Leaves the multi-PK room named by linkId; it is the only value sent.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SLeaveRoomRsp;

import io.reactivex.Observable;

public class LeaveRoom extends WnsTask<SLeaveRoomRsp> {

    private String linkId;

    public LeaveRoom(String linkId) {
        this.linkId = linkId;
    }

    @Override
    public Observable<SLeaveRoomRsp> execute() {
        return RequestHandler.INSTANCE.leaveRoom(linkId)
                .compose(applySchedulers());
    }
}
