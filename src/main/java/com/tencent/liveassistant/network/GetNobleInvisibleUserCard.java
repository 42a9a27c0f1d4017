/*
 * Requests one noble invisible user card through QuateRelRepositoryImpl rather than
 * RequestHandler, pairing the stored anchorId with the current account's uid.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SGetNobleInvisibleUserCardRsp;

import app.quaterel.QuateRelRepositoryImpl;

import io.reactivex.Observable;

public class GetNobleInvisibleUserCard extends WnsTask<SGetNobleInvisibleUserCardRsp> {
    private long anchorId;

    public GetNobleInvisibleUserCard(long anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    public Observable<SGetNobleInvisibleUserCardRsp> execute() {
        // AccountUtil.getUid() is read when execute runs, not at construction, so an account
        // switch in between is picked up.
        return QuateRelRepositoryImpl.getInstance().getNobleInvisibleUserCardInfo(anchorId, AccountUtil.getUid()).compose(applySchedulers());
    }
}
