/*
 * Unlike the other tasks here, this one fetches through RequestHandlerKt, and applySchedulers is
 * applied to the result.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.gift.data.model.gift.PkCardDetailInfo;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

/**
 * PK卡说明（公共配置中的 PK 卡一节）
 */
public class GetPkCardDetailInfo extends WnsTask<PkCardDetailInfo> {
    @Override
    public Observable<PkCardDetailInfo> execute() {
        return RequestHandlerKt.INSTANCE.getPkCardDetailInfo().compose(applySchedulers());
    }
}
