// Stand-in for the WNS SDK's com.tencent.wns.network.HttpConnection; see Connection.
package com.tencent.wns.network;

public class HttpConnection extends Connection {
    public HttpConnection(ConnectionCallback callback) {
        super(callback);
    }

    @Override
    public int getConnectionType() {
        return 2;
    }
}
