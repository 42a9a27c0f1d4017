/*
 * Holds report settings as strings in a process-wide singleton backed by a ConcurrentHashMap.
 * updateSettings merges in string values, and getIntSetting parses a value and keeps it inside a
 * caller-given range.
 */
package e.j.t.o.report;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.log.Logger;

public class ReportSetting {
    private static final String TAG = "ReportSetting";

    private Map<String, String> settings = new ConcurrentHashMap();

    private static ReportSetting instance = new ReportSetting();

    public static ReportSetting getInstance() {
        return instance;
    }

    /**
     * Merges rather than replaces, so existing keys missing from newSettings keep their values.
     * Non-string values, including null, are logged and skipped.
     */
    public void updateSettings(Map<String, Object> newSettings) {
        if (newSettings == null || newSettings.isEmpty()) {
            return;
        }

        for (Map.Entry<String, Object> entry : newSettings.entrySet()) {
            String key = entry.getKey();
            Object entryValue = entry.getValue();

            if (entryValue instanceof String) {
                String value = (String)entryValue;
                if (value != null) {
                    settings.put(key, value);
                }
            } else {
                Logger.error(TAG, "fail to updateSetting key:" + key + " as object is not string");
            }
        }

    }

    private ReportSetting() {
    }

    /**
     * ConcurrentHashMap rejects null keys and null values, so either one throws a
     * NullPointerException.
     */
    public void putSetting(String key, String value) {
        settings.put(key, value);
    }

    public String getSetting(String key) {
        return settings.get(key);
    }


    /**
     * A missing or empty value returns defaultValue without any range check. Otherwise, with min
     * 1, max 10 and default 5: "20" gives 5, "abc" gives 5 through the catch, and "7" gives 7.
     * With an out-of-range default such as 50, "20" is clamped to 10.
     */
    public int getIntSetting(String key, int minValue, int maxValue, int defaultValue) {
        String value = settings.get(key);

        int intValue = defaultValue;
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            intValue = Integer.parseInt(value);
        } catch (Exception e) {
            // 解析失败时沿用默认值
        }
        return resolveInRange(intValue, minValue, maxValue, defaultValue);
    }

    private static int resolveInRange(int src, int min, int max, int def) {
        if (src >= min && src <= max) {
            return src;
        }
        if (def >= min && def <= max) {
            return def;
        }
        return clamp(src, min, max);
    }

    private static int clamp(int src, int min, int max) {
        return Math.min(Math.max(src, min), max);
    }

}
