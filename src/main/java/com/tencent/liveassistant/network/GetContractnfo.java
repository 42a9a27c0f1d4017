/*
 * Issues the parameterless RequestHandler.getContractInfo request as a WnsTask, with the result
 * composed through the inherited applySchedulers transformer.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.PenguinGame.SGetContractInfoRsp;

import io.reactivex.Observable;

public class GetContractnfo extends WnsTask<SGetContractInfoRsp>{

    @Override
    public Observable<SGetContractInfoRsp> execute() {
        return RequestHandler.INSTANCE.getContractInfo().compose(applySchedulers());
    }
}
