/*
 * Keeps one process-wide record of the current network, its kind (none, Wi-Fi or mobile) and its
 * name, and refreshes it on each system connectivity broadcast. On every broadcast, update reads
 * the state again under the object's lock and compares it with the previous kind and name. It
 * notifies listeners only on a real change: first each NetworkStateListener, through a transition
 * callback chosen from the old and new kind, then each NetworkChangeListener with a connected
 * flag. Both listener lists are copy-on-write, so listeners can be added or removed during a
 * dispatch without breaking the loop.
 */
package app.util.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the connectivity broadcasts of the system and tells the listeners of each change. A
 * connected network that is neither Wi-Fi nor mobile counts as Wi-Fi.
 */
public class NetworkStateHolder {

    /**
     * Kinds of network held in state; any connected type other than mobile is stored as WIFI.
     */
    static final int NONE = 0;
    static final int WIFI = 1;
    static final int MOBILE = 2;

    /**
     * Set once by getInstance using double-checked locking; volatile so other threads never see a
     * half-built holder.
     */
    private static volatile NetworkStateHolder instance;

    private final Context context;
    private final CopyOnWriteArrayList<NetworkStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<NetworkChangeListener> changeListeners = new CopyOnWriteArrayList<>();
    /**
     * Written only inside readState, which runs under this object's lock.
     */
    private int state;
    /**
     * SSID on Wi-Fi, APN on mobile, "" with no network.
     */
    private String name;

    /**
     * Only the first caller's context is used, and it is turned into the application context so
     * the singleton never holds an activity. Contexts passed in later calls are ignored.
     */
    public static NetworkStateHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkStateHolder.class) {
                if (instance == null) {
                    instance = new NetworkStateHolder(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * The state is read before the receiver is registered, so the first broadcast is compared
     * against the real current state rather than an empty one.
     */
    private NetworkStateHolder(Context context) {
        this.context = context;
        readState();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                update();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Null and duplicate listeners are ignored, so each listener gets a change at most once.
     */
    public void addListener(NetworkStateListener listener) {
        if (listener != null && !stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void addListener(NetworkChangeListener listener) {
        if (listener != null && !changeListeners.contains(listener)) {
            changeListeners.add(listener);
        }
    }

    public void removeListener(NetworkChangeListener listener) {
        changeListeners.remove(listener);
    }

    public boolean isWifi() {
        return state == WIFI;
    }

    /**
     * Example: a connected mobile network gives MOBILE with its extra info as name; a connected
     * ethernet network falls to the else branch and becomes WIFI, taking the SSID reported by
     * WifiManager, or "" when there is none. No connection, or no ConnectivityManager, gives NONE.
     */
    private synchronized void readState() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            state = NONE;
            name = "";
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            state = MOBILE;
            name = info.getExtraInfo() == null ? "" : info.getExtraInfo();
        } else {
            state = WIFI;
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifi = wm == null ? null : wm.getConnectionInfo();
            name = wifi == null || wifi.getSSID() == null ? "" : wifi.getSSID();
        }
    }

    /**
     * Reads the state again and tells the listeners what changed.
     */
    void update() {
        int oldState;
        String oldName;
        // The old values and the new read are taken under one lock, so two broadcasts handled at
        // the same time cannot each record the other's state as their old state.
        synchronized (this) {
            oldState = state;
            oldName = name;
            readState();
        }
        // No dispatch when both kind and name are unchanged, for example a repeated broadcast on
        // the same Wi-Fi SSID. Because of this return, a NONE-to-NONE change never reaches
        // dispatch.
        if (oldState == state && oldName.equals(name)) {
            return;
        }
        for (NetworkStateListener l : stateListeners) {
            dispatch(l, oldState, oldName);
        }
        for (NetworkChangeListener l : changeListeners) {
            l.onNetworkChanged(state != NONE);
        }
    }

    /**
     * Picks the callback from the old and new kind. Wi-Fi to Wi-Fi can only mean the SSID differs,
     * because update returns earlier otherwise. Mobile to none and none to Wi-Fi each call both
     * overloads, no-argument one first.
     */
    private void dispatch(NetworkStateListener l, int oldState, String oldName) {
        if (oldState == WIFI) {
            if (state == NONE) {
                l.onWifiToNone();
            } else if (state == MOBILE) {
                l.onWifiToMobile(name);
            } else {
                l.onWifiSsidChanged(name);
            }
        } else if (oldState == MOBILE) {
            if (state == NONE) {
                l.onMobileToNone();
                l.onMobileToNone(oldName);
            } else if (state == WIFI) {
                l.onMobileToWifi(name);
            } else {
                l.onMobileApnChanged(name);
            }
        } else if (state == WIFI) {
            l.onNoneToWifi();
            l.onNoneToWifi(name);
        } else if (state == MOBILE) {
            l.onNoneToMobile(name);
        }
    }
}
