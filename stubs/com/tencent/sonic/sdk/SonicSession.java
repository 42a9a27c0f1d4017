// Stand-in for VasSonic's SonicSession (com.tencent.sonic, not served): one preloaded page. Nothing is fetched
// here, so a session never holds data it could hand the web view in place of the network.
package com.tencent.sonic.sdk;

public class SonicSession {
    private final String url;
    private final SonicSessionConfig config;
    private SonicDiffDataCallback listener;

    SonicSession(String url, SonicSessionConfig config) {
        this.url = url;
        this.config = config;
    }

    public boolean isSameUrl(String other) {
        return url != null && url.equals(other);
    }

    public boolean canIntercept() {
        return false;
    }

    public void setListener(SonicDiffDataCallback listener) {
        this.listener = listener;
    }
}
