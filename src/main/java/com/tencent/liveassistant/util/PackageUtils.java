/*
 * Reports whether a package is installed by asking the package manager for its info.
 */
package com.tencent.liveassistant.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public final class PackageUtils {

    private static final String TAG = "PackageUtils";

    /**
     * 判断应用是否已经安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null context or an empty package name counts as not installed.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager manager = context.getPackageManager();
        try {
            // A missing package throws NameNotFoundException, which is caught, so the method
            // returns false.
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            if (info != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }
}
