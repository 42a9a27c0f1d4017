package app.util;

import android.text.TextUtils;

/**
 * Compares dotted version names part by part as numbers ("2.10.0" is above "2.9.1"); a missing
 * part counts as 0 and a part's non-digits are dropped.
 */
public class VersionUtils {

    private VersionUtils() {
    }

    /**
     * Negative when v1 is below v2, 0 when equal, positive when above. An empty or null version
     * compares equal to any.
     */
    public static int compareVersions(String v1, String v2) {
        if (TextUtils.isEmpty(v1) || TextUtils.isEmpty(v2)) {
            return 0;
        }
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? number(a[i]) : 0;
            long y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
