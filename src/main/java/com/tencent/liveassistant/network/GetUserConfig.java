package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.UserConfig;
import com.tencent.jaltalor.component.wns.WnsTask;

import f.a.b0;

public class GetUserConfig extends WnsTask<UserConfig> {
    @Override
    public b0<UserConfig> execute() {
        // Takes no arguments; nothing user-specific is passed from this task.
        return RequestHandler.INSTANCE.getUserConfig().a(applySchedulers());
    }
}
