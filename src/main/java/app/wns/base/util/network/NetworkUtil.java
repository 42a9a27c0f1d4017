/*
 * Answers questions about the device's current connection for the WNS service: whether it is up,
 * what kind it is (Wi-Fi, mobile or Ethernet), its APN, the mobile operator and the signal level.
 * Nothing is cached, so every public method asks ConnectivityManager or TelephonyManager again
 * through activeInfo() or telephony(). Those two helpers turn any RuntimeException into null, so
 * callers get a disconnected or unknown answer instead of an exception. getCarrierType combines
 * isWifi with getOperator to pick a CarrierType, and getMobileInfo wraps that choice so that
 * getMobileType can hand out its numeric code.
 */
package app.wns.base.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.core.base.AppContext;
import app.core.wns.config.CarrierType;

/**
 * The device's network as the WNS service sees it, read from the system on each call.
 */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    /** The mobile network the device is on: its operator as a CarrierType code. */
    public static class MobileInfo {
        /**
         * The carrier is fixed when getMobileInfo runs, and every getMobileType call builds a
         * fresh MobileType from its code.
         */
        private final CarrierType type;

        MobileInfo(CarrierType type) {
            this.type = type;
        }

        public MobileType getMobileType() {
            return new MobileType(type.getCode());
        }
    }

    public static class MobileType {
        private final int value;

        MobileType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static boolean isNetworkAvailable() {
        // The active network must report connected, not just exist, so a network that is still
        // connecting counts as unavailable.
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        NetworkInfo info = activeInfo();
        // Each kind check makes its own system query, so two checks made one after the other may
        // see different networks.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobile() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isEthernet() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_ETHERNET;
    }

    /** A mobile connection through an operator's WAP APN. */
    public static boolean isWapNetwork() {
        String apn = getApnName();
        // The connection must be mobile and the APN must contain "wap" in any letter case, so an
        // APN named "XWAP" matches, while a Wi-Fi connection never does.
        return isMobile() && apn != null && apn.toLowerCase().contains("wap");
    }

    public static String getApnName() {
        NetworkInfo info = activeInfo();
        // The APN is taken from the active NetworkInfo's extra info; it is null when there is no
        // active network.
        return info == null ? null : info.getExtraInfo();
    }

    /** The key recent servers are kept under: the kind of network. */
    public static String getNetworkKey() {
        // The kinds are checked in this order, so the first one reporting a connection wins, and
        // with no connection the key is "none".
        if (isWifi()) {
            return NetworkType.WIFI.getName();
        }
        if (isMobile()) {
            return NetworkType.MOBILE.getName();
        }
        if (isEthernet()) {
            return NetworkType.ETHERNET.getName();
        }
        return NetworkType.NONE.getName();
    }

    public static String getWifiSsid() {
        return WifiUtil.getSsid();
    }

    public static MobileInfo getMobileInfo() {
        return new MobileInfo(getCarrierType());
    }

    public static CarrierType getCarrierType() {
        // Wi-Fi comes before any SIM. Otherwise the network operator, or the SIM's when the
        // network gives none, picks the code, and both NONE and UNKNOWN end as Unknown.
        if (isWifi()) {
            return CarrierType.WIFI;
        }
        switch (getOperator(true)) {
            case CHINA_MOBILE:
                return CarrierType.CMCC;
            case CHINA_UNICOM:
                return CarrierType.Unicom;
            case CHINA_TELECOM:
                return CarrierType.CMCT;
            default:
                return CarrierType.Unknown;
        }
    }

    /** The operator of the network (or, when asked and the network has none, of the SIM). */
    public static ServiceProvider getOperator(boolean fallBackToSim) {
        TelephonyManager tm = telephony();
        // A missing manager and a null or empty operator string both give NONE, and only NONE
        // triggers the SIM fallback; an unlisted operator (UNKNOWN) is returned as it is.
        ServiceProvider provider = tm == null ? ServiceProvider.NONE : ServiceProvider.fromOperator(tm.getNetworkOperator());
        if (provider == ServiceProvider.NONE && fallBackToSim) {
            return getSimOperator();
        }
        return provider;
    }

    public static ServiceProvider getSimOperator() {
        TelephonyManager tm = telephony();
        return tm == null ? ServiceProvider.NONE : ServiceProvider.fromOperator(tm.getSimOperator());
    }

    public static String getOperatorName() {
        TelephonyManager tm = telephony();
        return tm == null ? null : tm.getNetworkOperatorName();
    }

    /** The mobile signal level from 0 to 4, or -1 when unknown. */
    public static int getMobileSignalStrength() {
        TelephonyManager tm = telephony();
        try {
            // getSignalStrength is asked twice. A missing manager or a null strength gives -1, and
            // so does any RuntimeException thrown along the way.
            return tm == null || tm.getSignalStrength() == null ? -1 : tm.getSignalStrength().getLevel();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static NetworkInfo activeInfo() {
        try {
            // Any RuntimeException here, whether from reaching the context or the service, becomes
            // null, which every caller reads as no network.
            ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static TelephonyManager telephony() {
        try {
            // A failure yields null, which the operator methods read as NONE and getOperatorName
            // passes on as null.
            return (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
