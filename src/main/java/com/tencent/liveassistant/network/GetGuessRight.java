/*
 * Issues the parameterless RequestHandler.getGuessRight request as a WnsTask, with the observable
 * composed through the inherited applySchedulers transformer.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorGuessMng.SGetAnchorGuessRightRsp;

import io.reactivex.Observable;

public class GetGuessRight extends WnsTask<SGetAnchorGuessRightRsp> {

    @Override
    public Observable<SGetAnchorGuessRightRsp> execute() {
        return RequestHandler.INSTANCE.getGuessRight().compose(applySchedulers());
    }

}
