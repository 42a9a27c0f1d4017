package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.PkStatusInfoRsp;
import com.tencent.jaltalor.component.wns.WnsTask;

import f.a.b0;

/**
 * The result type is the app's own PkStatusInfoRsp, not a protocol response class.
 */
public class GetPkStatusInfo extends WnsTask<PkStatusInfoRsp> {

    String mPid;

    public GetPkStatusInfo(String pid) {
        mPid = pid;
    }

    @Override
    public b0<PkStatusInfoRsp> execute() {
        return RequestHandler.INSTANCE.getPkStatusInfo(mPid)
                .a(applySchedulers());
    }
}
