/*
 * Issues the RequestHandler anchor-notice request as a WnsTask, with no parameters, and composes
 * the observable with the inherited applySchedulers transformer.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SGetAnchorNoticeNextInfoRsp;

import io.reactivex.Observable;

public class GetAnchorNoticeNextInfo extends WnsTask<SGetAnchorNoticeNextInfoRsp> {

    @Override
    public Observable<SGetAnchorNoticeNextInfoRsp> execute() {
        return RequestHandler.INSTANCE.getAnchorNoticeNextInfo().compose(applySchedulers());
    }

}
