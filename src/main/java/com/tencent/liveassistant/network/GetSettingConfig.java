/*
 * Loads the setting config from RequestHandler with no arguments and composes the inherited
 * schedulers transformer onto it.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.SettingConfig;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class GetSettingConfig extends WnsTask<SettingConfig> {
    @Override
    public Observable<SettingConfig> execute() {
        return RequestHandler.INSTANCE.getSettingConfig().compose(applySchedulers());
    }
}
