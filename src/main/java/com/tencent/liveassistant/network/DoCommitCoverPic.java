/*
 * Commits a cover picture URL for an appid. The constructor stores both strings, and execute sends
 * them through RequestHandler.INSTANCE.CommitCoverPic, composing applySchedulers onto the response
 * observable.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SCommitCoverPicRsp;

import io.reactivex.Observable;

public class DoCommitCoverPic extends WnsTask<SCommitCoverPicRsp> {
    String mCcoverUrl;
    String mAppid;

    public DoCommitCoverPic(String coverUrl,String appid)
    {
        mCcoverUrl = coverUrl;
        mAppid = appid;
    }

    @Override
    public Observable<SCommitCoverPicRsp>  execute() {
        return RequestHandler.INSTANCE.CommitCoverPic(mCcoverUrl,mAppid).compose(this.applySchedulers());
    }
}
