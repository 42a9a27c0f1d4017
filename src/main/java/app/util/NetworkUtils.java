/*
 * Answers connectivity questions from the ConnectivityManager's active network, hands
 * availability, type names and the IP to NetworkUtil, and forwards listener registration to the
 * NetworkStateHolder for the context. The isX checks differ in whether they also need isConnected:
 * isWifi and isMobile look only at the active network's type, so they can be true while it is
 * still connecting. It also reads the process name and install channel, and can end the process.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;

import app.util.network.NetworkChangeListener;
import app.util.network.NetworkStateHolder;
import app.util.network.NetworkStateListener;

/**
 * Network and process checks, and the registration of network listeners with NetworkStateHolder.
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Null when no network is active or the service is missing; every caller treats null as false.
     */
    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtil.isNetworkConnected(context);
    }

    /**
     * The name of the current network: NONE, WIFI, 2G, 3G, 4G, 5G, or Unknown.
     */
    public static String getNetworkType(Context context) {
        return NetworkUtil.getNetworkTypeName(context);
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeInfo(context);
        // Type only, so a Wi-Fi network that is still connecting counts.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobile(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isMobileNetwork(Context context) {
        // Same as isMobile, not isMobileConn: no connected check.
        return isMobile(context);
    }

    public static boolean isMobileConn(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Whether the mobile data network could be used, whichever network is active.
     */
    @SuppressWarnings("deprecation")
    public static boolean isMobileAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Asks for the mobile network by type rather than the active one, so this can be true
        // while Wi-Fi is active.
        NetworkInfo info = cm == null ? null : cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return info != null && info.isAvailable();
    }

    public static String getCurrentIp() {
        return NetworkUtil.getIp();
    }

    public static void addNetworkStateListener(Context context, NetworkStateListener listener) {
        NetworkStateHolder.getInstance(context).addListener(listener);
    }

    public static void addListener(Context context, NetworkChangeListener listener) {
        // addListener, addNetworkChangeListener and registerListener do the same thing;
        // unregisterListener undoes them.
        NetworkStateHolder.getInstance(context).addListener(listener);
    }

    public static void addNetworkChangeListener(Context context, NetworkChangeListener listener) {
        NetworkStateHolder.getInstance(context).addListener(listener);
    }

    public static void registerListener(Context context, NetworkChangeListener listener) {
        NetworkStateHolder.getInstance(context).addListener(listener);
    }

    public static void unregisterListener(Context context, NetworkChangeListener listener) {
        NetworkStateHolder.getInstance(context).removeListener(listener);
    }

    /**
     * The name of this process, "" when the system doesn't tell it.
     */
    public static String getProcessName(Context context) {
        // Application.getProcessName exists from API 28; older systems, or an empty name, fall
        // back to the running-process scan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (name != null && !name.isEmpty()) {
                return name;
            }
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            // Matching by pid picks this process's entry out of the app's running processes.
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // With no match isMainProcess gets "" and returns false.
        return "";
    }

    /**
     * The main process carries the package's own name.
     */
    public static boolean isMainProcess(Context context) {
        // Secondary processes carry a suffix such as "package:remote", so they don't match.
        return context.getPackageName().equals(getProcessName(context));
    }

    /**
     * The install channel: the meta-data "CHANNEL" of the application, "" without it.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData.get returns an Object, so a numeric channel such as 1001 comes back as
            // "1001" through String.valueOf.
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Closes the activity's task and ends the process.
     */
    public static void exitApp(Context context) {
        // A non-Activity context skips this and only the process is ended.
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
        // finishAffinity only schedules the finishes, so the kill can come before their callbacks
        // run.
        Process.killProcess(Process.myPid());
    }
}
