// Stand-in for VasSonic's SonicSessionClient (com.tencent.sonic, not served): joins a web view to its session.
package com.tencent.sonic.sdk;

public class SonicSessionClient {
    private final SonicSession session;

    public SonicSessionClient(SonicSession session) {
        this.session = session;
    }

    public SonicSession getSession() {
        return session;
    }

    /** The session's answer for a resource, or null to load it from the network. */
    public Object requestResource(String url) {
        return null;
    }
}
