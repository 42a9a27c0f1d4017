// Stand-in for the WNS SDK's com.tencent.wns.network.TcpConnection; see Connection.
package com.tencent.wns.network;

public class TcpConnection extends Connection {
    public TcpConnection(ConnectionCallback callback) {
        super(callback);
    }

    @Override
    public int getConnectionType() {
        return 1;
    }
}
