/*
 * Publishes the video for the pid given at construction and emits the app's PublishVideoRsp.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.PublishVideoRsp;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class PublishVideo extends WnsTask<PublishVideoRsp> {

    private String mPid;

    public PublishVideo(String pid) {
        this.mPid = pid;
    }

    @Override
    public Observable<PublishVideoRsp> execute() {
        return RequestHandler.INSTANCE.publishVideo(mPid)
                .compose(applySchedulers());
    }
}
