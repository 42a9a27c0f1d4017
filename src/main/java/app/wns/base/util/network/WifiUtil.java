/*
 * Reads the current Wi-Fi connection's SSID and signal level from WifiManager, asking again on
 * each call.
 */
package app.wns.base.util.network;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.core.base.AppContext;

/**
 * The Wi-Fi the device is on.
 */
public final class WifiUtil {
    private WifiUtil() {
    }

    public static String getSsid() {
        WifiInfo info = info();
        // The SSID is passed on exactly as WifiInfo gives it, with any surrounding quotes left in
        // place.
        return info == null ? null : info.getSSID();
    }

    /** The signal level from 0 to 4, or -1 when there is no Wi-Fi. */
    public static int getSignalStrength() {
        WifiInfo info = info();
        // -1 comes only when no WifiInfo can be had; otherwise calculateSignalLevel sorts the RSSI
        // into 5 buckets, levels 0 to 4.
        return info == null ? -1 : WifiManager.calculateSignalLevel(info.getRssi(), 5);
    }

    private static WifiInfo info() {
        try {
            // The manager is asked for through the application context, and any RuntimeException
            // becomes null.
            WifiManager manager = (WifiManager) AppContext.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return manager == null ? null : manager.getConnectionInfo();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
