/*
 * Batch variant that asks QuateRelRepositoryImpl for the noble invisible user cards of several
 * anchors in one call, for a caller-supplied user id rather than the logged-in account.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SGetNobleInvisibleUserCardBatchRsp;

import app.quaterel.QuateRelRepositoryImpl;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetNobleInvisibleUserCardBatch extends WnsTask<SGetNobleInvisibleUserCardBatchRsp> {

    private long userid;
    /**
     * The constructor stores the caller's list without copying it, so changes made to it before
     * execute reach the repository call.
     */
    private ArrayList<Long> aids;

    public GetNobleInvisibleUserCardBatch(long userid, ArrayList<Long> aids) {
        this.userid = userid;
        this.aids = aids;
    }

    @Override
    public Observable<SGetNobleInvisibleUserCardBatchRsp> execute() {
        return QuateRelRepositoryImpl.getInstance().getNobleInvisibleUserCardInfoBatch(userid, aids).compose(applySchedulers());
    }
}
