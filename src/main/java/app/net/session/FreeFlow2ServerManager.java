/*
 * Builds a list of candidate server profiles for a free-flow session and hands them out in order.
 * The sources are a customized server address and optimum and backup entries read from the config
 * store. getServers re-reads the ports and appends two profiles per port for the custom access
 * address. It then appends at most one matching optimum entry and one matching backup entry,
 * resets the shared cursor and returns the first two. getNextServers then returns one profile per
 * call from the same list and cursor until the list runs out. On Wi-Fi, hasServers always answers
 * false.
 */
package app.net.session;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import app.core.wns.config.AppConfig;
import app.core.wns.config.ConfigStore;
import app.core.wns.config.Defaults;
import app.core.wns.config.DomainInfo;
import app.log.Logger;
import app.login.errors.ServerAddress;
import app.wns.base.util.network.NetworkUtil;

public class FreeFlow2ServerManager extends ServerManager {
    private static final int MAX_SERVER_COUNT = 2;

    private static final String TAG = "FreeFlow2ServerManager";

    /**
     * Supplies the access address and operator used by getServers and by both init methods; the
     * init methods skip their lists when it is null or its access address is empty.
     */
    ServerAddress customizeServer;

    // 在Free流程打开期间, 可用的服务器列表.
    private ArrayList<ServerProfile> servers = new ArrayList<ServerProfile>();

    /**
     * Cursor into servers that getServers and getNextServers share. getServers resets it to zero
     * and moves it past what it returns, so getNextServers carries on after those entries.
     */
    private int nextIndex = 0;

    /**
     * Rebuilt by initPorts on every getServers call, and non-empty once initPorts has run.
     */
    private int[] ports = null;

    public FreeFlow2ServerManager(ServerAddress serverAddress) {
        this.customizeServer = serverAddress;
    }

    /**
     * Appends two profiles for the same ip and port that differ only in the third constructor
     * argument, so each endpoint takes two consecutive list slots.
     */
    private void addServer(String ip, int port, int apn) {
        ServerProfile tcp = null;
        ServerProfile udp = null;
        tcp = new ServerProfile(ip, port, 1, 9);
        udp = new ServerProfile(ip, port, 2, 9);

        //不管是WIFI还是MOBILE, 都尝试TCP/UDP这两种方式
        if (null != this.servers) {
            this.servers.add(tcp);
            this.servers.add(udp);
        }
    }

    /**
     * Reads "BackupFreeServer" and adds only the first entry whose operator byte equals the custom
     * server's operator value; the break ignores any later match. Any throwable is logged, and
     * servers keeps whatever was already added.
     */
    private void initBackupServers() {
        if (null == this.customizeServer || TextUtils.isEmpty(customizeServer.getAccAddress())) {
            Logger.error(TAG, "initBackupServerList, mCustomizeServer == null or mCustomizeServer.getAccAddress() is empty!!!");
            return;
        }
        List<DomainInfo> server_list = loadServerList("BackupFreeServer");
        if (null == server_list || server_list.isEmpty()) {
            Logger.error(TAG, "initBackupServerList, getFreeServerList is empty.");
            return;
        }
        try {
            byte operator = customizeServer.getOperator().getValue();
            for (DomainInfo server : server_list) {
                if (operator == server.operator) {
                    this.addServer(server.getIp(), server.getPort(), operator);
                    break;
                }
            }
        } catch (Throwable t) {
            Logger.error(TAG, "initBackupServerList, errmsg = " + t.getMessage());
        }
    }

    /**
     * Uses the same selection as initBackupServers but reads "OptimumFreeIP". getServers runs it
     * first, so its match sits before the backup match in the list.
     */
    private void initOptimumServers() {
        if (null == this.customizeServer || TextUtils.isEmpty(customizeServer.getAccAddress())) {
            Logger.error(TAG, "initOptimumServerList, mCustomizeServer == null or mCustomizeServer.getAccAddress() is empty!!!");
            return;
        }
        List<DomainInfo> server_list = loadServerList("OptimumFreeIP");
        if (null == server_list || server_list.isEmpty()) {
            Logger.error(TAG, "initOptimumServerList, getFreeServerList is empty.");
            return;
        }
        try {
            byte operator = customizeServer.getOperator().getValue();
            for (DomainInfo server : server_list) {
                if (operator == server.operator) {
                    this.addServer(server.getIp(), server.getPort(), operator);
                    break;
                }
            }
        } catch (Throwable t) {
            Logger.error(TAG, "initOptimumServerList, errmsg = " + t.getMessage());
        }
    }

    /**
     * Parses "freeAccPort" as comma-separated integers, for example "80,443" gives {80, 443}. A
     * part that parseInt rejects, such as " 443" with a leading space, sets status to false and
     * the whole list falls back to {8080, 14000}. When the key is absent, ports keeps its previous
     * array, or gets the defaults if there was none.
     */
    private void initPorts() {
        boolean status = true;
        ConfigStore config = AppConfig.getInstance().getConfigStore();
        String portString = (String) config.get("freeAccPort", null);
        String[] portsStrings = null;

        if (null != portString) {
            try {
                portsStrings = portString.split(",");
            } catch (PatternSyntaxException e) {
                status = false;
            }

            if (null != portsStrings) {

                // The array is allocated before parsing, so a failure part way through leaves it
                // partly filled; the status check below then replaces it.
                ports = new int[portsStrings.length];
                try {
                    int i = 0;
                    for (String port : portsStrings) {
                        ports[i] = Integer.parseInt(port);
                        i++;
                    }
                } catch (NumberFormatException nfe) {
                    status = false;
                }
            }
        }
        // 配置无效时使用默认的端口
        if (null == ports || 0 >= ports.length || !status) {
            ports = new int[2];
            ports[0] = 8080;
            ports[1] = 14000;
        }
    }

    @Override
    public boolean hasServers() {
        // Returns false on Wi-Fi whatever the list holds.
        if (NetworkUtil.isWifi()) {
            return false;
        }
        return (null == servers || 0 >= servers.size()) ? false : true;
    }

    /**
     * Returns null when the key is missing or its value is empty, and both init methods treat that
     * like an empty list; otherwise the value is parsed by Defaults.parseDomainList.
     */
    private List<DomainInfo> loadServerList(String configKey) {
        String value = null;
        List localList = null;

        value = (String) AppConfig.getInstance().getConfigStore().get(configKey, null);
        if (TextUtils.isEmpty(value)) {
            Logger.debug(TAG, "configKey =" + configKey + ", value is empty.");
            return localList;
        }
        return Defaults.parseDomainList(value);
    }

    @Override
    public ServerProfile[] getServers(boolean isBackGround, boolean isConnect) {
        // Ports are re-read before every build, so a changed "freeAccPort" value takes effect on
        // the next call.
        this.initPorts();

        int i = 0;
        while (i < this.ports.length) {
            // The custom address goes in first: with the default ports this adds four entries, two
            // for each port, in port order.
            this.addServer(this.customizeServer.getAccAddress(), this.ports[i], this.customizeServer.getOperator().getCode());
            i++;
        }

        //在配置文件中, 存在优选的服务器列表, 在此处理.
        initOptimumServers();

        //备份IP列表, 在配置文件中, 存储有不同运营商备份的IP信息.
        initBackupServers();

        // Restarts hand-out from the head of the list even if getNextServers had already moved the
        // cursor.
        nextIndex = 0;

        if (null == this.servers) {
            return new ServerProfile[0];
        }

        // Trace: default ports plus one optimum match and one backup match give 8 entries. count
        // is capped to 2, so the first port's two profiles come back and nextIndex ends at 2.
        int count = this.servers.size() - nextIndex;
        if (count > MAX_SERVER_COUNT) {
            count = MAX_SERVER_COUNT;
        }

        ServerProfile[] out = new ServerProfile[count];
        i = 0;
        while (i < count) {
            out[i] = this.servers.get(nextIndex);
            ++i;
            ++nextIndex;
        }
        return out;
    }

    /**
     * Uses failedServer and failReason only for the null check and the log line. It returns the
     * single profile at the cursor and advances the cursor, or null when failedServer is null, the
     * network is unavailable or the list is exhausted. After getServers has returned entries 0 and
     * 1, the first call here yields entry 2.
     */
    @Override
    public ServerProfile[] getNextServers(ServerProfile failedServer, int failReason) {
        if (null == failedServer) {
            Logger.error(TAG, "getNext serverProfile == null!!!");
            return null;
        }
        ServerProfile[] nextServers = null;
        Logger.info(TAG, "getNext failserver info:" + failedServer + ",failReason = " + failReason);

        if (!NetworkUtil.isNetworkAvailable()) {
            Logger.error(TAG, "getNext Network is not available!!!");
            return null;
        }

        if (null != this.servers && nextIndex < this.servers.size()) {
            nextServers = new ServerProfile[1];
            nextServers[0] = this.servers.get(nextIndex);
            ++nextIndex;
            return nextServers;
        }
        Logger.error(TAG, "all server has been return.");
        return null;
    }

    /**
     * Nothing is stored; the method always returns false.
     */
    @Override
    public boolean saveServer(ServerProfile profile) {
        Logger.debug(TAG,"save");
        return false;
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }
}
