// Stand-in for the WNS SDK's com.tencent.wns.network.ConnectionCallback: what a connection reports
// to its session (started, connected, bytes received, send timed out, broken) and the messages
// posted to the connection's thread.
package com.tencent.wns.network;

public interface ConnectionCallback {
    boolean onStart();

    boolean onConnect(boolean success, int extCode);

    boolean onDisconnect();

    boolean onError(int extCode);

    boolean onTimeOut(int seqNo, int reason);

    boolean onRecv(byte[] data);

    boolean removeRequest(int seqNo);

    boolean containsRequest(int seqNo);

    void onEvent(int msg, Object obj, int param);
}
