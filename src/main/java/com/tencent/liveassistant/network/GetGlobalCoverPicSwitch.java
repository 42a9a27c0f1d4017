package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SGetGlobalCoverPicSwitchRsp;

import f.a.b0;

public class GetGlobalCoverPicSwitch extends WnsTask<SGetGlobalCoverPicSwitchRsp> {
    int mEmpty;

    /**
     * The int is stored as mEmpty and forwarded exactly as given.
     */
    public GetGlobalCoverPicSwitch(int empty) {
        mEmpty = empty;
    }

    @Override
    public b0<SGetGlobalCoverPicSwitchRsp> execute() {
        return RequestHandler.INSTANCE.getGlobalCoverPicSwitch(mEmpty).a(applySchedulers());
    }

}
