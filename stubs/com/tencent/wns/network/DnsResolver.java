// Stand-in for the WNS SDK's com.tencent.wns.network.DnsResolver. The WNS server is the replies
// folder on this machine (see Connection), so while one is set every access host resolves to the
// loopback address; without one nothing resolves.
package com.tencent.wns.network;

import standin.Replies;

public class DnsResolver {
    private static final DnsResolver INSTANCE = new DnsResolver();

    public static DnsResolver getInstance() {
        return INSTANCE;
    }

    public String resolve(String host) {
        return Replies.folder() != null ? "127.0.0.1" : null;
    }
}
