/*
 * Issues RequestHandler.getGiftDanmakuConfig as a WnsTask, sending the version number given by the
 * caller, and composes the observable with applySchedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.GiftDanmakuConfig;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class GetGiftDanmakuConfig extends WnsTask<GiftDanmakuConfig> {
    /**
     * Sent unchanged as the only request argument; this class does not compare it with anything.
     */
    private int localVersion;

    public GetGiftDanmakuConfig(int version) {
        localVersion = version;
    }

    @Override
    public Observable<GiftDanmakuConfig> execute() {
        return RequestHandler.INSTANCE.getGiftDanmakuConfig(localVersion).compose(applySchedulers());
    }

}
