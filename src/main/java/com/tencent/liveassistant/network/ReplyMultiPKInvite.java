/*
 * Answers a multi-PK invite for one link, sending the reply type together with this side's stream
 * info and PK canvas info.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.model.lianmai.PKCanvasInfo;
import com.tencent.liveassistant.data.model.lianmai.StreamInfo;
import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SReplyMultiPKInviteRsp;

import io.reactivex.Observable;

public class ReplyMultiPKInvite extends WnsTask<SReplyMultiPKInviteRsp> {

    private String linkId;
    /**
     * Passed to RequestHandler as a raw int; unlike ReplyPkInvite, no boolean-to-code mapping is
     * done here.
     */
    private int rspType;
    private StreamInfo streamInfo;
    private PKCanvasInfo pkCanvasInfo;

    public ReplyMultiPKInvite(String linkId, int rspType, StreamInfo streamInfo, PKCanvasInfo pkCanvasInfo) {
        this.linkId = linkId;
        this.rspType = rspType;
        this.streamInfo = streamInfo;
        this.pkCanvasInfo = pkCanvasInfo;
    }

    @Override
    public Observable<SReplyMultiPKInviteRsp> execute() {
        return RequestHandler.INSTANCE.replyMultiPKInvite(linkId, rspType, streamInfo, pkCanvasInfo)
                .compose(applySchedulers());
    }
}
