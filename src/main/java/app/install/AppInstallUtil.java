/*
 * Answers questions about installed apps through PackageManager and starts an app's launcher
 * activity. Every query goes through getPackageInfo, which turns a missing app, a null context or
 * an empty name into null. Each single query then maps that null to false or "0". The batch
 * methods split the input on "|", run the single query for each name, and join the answers with
 * append.
 */
package app.install;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Installed-app queries and launches for the page's app module. Batch calls take package names
 * joined by "|" and answer one value per name, joined the same way.
 */
public class AppInstallUtil {
    private static final String SEPARATOR = "|";

    /**
     * Trims the name first, so a name with surrounding spaces finds the same app. Flags 0 asks for
     * no extra package details.
     */
    private static PackageInfo getPackageInfo(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName.trim(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName) != null;
    }

    /** The installed version name, or "0" when the app is not installed. */
    public static String checkAppInstalled(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        // A missing versionName also gives "0".
        return info == null || info.versionName == null ? "0" : info.versionName;
    }

    public static String checkAppInstalledBatch(Context context, String packageNames) {
        StringBuilder result = new StringBuilder();
        // Example: "a|b", with a at version 1.2 and b absent, gives "1.2|0".
        for (String name : split(packageNames)) {
            append(result, checkAppInstalled(context, name));
        }
        return result.toString();
    }

    public static String isAppInstalledBatch(Context context, String packageNames) {
        StringBuilder result = new StringBuilder();
        for (String name : split(packageNames)) {
            // Example: "a|b" with only b installed gives "0|1".
            append(result, isAppInstalled(context, name) ? "1" : "0");
        }
        return result.toString();
    }

    public static String getAppsVersionCodeBatch(Context context, String packageNames) {
        StringBuilder result = new StringBuilder();
        for (String name : split(packageNames)) {
            PackageInfo info = getPackageInfo(context, name);
            // Uses the int versionCode field, and "0" for a missing app.
            append(result, info == null ? "0" : String.valueOf(info.versionCode));
        }
        return result.toString();
    }

    public static boolean launchApp(Context context, String packageName, String data) {
        // Passes no extras; see launchAppWithData for the cases that return false.
        return launchAppWithData(context, packageName, data, null);
    }

    /** Starts the app's launcher activity, with data as the intent's uri and extras as its extras. */
    public static boolean launchAppWithData(Context context, String packageName, String data, Bundle extras) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        // Null when the package is absent or has no launcher activity; both cases return false.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName.trim());
        if (intent == null) {
            return false;
        }
        if (!TextUtils.isEmpty(data)) {
            intent.setData(Uri.parse(data));
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Android rejects starting an activity from a non-Activity context unless this flag is
        // set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // True means startActivity was called; exceptions from it are not caught here.
        return true;
    }

    private static String[] split(String packageNames) {
        // The pipe is escaped because split takes a regex. Null or empty input yields no names, so
        // the batch results are empty strings. String.split drops trailing empties, so "a|" gives
        // one name, while "a||b" keeps an empty middle name that is answered as not installed.
        return TextUtils.isEmpty(packageNames) ? new String[0] : packageNames.split("\\|");
    }

    private static void append(StringBuilder result, String value) {
        // The separator goes before a value only once the builder already holds text.
        if (result.length() > 0) {
            result.append(SEPARATOR);
        }
        result.append(value);
    }
}
