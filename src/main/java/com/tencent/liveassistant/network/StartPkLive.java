/*
 * Network task that starts a PK live session with one other anchor, and sends the PK type and a
 * canvas size along with the request.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SStartPkLiveRsp;

import io.reactivex.Observable;

public class StartPkLive extends WnsTask<SStartPkLiveRsp> {

    private long mAnchorId;
    private int mPkType;
    private int mHeight;
    private int mWidth;

    /**
     * The constructor takes width before height, and execute passes them to RequestHandler in that
     * same order.
     */
    public StartPkLive(int pkType, long anchorId, int w, int h) {
        this.mPkType = pkType;
        this.mAnchorId = anchorId;
        this.mWidth = w;
        this.mHeight = h;
    }

    @Override
    public Observable<SStartPkLiveRsp> execute() {
        return RequestHandler.INSTANCE.startPkLive(mPkType, mAnchorId, mWidth, mHeight)
                .compose(applySchedulers());
    }
}
