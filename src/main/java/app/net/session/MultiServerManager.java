/*
 * Builds ordered lists of TCP and HTTP server candidates for the current network and hands them
 * out in batches for parallel connection attempts. getServers refreshes per-network state and
 * rebuilds both lists from the configured ports and domains. It then returns either the one server
 * last saved for this network or the first tcpConnCount TCP plus httpConnCount HTTP candidates.
 * getNextServers continues from the shared cursors tcpIndex and httpIndex after a failure, so it
 * relies on getServers having rebuilt the lists first. saveServer stores a working server in
 * RecentServerCache under a network key, and loadRecentProfile reads it back when the network
 * changes.
 */
package app.net.session;

import app.core.wns.config.AppConfig;
import app.core.wns.config.ConfigStore;
import app.core.wns.config.Defaults;
import app.core.wns.config.DomainInfo;
import app.log.Logger;
import app.netstate.NetworkStatus;
import app.session.IpUtil;
import com.tencent.wns.network.HostResolver;
import app.wns.base.util.network.ProxyConstants;
import app.core.wns.config.CarrierType;
import app.wns.base.util.network.NetworkType;
import app.wns.base.util.network.NetworkUtil;
import app.wns.base.util.network.WifiUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.PatternSyntaxException;

// Protocols: 1 = TCP, 2 = HTTP.
// Types: 1 = carrier address, 3 = saved recent server, 4 = default domain, 5 = backup domain, 6 = fallback host.
public class MultiServerManager extends ServerManager {
    private static final String TAG = "MutiServerManager";
    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static MultiServerManager instance = null;

    /**
     * Ports tried for each domain, in list order. loadPorts fills it from the accPort setting or a
     * four-port default, so it is non-null and non-empty after construction.
     */
    private int[] ports = null;
    /**
     * SSID seen by the mobile-path check in getServers. It starts null, so the first non-null SSID
     * seen there triggers a reload.
     */
    private String lastSsid = null;
    /**
     * Used only for the HTTP fallback-host entry. Every loadPorts overwrites it from the CdnPort
     * setting.
     */
    private int cdnPort = 80;
    /**
     * Last TCP server saved or loaded for the current network key, stored as type 3. getServers
     * returns it alone when it is present.
     */
    private ServerProfile recentTcpProfile = null;
    private ServerProfile recentHttpProfile = null;
    /**
     * Update time copied from the cache entry in loadRecentProfile. isCacheEnabled measures the
     * elapsed milliseconds against it.
     */
    private long recentUpdateTime = 0;
    /**
     * Network key seen by the last getServers. It starts as the NONE name, so the first call that
     * sees a different key reloads the domains and the recent profiles.
     */
    private String networkType = NetworkType.NONE.getName();
    /**
     * Size of the TCP half of a batch, read from TcpParallelConnCount. If the list runs short, the
     * remaining slots are null.
     */
    private int tcpConnCount = 2;
    private int httpConnCount = 2;
    private String domain = null;
    private String mainDomain = null;
    private String backupDomain = null;
    private String fallbackHost = null;
    /**
     * When true, only default-domain entries are built and the single recent-server shortcut in
     * getServers is skipped.
     */
    private boolean connectOnlyDomain = false;
    private List<ServerProfile> tcpServers = null;
    private List<ServerProfile> httpServers = null;
    /**
     * Cursor into tcpServers that getServers and getNextServers share. Each rebuild resets it to
     * 0, so the next getServers restarts the rotation.
     */
    private int tcpIndex = 0;
    private int httpIndex = 0;
    /**
     * Background flag from the last getServers. When it is true, saveServer rewrites the recent
     * profile even if the server is unchanged.
     */
    private boolean isBackground = false;

    /**
     * Reads the ports and parallelism settings first, then seeds the main and backup domains from
     * the domain config. Each domain falls back to Defaults.DEFAULT_DOMAIN when the config has no
     * entry.
     */
    private MultiServerManager() {
        loadPorts();
        tcpConnCount = (int) AppConfig.getInstance().getConfigStore().getValue("TcpParallelConnCount");
        httpConnCount = (int) AppConfig.getInstance().getConfigStore().getValue("HttpParallelConnCount");
        int nConnectOnlyUseDomain = (int) AppConfig.getInstance().getConfigStore().getValue("ConnectOnlyUseDomain");
        // Only the value 1 turns domain-only mode on; any other value leaves it off.
        if (nConnectOnlyUseDomain == 1) {
            connectOnlyDomain = true;
        }

        tcpServers = new ArrayList<>();
        httpServers = new ArrayList<>();
        tcpIndex = 0;
        httpIndex = 0;
        // domain always stays the built-in default. Only mainDomain and backupDomain follow the
        // domain config.
        domain = Defaults.DEFAULT_DOMAIN;

        DomainInfo mainDomainInfo = AppConfig.getInstance().getDomainConfig().getMainDomain();
        mainDomain = mainDomainInfo == null ? Defaults.DEFAULT_DOMAIN : mainDomainInfo.getDomain();

        DomainInfo backDomainInfo = AppConfig.getInstance().getDomainConfig().getBackupDomain();
        backupDomain = backDomainInfo == null ? Defaults.DEFAULT_DOMAIN : backDomainInfo.getDomain();

        // Host for the final HTTP entry, paired with cdnPort in buildHttpServers.
        fallbackHost = "fallback.host.example";
        recentTcpProfile = null;
        recentHttpProfile = null;
        isBackground = false;
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized ServerManager getInstance() {
        if (instance == null) {
            instance = new MultiServerManager();
        }
        return instance;
    }


    /**
     * Gives the key under which recent servers are cached. On Wi-Fi it is the SSID from
     * NetworkUtil and on mobile the SSID from WifiUtil; ethernet and everything else get fixed
     * labels. Callers treat a null result as "no key" and skip the cache.
     */
    private String getNetworkKey() {
        String networkKey;
        if (NetworkUtil.isWifi()) {
            networkKey = NetworkUtil.getWifiSsid();
        } else if (NetworkUtil.isMobile()) {
            networkKey = WifiUtil.getSsid();
        } else if (NetworkUtil.isEthernet()) {
            networkKey = "ethernet";
        } else {
            networkKey = "other";
        }
        return networkKey;
    }

    /**
     * Returns the entry at httpIndex and advances the cursor, or returns null once the cursor
     * reaches the end. The cursor never wraps, so after the list is used up every call returns
     * null until buildHttpServers resets it.
     */
    private ServerProfile nextHttpServer() {
        if (httpIndex == httpServers.size()) {
            return null;
        } else {
            ServerProfile s = httpServers.get(httpIndex);
            httpIndex++;
            return s;
        }
    }

    private ServerProfile nextTcpServer() {
        if (tcpIndex == tcpServers.size()) {
            return null;
        } else {
            ServerProfile s = tcpServers.get(tcpIndex);
            tcpIndex++;
            return s;
        }
    }

    /**
     * Rebuilds the HTTP list in priority order: carrier entries (type 1), then the default domain
     * on each port (type 4), then the backup domain on each port (type 5), then the fallback host
     * on cdnPort (type 6). Example: ports {80,443,8080,14000}, a listed carrier, a backup that
     * differs from the main domain and domain-only off give 4+4+4+1 = 13 entries.
     */
    private void buildHttpServers() {
        httpServers.clear();
        httpIndex = 0;
        ServerProfile httpServer;
        ServerProfile httpServerReserved;
        ServerProfile httpServerBack;
        int ipv6 = NetworkStatus.getIpStack();
        // 2 means an IPv6-only stack
        if (!connectOnlyDomain && ipv6 != 2) {

            // On the three listed carriers the main domain is tried on every port. On other mobile
            // networks one carrier host and port from the domain config is added, if configured.
            if (NetworkUtil.getCarrierType().getCode() == CarrierType.CHINA_MOBILE.getCode() || NetworkUtil.getCarrierType().getCode() == CarrierType.CHINA_UNICOM.getCode() || NetworkUtil.getCarrierType().getCode() == CarrierType.CHINA_TELECOM.getCode()) {
                for (int p : ports) {
                    httpServer = new ServerProfile(mainDomain, p, 2, 1);
                    httpServers.add(httpServer);
                }
            } else if (NetworkUtil.isMobile()) {
                DomainInfo carrierDomainInfo = AppConfig.getInstance().getDomainConfig().getCarrierDomain();
                if (carrierDomainInfo != null) {
                    httpServerReserved = new ServerProfile(carrierDomainInfo.host, carrierDomainInfo.port, 2, 1);
                    httpServers.add(httpServerReserved);
                }
            }
        }



        // Default-domain entries are added in every mode and ports is never empty, so the list
        // always has at least one entry.
        for (int p : ports) {
            httpServer = new ServerProfile(domain, p, 2, 4);
            httpServers.add(httpServer);
        }
        if (!connectOnlyDomain) {
            // Skipped when backup equals main, for example when both fell back to the default.
            // This keeps a second copy of the default-domain entries out of the list.
            if (null != backupDomain && !backupDomain.equals(mainDomain)) {
                for (int p : ports) {
                    httpServerBack = new ServerProfile(backupDomain, p, 2, 5);
                    httpServers.add(httpServerBack);
                }
            }

            httpServerReserved = new ServerProfile(fallbackHost, cdnPort, 2, 6);
            httpServers.add(httpServerReserved);
        }
    }

    /**
     * Parses the comma-separated accPort setting into ports, then refreshes cdnPort. Any
     * unparsable item replaces the whole setting with 80, 443, 8080 and 14000. Example: "80,abc"
     * parses 80, fails on "abc", and falls back to the four defaults. "80, 443" does the same,
     * because parseInt rejects the leading space.
     */
    private void loadPorts() {
        ConfigStore config = AppConfig.getInstance().getConfigStore();
        boolean loadPortError = true;
        String sPorts = (String) config.get("accPort", null);
        if (sPorts != null) {
            String[] ports4str = null;
            try {
                ports4str = sPorts.split(",");
                loadPortError = false;
            } catch (PatternSyntaxException e) {
                loadPortError = true;
            }
            if (ports4str != null) {
                ports = new int[ports4str.length];
                int index = 0;
                for (String tmp : ports4str) {
                    try {
                        ports[index++] = Integer.parseInt(tmp);
                    } catch (NumberFormatException e) {
                        loadPortError = true;
                        break;
                    }
                }
            }
        } else {
            // With no setting, an array from an earlier call is kept as it is. On the very first
            // call ports is still null, so the defaults below apply.
            loadPortError = false;
        }
        if (ports == null || ports.length <= 0 || loadPortError == true) {
            ports = new int[4];
            ports[0] = 80;
            ports[1] = 443;
            ports[2] = 8080;
            ports[3] = 14000;
        }
        cdnPort = (int) AppConfig.getInstance().getConfigStore().getValue("CdnPort");
    }

    /**
     * Uses the same ordering as buildHttpServers with protocol 1 but adds no fallback-host entry.
     * The TCP list therefore ends with the backup-domain ports, or with the default-domain ports
     * when those are skipped.
     */
    private void buildTcpServers() {
        tcpServers.clear();
        tcpIndex = 0;

        ServerProfile tcpServer;
        ServerProfile tcpServerReserved;
        ServerProfile tcpServerBack;

        int ipv6 = NetworkStatus.getIpStack();
        // 2 means an IPv6-only stack
        if (!connectOnlyDomain && ipv6 != 2) {
            if (NetworkUtil.getCarrierType().getCode() == CarrierType.CHINA_MOBILE.getCode() || NetworkUtil.getCarrierType().getCode() == CarrierType.CHINA_UNICOM.getCode() || NetworkUtil.getCarrierType().getCode() == CarrierType.CHINA_TELECOM.getCode()) {
                for (int p : ports) {
                    tcpServer = new ServerProfile(mainDomain, p, 1, 1);
                    tcpServers.add(tcpServer);
                }
            } else if (NetworkUtil.isMobile()) {
                DomainInfo carrierDomainInfo = AppConfig.getInstance().getDomainConfig().getCarrierDomain();
                if (carrierDomainInfo != null) {
                    tcpServerReserved = new ServerProfile(carrierDomainInfo.host, carrierDomainInfo.port, 1, 1);
                    tcpServers.add(tcpServerReserved);
                }
            }
        }

        for (int p : ports) {
            tcpServer = new ServerProfile(domain, p, 1, 4);
            tcpServers.add(tcpServer);
        }

        if (!connectOnlyDomain) {
            if (null != backupDomain && !backupDomain.equals(mainDomain)) {
                for (int p : ports) {
                    tcpServerBack = new ServerProfile(backupDomain, p, 1, 5);
                    tcpServers.add(tcpServerBack);
                }
            }
        }
    }

    /**
     * For each protocol, removes at most one list entry that matches the recent profile by host
     * string, port and proxy via isSameServer. Only the first match is dropped.
     */
    private void removeRecentServer() {
        if (recentTcpProfile != null && recentTcpProfile.getProtocol() == 1) {
            for (int i = 0; i < tcpServers.size(); i++) {
                if (recentTcpProfile.isSameServer(tcpServers.get(i))) {
                    tcpServers.remove(i);
                    break;
                }
            }
        }
        if (recentHttpProfile != null && recentHttpProfile.getProtocol() == 2) {
            for (int i = 0; i < httpServers.size(); i++) {
                if (recentHttpProfile.isSameServer(httpServers.get(i))) {
                    httpServers.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Clears both recent profiles, then restores them and the update time from the cache entry for
     * the current network key. With no key or no entry both stay null, and recentUpdateTime keeps
     * its previous value.
     */
    private void loadRecentProfile() {
        recentTcpProfile = null;
        recentHttpProfile = null;
        String networkKey = getNetworkKey();
        if (networkKey == null) {
            Logger.verbose(TAG, "updateRecentlyServerProfile key == null!!!");
            return;
        }

        Logger.warn(TAG, "updateRecentlyServerProfile key = " + networkKey);

        RecentServerCache serverCache = RecentServerCache.getInstance();
        RecentServerEntry entry = serverCache.get(networkKey);
        if (entry != null) {
            this.recentTcpProfile = entry.getTcpProfile();
            this.recentHttpProfile = entry.getHttpProfile();
            this.recentUpdateTime = entry.getUpdateTime();
        }
    }

    /**
     * Refreshes network state, rebuilds both lists and resets both cursors, then chooses what to
     * try. In the foreground, with isConnect false and domain-only off, a saved TCP profile is
     * returned alone, otherwise a saved HTTP one. Otherwise the batch holds tcpConnCount TCP
     * entries followed by httpConnCount HTTP entries. Example: counts 2 and 2 give TCP[0], TCP[1],
     * HTTP[0], HTTP[1].
     */
    @Override
    public ServerProfile[] getServers(boolean isBackGround, boolean isConnect) {


        NetworkStatus.updateNetworkInfo();
        String networkKey = NetworkUtil.getNetworkKey();
        // A change of network kind reloads the recent profiles and domains. On mobile, a changed
        // Wi-Fi SSID does the same.
        if (!networkType.equalsIgnoreCase(networkKey)) {
            networkType = networkKey;

            // Reloading here ties the recent profiles to the newly seen network key before the
            // lists are rebuilt.
            loadRecentProfile();

            DomainInfo mainDomainInfo = AppConfig.getInstance().getDomainConfig().getMainDomain();
            mainDomain = mainDomainInfo == null ? Defaults.DEFAULT_DOMAIN : mainDomainInfo.getDomain();

            DomainInfo backDomainInfo = AppConfig.getInstance().getDomainConfig().getBackupDomain();
            backupDomain = backDomainInfo == null ? Defaults.DEFAULT_DOMAIN : backDomainInfo.getDomain();
        } else {
            if (NetworkUtil.isMobile()) {
                String ssid = WifiUtil.getSsid();
                if (null != ssid && !ssid.equals(lastSsid)) {
                    lastSsid = WifiUtil.getSsid();
                    loadRecentProfile();
                    DomainInfo mainDomainInfo = AppConfig.getInstance().getDomainConfig().getMainDomain();
                    mainDomain = mainDomainInfo == null ? Defaults.DEFAULT_DOMAIN : mainDomainInfo.getDomain();

                    DomainInfo backDomainInfo = AppConfig.getInstance().getDomainConfig().getBackupDomain();
                    backupDomain = backDomainInfo == null ? Defaults.DEFAULT_DOMAIN : backDomainInfo.getDomain();
                }
            }
        }

        // Runs on every call. Through the two builds it also resets tcpIndex and httpIndex to 0.
        loadPorts();

        buildTcpServers();
        buildHttpServers();

        this.isBackground = isBackGround;

        if (!connectOnlyDomain && !isBackGround && !isConnect) {
            ServerProfile connectedServer = null;
            // The recent server is removed from the lists before being returned alone, so later
            // getNextServers calls do not offer a matching entry a second time.
            removeRecentServer();
            if (recentTcpProfile != null) {
                ServerProfile[] servers = new ServerProfile[1];
                servers[0] = recentTcpProfile;
                connectedServer = servers[0];
                Logger.warn(TAG, "reset isBackGroud = " + isBackGround + ",has recently tcp server" + connectedServer);

                return servers;
            }

            if (recentHttpProfile != null) {
                ServerProfile[] servers = new ServerProfile[1];
                servers[0] = recentHttpProfile;
                connectedServer = servers[0];
                Logger.warn(TAG, "reset isBackGroud = " + isBackGround + ",has recently http server" + connectedServer);

                return servers;
            }
        }

        // Slots past the end of a short list stay null, because the next* helpers return null once
        // a list is used up.
        ServerProfile[] servers = new ServerProfile[tcpConnCount + httpConnCount];
        for (int i = 0; i < tcpConnCount; i++) {
            servers[i] = nextTcpServer();
        }
        for (int i = 0; i < httpConnCount; i++) {
            servers[tcpConnCount + i] = nextHttpServer();
        }

        Logger.warn(TAG, "reset isBackGroud = " + isBackGround + ",has no recently server, so try " + tcpConnCount + "+" + httpConnCount + ",{" + Arrays.toString(servers) + "}");
        return servers;
    }


    /**
     * True only when a recent profile exists and enough milliseconds have passed since
     * recentUpdateTime. NoneTcpRetryInterval applies when only an HTTP profile is held;
     * UpdateOptimumIpInterval applies whenever a TCP profile is held. With neither profile it
     * returns false.
     */
    @Override
    public boolean isCacheEnabled() {
        if (recentTcpProfile != null || recentHttpProfile != null) {
            long now = System.currentTimeMillis();
            if (recentTcpProfile == null) {
                return (now - recentUpdateTime) >= AppConfig.getInstance().getConfigStore().getValue("NoneTcpRetryInterval");
            } else {
                return (now - recentUpdateTime) >= AppConfig.getInstance().getConfigStore().getValue("UpdateOptimumIpInterval");
            }
        }
        return false;
    }

    /**
     * Picks replacements after failedServer fails, continuing the shared cursors instead of
     * restarting them. Returns null for a null server, no network, a used-up list or a protocol
     * other than 1 or 2.
     */
    @Override
    public ServerProfile[] getNextServers(ServerProfile failedServer, int failReason) {
        if (null == failedServer) {
            Logger.verbose(TAG, "getNext serverProfile == null!!!");

            return null;
        }

        if (!NetworkUtil.isNetworkAvailable()) {
            Logger.verbose(TAG, "getNext Network is not available!!!");
            return null;
        }

        ServerProfile[] servers = null;
        Logger.warn(TAG, "getNext failserver info:" + failedServer + ",failReason = " + failReason);

        if (failedServer.getProtocol() == 1) {
            // A type 3 or 8 failure opens a full parallel batch. A saved HTTP profile takes the
            // place of the whole HTTP half: with tcpConnCount 2 the batch is TCP, TCP, recent
            // HTTP.
            if (failedServer.getType() == 3 || failedServer.getType() == 8) {
                if (null != recentHttpProfile) {
                    servers = new ServerProfile[tcpConnCount + 1];
                    for (int i = 0; i < tcpConnCount; i++) {
                        servers[i] = nextTcpServer();
                        Logger.warn(TAG, "getNext recently tcp failed,and has rencently http server,so try " + tcpConnCount + "+" + 1 + ", server No." + i + ":" + servers[i]);

                    }
                    servers[tcpConnCount] = recentHttpProfile;
                    Logger.warn(TAG, "getNext recently tcp failed,and has rencently http server,so try " + tcpConnCount + "+" + 1 + ", server No." + tcpConnCount + ":"
                            + servers[tcpConnCount]);

                    return servers;
                } else {
                    servers = new ServerProfile[tcpConnCount + httpConnCount];
                    for (int i = 0; i < tcpConnCount; i++) {
                        servers[i] = nextTcpServer();
                    }
                    for (int i = 0; i < httpConnCount; i++) {
                        servers[tcpConnCount + i] = nextHttpServer();
                    }

                    for (int i = 0; i < tcpConnCount + httpConnCount; i++) {
                        Logger.warn(TAG, "getNext recently tcp failed,and has no rencently http server,so try " + tcpConnCount + "+" + httpConnCount + ", server No."
                                + i + ":" + servers[i]);

                    }
                    return servers;
                }
            } else {
                // Any other TCP failure gets exactly one more TCP candidate, or null once tcpIndex
                // reaches the end. This branch never switches to HTTP.
                if (tcpIndex == tcpServers.size()) {
                    Logger.warn(TAG, "getNext no tcp server to try");

                    return null;
                }
                servers = new ServerProfile[1];
                servers[0] = nextTcpServer();
                Logger.warn(TAG, "getNext get tcp server," + servers[0]);

                return servers;
            }
        } else if (failedServer.getProtocol() == 2) {
            // A type 3 or 8 HTTP failure yields the next httpConnCount HTTP entries, with null
            // slots if the list runs out.
            if (failedServer.getType() == 3 || failedServer.getType() == 8) {
                servers = new ServerProfile[httpConnCount];
                for (int i = 0; i < httpConnCount; i++) {
                    servers[i] = nextHttpServer();
                    Logger.warn(TAG, "getNext recently http failed,so try " + httpConnCount + " http server, server No." + i + ":" + servers[i]);


                }
                return servers;
            } else {
                // On a WAP network, an HTTP server with no proxy is retried once through the WAP
                // proxy. The profile is changed in place, so its next failure, now with a proxy
                // set, moves on to the next list entry.
                if (NetworkUtil.isWapNetwork() && (failedServer.getProxyIp() == null)) {

                    failedServer.setProxyIp(ProxyConstants.WapProxy.WapProxyType.getProxyIp());
                    failedServer.setProxyPort(ProxyConstants.WapProxy.WapProxyType.getProxyPort());
                    servers = new ServerProfile[1];
                    servers[0] = failedServer;
                    Logger.warn(TAG, "getNext http server failed,and is wap network,so try  :" + failedServer);

                    return servers;
                }
                if (httpIndex == httpServers.size()) {
                    Logger.warn(TAG, "getNext no http server to try");

                    return null;
                }
                servers = new ServerProfile[1];
                servers[0] = nextHttpServer();
                Logger.warn(TAG, "getNext get http server," + servers[0]);

                return servers;
            }
        }

        return null;
    }

    @Override
    public boolean hasServers() {
        return true;
    }

    /**
     * Records a server that worked as the recent profile for its protocol, then writes both
     * profiles to RecentServerCache under the current network key. Null and types 7 and 9 are
     * refused, and IPv6 results are not saved. Returns true when the server is stored, or in the
     * foreground when the same server is already recorded.
     */
    @Override
    public boolean saveServer(ServerProfile profile) {
        if ((profile != null) && (profile.getType() != 7) && (profile.getType() != 9)) {
            String ip = HostResolver.getInstance().resolve(profile.getIp());
            // This changes the caller's profile, which holds the resolved address from here on.
            profile.setIp(ip);
            if (IpUtil.isIpv6(ip)) {
                Logger.info(TAG, "ignore save recent ip as ip is ipv6:" + profile.getIp());
                return false;
            }

            if (profile.getProtocol() == 1) {
                if (!isBackground && recentTcpProfile != null && recentTcpProfile.isSameServer(profile)) {
                    return true;
                }
                // The stored copy is tagged type 3, so getNextServers treats a later failure of it
                // as a recent-server failure.
                recentTcpProfile = new ServerProfile(profile.getIp(), profile.getPort(), profile.getProxyIp(), profile.getProxyPort(), profile.getProtocol(), 3);
            } else if (profile.getProtocol() == 2) {
                if (!isBackground && recentHttpProfile != null && recentHttpProfile.isSameServer(profile)) {
                    return true;
                }
                recentHttpProfile = new ServerProfile(profile.getIp(), profile.getPort(), profile.getProxyIp(), profile.getProxyPort(), profile.getProtocol(), 3);
            } else {
                return false;
            }
            // The in-memory recent profile has already been replaced at this point. A null key
            // therefore leaves it set but uncached, and the method returns false.
            String networkKey = getNetworkKey();
            if (networkKey == null) {
                Logger.verbose(TAG, "save key == null!!!");

                return false;
            }
            Logger.warn(TAG, "save key = " + networkKey + ", server profile = " + profile);

            RecentServerCache serverCache = RecentServerCache.getInstance();
            RecentServerEntry entry = serverCache.get(networkKey);
            if (entry == null) {
                entry = new RecentServerEntry();
            }
            // Both protocols are written together, so saving a TCP server also rewrites the
            // entry's HTTP profile with whichever one is currently held.
            entry.setTcpProfile(recentTcpProfile);
            entry.setHttpProfile(recentHttpProfile);
            entry.setUpdateTime(System.currentTimeMillis());
            serverCache.put(networkKey, entry);
            return true;
        }
        return false;
    }

}
