/*
 * Network task that sends the anchor's PK invitation setting through RequestHandler and returns
 * the response Observable with the task's applySchedulers transformer applied.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SSetPkSettingRsp;

import io.reactivex.Observable;

public class SetPkSetting extends WnsTask<SSetPkSettingRsp> {

    int mAllowInvited;

    public SetPkSetting(int allowInvited) {
        this.mAllowInvited = allowInvited;
    }

    @Override
    public Observable<SSetPkSettingRsp> execute() {
        return RequestHandler.INSTANCE.setPkSetting(mAllowInvited)
                .compose(applySchedulers());
    }
}
