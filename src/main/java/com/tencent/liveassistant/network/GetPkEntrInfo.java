/*
 * Fetches PK entrance info from RequestHandler with no parameters and applies the WnsTask
 * schedulers transformer to the result.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SGetPkEntrInfoRsp;

import io.reactivex.Observable;

public class GetPkEntrInfo extends WnsTask<SGetPkEntrInfoRsp> {
    @Override
    public Observable<SGetPkEntrInfoRsp> execute() {
        return RequestHandler.INSTANCE.getPkEntrInfo().compose(applySchedulers());
    }
}
