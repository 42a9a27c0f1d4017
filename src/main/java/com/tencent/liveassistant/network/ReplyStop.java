/*
 * Answers another anchor's request to stop a PK, converting the boolean answer into the numeric
 * reply code RequestHandler expects.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SReplyStopRsp;

import io.reactivex.Observable;

public class ReplyStop extends WnsTask<SReplyStopRsp> {

    private long anchorId;
    private boolean isAgree;

    public ReplyStop(long anchorId, boolean isAgree) {
        this.anchorId = anchorId;
        this.isAgree = isAgree;
    }

    @Override
    public Observable<SReplyStopRsp> execute() {
        // true becomes 1 and false becomes 2, using this class's own copies of the constants,
        // equal to ReplyPkInvite's.
        return RequestHandler.INSTANCE.replyStop(anchorId, isAgree ? REPLY_AGREE : REPLY_DENY)
                .compose(applySchedulers());
    }

    public static final int REPLY_AGREE = 1;
    public static final int REPLY_DENY = 2;
}
