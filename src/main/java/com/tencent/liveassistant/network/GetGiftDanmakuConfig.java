package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.GiftDanmakuConfig;
import com.tencent.jaltalor.component.wns.WnsTask;

import f.a.b0;

public class GetGiftDanmakuConfig extends WnsTask<GiftDanmakuConfig> {
    private int localVersion;

    /**
     * version is sent as the local config version.
     */
    public GetGiftDanmakuConfig(int version) {
        localVersion = version;
    }

    @Override
    public b0<GiftDanmakuConfig> execute() {
        return RequestHandler.INSTANCE.getGiftDanmakuConfig(localVersion).a(applySchedulers());
    }

}
