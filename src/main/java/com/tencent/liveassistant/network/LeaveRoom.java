package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SLeaveRoomRsp;

import f.a.b0;

public class LeaveRoom extends WnsTask<SLeaveRoomRsp> {

    private String linkId;

    public LeaveRoom(String linkId) {
        this.linkId = linkId;
    }

    /**
     * Sends only linkId; unlike KickAnchor, no anchor id is passed.
     */
    @Override
    public b0<SLeaveRoomRsp> execute() {
        return RequestHandler.INSTANCE.leaveRoom(linkId)
                .a(applySchedulers());
    }
}
