/*
 * Fetches the single-anchor PK settings from RequestHandler with no parameters, composed with the
 * inherited schedulers transformer.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SGetPkSettingRsp;

import io.reactivex.Observable;

public class GetPkSetting extends WnsTask<SGetPkSettingRsp> {
    @Override
    public Observable<SGetPkSettingRsp> execute() {
        return RequestHandler.INSTANCE.getPkSetting().compose(applySchedulers());
    }
}
