// Stand-in for the Halley SDK's init parameters (com.tencent.halley.HalleyInitParam): the app's context and ids,
// as HalleyDownloader hands them to HalleyAgent.
package com.tencent.halley;

import android.content.Context;

public class HalleyInitParam {
    private final Context context;
    private final int appId;
    private final String uuid;
    private final String channel;

    public HalleyInitParam(Context context, int appId, String uuid, String channel) {
        this.context = context;
        this.appId = appId;
        this.uuid = uuid;
        this.channel = channel;
    }

    public Context getContext() {
        return context;
    }

    public int getAppId() {
        return appId;
    }
}
