/*
 * Sends the global cover picture switch value to RequestHandler as the int given at construction.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SSetGlobalCoverPicSwitchRsp;

import io.reactivex.Observable;

public class SetGlobalCoverPicSwitch extends WnsTask<SSetGlobalCoverPicSwitchRsp> {

    /**
     * Package-private; forwarded as is, and no range check is made on it.
     */
    int mEmpty;

    public SetGlobalCoverPicSwitch(int empty) {
        mEmpty = empty;
    }

    @Override
    public Observable<SSetGlobalCoverPicSwitchRsp> execute() {
        return RequestHandler.INSTANCE.setGlobalCoverPicSwitch(mEmpty)
                .compose(applySchedulers());
    }
}
