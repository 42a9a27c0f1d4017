/*
 * Fetches the multi-PK settings: execute asks RequestHandler.INSTANCE for them and composes in the
 * schedulers transformer inherited from WnsTask.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SGetMultiPKSettingRsp;

import io.reactivex.Observable;

public class GetMultiPKSetting extends WnsTask<SGetMultiPKSettingRsp> {
    @Override
    public Observable<SGetMultiPKSettingRsp> execute() {
        return RequestHandler.INSTANCE.getMultiPKSetting()
                .compose(applySchedulers());
    }
}
