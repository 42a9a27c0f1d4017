/*
 * Keeps candidate hosts for one service per network key and picks which host to try next.
 * requestDispatch posts a schedule request for the current network until one succeeds, and its
 * DispatchCallback fills that network's HostRecord with the returned addresses, sorted into lists
 * by HostInfo type, and stores reply metadata on this Dispatcher. Records live in a concurrent map
 * keyed by NetworkState's network key, and a shared counter stamps every HostInfo with a creation
 * sequence. selectEntry and selectFrom then walk those lists, the retry queue, and the fixed
 * default and custom hosts, and serialize writes the whole state as text.
 */
package net.zalvilix;

import android.os.SystemClock;
import android.text.TextUtils;

import sdk.net.transfer.common.network.IpUtil;
import sdk.net.transfer.common.network.NetworkState;
import sdk.net.transfer.common.transport.http.HttpRequest;
import sdk.net.transfer.common.transport.http.HttpResponse;
import sdk.net.transfer.common.service.ServiceHub;
import sdk.net.transfer.common.service.protocol.json.JsonRequest;
import sdk.net.transfer.common.service.protocol.json.model.ResScheduleInfo;
import sdk.net.transfer.common.util.NetUtil;
import sdk.net.transfer.schedule.model.DispatchEntry;
import sdk.net.transfer.schedule.model.DispatchListener;
import sdk.net.transfer.schedule.model.parse.DispatchResult;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class Dispatcher {
    /**
     * Host passed to the constructor, typed PRIMARY with sequence 0; it heads every getAllEntries
     * list and is the fallback result of selectEntry.
     */
    public HostInfo defaultEntry;
    public HostInfo customHost;
    /**
     * Milliseconds from the first requestDispatch to the first successful callback, written by
     * DispatchCallback.
     */
    public int elapsedMillis = 0;
    List<DispatchEntry> entries;
    Map<Integer, Map<String, String>> headers;
    /**
     * Stays -1 until requestDispatch first runs; later calls keep that first start time.
     */
    long startTime = -1L;
    private long resId = -1L;
    /**
     * One HostRecord per network key, created lazily by getOrCreateRecord.
     */
    private Map<String, HostRecord> records = new ConcurrentHashMap<>();
    /**
     * Gives each HostInfo made by this dispatcher an increasing sequence, with 0 going to
     * defaultEntry.
     */
    private AtomicInteger sequenceCounter = new AtomicInteger(0);
    /**
     * -1 means no TTL received yet; volatile so writes by DispatchCallback are visible to readers
     * on other threads.
     */
    volatile long ttl = -1L;
    String clientIp = "";
    String serverInfo = "";
    // flag whether dispatch succeed
    volatile boolean dispatched = false;
    /**
     * Hosts added by enqueue, in insertion order; every access here holds the list's own lock.
     */
    private final List<HostInfo> queue = new ArrayList<>();
    /**
     * Host-name part of the constructor URL; stays null if that URL is malformed.
     */
    private String host;

    public Dispatcher(String host, long resId) {
        defaultEntry = new HostInfo(host, HostInfo.Type.TYPE_PRIMARY);
        defaultEntry.sequence = sequenceCounter.getAndIncrement();
        this.resId = resId;
        try {
            this.host = new URL(host).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the network key is non-empty and that network has no record yet or has not
     * finished the requested check (IP when forIP, HTTP otherwise). An empty key gives false, so
     * nothing is dispatched without a network.
     */
    public final boolean canDispatch(boolean forIP) {
        NetworkState.refresh();
        String networkId = NetworkState.getNetworkKey();
        boolean can = false;
        if (!TextUtils.isEmpty(networkId)) {
            HostRecord hostRecord = records.get(networkId);
            can = hostRecord == null || (forIP ? !hostRecord.ipCheckDone : !hostRecord.httpCheckDone);
        }
        return can;
    }

    /**
     * Sets the IP or HTTP done flag on the current network's record, creating the record if
     * needed; with no network key nothing is recorded.
     */
    public final void markDispatched(boolean forIP) {
        NetworkState.refresh();
        String networkId = NetworkState.getNetworkKey();

        if (TextUtils.isEmpty(networkId)) {
            return;
        }

        HostRecord hostRecord = getOrCreateRecord(networkId);
        if (hostRecord != null) {
            if (forIP) {
                hostRecord.ipCheckDone = true;
            } else {
                hostRecord.httpCheckDone = true;
            }
        }
    }

    /**
     * Builds new DispatchEntry objects from each key and value while holding the stored list's
     * lock; gives null when no reply entries were stored.
     */
    public final List<DispatchEntry> copyEntries() {
        if (entries == null) {
            return null;
        }
        synchronized (entries) {
            List<DispatchEntry> copy = new ArrayList<>();
            for (DispatchEntry e : entries) {
                copy.add(new DispatchEntry(e.key, e.value));
            }
            return copy;
        }
    }

    /**
     * Empty input leaves any earlier custom host in place; otherwise a new TYPE_CUSTOM entry
     * replaces it and takes the next sequence number.
     */
    public final void setCustomHost(String customHost) {
        if (TextUtils.isEmpty(customHost)) {
            return;
        }
        this.customHost = new HostInfo(customHost, HostInfo.Type.TYPE_CUSTOM);
        this.customHost.sequence = sequenceCounter.getAndIncrement();
    }

    /**
     * Posts one schedule request for defaultEntry's host and resId unless the current network has
     * already finished its IP check. The reply is parsed on this thread and the listener is called
     * before the method returns. Each failure path calls onFailure, so the latch is counted down
     * on every path: a non-200 status, a nonzero error code, an empty body, a parse error or an
     * unsuccessful result.
     */
    public final void requestDispatch(int timeout) {
        if (startTime == -1L) {
            startTime = SystemClock.elapsedRealtime();
        }
        if (!canDispatch(true)) {
            return;
        }
        CountDownLatch latch = new CountDownLatch(1);
        DispatchListener listener = new DispatchCallback(this, latch);
        // needDispatch is 1 before the first successful dispatch and 0 after it.
        int uip = dispatched ? 0 : 1;
        String url = this.defaultEntry.host;
        long resId = this.resId;
        long requestStart = SystemClock.elapsedRealtime();
        JsonRequest request = new JsonRequest();
        ResScheduleInfo scheduleInfo = new ResScheduleInfo();
        scheduleInfo.url = url;
        scheduleInfo.resId = resId;
        scheduleInfo.needDispatch = uip;
        Object info = scheduleInfo.toJson();
        request.body.put("resScheduleInfo", info);
        HttpRequest httpRequest = HttpRequest.create("https://dispatch.example/api", false, null, request.toBytes(), timeout,
                NetUtil.getCommonParams(), false, ServiceHub.getInstance().getConfig());
        httpRequest.setTag("res_sche");
        HttpResponse response = httpRequest.execute();
        if (response.httpCode == 200 && response.errorCode == 0) {
            byte[] data = response.data;
            if (!NetUtil.isEmpty(data)) {
                try {
                    String text = new String(data);
                    JSONObject json = new JSONObject(text);
                    // The result is read from the ResDispatch object of the reply and built
                    // against the requested url.
                    DispatchResult result = new DispatchResult(json.optJSONObject("ResDispatch"), url);
                    if (result.success) {
                        listener.onSuccess(result.ips, result.ttl, result.clientIp, result.entries, result.serverInfo, result.headers);
                    } else {
                        listener.onFailure();
                    }
                } catch (Throwable e) {
                    listener.onFailure();
                    e.printStackTrace();
                }
            } else {
                listener.onFailure();
            }
        } else {
            listener.onFailure();
        }
        // Cost time covers the request, parsing and the listener call.
        httpRequest.costTime = SystemClock.elapsedRealtime() - requestStart;
        httpRequest.report(false);
        ServiceHub.getInstance().onEvent(2);
        try {
            long startReq = SystemClock.elapsedRealtime();
            // Waits at most 20 seconds for the listener's countdown.
            latch.await(20000L, TimeUnit.MILLISECONDS);
            long endReq = SystemClock.elapsedRealtime();
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Steps through only the HTTPS list of the network's record. With list [a,b,c], last b gives c
     * and last c gives null, while a last not in the list, or null, gives a. It also gives null
     * with no record or an empty list.
     */
    private HostInfo nextInRecord(String networkId, HostInfo last) {
        HostRecord hostRecord = records.get(networkId);
        if (hostRecord != null) {
            synchronized (hostRecord) {
                List<HostInfo> entries = hostRecord.httpsList;
                if (entries != null && entries.size() > 0) {
                    int lastIndex = entries.indexOf(last);
                    if (lastIndex == -1) {
                        return entries.get(0);
                    } else if (lastIndex == entries.size() - 1) {
                        return null;
                    } else {
                        return entries.get(lastIndex + 1);
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Same stepping over the enqueued hosts: a last not in the queue starts at its head, and the
     * tail ends the walk with null.
     */
    private HostInfo nextInQueue(HostInfo last) {
        synchronized (queue) {
            if (queue.size() > 0) {
                int lastIndex = queue.indexOf(last);
                if (lastIndex == -1) {
                    return queue.get(0);
                } else if (lastIndex == queue.size() - 1) {
                    return null;
                } else {
                    return queue.get(lastIndex + 1);
                }
            }
            return null;
        }
    }

    /**
     * The get-and-put runs under a lock on the map, so two threads asking for the same new key
     * share one record; an empty key gives null.
     */
    private HostRecord getOrCreateRecord(String networkId) {
        if (TextUtils.isEmpty(networkId)) {
            return null;
        }
        HostRecord hostRecord;
        synchronized (records) {
            hostRecord = records.get(networkId);
            if (hostRecord == null) {
                hostRecord = new HostRecord(networkId);
                records.put(networkId, hostRecord);
            }
        }
        return hostRecord;
    }

    public final long getTtl() {
        return ttl;
    }

    /**
     * PRIMARY or NONE asks for the record's first entry, and every other type asks for its last
     * entry; either may be null if it was never set. The record for the current network is created
     * if missing.
     */
    public final HostInfo getEntry(int type) {
        String networkId = NetworkState.getNetworkKey();
        HostRecord hostRecord = getOrCreateRecord(networkId);
        if (hostRecord != null) {
            if (type == HostInfo.Type.TYPE_PRIMARY || type == HostInfo.Type.TYPE_NONE) {
                return hostRecord.firstEntry;
            }
            return hostRecord.lastEntry;
        }
        return null;
    }

    /**
     * Tries sources in a fixed order and returns the first hit. These are: the next HTTPS host of
     * the record when fromRecord, then the next queued host when fromQueue, then the host after a
     * common-typed last in its own list unless fromCustom, then a walk through host types. It
     * falls back to defaultEntry if all of these give nothing.
     */
    public final HostInfo selectEntry(String networkId, HostInfo last, boolean curPrimary, boolean fromCustom, boolean fromQueue, boolean fromRecord) {
        HostInfo target = null;
        if (fromRecord) {
            target = nextInRecord(networkId, last);
        }
        if (target != null) {
            return target;
        }
        if (fromQueue) {
            target = nextInQueue(last);
        }
        if (target != null) {
            return target;
        }

        // Start searching based on type.
        int lastType = 0;
        // With no last host, lastType stays 0, which nextType treats as the start of the order.
        if (last != null) {
            lastType = last.type;
            if (!fromCustom && HostInfo.isCommonType(last.type)) {
                // The previous host is a common host.
                HostRecord current = records.get(networkId);
                if (current != null) {
                    target = current.getNextEntry(last);
                }

                if (target != null) {
                    return target;
                }
            }
        }

        HostInfo.Type.values();
        int tryCount = 10;
        // Each round moves one type on in the primary or secondary order. Common, first and last
        // types read the record, and a common type gives the head of its list. CUSTOM gives
        // customHost, which may be null and so keeps the loop going, and PRIMARY gives
        // defaultEntry. Example with curPrimary and no last: DIRECT is tried first, and if the
        // record has no direct list, PRIMARY returns defaultEntry on round two. Ten rounds cover
        // all nine types in either order.
        while (target == null && tryCount > 0) {
            lastType = HostInfo.nextType(lastType, curPrimary);
            if (HostInfo.isSelectable(lastType)) {
                HostRecord current = records.get(networkId);
                if (current != null) {
                    target = current.getEntryForType(lastType);
                }
            } else {
                target = lastType == HostInfo.Type.TYPE_CUSTOM ?
                        customHost : defaultEntry;
            }
            --tryCount;
        }
        return target == null ? defaultEntry : target;
    }

    /**
     * Picks a host not already in targets, following the getAllEntries order for the current
     * network. With firstHttps, the first untried HTTPS host wins even if it is marked failed.
     * Otherwise, or if there is none, the first untried host not marked failed wins. Gives null
     * when there is no record or every host is tried or failed.
     */
    public final synchronized HostInfo selectFrom(List<HostInfo> targets, boolean firstHttps) {
        HostInfo result = null;
        String currentNetwork = NetworkState.getNetworkKey();
        HostRecord hostRecord = records.get(currentNetwork);
        if (hostRecord != null) {
            List<HostInfo> current = hostRecord.getAllEntries();
            if (firstHttps) {
                for (HostInfo item : current) {
                    if (item.type != HostInfo.Type.TYPE_HTTPS) continue;
                    if (!targets.contains(item)) {
                        result = item;
                        break;
                    }
                }
            }

            if (result == null) {
                for (HostInfo item : current) {
                    if (!targets.contains(item) && !item.failed) {
                        result = item;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Marks the host as queued and appends it; duplicates are not checked, so the same host can be
     * queued twice.
     */
    public final void enqueue(HostInfo host) {
        synchronized (queue) {
            host.queued = true;
            queue.add(host);
        }
    }

    /**
     * Sets the record's first entry only if none exists; later calls for the same network leave it
     * unchanged.
     */
    public final void addFirstEntry(String networkId, String host) {
        if (TextUtils.isEmpty(networkId) || TextUtils.isEmpty(host)) {
            return;
        }

        HostRecord hostRecord = this.getOrCreateRecord(networkId);
        if (hostRecord != null) {
            hostRecord.setFirstEntry(host);
        }
    }

    public final void addIpEntry(String networkId, String host, int type) {
        if (TextUtils.isEmpty(networkId) || TextUtils.isEmpty(host)) {
            return;
        }
        try {
            String hostname = new URL(host).getHost();
            if (hostname.charAt(0) == '['
                    && hostname.charAt(hostname.length() - 1) == ']') {
                if (NetworkState.getIpStack() == 1) {
                    return;
                }
            } else if (IpUtil.isIpv4(hostname)) {
                if (NetworkState.getIpStack() == 3) {
                    return;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        HostRecord hostRecord = getOrCreateRecord(networkId);
        if (hostRecord != null) {
            hostRecord.addEntry(host, type);
        }
    }

    public final String getClientIp() {
        return clientIp;
    }

    /**
     * Like addFirstEntry: only the first call per network sets the last entry.
     */
    public final void addLastEntry(String networkId, String host) {
        if (TextUtils.isEmpty(networkId) || TextUtils.isEmpty(host)) {
            return;
        }
        HostRecord hostRecord = getOrCreateRecord(networkId);
        if (hostRecord != null) {
            hostRecord.setLastEntry(host);
        }
    }

    public final String getServerInfo() {
        return serverInfo;
    }

    /**
     * Reply headers are keyed 0 for HTTP hosts and 1 for HTTPS hosts; other types, or no headers,
     * give null.
     */
    public final Map<String, String> getHeaders(int type) {
        if (headers != null && headers.size() > 0) {
            if (type == HostInfo.Type.TYPE_HTTP) {
                return headers.get(0);
            } else if (type == HostInfo.Type.TYPE_HTTPS) {
                return headers.get(1);
            }
        }
        return null;
    }

    public final String getHost2() {
        return this.host;
    }

    public final int getQueueSize() {
        synchronized (queue) {
            return queue.size();
        }
    }

    /**
     * Counts hosts from getAllEntries, which always includes defaultEntry; with no record for the
     * network it reports 1 for that default alone.
     */
    public final int getEntryCount() {
        String networkId = NetworkState.getNetworkKey();
        HostRecord hostRecord = records.get(networkId);
        return hostRecord != null ? hostRecord.getAllEntries().size() : 1;
    }

    /**
     * Only the HTTP and HTTPS lists count; direct, secondary, extra, first and last entries do
     * not.
     */
    public final boolean hasEntries() {
        String netId = NetworkState.getNetworkKey();
        HostRecord hostRecord = records.get(netId);
        if (hostRecord == null) {
            return false;
        }
        boolean result = false;
        List<HostInfo> list = hostRecord.httpList;
        if (list != null && list.size() > 0) {
            result = true;
        }
        if (!result) {
            list = hostRecord.httpsList;
            if (list != null && list.size() > 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Writes parts each ended by ';': "0," plus the default host, "1," plus the custom host if
     * set, then each network record's toString in map iteration order. Example: a default host
     * with sequence 0 and no custom host or records gives "0,0:1:<formatted host>;".
     */
    public final String serialize() {
        StringBuilder builder = new StringBuilder();
        if (defaultEntry != null) {
            builder.append("0,").append(defaultEntry).append(';');
        }
        if (customHost != null) {
            builder.append("1,").append(customHost).append(';');
        }

        Iterator i = records.keySet().iterator();

        while (i.hasNext()) {
            HostRecord record = records.get(i.next());
            if (record != null) {
                builder.append(record).append(';');
            }
        }

        return builder.toString();
    }

    /**
     * Candidate hosts for one network key, split into one list per common type plus single first
     * and last entries. Lists are created on first add and are read or changed under the record's
     * lock in most methods.
     */
    final class HostRecord {
        HostInfo lastEntry;
        HostInfo firstEntry;
        List<HostInfo> httpList;
        List<HostInfo> httpsList;
        /**
         * Set by markDispatched; canDispatch reads them to stop repeat checks on this network.
         */
        boolean ipCheckDone = false;
        boolean httpCheckDone = false;
        private Dispatcher owner;
        private String key;
        private List<HostInfo> directList;
        private List<HostInfo> secondaryList;
        private List<HostInfo> extraList;

        public HostRecord(String key) {
            this.owner = Dispatcher.this;
            this.key = key;
        }

        /**
         * Appends each non-null entry followed by a comma, holding the list's lock while
         * iterating.
         */
        private static void appendEntries(StringBuilder builder, List<HostInfo> list) {
            if (list != null) {
                synchronized (list) {
                    if (list != null && list.size() > 0) {
                        Iterator iterator = list.iterator();

                        while (iterator.hasNext()) {
                            HostInfo entry = (HostInfo) iterator.next();
                            if (entry != null) {
                                builder.append(entry);
                                builder.append(",");
                            }
                        }
                    }

                }
            }
        }

        /**
         * Builds a fresh list in a fixed order: defaultEntry, direct, secondary, HTTP, HTTPS,
         * first, extra, last, then customHost. selectFrom prefers hosts in this order, and
         * getEntryCount counts it.
         */
        public final synchronized List<HostInfo> getAllEntries() {
            List<HostInfo> all = new ArrayList<>();
            all.add(owner.defaultEntry);
            List list;
            if (directList != null && directList.size() > 0) {
                list = directList;
                all.addAll(list);
            }
            if (secondaryList != null && secondaryList.size() > 0) {
                list = secondaryList;
                all.addAll(list);
            }
            if (httpList != null && httpList.size() > 0) {
                list = httpList;
                all.addAll(list);
            }
            if (httpsList != null && httpsList.size() > 0) {
                list = httpsList;
                all.addAll(list);
            }

            if (firstEntry != null) {
                all.add(firstEntry);
            }
            if (extraList != null && extraList.size() > 0) {
                list = extraList;
                all.addAll(list);
            }
            if (lastEntry != null) {
                all.add(lastEntry);
            }
            if (owner.customHost != null) {
                all.add(owner.customHost);
            }
            return all;
        }

        public final synchronized void setLastEntry(String host) {
            if (TextUtils.isEmpty(host)) {
                return;
            }

            if (this.lastEntry == null) {
                this.lastEntry = new HostInfo(host, HostInfo.Type.TYPE_LAST);
                lastEntry.sequence = owner.sequenceCounter.getAndIncrement();
            }
        }

        /**
         * Creates the list for the type on demand and appends a new entry with the next sequence
         * number. A host already in that list, compared ignoring case, or a type without a list is
         * ignored.
         */
        public final synchronized void addEntry(String entryHost, int type) {
            if (TextUtils.isEmpty(entryHost)) {
                return;
            }
            List<HostInfo> list;
            if (type == HostInfo.Type.TYPE_DIRECT) {
                if (directList == null) {
                    directList = new ArrayList<>();
                }
                list = directList;
            } else if (type == HostInfo.Type.TYPE_SECONDARY) {
                if (secondaryList == null) {
                    secondaryList = new ArrayList<>();
                }
                list = secondaryList;
            } else if (type == HostInfo.Type.TYPE_HTTP) {
                if (httpList == null) {
                    httpList = new ArrayList<>();
                }
                list = httpList;
            } else if (type == HostInfo.Type.TYPE_HTTPS) {
                if (httpsList == null) {
                    httpsList = new ArrayList<>();
                }
                list = httpsList;
            } else if (type == HostInfo.Type.TYPE_EXTRA) {
                if (extraList == null) {
                    extraList = new ArrayList<>();
                }
                list = extraList;
            } else {
                return;
            }

            for (HostInfo entry : list) {
                if (entryHost.equalsIgnoreCase(entry.host)) {
                    return;
                }
            }

            HostInfo entry = new HostInfo(entryHost, type);
            entry.sequence = owner.sequenceCounter.getAndIncrement();
            list.add(entry);
        }

        public final synchronized void setFirstEntry(String host) {
            if (TextUtils.isEmpty(host)) {
                return;
            }

            if (this.firstEntry == null) {
                this.firstEntry = new HostInfo(host, HostInfo.Type.TYPE_FIRST);
                firstEntry.sequence = owner.sequenceCounter.getAndIncrement();
            }
        }

        /**
         * Maps each common type to its list; any other type gives null.
         */
        private List<HostInfo> listForType(int type) {
            return type == HostInfo.Type.TYPE_DIRECT ? directList :
                    type == HostInfo.Type.TYPE_SECONDARY ? secondaryList :
                            type == HostInfo.Type.TYPE_HTTP ? httpList :
                                    type == HostInfo.Type.TYPE_HTTPS ? httpsList :
                                            type == HostInfo.Type.TYPE_EXTRA ? extraList :
                                                    null;
        }

        /**
         * First and last types return the single entries; a common type returns the head of its
         * list, or null if that list was never created.
         */
        public final synchronized HostInfo getEntryForType(int type) {
            if (type == HostInfo.Type.TYPE_FIRST) {
                return firstEntry;
            }
            if (type == HostInfo.Type.TYPE_LAST) {
                return lastEntry;
            }
            if (HostInfo.isCommonType(type)) {
                List<HostInfo> list = listForType(type);
                if (list != null) {
                    return list.get(0);
                }
            }
            return null;
        }

        /**
         * Finds last by identity in the list for its own type and returns the entry after it. It
         * gives null when last is the tail, is not in the list, or has a type without a list.
         */
        public final synchronized HostInfo getNextEntry(HostInfo last) {
            List<HostInfo> list;
            if (last == null) {
                return null;
            }
            list = listForType(last.type);

            if (list != null) {
                for (int i = 0; i < list.size(); ++i) {
                    if (last == list.get(i)) {
                        if (i == list.size() - 1) {
                            return null;
                        } else {
                            return list.get(i + 1);
                        }
                    }
                }
            }

            return null;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(NetUtil.formatKey(this.key)).append(",");
            appendEntries(builder, directList);
            appendEntries(builder, secondaryList);
            appendEntries(builder, httpList);
            appendEntries(builder, httpsList);
            if (firstEntry != null) {
                builder.append(firstEntry).append(",");
            }
            appendEntries(builder, extraList);
            if (lastEntry != null) {
                builder.append(lastEntry).append(",");
            }
            // The key is always followed by a comma, so the builder is never empty and a trailing
            // comma is always removed.
            builder.deleteCharAt(builder.length() - 1);
            return builder.toString();
        }
    }
}
