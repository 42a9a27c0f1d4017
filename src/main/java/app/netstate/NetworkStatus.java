/*
 * Keeps a process-wide snapshot of the active network in static fields: connectivity, Wi-Fi or
 * mobile generation, carrier, radio subtype, APN name, a description string and a WAP proxy host.
 * Within this class, only updateNetworkInfo (through resetState) and setIpPrefix write that
 * snapshot. updateNetworkInfo reads ConnectivityManager, and WifiManager on Wi-Fi, while
 * resolveCarrierId consults the SIM and then the APN name. The getters only read the last
 * snapshot, so they return the initial defaults until updateNetworkInfo has run once.
 */
package app.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.core.base.AppContext;

import com.tencent.wns.network.ConnectionImpl;

import java.net.InetSocketAddress;
import java.net.Proxy;

public class NetworkStatus {

    private static final String TAG = "ApnInfo";

    public static final String PROXY_IP_200       = "10.0.0.200";
    public static final String PROXY_IP_172_C     = "10.0.0.172";
    public static final String PROXY_IP_172_D     = "10.0.0.172";
    public static final String PROXY_IP_172_E     = "10.0.0.172";

    /**
     * Set only on mobile WAP APNs and not cleared by resetState; getProxy reads it only while
     * wapApn is true, so a leftover value is ignored on other networks.
     */
    public static String proxyHost = "";

    public static String CMWAP_APN    = "cmwap";
    public static String GWAP_3G_APN  = "3gwap";
    public static String UNIWAP_APN   = "uniwap";
    public static String CTWAP_APN   = "ctwap";

    /**
     * Holds one of the NET_TYPE_* values; it stays NET_TYPE_NONE until updateNetworkInfo sees a
     * connected Wi-Fi or mobile network.
     */
    private static volatile int netType = NetworkStatus.NET_TYPE_NONE;

    public static final int NET_TYPE_NONE = 0;
    public static final int NET_TYPE_WIFI = 1;
    public static final int NET_TYPE_2G   = 2;
    public static final int NET_TYPE_3G   = 3;
    public static final int NET_TYPE_4G   = 4;

    public static final String SSID_UNKNOWN_VALUE = "ssid_unknown";
    public static final String UNKNOWN = "unknown";
    public static final String NONE = "none";

    /**
     * Holds one of the OP_TYPE_* values; Wi-Fi sets OP_TYPE_4, and mobile networks take the result
     * of resolveCarrierId.
     */
    private static volatile int carrierId = NetworkStatus.OP_TYPE_0;

    public static final int OP_TYPE_0 = 0;
    public static final int OP_TYPE_1 = 1; // 中国移动
    public static final int OP_TYPE_2 = 2; // 中国联通
    public static final int OP_TYPE_3 = 3; // 中国电信
    public static final int OP_TYPE_4 = 4; // WIFI

    public static volatile boolean wapApn = false;

    private static final int INVALID_ID = -1;
    private static final int DEFAULT_ID = 0;

    /**
     * Raw TelephonyManager subtype; INVALID_ID means no recognised network, and DEFAULT_ID is what
     * Wi-Fi stores.
     */
    private static volatile int subtype = INVALID_ID;
    private static volatile int ipStack = 0;
    public  static final String IP_PREFIX = "ip_prefix_";
    private static volatile String ipPrefix = "";

    /**
     * Starts true, so isAvailable reports true before the first update; resetState leaves it
     * alone, which is why the disconnected branch sets it separately.
     */
    private static volatile boolean available = true;

    /**
     * Becomes an "ssid_", "ip_prefix_" or "apn_" prefixed string after an update, or UNKNOWN after
     * a reset.
     */
    private static String netDesc = UNKNOWN;
    /**
     * Starts empty but becomes UNKNOWN after any reset; on mobile it holds the trimmed,
     * lower-cased APN, and Wi-Fi leaves it unchanged.
     */
    private static String apnName = "";

    /**
     * Read only during a later updateNetworkInfo, and only for the Wi-Fi fallback description;
     * setting it does not change netDesc by itself.
     */
    public static void setIpPrefix(String ipPrefix) {
        NetworkStatus.ipPrefix = ipPrefix;
    }

    public static String getIpPrefix() {
        return ipPrefix;
    }

    public static String getNetDesc() {
        return netDesc;
    }

    /**
     * INVALID_ID and any unlisted subtype, such as 19, give "unknown". DEFAULT_ID gives "wifi"
     * because Wi-Fi stores it, and a mobile subtype equal to 0 gets the same label.
     */
    public static String getSubtypeName() {
        String name = UNKNOWN;
        if (subtype == INVALID_ID) {
            return name;
        }
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                name = "1xRTT";
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                name = "CDMA";
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                name = "EDGE";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                name = "EVDO_0";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                name = "EVDO_A";
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                name = "GPRS";
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                name = "HSDPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                name = "HSPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                name = "HSUPA";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                name = "UMTS";
                break;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                name = "EHRPD";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                name = "EVDO_B";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                name = "HSPAP";
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                name = "iDen";
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                name = "LTE";
                break;
            case DEFAULT_ID:
                name = "wifi";
                break;

            default:
                break;
        }

        return name;
    }

    public static final int getIpStack() {
        return ipStack;
    }

    public static int getNetType() {
        return netType;
    }
    /**
     * Returns an empty string, not "unknown", for NET_TYPE_NONE or any unlisted value.
     */
    public static String getNetTypeName(){
        String strName = "";
        switch (netType) {
            case NET_TYPE_2G:
                strName = "2g";
                break;
            case NET_TYPE_3G:
                strName = "3g";
                break;
            case NET_TYPE_4G:
                strName = "4g";
                break;
            case NET_TYPE_WIFI:
                strName = "wifi";
                break;

            default:
                break;
        }
        return strName;
    }


    public static int getCarrierId() {
        return carrierId;
    }

    /**
     * Synchronized because proxyHost is not volatile; locking on the class makes the value written
     * inside updateNetworkInfo visible here. Example: APN "cmwap" gives an HTTP proxy at
     * PROXY_IP_172_C on port 80, while Wi-Fi gives null.
     */
    public static synchronized Proxy getProxy(){
        if(isWapApn() && !TextUtils.isEmpty(proxyHost)){
            return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, 80));
        }
        return null;
    }

    public static boolean isMobileNetwork() {
        return netType == NET_TYPE_2G || netType == NET_TYPE_3G || netType == NET_TYPE_4G;
    }

    public static boolean isAvailable() {
        return available;
    }

    public static boolean isWapApn() {
        return wapApn;
    }

    /**
     * Restores the no-network defaults for every field except available, ipPrefix and proxyHost.
     */
    private static void resetState() {
        apnName = UNKNOWN;
        netType = NET_TYPE_NONE;
        carrierId = OP_TYPE_0;
        subtype = INVALID_ID;
        netDesc = UNKNOWN;
        wapApn = false;
        ipStack = 0;
    }

    /**
     * Any exception is caught and printed, leaving the fields set before the throw in place, so a
     * partial update is possible.
     */
    public static synchronized void updateNetworkInfo() {
        int preNetType = netType;
        try {
            Context context = AppContext.getContext();
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // A missing, unavailable or not yet connected network counts as no network.
            if (null == networkInfo || !networkInfo.isAvailable() || !networkInfo.isConnected()) {
                resetState();
                available = false;
            }
            else{
                available = true;
                // Refreshed only for connected networks; resetState puts it back to 0.
                ipStack = ConnectionImpl.getIpStack();
                int type = networkInfo.getType();
                if (ConnectivityManager.TYPE_WIFI == type) {
                    netType = NET_TYPE_WIFI;
                    subtype = DEFAULT_ID;
                    carrierId = OP_TYPE_4;
                    wapApn = false;
                    WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wi = wifiMgr.getConnectionInfo();
                    String ssid = wi.getSSID();
                    String bssid = wi.getBSSID();
                    // When the SSID contains "unknown" and the BSSID contains one of the two
                    // listed patterns, a non-empty ipPrefix gives IP_PREFIX plus that prefix;
                    // otherwise the description is SSID_UNKNOWN_VALUE.
                    if (ssid != null && ssid.contains(UNKNOWN) && bssid != null
                            && (bssid.contains("02:00:00:00:00:00") || bssid.contains("00:00:00:00:00:00"))) {

                        if (!TextUtils.isEmpty(ipPrefix)) {
                            netDesc = IP_PREFIX + ipPrefix;
                        } else {
                            netDesc = SSID_UNKNOWN_VALUE;
                        }
                    } else {
                        // SSID and BSSID are joined without a separator, and a null one appears as
                        // the text "null".
                        netDesc = "ssid_" + ssid + bssid;
                    }
                }
                else {
                    // A connected non-mobile network with no extra info falls through to resetState().
                    // available stays true while netType becomes NET_TYPE_NONE.
                    String tmpApn = networkInfo.getExtraInfo();
                    // A mobile network without extra info continues with an empty APN name, so it
                    // still gets a carrier, a generation and an "apn_" description.
                    if (null == tmpApn && ConnectivityManager.TYPE_MOBILE == type) {
                        tmpApn = "";
                    }
                    if(null != tmpApn) {
                        // Trimmed and lower-cased so the contains checks below match regardless of
                        // case or padding; for example " CMWAP " becomes "cmwap".
                        apnName = tmpApn.trim().toLowerCase();
                        if (ConnectivityManager.TYPE_MOBILE == type) {
                            netDesc = "apn_" + apnName;

                            carrierId = resolveCarrierId(context, apnName);

                            subtype = networkInfo.getSubtype();
                            // GPRS, EDGE and CDMA map to 2G, LTE and 19 map to 4G, and every other
                            // subtype, including unknown ones, maps to 3G.
                            switch (subtype) {
                                case TelephonyManager.NETWORK_TYPE_GPRS:
                                case TelephonyManager.NETWORK_TYPE_EDGE:
                                case TelephonyManager.NETWORK_TYPE_CDMA:
                                    netType = NET_TYPE_2G;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_LTE:
                                case 19:
                                    /*
                                     * 19 为 LTE_CA
                                     */
                                    netType = NET_TYPE_4G;
                                    break;
                                
                                case TelephonyManager.NETWORK_TYPE_HSPAP: //暂定为3G
                                default:
                                    netType = NET_TYPE_3G;
                                    break;
                            }

                            // Any APN containing "wap" counts as WAP, and the 3G WAP name is
                            // tested first. An APN with "wap" but none of the four names keeps
                            // wapApn true with an empty proxyHost, so getProxy returns null.
                            wapApn = (NetworkStatus.apnName.contains("wap"));
                            if(wapApn){
                                if(apnName.contains(NetworkStatus.GWAP_3G_APN)){
                                    proxyHost = PROXY_IP_172_D;
                                }else if(apnName.contains(NetworkStatus.CMWAP_APN)){
                                    proxyHost = PROXY_IP_172_C;
                                }else if(apnName.contains(NetworkStatus.UNIWAP_APN)){
                                    proxyHost = PROXY_IP_172_E;
                                }else if(apnName.contains(NetworkStatus.CTWAP_APN)){
                                    proxyHost = PROXY_IP_200;
                                 } else{
                                    proxyHost = "";
                                }
                            }
                        } else {
                            // A non-Wi-Fi, non-mobile network that reports extra info is also
                            // treated as unrecognised, while available stays true.
                            resetState();
                        }
                    }
                    else{
                        resetState();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the literal text "null", not a null reference, when no type is known; Wi-Fi ignores
     * apnName.
     */
    public static String getNetworkName() {
        if (NET_TYPE_WIFI == netType) {
            return "wifi";
        } else if (NET_TYPE_2G == netType || NET_TYPE_3G == netType || NET_TYPE_4G == netType) {
            return apnName;
        } else {
            return "null";
        }
    }

    /**
     * Tries the SIM operator code first when the SIM is ready, then substrings of the APN. For
     * example, with no SIM and APN "3gnet" the result is OP_TYPE_2. DEFAULT_ID, equal to
     * OP_TYPE_0, means neither source matched.
     */
    private static Integer resolveCarrierId(Context context, String apn) {

        TelephonyManager mgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (mgr != null && mgr.getSimState() == TelephonyManager.SIM_STATE_READY) {
            String carrier = mgr.getSimOperator();
            // An empty or unmatched operator code falls through to the APN checks instead of
            // returning.
            if (carrier.length() > 0) {
                // 46000/46002 中国移动, 46001 中国联通, 46003 中国电信
                // 中国移动
                if (carrier.equals("46000") || carrier.equals("46002")) {
                    return OP_TYPE_1;
                }
                // 中国联通
                else if (carrier.equals("46001")) {
                    return OP_TYPE_2;
                }
                // 中国电信
                else if (carrier.equals("46003")) {
                    return OP_TYPE_3;
                }
            }
        }

        if (apn != null) {
            apn = apn.toLowerCase();
            // 中国移动
            if (apn.contains("cmnet") || apn.contains("cmwap")) {
                return OP_TYPE_1;
            }
            // 中国联通
            else if (apn.contains("uninet") || apn.contains("uniwap") || apn.contains("3gnet")
                    || apn.contains("3gwap")) {
                return OP_TYPE_2;
            }
            // 中国电信
            else if (apn.contains("ctnet") || apn.contains("ctwap")) {
                return OP_TYPE_3;
            }
        }
        return DEFAULT_ID;
    }
}
