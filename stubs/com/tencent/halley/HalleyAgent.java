// Stand-in for the Halley SDK's entry point (com.tencent.halley.HalleyAgent): init once, then one downloader per
// app id, which really downloads over HTTP through OkHttp.
package com.tencent.halley;

import com.tencent.halley.downloader.Downloader;

import java.util.HashMap;
import java.util.Map;

public final class HalleyAgent {
    private static final Map<Integer, Downloader> downloaders = new HashMap<>();
    private static boolean initialized;

    private HalleyAgent() {
    }

    public static synchronized void init(HalleyInitParam param) {
        initialized = true;
    }

    public static synchronized Downloader getDownloader(HalleyInitParam param) {
        if (!initialized) {
            throw new IllegalStateException("HalleyAgent.init not called");
        }
        Downloader downloader = downloaders.get(param.getAppId());
        if (downloader == null) {
            downloader = new Downloader();
            downloaders.put(param.getAppId(), downloader);
        }
        return downloader;
    }
}
