/*
 * Issues RequestHandler.getGrayFeatures as a WnsTask for a section name and version, and returns
 * that observable as is, without composing applySchedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorFeatureGray.SGetGrayFeaturesRsp;

import io.reactivex.Observable;

public class GetGrayFeatures extends WnsTask<SGetGrayFeaturesRsp> {

    private String mSection;
    /**
     * Sent with mSection as the second request argument; both are fixed once the task is
     * constructed.
     */
    private long mVersion;

    public GetGrayFeatures(String section, long version) {
        mSection = section;
        mVersion = version;
    }

    @Override
    public Observable<SGetGrayFeaturesRsp> execute() {
        return RequestHandler.INSTANCE.getGrayFeatures(mSection, mVersion);
    }
}
