package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SGetCoverPicRsp;

import f.a.b0;

public class GetCoverPic extends WnsTask<SGetCoverPicRsp> {
    String mEmpty;
    String mAppid;

    /**
     * The first argument is stored as mEmpty and forwarded first, exactly as given.
     */
    public GetCoverPic(String empty, String appid) {
        mEmpty = empty;
        mAppid = appid;
    }

    @Override
    public b0<SGetCoverPicRsp> execute() {
        return RequestHandler.INSTANCE.getGetCoverPic(mEmpty, mAppid).a(applySchedulers());
    }

}
