/*
 * Fetches PK status for one pid, emitting the app's own PkStatusInfoRsp type rather than a
 * protocol response class.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.PkStatusInfoRsp;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class GetPkStatusInfo extends WnsTask<PkStatusInfoRsp> {

    String mPid;

    public GetPkStatusInfo(String pid) {
        mPid = pid;
    }

    @Override
    public Observable<PkStatusInfoRsp> execute() {
        return RequestHandler.INSTANCE.getPkStatusInfo(mPid)
                .compose(applySchedulers());
    }
}
