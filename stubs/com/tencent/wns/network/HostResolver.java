// Stand-in for the WNS SDK's com.tencent.wns.network.HostResolver: resolves like DnsResolver and
// keeps the host name when that finds nothing.
package com.tencent.wns.network;

public class HostResolver {
    private static final HostResolver INSTANCE = new HostResolver();

    public static HostResolver getInstance() {
        return INSTANCE;
    }

    public String resolve(String host) {
        String ip = DnsResolver.getInstance().resolve(host);
        return ip != null ? ip : host;
    }
}
