// Stand-in for the WNS SDK's com.tencent.wns.network.ConnectionImpl: what the socket layer knows of
// the device's IP stack. The stand-in connection (Connection) has no sockets; it reports an IPv4
// stack (1; 2 would be IPv6 only).
package com.tencent.wns.network;

public final class ConnectionImpl {
    private ConnectionImpl() {
    }

    public static int getIpStack() {
        return 1;
    }
}
