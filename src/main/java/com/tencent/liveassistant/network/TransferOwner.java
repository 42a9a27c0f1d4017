/*
 * Network task that hands the link identified by linkId over to the given anchor through
 * RequestHandler. It returns the STransferOwnerRsp Observable with applySchedulers applied.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.STransferOwnerRsp;

import io.reactivex.Observable;

public class TransferOwner extends WnsTask<STransferOwnerRsp> {
    private String linkId;
    private long anchorId;

    public TransferOwner(String linkId, long anchorId) {
        this.linkId = linkId;
        this.anchorId = anchorId;
    }

    @Override
    public Observable<STransferOwnerRsp> execute() {
        return RequestHandler.INSTANCE.transferOwner(linkId, anchorId).compose(applySchedulers());
    }
}
