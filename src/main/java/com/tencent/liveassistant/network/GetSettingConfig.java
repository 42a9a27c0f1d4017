package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.SettingConfig;
import com.tencent.jaltalor.component.wns.WnsTask;

import f.a.b0;

/**
 * Emits the SettingConfig data type; takes no per-call parameters.
 */
public class GetSettingConfig extends WnsTask<SettingConfig> {
    @Override
    public b0<SettingConfig> execute() {
        return RequestHandler.INSTANCE.getSettingConfig().a(applySchedulers());
    }
}
