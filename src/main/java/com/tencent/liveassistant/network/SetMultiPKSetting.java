/*
 * Saves the multi-PK setting, sending allowInviteType to RequestHandler as a plain int with no
 * range check.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SSetMultiPKSettingRsp;

import io.reactivex.Observable;

public class SetMultiPKSetting extends WnsTask<SSetMultiPKSettingRsp> {

    private int allowInviteType;

    public SetMultiPKSetting(int allowInviteType) {
        this.allowInviteType = allowInviteType;
    }

    @Override
    public Observable<SSetMultiPKSettingRsp> execute() {
        return RequestHandler.INSTANCE.setMultiPKSetting(allowInviteType)
                .compose(applySchedulers());
    }
}
