/*
 * execute passes the version given at construction to RequestHandler.getFaceMessage and applies
 * the task's applySchedulers transformer to the returned Observable.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorMsgCenter.SGetCustomMessageRsp;

import io.reactivex.Observable;

/**
 * 拉取当面消息：带上本地消息的版本号
 */
public class GetFaceMessage extends WnsTask<SGetCustomMessageRsp> {
    private String mVersion;

    public GetFaceMessage(String version) {
        mVersion = version;
    }

    @Override
    public Observable<SGetCustomMessageRsp> execute() {
        return RequestHandler.INSTANCE.getFaceMessage(mVersion).compose(applySchedulers());
    }
}
