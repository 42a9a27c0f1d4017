/*
 * Reads device and app facts on each call from Android services, Build and kernel files under
 * /proc and /sys, with no caching. Several readers turn a failure or a missing service into 0, ""
 * or an empty MemoryInfo, so callers can't tell unknown from a real zero. The telephony readers
 * catch SecurityException, which the platform throws when the app lacks the phone-state
 * permission. memoryInfo and packageInfo are the shared lookups behind the memory and version
 * getters.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import lib.core.sdk.base.util.netinfo.NetCacheInfo;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Device and app facts read from the system: screen, memory, CPU, GL version, ids, version.
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    /**
     * Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2).
     */
    public static int getScreenOrientation(Context context) {
        // Read fresh each time, so the value follows rotation.
        return context.getResources().getConfiguration().orientation;
    }

    public static int getOrientation(Context context) {
        return getScreenOrientation(context);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * The context is not used; the value comes from Build.
     */
    public static int getSystemVersion(Context context) {
        return Build.VERSION.SDK_INT;
    }

    public static int getCpuCores() {
        // Counts the processors available to the runtime at this moment.
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Total memory in bytes as the activity manager reports it.
     */
    public static long getTotalMemory(Context context) {
        return memoryInfo(context).totalMem;
    }

    public static long getAvailableMemory(Context context) {
        return memoryInfo(context).availMem;
    }

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without the service, info keeps its defaults, so totalMem and availMem read 0.
        if (am != null) {
            am.getMemoryInfo(info);
        }
        return info;
    }

    /**
     * MemTotal of /proc/meminfo in kB, 0 when it can't be read.
     */
    public static long getSysMemory() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    // Dropping every non-digit turns "MemTotal:  3875388 kB" into 3875388; the
                    // unit stays kB.
                    return Long.parseLong(line.replaceAll("\\D+", ""));
                }
            }
        } catch (Exception e) {
            // Any failure, including an unparsable number, is logged and falls through to 0.
            SinkLogger.w("DeviceUtils", "read meminfo failed: " + e);
        }
        return 0;
    }

    /**
     * The GL ES version the device declares, such as "3.0".
     */
    public static String getOpenGlesVersion(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am == null ? null : am.getDeviceConfigurationInfo();
        return info == null ? "" : info.getGlEsVersion();
    }

    /**
     * The major GL ES version the device declares (3 for 3.2), 0 when unknown.
     */
    public static int getGpuLevel(Context context) {
        // The major version sits in the upper 16 bits, so 0x30002 (3.2) >> 16 gives 3.
        return (int) (getGpuModel(context) >> 16);
    }

    /**
     * The GL ES version the device declares, packed as major << 16 | minor.
     */
    public static long getGpuModel(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am == null ? null : am.getDeviceConfigurationInfo();
        // reqGlEsVersion is an int widened to long; no ConfigurationInfo gives 0, which
        // getGpuLevel turns into 0 as well.
        return info == null ? 0 : info.reqGlEsVersion;
    }

    /**
     * The highest clock of the first CPU in kHz, 0 when it can't be read.
     */
    public static long getCpuLevel(Context context) {
        // Only cpu0's file is read; other cores are not looked at.
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"))) {
            String line = reader.readLine();
            // trim strips the trailing newline before parsing; an unparsable value lands in the
            // catch and gives 0.
            return line == null ? 0 : Long.parseLong(line.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getDeviceId(Context context) {
        // ANDROID_ID; a null from the settings provider becomes "".
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getUi(Context context) {
        // Same value as getDeviceId.
        return getDeviceId(context);
    }

    /**
     * The phone's IMEI where the app may read it, else "".
     */
    public static String getImei(Context context) {
        // Only SecurityException is caught; other exceptions reach the caller.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getImsi(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * The IMSI and line number of the SIM in use ("" where the app may not read them).
     */
    public static NetCacheInfo getNetCacheInfo(Context context) {
        String phone = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getLine1Number is called a second time only when the first call gave a non-null
            // value.
            phone = tm == null || tm.getLine1Number() == null ? "" : tm.getLine1Number();
        } catch (SecurityException e) {
            // On failure phone stays "", and the IMSI is still read by getImsi under its own
            // catch.
            SinkLogger.w("DeviceUtils", "read line number failed: " + e);
        }
        return new NetCacheInfo(getImsi(context), phone);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Any exception, including NameNotFoundException, gives null, which the two version
            // getters map to 0 and "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
