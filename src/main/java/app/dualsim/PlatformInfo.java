/*
 * Reports a hardware platform name. It returns Build.HARDWARE when that contains mt; otherwise it
 * returns the ro.board.platform system property, read through reflection on
 * android.os.SystemProperties. Both methods fall back to the string UNKNOW on an old SDK or on any
 * exception.
 */
package app.dualsim;

import android.os.Build;

import java.lang.reflect.Method;

import talvarix.internal.AndroidVersion;

public class PlatformInfo {
    public static String getPlatformName() {
        String platform = "UNKNOW";
        if (AndroidVersion.getSdkInt() <= 8) {
            return platform;
        }
        try {
            Class clz = Class.forName("android.os.Build");
            Build obj = (Build) clz.newInstance();
            // HARDWARE is static, so the object passed to get is ignored; the match is on the
            // lower-cased value, so MT in capitals also matches.
            platform = (String) obj.getClass().getField("HARDWARE").get(platform);
            if (platform != null && platform.toLowerCase().contains("mt")) {
                return platform;
            }
            // When the property is unset, this returns lower-case unknown, unlike the UNKNOW
            // returned on errors.
            return getSystemProperty("ro.board.platform", "unknown");
        } catch (Exception e) {
            return platform;
        }
    }

    public static String getSystemProperty(String key, String defaultValue) {
        String result = "UNKNOW";
        try {
            if (AndroidVersion.isLegacy()) {
                return result;
            }
            Class clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getDeclaredMethod("get", new Class[]{String.class, String.class});
            return (String) method.invoke(clz, new Object[]{key, defaultValue});
        } catch (Exception e) {
            return result;
        }
    }
}
