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
    private static String imei = "";

    public static boolean isEmpty(byte[] data) {
        if (data == null || data.length <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Whitespace-only strings count as blank, unlike TextUtils.isEmpty.
     */
    public static boolean isBlank(String paramString) {
        if (paramString == null) {
            return true;
        }
        return paramString.trim().length() == 0;
    }

    /**
     * Never returns null: null, empty or unencodable input gives an empty string.
     */
    public static String urlEncode(String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            return "";
        }
        try {
            return URLEncoder.encode(paramString, "UTF-8");
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * The pattern is a SimpleDateFormat pattern, formatted in the default time zone and locale. An
     * invalid pattern gives an empty string.
     */
    public static String formatTime(long paramLong, String paramString) {
        try {
            SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat(paramString);
            Calendar localCalendar = Calendar.getInstance();
            localCalendar.setTimeInMillis(paramLong);
            paramString = localSimpleDateFormat.format(localCalendar.getTime());
            return paramString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The first non-empty identifier is cached. If none can be read, "UNKNOWN" is cached instead,
     * and because it is not blank, later calls never read again.
     */
    public static String getImei() {
        if (isBlank(imei)) {
            String str = "";
            try {
                TelephonyManager localTelephonyManager = (TelephonyManager) AppContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                // API 26 and later use getImei, older releases getDeviceId. A SecurityException
                // from a missing permission, or a null service, is swallowed and leaves str empty.
                str = Build.VERSION.SDK_INT >= 26 ? localTelephonyManager.getImei() : localTelephonyManager.getDeviceId();
            } catch (Throwable imei1) {
            }
            if (!TextUtils.isEmpty(str)) {
                imei = str;
            }
            if (TextUtils.isEmpty(imei)) {
                imei = "UNKNOWN";
            }
        }
        return imei;
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline and returns null if it cannot be opened. trim()
     * also strips NUL characters at the ends, so "app\0" becomes "app".
     */
    public static String getProcessCmdline(int pid) {
        String cmdline = "/proc/" + pid + "/cmdline";
        BufferedReader localBufferedReader = null;
        try {
            localBufferedReader = new BufferedReader(new FileReader(cmdline));
            String result = localBufferedReader.readLine();
            if (!TextUtils.isEmpty(result)) {
                result = result.trim();
            }
            return result;
        } catch (Exception exception1) {
            exception1.printStackTrace();
            return null;
        } finally {
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Returns null when the activity service is unavailable or no running process has this pid.
     */
    public static String getProcessName(Context context, int processId) {
        ActivityManager localActivityManager = null;
        Object localObject = context.getSystemService(Context.ACTIVITY_SERVICE);
        if (localObject != null) {
            try {
                localActivityManager = (ActivityManager) localObject;
            } catch (Throwable localThrowable) {
                localThrowable.printStackTrace();
            }
        }
        if (localActivityManager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> localList = localActivityManager.getRunningAppProcesses();
        // getRunningAppProcesses may return null, so it is checked before use.
        if (localList != null && localList.size() > 0) {
            int k = localList.size();
            for (int i = 0; i < k; i++) {
                localObject = localList.get(i);
                if (localObject != null && ((ActivityManager.RunningAppProcessInfo) localObject).pid == processId) {
                    return ((ActivityManager.RunningAppProcessInfo) localObject).processName;
                }
            }
        }
        return null;
    }
}
