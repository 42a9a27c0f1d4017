/*
 * Reports the device's connection kind, mobile carrier and local IPv4 address. getNetworkType maps
 * the active NetworkInfo to NetworkType codes, which index NETWORK_TYPE_NAMES for
 * getNetworkTypeName and decide isNetworkConnected. getNetworkInfo builds a JSON object with its
 * own similar type numbering, the radio subtype name and a carrier code. Carrier codes and names
 * both come from getCarrierType parsing the IMSI string from DeviceUtils.getImsi.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtil {
    /**
     * Ordered so each NetworkType code equals its index, e.g. TYPE_4G = 4 gives "4G".
     */
    public static final String[] NETWORK_TYPE_NAMES = {"NONE", "WIFI", "2G", "3G", "4G", "5G", "CABLE"};

    public static String getNetworkTypeName(Context context) {
        if (null == context) {
            return "Unknown";
        }
        int index = getNetworkType(context);
        // getNetworkType returns -1 for connected transports other than mobile and Wi-Fi, and this
        // range check turns that into "Unknown".
        if (index < 0 || index >= NETWORK_TYPE_NAMES.length) {
            return "Unknown";
        }
        return NETWORK_TYPE_NAMES[index];
    }

    /**
     * Mapping differs from getNetworkType: mobile subtypes not listed below get type -1 instead of
     * 3, and a connected transport that is neither mobile nor Wi-Fi keeps -1 with
     * "NETWORK_TYPE_UNKNOWN". A null context throws NullPointerException.
     */
    public static JSONObject getNetworkInfo(Context context) {
        // 网络信息
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        int network_type = -1;
        String network_name = "NETWORK_TYPE_UNKNOWN";
        NetworkInfo networkInfo = null == connectivity ? null : connectivity.getActiveNetworkInfo();
        if (null != networkInfo && networkInfo.isConnected()) {
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    // The listed 3G-era subtypes keep this 3; LTE raises it to 4 and the older
                    // subtypes lower it to 2.
                    network_type = 3;
                    switch (networkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            network_name = "NETWORK_TYPE_HSPAP";
                            break;
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                            network_name = "NETWORK_TYPE_EHRPD";
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            network_name = "NETWORK_TYPE_EVDO_B";
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            network_name = "NETWORK_TYPE_LTE";
                            network_type = 4;
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                            network_name = "NETWORK_TYPE_HSPA";
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                            network_name = "NETWORK_TYPE_HSUPA";
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                            network_name = "NETWORK_TYPE_HSDPA";
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            network_name = "NETWORK_TYPE_EVDO_A";
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            network_name = "NETWORK_TYPE_EVDO_0";
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                            network_name = "NETWORK_TYPE_UMTS";
                            break;
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                            network_name = "NETWORK_TYPE_CDMA";
                            network_type = 2;
                            break;
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            network_name = "NETWORK_TYPE_EDGE";
                            network_type = 2;
                            break;
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                            network_name = "NETWORK_TYPE_GPRS";
                            network_type = 2;
                            break;
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                            network_name = "NETWORK_TYPE_1xRTT";
                            network_type = 2;
                            break;
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            network_name = "NETWORK_TYPE_IDEN";
                            network_type = 2;
                            break;
                        default:
                            // The radio name stays "NETWORK_TYPE_UNKNOWN" for subtypes not listed.
                            network_type = -1;
                            break;
                    }
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    network_name = "NETWORK_TYPE_WIFI";
                    network_type = 1;
                    break;
            }
        } else {
            // Covers both a missing active network and one that is not connected.
            network_type = 0;
            network_name = "NETWORK_TYPE_NO";
        }
        // 运营商信息
        int carriertype = getCarrierType(DeviceUtils.getImsi(context));

        // Keys: type (number), radio (name string) and carriertype (CarrierType code); a failed
        // put is only logged.
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", network_type);
            obj.put("radio", network_name);
            obj.put("carriertype", carriertype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * A null context throws NullPointerException; no active network, or one not yet connected,
     * gives TYPE_NONE. TYPE_CABLE is never returned here.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != connectivity) {
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            if (null != networkInfo && networkInfo.isConnected()) {
                switch (networkInfo.getType()) {
                    case ConnectivityManager.TYPE_MOBILE:
                        switch (networkInfo.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_GSM:
                                return NetworkType.TYPE_2G;
                            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                return NetworkType.TYPE_3G;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_IWLAN:
                                return NetworkType.TYPE_4G;
                            // NETWORK_TYPE_NR
                            case 20:
                                return NetworkType.TYPE_5G;
                            // Mobile subtypes not listed above fall back to 3G.
                            default:
                                return NetworkType.TYPE_3G;
                        }
                    case ConnectivityManager.TYPE_WIFI:
                        return NetworkType.TYPE_WIFI;
                    default:
                        // -1 is not a NetworkType code, which callers have to handle.
                        return -1;
                }
            } else {
                return NetworkType.TYPE_NONE;
            }
        }
        return NetworkType.TYPE_NONE;
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context simply gives false.
        boolean connected = false;
        if (null != context) {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            // 有可能为null,检查后使用
            if (null != networkInfo && networkInfo.isConnectedOrConnecting()) {
                connected = true;
            }
        }
        return connected;
    }

    /**
     * Connected now; a network still connecting does not count, unlike in isNetworkAvailable.
     */
    public static boolean isNetworkConnected(Context context) {
        // Only TYPE_NONE maps to false, so the -1 for other connected transports counts as
        // connected.
        return getNetworkType(context) != NetworkType.TYPE_NONE;
    }

    /**
     * The first IPv4 address of the device that is not loopback, "" when there is none.
     */
    public static String getIp() {
        try {
            // Interface and address enumeration order decides which address wins when several are
            // up.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during enumeration is logged and ends in the empty string.
            SinkLogger.w("NetworkUtil", "getIp failed: " + e);
        }
        return "";
    }

    /**
     * The carrier by the SIM's IMSI: "CMCC", "UNICOM", "TELECOM", "TIETONG" or "UNKNOWN".
     */
    public static String getCarrierName(Context context) {
        // Names follow the CarrierType codes; an empty or too-short IMSI ends in "UNKNOWN".
        switch (getCarrierType(DeviceUtils.getImsi(context))) {
            case CarrierType.CARRIER_CMCC:
                return "CMCC";
            case CarrierType.CARRIER_UNICOM:
                return "UNICOM";
            case CarrierType.CARRIER_TELECOM:
                return "TELECOM";
            case CarrierType.CARRIER_TIETONG:
                return "TIETONG";
            default:
                return "UNKNOWN";
        }
    }

    public static int getCarrierType(String imsi) {
        // Rejects IMSIs of five characters or fewer, and any not starting with "460", so
        // substring(3, 5) below always has two characters to take.
        if (TextUtils.isEmpty(imsi) || imsi.length() <= 5 || !imsi.startsWith("460")) {
            return CarrierType.CARRIER_UNKNOWN;
        }
        // The two characters after the "460" prefix, e.g. "46001..." gives "01", which the second
        // check maps to CARRIER_UNICOM.
        String operator = imsi.substring(3, 5);
        if (operator.equals("00") || operator.equals("02") || operator.equals("04")
                || operator.equals("07")) {
            return CarrierType.CARRIER_CMCC;
        }
        if (operator.equals("01") || operator.equals("06") || operator.equals("09")) {
            return CarrierType.CARRIER_UNICOM;
        }
        if (operator.equals("03") || operator.equals("05")) {
            return CarrierType.CARRIER_TELECOM;
        }
        // 以20开头的为铁通
        if (operator.equals("20")) {
            return CarrierType.CARRIER_TIETONG;
        }

        return CarrierType.CARRIER_UNKNOWN;
    }

    /**
     * Codes returned by getNetworkType and used as NETWORK_TYPE_NAMES indexes; TYPE_CABLE has a
     * name, but no code path produces it.
     */
    public interface NetworkType {
        int TYPE_NONE = 0;
        int TYPE_WIFI = 1;
        int TYPE_2G = 2;
        int TYPE_3G = 3;
        int TYPE_4G = 4;
        int TYPE_5G = 5;
        int TYPE_CABLE = 6;
    }

    /**
     * Codes returned by getCarrierType and written as carriertype by getNetworkInfo.
     */
    public interface CarrierType {
        int CARRIER_UNKNOWN = 0;
        int CARRIER_CMCC = 1;
        int CARRIER_UNICOM = 2;
        int CARRIER_TELECOM = 3;
        int CARRIER_TIETONG = 4;
    }
}
