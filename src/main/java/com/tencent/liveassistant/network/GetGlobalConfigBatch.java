/*
 * execute builds a fresh list of three config handlers and passes it to
 * RequestHandler.getGlobalConfigBatch in a single call, with applySchedulers applied to the
 * result.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.liveassistant.data.config.AudioConfig;
import com.tencent.liveassistant.data.config.DanmakuConfig;
import com.tencent.liveassistant.data.config.GiftDanmakuColorConfig;
import com.tencent.liveassistant.data.config.IGlobalConfig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量拉取全局配置：每个配置处理器取回自己那一节并保存
 */
public class GetGlobalConfigBatch extends WnsTask<Void> {
    @Override
    public Observable<Void> execute() {
        // Any handler that should join the batch must be added to this list, in the order shown.
        List<IGlobalConfig> configs = new ArrayList<>();
        configs.add(DanmakuConfig.INSTANCE);
        configs.add(GiftDanmakuColorConfig.INSTANCE);
        configs.add(AudioConfig.INSTANCE);
        return RequestHandler.INSTANCE.getGlobalConfigBatch(configs).compose(applySchedulers());
    }
}
