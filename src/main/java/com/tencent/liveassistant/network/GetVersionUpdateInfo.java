package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.VersionUpdateInfo;
import com.tencent.jaltalor.component.wns.WnsTask;

import f.a.b0;

public class GetVersionUpdateInfo extends WnsTask<VersionUpdateInfo> {
    @Override
    public b0<VersionUpdateInfo> execute() {
        // Sends no arguments from this task; the result is a VersionUpdateInfo.
        return RequestHandler.INSTANCE.getVersionUpdateInfo().a(applySchedulers());
    }
}
