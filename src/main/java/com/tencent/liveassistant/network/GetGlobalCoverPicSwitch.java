/*
 * Issues RequestHandler.getGlobalCoverPicSwitch as a WnsTask with the single int given to the
 * constructor, with the observable composed through the inherited applySchedulers transformer.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SGetGlobalCoverPicSwitchRsp;

import io.reactivex.Observable;

public class GetGlobalCoverPicSwitch extends WnsTask<SGetGlobalCoverPicSwitchRsp> {
    /**
     * Passed through as the only request argument.
     */
    int mEmpty;

    public GetGlobalCoverPicSwitch(int empty) {
        mEmpty = empty;
    }

    @Override
    public Observable<SGetGlobalCoverPicSwitchRsp> execute() {
        return RequestHandler.INSTANCE.getGlobalCoverPicSwitch(mEmpty).compose(applySchedulers());
    }

}
