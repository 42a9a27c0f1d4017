package app.util.network;

/**
 * Transitions between no network, Wi-Fi and mobile, as NetworkStateHolder sees them. Override the
 * ones wanted; the String is the Wi-Fi SSID when the new network is Wi-Fi, else the mobile APN.
 */
public abstract class NetworkStateListener {
    public void onWifiToNone() {
    }

    public void onWifiToMobile(String apn) {
    }

    public void onMobileToWifi(String ssid) {
    }

    public void onMobileToNone() {
    }

    /**
     * Also called on mobile to none, with the APN that was left.
     */
    public void onMobileToNone(String apn) {
    }

    public void onNoneToWifi() {
    }

    /**
     * Also called on none to Wi-Fi, with the new SSID.
     */
    public void onNoneToWifi(String ssid) {
    }

    public void onNoneToMobile(String apn) {
    }

    public void onWifiSsidChanged(String ssid) {
    }

    public void onMobileApnChanged(String apn) {
    }
}
