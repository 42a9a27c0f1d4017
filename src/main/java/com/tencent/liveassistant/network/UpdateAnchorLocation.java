/*
 * Both coordinates are kept as strings and sent on execute through
 * RequestHandler.updateAnchorLocation, with applySchedulers applied.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SUpdateAnchorLocationRsp;

import io.reactivex.Observable;

/**
 * 上报主播位置
 */
public class UpdateAnchorLocation extends WnsTask<SUpdateAnchorLocationRsp> {
    private String mLongitude;
    private String mLatitude;

    public UpdateAnchorLocation(String longitude, String latitude) {
        mLongitude = longitude;
        mLatitude = latitude;
    }

    @Override
    public Observable<SUpdateAnchorLocationRsp> execute() {
        // The constructor takes longitude first, but this call passes latitude first.
        return RequestHandler.INSTANCE.updateAnchorLocation(mLatitude, mLongitude).compose(applySchedulers());
    }
}
