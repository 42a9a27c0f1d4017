// Stand-in for VasSonic's SonicRuntime (com.tencent.sonic, the maker's page-preload SDK, not served): what the
// engine needs from the app; the app's runtime subclasses it.
package com.tencent.sonic.sdk;

import android.content.Context;

public abstract class SonicRuntime {
    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
