/*
 * Issues RequestHandler.getAnchorRadarMeter as a WnsTask using the pid and timestamp captured at
 * construction, composed with applySchedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorRadarMeter.SGetAnchorIndicatorV2Rsp;

import io.reactivex.Observable;

public class GetAnchorRadarMeter extends WnsTask<SGetAnchorIndicatorV2Rsp> {
    String pid;
    /**
     * Set from the constructor's time argument and sent unchanged as the second request argument.
     */
    long lastTS;

    public GetAnchorRadarMeter(String pid, long time) {
        this.pid = pid;
        this.lastTS = time;
    }

    @Override
    public Observable<SGetAnchorIndicatorV2Rsp> execute() {
        return RequestHandler.INSTANCE.getAnchorRadarMeter(pid, lastTS).compose(applySchedulers());
    }

}
