/*
 * Network task that asks RequestHandler to sign the contract with the given id and emits the
 * SSignContractRsp response on the schedulers set by applySchedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.PenguinGame.SSignContractRsp;

import io.reactivex.Observable;

public class SignContract extends WnsTask<SSignContractRsp> {


    int contract_id;

    public SignContract(int contract_id) {
        this.contract_id = contract_id;
    }

    @Override
    public Observable<SSignContractRsp> execute() {
        return RequestHandler.INSTANCE.signContract(contract_id).compose(applySchedulers());
    }
}
