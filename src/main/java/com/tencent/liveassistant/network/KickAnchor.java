/*
 * Removes one anchor from the multi-PK link named by linkId through RequestHandler.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SKickAnchorRsp;

import io.reactivex.Observable;

public class KickAnchor extends WnsTask<SKickAnchorRsp> {

    private long anchorId;
    private String linkId;

    /**
     * Takes linkId before anchorId; both are passed to kickAnchor in that same order.
     */
    public KickAnchor(String linkId, long anchorId) {
        this.linkId = linkId;
        this.anchorId = anchorId;
    }

    @Override
    public Observable<SKickAnchorRsp> execute() {
        return RequestHandler.INSTANCE.kickAnchor(linkId, anchorId)
                .compose(applySchedulers());
    }
}
