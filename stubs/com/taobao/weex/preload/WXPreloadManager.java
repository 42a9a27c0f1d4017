// Stand-in for Weex's preload manager (com.taobao.weex, not served here): instances rendered ahead of their page;
// without a runtime none is ever held.
package com.taobao.weex.preload;

import com.taobao.weex.WXSDKInstance;

public class WXPreloadManager {
    private static final WXPreloadManager INSTANCE = new WXPreloadManager();

    public static WXPreloadManager getInstance() {
        return INSTANCE;
    }

    /** The instance preloaded for url, taken out of the manager; null when there is none. */
    public WXSDKInstance takePreloadedInstance(String url) {
        return null;
    }
}
