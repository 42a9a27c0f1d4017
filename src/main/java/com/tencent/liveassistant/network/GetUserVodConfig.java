/*
 * execute takes no arguments: it asks RequestHandler.getUserVodConfig for the response and applies
 * applySchedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorVodConfig.SVodGetUserConfigRsp;

import io.reactivex.Observable;

/**
 * 获取用户点播配置
 */
public class GetUserVodConfig extends WnsTask<SVodGetUserConfigRsp> {
    @Override
    public Observable<SVodGetUserConfigRsp> execute() {
        return RequestHandler.INSTANCE.getUserVodConfig().compose(applySchedulers());
    }
}
