/*
 * Static Android helpers for emptiness checks, URL encoding, time formatting and device or process
 * lookups. Failures are caught and turned into empty strings, null or a fixed placeholder instead
 * of being thrown. The IMEI lookup is cached in a static field after the first call, even when
 * that call only produced the placeholder.
 */
package e.j.t.o.i.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import app.errcode.AppContextHolder;

/**
 * 这个类放的是和Android系统相关的工具方法
 */
public class DeviceUtil {
    /**
     * Starts empty; after the first getImei call it holds either the device id or "UNKNOWN", and
     * the service is not queried again.
     */
    private static String imei = "";

    public static boolean isEmpty(byte[] data) {
        if (data == null || data.length <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Whitespace-only text counts as blank, for example "  " gives true.
     */
    public static boolean isBlank(String text) {
        if (text == null) {
            return true;
        }
        return text.trim().length() == 0;
    }

    /**
     * Null or empty input and any encoding failure all yield "". Form encoding is used, so "a b"
     * becomes "a+b".
     */
    public static String urlEncode(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * Formats in the default time zone and locale. An invalid pattern makes the SimpleDateFormat
     * constructor throw; the exception is printed and "" is returned.
     */
    public static String formatTime(long timeMillis, String pattern) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeMillis);
            return dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Asks the telephony service only while imei is blank. A non-empty id is stored, and if none
     * is found "UNKNOWN" is stored instead, so every later call returns that value.
     */
    public static String getImei() {
        if (isBlank(imei)) {
            String deviceId = "";
            try {
                TelephonyManager telephonyManager = (TelephonyManager) AppContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                // API 26 and later use getImei, older releases getDeviceId. A SecurityException
                // from a missing permission, or a null service, is swallowed and leaves deviceId empty.
                deviceId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephonyManager.getImei() : telephonyManager.getDeviceId();
            } catch (Throwable e) {
            }
            if (!TextUtils.isEmpty(deviceId)) {
                imei = deviceId;
            }
            if (TextUtils.isEmpty(imei)) {
                imei = "UNKNOWN";
            }
        }
        return imei;
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline, where arguments are separated by NUL
     * characters, so the result is one string with NULs inside. trim strips leading and trailing
     * characters up to the space character, which includes a trailing NUL. Returns null when the
     * file cannot be opened or read.
     */
    public static String getProcessCmdline(int pid) {
        String cmdline = "/proc/" + pid + "/cmdline";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(cmdline));
            String result = reader.readLine();
            if (!TextUtils.isEmpty(result)) {
                result = result.trim();
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Scans the running app processes for the given pid and returns that process's name. Returns
     * null when the activity service or the process list is unavailable, or when no entry matches.
     */
    public static String getProcessName(Context context, int processId) {
        ActivityManager activityManager = null;
        Object localObject = context.getSystemService(Context.ACTIVITY_SERVICE);
        if (localObject != null) {
            try {
                activityManager = (ActivityManager) localObject;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (activityManager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null && processes.size() > 0) {
            int k = processes.size();
            for (int i = 0; i < k; i++) {
                localObject = processes.get(i);
                if (localObject != null && ((ActivityManager.RunningAppProcessInfo) localObject).pid == processId) {
                    return ((ActivityManager.RunningAppProcessInfo) localObject).processName;
                }
            }
        }
        return null;
    }
}
