/*
 * A single AppConfig builds one ConfigStore preloaded with the defaults below and hands that same
 * store out through several getters, so values the server merges in replace these defaults for
 * every caller. Access domains are string entries of that store, parsed into DomainInfo on each
 * request.
 */
package app.core.wns.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The WNS service's configuration: one settings store (timeouts, ports, switches) whose defaults
 * are below and which the server's config maps update, the access domains, and the config info
 * the heartbeat sends back.
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private final ConfigStore store;
    private final Defaults defaults = new Defaults();
    /**
     * Volatile so a value set on one thread is seen by readers on other threads; starts empty.
     */
    private volatile String configInfo = "";
    private volatile int configFlags;

    private AppConfig() {
        Map<String, Object> d = new HashMap<>();
        // Defaults are Long so the store's numeric reads take them through Number without parsing.
        d.put("ConnectTimeout", 20000L);
        d.put("HandshakeTimeout", 20000L);
        d.put("RequestTimeout", 60000L);
        d.put("TimeoutRetryThreshold", 3L);
        d.put("WakeLockOnRecvLife", 1000L);
        d.put("EnableResetOverload", 1L);
        d.put("TcpParallelConnCount", 2L);
        d.put("HttpParallelConnCount", 2L);
        d.put("ConnectOnlyUseDomain", 0L);
        d.put("CdnPort", 80L);
        d.put("NoneTcpRetryInterval", 600000L);
        d.put("UpdateOptimumIpInterval", 86400000L);
        store = new ConfigStore(d);
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public ConfigStore getSettings() {
        return store;
    }

    public ConfigStore getConfigStore() {
        return store;
    }

    public ConfigStore getPrefs() {
        return store;
    }

    public ConfigStore getSubConfig() {
        return store;
    }

    /**
     * A missing key or a string that is not a number gives defaultValue.
     */
    public long getLong(String key, long defaultValue) {
        return store.getOrDefault(key, defaultValue);
    }

    public Defaults getDefaults() {
        return defaults;
    }

    public AppConfig getDomainConfig() {
        return this;
    }

    public DomainInfo getMainDomain() {
        return domain("MainDomain");
    }

    public DomainInfo getBackupDomain() {
        return domain("BackupDomain");
    }

    public DomainInfo getCarrierDomain() {
        return domain("CarrierDomain");
    }

    /** Which config sections the client already holds; the heartbeat asks only for the others. */
    public int getConfigFlags() {
        return configFlags;
    }

    public String getConfigInfo() {
        return configInfo;
    }

    public String getDeviceInfo() {
        return store.getString("DeviceInfo", "");
    }

    private DomainInfo domain(String key) {
        String value = store.getString(key, null);
        if (value == null) {
            return null;
        }
        // A value without a port gets ":80" added, so "a.example" becomes host a.example with port
        // 80 while "a.example:8080" stays as it is; only the first address that parses is used,
        // and none gives null.
        java.util.List<DomainInfo> list = Defaults.parseDomainList(value.indexOf(':') > 0 ? value : value + ":80");
        return list.isEmpty() ? null : list.get(0);
    }
}
