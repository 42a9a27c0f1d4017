/*
 * Reads this app's manifest metadata and PackageInfo once, caching each in a volatile static field
 * through double-checked locking, and checks whether other packages are installed. The first
 * successful read wins, so contexts passed later are ignored. A null result is not cached and is
 * retried on the next call.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

public final class PackageUtil {
    private static final String TAG = "PackageUtils";
    private static volatile Bundle cachedMetaData = null;
    private static volatile PackageInfo cachedPackageInfo = null;

    private PackageUtil() {
    }

    public static Bundle getMetaData(Context ctx) {
        if (null == cachedMetaData) {
            synchronized (PackageUtil.class) {
                if (null == cachedMetaData) {
                    // Reading inside the lock stops two threads that both saw null from loading
                    // twice.
                    cachedMetaData = readMetaData(ctx, ctx.getPackageName());
                }
            }
        }
        // Returns a copy, so callers can change the Bundle without altering the cached one seen by
        // later calls.
        return null == cachedMetaData ? null : new Bundle(cachedMetaData);
    }

    public static PackageInfo getPackageInfo(Context ctx) {
        if (null == cachedPackageInfo) {
            synchronized (PackageUtil.class) {
                if (null == cachedPackageInfo) {
                    cachedPackageInfo = readPackageInfo(ctx, ctx.getPackageName());
                }
            }
        }
        // The shared cached instance is returned as is, so every caller sees the same object.
        return cachedPackageInfo;
    }

    public static boolean isPackageInstalled(Context ctx, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0 request no extra fields; an unknown package gives false.
            return ctx.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static Bundle readMetaData(Context ctx, String targetPackageName) {
        ApplicationInfo ai = targetPackageName.equals(ctx.getPackageName())
                ? ctx.getApplicationInfo() : null;
        Bundle md = null == ai ? null : ai.metaData;
        // When ctx's own info has no metadata, or the target is another package, it queries
        // PackageManager with GET_META_DATA; any failure is swallowed and the previous md,
        // possibly null, is returned.
        if (null == md || md.isEmpty()) {
            try {
                final PackageManager pm = ctx.getPackageManager();
                ai=pm.getApplicationInfo(targetPackageName,PackageManager.GET_META_DATA);
                md = ai.metaData;
            } catch (Throwable ignored) {
            }
        }
        return md;
    }

    public static PackageInfo readPackageInfo(Context ctx, String packageName) {
        PackageInfo info = null;
        try {
            final PackageManager pm = ctx.getPackageManager();
            info = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Null when the package is not found.
        return info;
    }
}
