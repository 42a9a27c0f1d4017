/*
 * Issues RequestHandler.getGetCoverPic as a WnsTask with the two strings given to the constructor,
 * passed in the same order and composed with applySchedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SGetCoverPicRsp;

import io.reactivex.Observable;

public class GetCoverPic extends WnsTask<SGetCoverPicRsp> {
    String mEmpty;
    String mAppid;

    public GetCoverPic(String empty, String appid) {
        mEmpty = empty;
        mAppid = appid;
    }

    @Override
    public Observable<SGetCoverPicRsp> execute() {
        return RequestHandler.INSTANCE.getGetCoverPic(mEmpty, mAppid).compose(applySchedulers());
    }

}
