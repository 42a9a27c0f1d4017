/*
 * Answers a single PK invite from one anchor, turning the agree flag into a reply code and sending
 * an optional width and height.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SReplyInviteRsp;

import io.reactivex.Observable;

public class ReplyPkInvite extends WnsTask<SReplyInviteRsp> {

    private long anchorId;
    private boolean isAgree;
    private int mWidth;
    private int mHeight;

    /**
     * Width and height keep their default 0 with this constructor, and execute still sends them.
     */
    public ReplyPkInvite(long anchorId, boolean isAgree) {
        this.anchorId = anchorId;
        this.isAgree = isAgree;
    }

    public ReplyPkInvite(long anchorId, boolean isAgree, int width, int height) {
        this.anchorId = anchorId;
        this.isAgree = isAgree;
        this.mWidth = width;
        this.mHeight = height;
    }

    @Override
    public Observable<SReplyInviteRsp> execute() {
        // isAgree true sends REPLY_AGREE (1), false sends REPLY_DENY (2).
        return RequestHandler.INSTANCE.replyInvite(anchorId, isAgree ? REPLY_AGREE : REPLY_DENY, mWidth, mHeight)
                .compose(applySchedulers());
    }

    public static final int REPLY_AGREE = 1;
    public static final int REPLY_DENY = 2;
}
