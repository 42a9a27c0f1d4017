/*
 * Receives the outcome of one dispatch request and counts down the shared latch once, after
 * failure or after success handling, so a waiting caller is released. On success, the callback
 * needs a non-empty IP list and a non-empty network key. It then marks the IP check done for that
 * network and stores each non-empty address in the dispatcher's record for that network. Only
 * while the dispatcher is not yet marked dispatched does it also copy timing, TTL, client IP,
 * entries, server info and headers into the dispatcher.
 */
package net.zalvilix;

import android.os.SystemClock;
import android.text.TextUtils;

import sdk.net.transfer.common.network.NetworkState;
import sdk.net.transfer.schedule.model.DispatchEntry;
import sdk.net.transfer.schedule.model.DispatchListener;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

final class DispatchCallback implements DispatchListener {
    private Dispatcher dispatcher;
    private CountDownLatch latch;

    DispatchCallback(Dispatcher dispatcher, CountDownLatch latch) {
        this.dispatcher = dispatcher;
        this.latch = latch;
    }

    @Override
    public final void onFailure() {
        this.latch.countDown();
    }

    @Override
    public final void onSuccess(List<String> ips, long ttl, String clientIp, List<DispatchEntry> entryList, String serverInfo, Map<Integer, Map<String, String>> headers) {
        try {
            if (ips != null && ips.size() > 0) {
                NetworkState.refresh();
                String network = NetworkState.getNetworkKey();
                if (!TextUtils.isEmpty(network)) {
                    dispatcher.markDispatched(true);

                    Iterator iterator = ips.iterator();

                    while (iterator.hasNext()) {
                        String ip = (String) iterator.next();
                        if (!TextUtils.isEmpty(ip)) {
                            int type = HostInfo.Type.TYPE_HTTP;
                            if (ip.toLowerCase().startsWith("https://")) {
                                type = HostInfo.Type.TYPE_HTTPS;
                            }

                            dispatcher.addIpEntry(network, ip, type);
                        }
                    }

                    if (!dispatcher.dispatched) {
                        // Time from the first requestDispatch call, which set startTime, to this
                        // first successful reply.
                        dispatcher.elapsedMillis = (int) (SystemClock.elapsedRealtime() - dispatcher.startTime);
                        // A positive response TTL is taken only while the stored one is still -1;
                        // e.g. stored -1 and response 300 gives 300, while response 0 gives -1.
                        dispatcher.ttl = dispatcher.ttl == -1L && ttl > 0L ? ttl : -1L;
                        dispatcher.clientIp = !TextUtils.isEmpty(dispatcher.clientIp)
                                || TextUtils.isEmpty(clientIp) ? "" : clientIp;
                        dispatcher.entries = entryList;
                        dispatcher.serverInfo = serverInfo;
                        dispatcher.headers = headers;
                        dispatcher.dispatched = true;
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        // Reached after the catch as well, so a failure while handling the reply still releases
        // the waiter.
        this.latch.countDown();
    }
}
