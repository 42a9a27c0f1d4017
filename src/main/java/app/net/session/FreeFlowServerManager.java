/*
 * Builds separate Wi-Fi and mobile server lists from a JSON response and hands out profiles from
 * whichever list matches the current network. The constructor reads each item of the "ips" array
 * and files two profiles per entry according to its apn code. getServers picks the active list,
 * resets the cursor and returns up to two profiles. getNextServers then continues one profile at a
 * time from the same list and cursor.
 */
package app.net.session;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.wns.config.CarrierType;
import app.log.Logger;
import app.wns.base.util.network.NetworkUtil;

public class FreeFlowServerManager extends ServerManager {
    private static final int MAX_SERVER_COUNT = 2;

    private static final String TAG = "FreeFlowServerManager";

    /**
     * The constructor is the only code that fills these lists. Both become null when the response
     * fails JSON parsing; then hasServers is false and getServers returns an empty array.
     */
    private ArrayList<ServerProfile> wifiServers = new ArrayList<ServerProfile>();
    private ArrayList<ServerProfile> mobileServers = new ArrayList<ServerProfile>();
    /**
     * Set by getServers and null until then, so getNextServers returns null if it is called first.
     */
    private ArrayList<ServerProfile> activeServers = null;
    private int nextIndex;

    /**
     * A null response leaves both lists empty. A JSONException, for example an item without
     * "port", nulls both lists even if earlier items were added. Any other exception is logged,
     * and items added so far are kept.
     */
    public FreeFlowServerManager(String response) {
        nextIndex = 0;
        if (null == response) {
            return;
        }

        try {
            JSONObject userJson = new JSONObject(response);
            JSONArray routesJson = userJson.getJSONArray("ips");
            for (int i = 0; i < routesJson.length(); ++i) {
                JSONObject route_item = routesJson.getJSONObject(i);
                String ip = route_item.getString("ip");
                int port = route_item.getInt("port");
                String apn = route_item.getInt("apn") + "";
                this.addServer(ip, port, Integer.parseInt(apn));
            }
        } catch (JSONException e) {
            this.wifiServers = null;
            this.mobileServers = null;
            Logger.error(TAG, "free flow IP Format Error : ", e);
        } catch (Exception e) {
            Logger.error(TAG, "free flow IP Format Error : ", e);
        }
    }

    /**
     * Codes for Unicom, CMCC and CMCT go to the mobile list and the WIFI code goes to the Wi-Fi
     * list; any other code is logged and dropped. Each accepted entry adds two profiles that
     * differ only in the third constructor argument.
     */
    private void addServer(String ip, int port, int apn) {

        ServerProfile tcp = null;
        ServerProfile udp = null;

        ArrayList<ServerProfile> servers = null;
        if (apn == CarrierType.Unicom.getCode()
                || apn == CarrierType.CMCC.getCode()
                || apn == CarrierType.CMCT.getCode()) {
            servers = this.mobileServers;
        } else if (apn == CarrierType.WIFI.getCode()) {
            servers = this.wifiServers;
        } else {
            servers = null;
            Logger.error(TAG, "error ip info : ip:" + ip + ", port:" + port + ", apn:" + apn);
        }

        tcp = new ServerProfile(ip, port, 1, 9);
        udp = new ServerProfile(ip, port, 2, 9);

        // 不管是WIFI还是MOBILE, 都嘗試TCP/UDP這兩種方式
        if (null != servers) {
            servers.add(tcp);
            servers.add(udp);
        }
    }

    @Override
    public boolean hasServers() {
        ArrayList<ServerProfile> servers;
        // Chooses the list by the current network type, the same rule getServers uses, so the
        // answer can change when the network switches.
        if (NetworkUtil.isWifi()) {
            servers = this.wifiServers;
        } else {
            servers = this.mobileServers;
        }
        return (null == servers || 0 >= servers.size()) ? false : true;
    }

    @Override
    public ServerProfile[] getServers(boolean isBackGround, boolean isConnect) {
        this.activeServers = null;
        nextIndex = 0;
        if (NetworkUtil.isWifi()) {
            this.activeServers = this.wifiServers;
        } else {
            this.activeServers = this.mobileServers;
        }
        if (null == this.activeServers) {
            return new ServerProfile[0];
        }
        // nextIndex was just reset, so count is the list size capped at two: a list of 6 returns
        // its first 2 and leaves nextIndex at 2.
        int count = this.activeServers.size() - nextIndex;
        if (count > MAX_SERVER_COUNT) {
            count = MAX_SERVER_COUNT;
        }

        ServerProfile[] out = new ServerProfile[count];
        int i = 0;
        while (i < count) {
            out[i] = this.activeServers.get(nextIndex);
            ++i;
            ++nextIndex;
        }
        return out;
    }

    /**
     * Continues through activeServers, which stays as chosen by the last getServers call even if
     * the network type changes afterwards.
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

        if (null != activeServers && nextIndex < activeServers.size()) {
            nextServers = new ServerProfile[1];
            nextServers[0] = activeServers.get(nextIndex);
            ++nextIndex;
            return nextServers;
        }
        Logger.error(TAG, "all server has been return.");
        return null;
    }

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
