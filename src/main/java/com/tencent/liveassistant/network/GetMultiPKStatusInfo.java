/*
 * Fetches multi-PK status for one pid. The pid given at construction is passed unchanged to
 * RequestHandler each time execute builds the Observable.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SGetMultiPKStatusInfoRsp;

import io.reactivex.Observable;

public class GetMultiPKStatusInfo extends WnsTask<SGetMultiPKStatusInfoRsp> {

    /**
     * Package-private and not final, so other classes in this package can change it before execute
     * runs.
     */
    String pid;

    public GetMultiPKStatusInfo(String pid) {
        this.pid = pid;
    }

    @Override
    public Observable<SGetMultiPKStatusInfoRsp> execute() {
        return RequestHandler.INSTANCE.getMultiPKStatusInfo(pid)
                .compose(applySchedulers());
    }
}
