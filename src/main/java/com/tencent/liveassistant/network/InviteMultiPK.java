/*
 * Invites several anchors into the multi-PK link identified by linkId, forwarding the id list to
 * RequestHandler.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SInviteMultiPKRsp;

import io.reactivex.Observable;

import java.util.ArrayList;

public class InviteMultiPK extends WnsTask<SInviteMultiPKRsp> {

    private ArrayList<Long> anchorIdList;
    private String linkId;

    /**
     * linkId comes first here but the list is stored by reference, so later changes to it before
     * execute are sent too.
     */
    public InviteMultiPK(String linkId, ArrayList<Long> anchorIdList) {
        this.linkId = linkId;
        this.anchorIdList = anchorIdList;
    }

    @Override
    public Observable<SInviteMultiPKRsp> execute() {
        return RequestHandler.INSTANCE.inviteMultiPK(linkId, anchorIdList)
                .compose(applySchedulers());
    }
}
