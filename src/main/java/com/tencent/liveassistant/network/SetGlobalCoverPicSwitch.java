package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SSetGlobalCoverPicSwitchRsp;

import f.a.b0;

public class SetGlobalCoverPicSwitch extends WnsTask<SSetGlobalCoverPicSwitchRsp> {

    /**
     * The int from the constructor is sent unchanged; no range check is made here.
     */
    int mEmpty;

    public SetGlobalCoverPicSwitch(int empty) {
        mEmpty = empty;
    }

    @Override
    public b0<SSetGlobalCoverPicSwitchRsp> execute() {
        return RequestHandler.INSTANCE.setGlobalCoverPicSwitch(mEmpty)
                .a(applySchedulers());
    }
}
