/*
 * Decides whether to show setup guides for the overlay (float window) permission, process
 * protection and this app's accessibility service. It records what the user has done in the
 * "sp_name_setting_guide" preferences file. shouldOpenSettingGuide is the combined check: it asks
 * the float window, process protection and accessibility checks in that order and stops at the
 * first true. Each guide check first confirms that its settings target or config is usable,
 * returns true at once for CHECK_TYPE_SHOW, and otherwise consults permission state and stored
 * values such as the last show time. The setters write the values those checks read, each with a
 * synchronous commit.
 */
package com.tencent.liveassistant.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import app.media.LiveLog;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.data.SettingConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import app.util.EmptyUtil;

public class SettingUtil {
    private static final String TAG = "SettingUtil";

    /**
     * All keys live in the same private preferences file. The guide time keys hold
     * System.currentTimeMillis values, and -1 is read back when they were never written.
     */
    private static final String KEY_ACCESSIBILITY_SET = "is_accessibility_set";
    private static final String KEY_PROC_KILLED = "is_proc_killed_in_live";
    private static final String KEY_PROC_PROTECT_GUIDE_TIME = "latest_proc_protect_guide_show_time";
    private static final String KEY_FLOAT_WINDOW_GUIDE_TIME = "latest_float_window_guide_show_time";
    private static final String KEY_SETTING_DONE_COUNT = "setting_done_click_count";
    private static final String KEY_USER_IGNORE = "user_ignore_setting";

    /**
     * Passed both as accessibilityCheckType (AUTO or FORCE) and as checkType (FORCE or SHOW). SHOW
     * skips every permission and timing test once the settings target is known to open.
     */
    public static final int CHECK_TYPE_AUTO = 0;
    public static final int CHECK_TYPE_FORCE = 1;
    public static final int CHECK_TYPE_SHOW = 2;

    public static final int CHECK_TYPE_IGNORE_USER = 1;

    /**
     * An unreadable accessibility setting counts as on here, so the guide stays hidden;
     * isAccessibilitySettingsReallyOn treats the same case as off.
     */
    public static boolean isAccessibilitySettingsOn(Context context) {
        boolean isAccessibilityEnabled;
        try {
            isAccessibilityEnabled = checkAccessibilitySettings(context);
        } catch (Settings.SettingNotFoundException e) {
            LiveLog.warn(TAG, "isAccessibilitySettingsOn, exception=", e);
            isAccessibilityEnabled = true;
        }
        return isAccessibilityEnabled;
    }

    /**
     * Settings.Secure.getInt throws SettingNotFoundException when ACCESSIBILITY_ENABLED is absent,
     * leaving the fallback to each caller.
     */
    private static boolean checkAccessibilitySettings(Context context) throws Settings.SettingNotFoundException {
        int accessibilityEnabled;
        accessibilityEnabled = Settings.Secure.getInt(
                context.getContentResolver(),
                Settings.Secure.ACCESSIBILITY_ENABLED);
        LiveLog.debug(TAG, "isAccessibilitySettingsOn, accessibilityEnabled=", accessibilityEnabled);
        if (accessibilityEnabled == 1) {
            String service = context.getPackageName().toLowerCase();
            String accessibilityEnabledServices = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            LiveLog.debug(TAG, "isAccessibilitySettingsOn, accessibilityEnabledServices=", accessibilityEnabledServices);
            // Case-insensitive substring test of this package name against the enabled services
            // string, so any entry containing the name matches. When EmptyUtil.isNullOrNullString
            // rejects the string, the result is off.
            return !EmptyUtil.isNullOrNullString(accessibilityEnabledServices) && accessibilityEnabledServices.toLowerCase().contains(service);
        }
        return false;
    }

    /**
     * ForegroundProcDetector relies on this variant and falls back to scanning processes whenever
     * it returns false.
     */
    public static boolean isAccessibilitySettingsReallyOn(Context context) {
        boolean isAccessibilityEnabled = false;
        try {
            isAccessibilityEnabled = checkAccessibilitySettings(context);
        } catch (Settings.SettingNotFoundException e) {
            LiveLog.warn(TAG, "isAccessibilitySettingsReallyOn, exception=", e);
        }
        return isAccessibilityEnabled;
    }

    /**
     * Read only by shouldShowAccessibilityGuide below Android 7.0; it is false until
     * setUserSetAccessibility stores a value.
     */
    public static boolean isUserSetAccessibility() {
        return LiveAssistantApplication.getInstance()
                .getSharedPreferences("sp_name_setting_guide", Context.MODE_PRIVATE)
                .getBoolean(KEY_ACCESSIBILITY_SET, false);
    }

    public static void setUserSetAccessibility(boolean isSet) {
        SharedPreferences.Editor editor = LiveAssistantApplication.getInstance()
                .getSharedPreferences("sp_name_setting_guide", Context.MODE_PRIVATE)
                .edit();

        editor.putBoolean(KEY_ACCESSIBILITY_SET, isSet);
        // commit writes synchronously, so a check right after sees the new value, at the cost of
        // disk I/O on the calling thread.
        editor.commit();
    }

    /**
     * From Android 6.0 on, Settings.canDrawOverlays decides. Below that, AppOpsManager.checkOp is
     * called by reflection with a fixed op code, the calling uid and this package, and a result of
     * 0 (MODE_ALLOWED) means granted. Reflection failures propagate; shouldShowFloatWindowGuide
     * catches them and shows no guide.
     */
    public static boolean isFloatWindowPermissionGranted() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canDrawOverlays = Settings.canDrawOverlays(LiveAssistantApplication.getInstance());
            LiveLog.debug(TAG, "isFloatWindowPermissionGranted, above 6.0, canDrawOverlays=", canDrawOverlays);
            granted = canDrawOverlays;
        } else {
            Context context = LiveAssistantApplication.getInstance();
            AppOpsManager appOpsManager = (AppOpsManager) LiveAssistantApplication.getInstance().getSystemService(Context.APP_OPS_SERVICE);
            Class appManagerCls = appOpsManager.getClass();
            Method checkOp = appManagerCls.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            // Binder.getCallingUid returns this process's own uid when no IPC call is being
            // handled.
            int peroperty = (Integer) checkOp.invoke(appOpsManager, 24, Binder.getCallingUid(), context.getPackageName());
            granted = peroperty == 0;
            LiveLog.warn(TAG, "isFloatWindowPermissionGranted, peroperty=", peroperty);
        }
        return granted;
    }

    /**
     * Returns false when context is null or no activity handles the accessibility settings intent,
     * and true for CHECK_TYPE_SHOW. Otherwise accessibilityCheckType decides, and any value other
     * than AUTO or FORCE gives false.
     */
    public static boolean shouldShowAccessibilityGuide(Context context, int accessibilityCheckType, int checkType) {
        LiveLog.debug(TAG, "shouldShowAccessibilityGuide, accessibilityCheckType=", accessibilityCheckType);
        if (context == null) {
            LiveLog.error(TAG, "shouldShowAccessibilityGuide, context null");
            return false;
        }
        if (!ActivityUtils.isIntentAvailable(accessibilitySettingsIntent())) {
            LiveLog.error(TAG, "shouldShowAccessibilityGuide, intent not available");
            return false;
        }
        if (checkType == CHECK_TYPE_SHOW) {
            return true;
        }
        boolean shouldShowAccessibilityGuide = false;
        if (accessibilityCheckType == CHECK_TYPE_FORCE) {
            shouldShowAccessibilityGuide = !isAccessibilitySettingsOn(context);
            LiveLog.debug(TAG, "shouldShowAccessibilityGuide, force check, shouldShowAccessibilityGuide=", shouldShowAccessibilityGuide);
        } else if (accessibilityCheckType == CHECK_TYPE_AUTO) {
            // From Android 7.0 on, AUTO behaves like FORCE and checks the real setting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                shouldShowAccessibilityGuide = !isAccessibilitySettingsOn(context);
                LiveLog.debug(TAG, "shouldShowAccessibilityGuide, >= 7.0, shouldShowAccessibilityGuide=", shouldShowAccessibilityGuide);
            } else {
                boolean isAccessibilityOn = isAccessibilitySettingsOn(context);
                boolean isUserSetAccessibility = isUserSetAccessibility();
                LiveLog.debug(TAG, "shouldShowAccessibilityGuide, < 7.0, isAccessibilitySettingsOn=", isAccessibilityOn,
                        ", isUserSetAccessibility=", isUserSetAccessibility);
                // Below Android 7.0 only the stored user flag decides.
                shouldShowAccessibilityGuide = !isUserSetAccessibility;
            }
        }
        return shouldShowAccessibilityGuide;
    }

    /**
     * shouldShowFloatWindowGuide treats 0 or less as never shown when the permission is missing,
     * but only -1 as never shown in the brand-specific branch.
     */
    public static void setFloatWindowGuideShowTime(long showTime) {
        SharedPreferences.Editor editor = LiveAssistantApplication.getInstance()
                .getSharedPreferences("sp_name_setting_guide", Context.MODE_PRIVATE)
                .edit();

        editor.putLong(KEY_FLOAT_WINDOW_GUIDE_TIME, showTime);
        editor.commit();
    }

    /**
     * Read only by shouldOpenSettingGuide, and only when checkType is CHECK_TYPE_FORCE.
     */
    public static void setUserIgnoreSetting(boolean ignoreSetting) {
        LiveLog.debug(TAG, "setUserIgnoreSetting, ignore=", ignoreSetting);

        SharedPreferences.Editor editor = LiveAssistantApplication.getInstance()
                .getSharedPreferences("sp_name_setting_guide", Context.MODE_PRIVATE)
                .edit();

        editor.putBoolean(KEY_USER_IGNORE, ignoreSetting);
        editor.commit();
    }

    /**
     * A stored value of 0 or less reads as never shown in shouldShowProcProtectGuide.
     */
    public static void setProcProtectGuideShowTime(long showTime) {
        SharedPreferences.Editor editor = LiveAssistantApplication.getInstance()
                .getSharedPreferences("sp_name_setting_guide", Context.MODE_PRIVATE)
                .edit();

        editor.putLong(KEY_PROC_PROTECT_GUIDE_TIME, showTime);
        editor.commit();
    }

    private static Intent accessibilitySettingsIntent() {
        return new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
    }

    /**
     * The intent carries no FLAG_ACTIVITY_NEW_TASK, so the context passed should be an Activity.
     */
    public static void openAccessibilitySettings(Context context) {
        context.startActivity(accessibilitySettingsIntent());
    }

    /**
     * shouldShowProcProtectGuide treats an unwritten value as true, so that guide can appear
     * before this is ever called.
     */
    public static void setProcKilled(boolean procKilled) {
        LiveLog.debug(TAG, "setProcKilled, isKilled=", procKilled);

        SharedPreferences.Editor editor = LiveAssistantApplication.getInstance()
                .getSharedPreferences("sp_name_setting_guide", Context.MODE_PRIVATE)
                .edit();

        editor.putBoolean(KEY_PROC_KILLED, procKilled);
        editor.commit();
    }

    /**
     * Every failure path returns false rather than showing a guide: a null config, an empty,
     * unparseable or unresolvable intent URI, or a permission check that throws.
     */
    public static boolean shouldShowFloatWindowGuide(SettingConfig settingConfig, int checkType) {
        LiveLog.debug(TAG, "shouldShowFloatWindowGuide, settingConfig=", settingConfig);
        if (settingConfig == null) {
            LiveLog.error(TAG, "shouldShowFloatWindowGuide, intent or config is null");
            return false;
        }

        if (EmptyUtil.isNullOrNullString(settingConfig.floatWindowIntent)) {
            LiveLog.error(TAG, "shouldShowFloatWindowGuide, intent or config is null");
            return false;
        }

        Intent intent = null;
        try {
            intent = Intent.parseUri(settingConfig.floatWindowIntent, 0);
        } catch (URISyntaxException e) {
            LiveLog.warn(TAG, "shouldShowFloatWindowGuide, parse intent failed", e);
            return false;
        }
        if (intent == null) {
            LiveLog.error(TAG, "shouldShowFloatWindowGuide, intent null");
            return false;
        }
        if (!ActivityUtils.isIntentAvailable(intent)) {
            LiveLog.error(TAG, "shouldShowFloatWindowGuide, intent not available");
            return false;
        }
        // CHECK_TYPE_SHOW skips the permission and timing checks once the intent is known to
        // resolve.
        if (checkType == CHECK_TYPE_SHOW) {
            return true;
        }

        boolean isFloatWindowPermissionGranted;
        try {
            isFloatWindowPermissionGranted = isFloatWindowPermissionGranted();
            LiveLog.debug(TAG, "shouldShowFloatWindowGuide, isFloatWindowPermissionGranted=", isFloatWindowPermissionGranted);
        } catch (Exception e) {
            LiveLog.warn(TAG, "shouldShowFloatWindowGuide, check permission failed", e);
            return false;
        }
        boolean shouldShowGuide = false;
        if (!isFloatWindowPermissionGranted) {
            long showTime = LiveAssistantApplication.getInstance()
                    .getSharedPreferences("sp_name_setting_guide", Context.MODE_PRIVATE)
                    .getLong(KEY_FLOAT_WINDOW_GUIDE_TIME, -1);
            // Worked example: with a stored time T, now = T + 86399999 keeps the guide hidden,
            // while T + 86400000 shows it.
            if (showTime > 0) {
                long now = System.currentTimeMillis();
                // show again at most once a day
                if (now - showTime >= 86400000L) {
                    LiveLog.debug(TAG, "shouldShowFloatWindowGuide, set non-first");
                    shouldShowGuide = true;
                }
            } else {
                LiveLog.debug(TAG, "shouldShowFloatWindowGuide, set first");
                shouldShowGuide = true;
            }
        } else if ("vivo".equalsIgnoreCase(Build.BRAND)) {
            // With permission granted, only this one brand gets the guide, and only if no show
            // time was ever stored (-1).
            long showTime = LiveAssistantApplication.getInstance()
                    .getSharedPreferences("sp_name_setting_guide", Context.MODE_PRIVATE)
                    .getLong(KEY_FLOAT_WINDOW_GUIDE_TIME, -1);
            if (showTime == -1) {
                LiveLog.debug(TAG, "shouldShowFloatWindowGuide, first show for vivo");
                shouldShowGuide = true;
            }
        }
        LiveLog.debug(TAG, "shouldShowFloatWindowGuide, shouldShowGuide=", shouldShowGuide);
        return shouldShowGuide;
    }

    /**
     * Needs at least one of procProtectIntent or procProtectGuideImgUrl, and an image URL alone is
     * enough. An intent, when present, must parse but is not checked for a handling activity.
     */
    public static boolean shouldShowProcProtectGuide(SettingConfig settingConfig, int checkType) {
        LiveLog.debug(TAG, "shouldShowProcProtectGuide, settingConfig=", settingConfig);
        if (settingConfig == null || (EmptyUtil.isNullOrNullString(settingConfig.procProtectIntent) && EmptyUtil.isNullOrNullString(settingConfig.procProtectGuideImgUrl))) {
            LiveLog.error(TAG, "shouldShowProcProtectGuide, intent or config is null");
            return false;
        }
        if (!EmptyUtil.isNullOrNullString(settingConfig.procProtectIntent)) {
            Intent intent = null;
            try {
                intent = Intent.parseUri(settingConfig.procProtectIntent, 0);
            } catch (URISyntaxException e) {
                LiveLog.warn(TAG, "shouldShowProcProtectGuide, parse intent failed", e);
                return false;
            }
            if (intent == null) {
                LiveLog.error(TAG, "shouldShowProcProtectGuide, intent null");
                return false;
            }
        }

        if (checkType == CHECK_TYPE_SHOW) {
            return true;
        }
        SharedPreferences sp = LiveAssistantApplication.getInstance().getSharedPreferences("sp_name_setting_guide", Context.MODE_PRIVATE);
        // Defaults to true, so until setProcKilled(false) is stored the guide shows whenever no
        // show time exists.
        boolean isKilled = sp.getBoolean(KEY_PROC_KILLED, true);
        LiveLog.debug(TAG, "shouldShowProcProtectGuide, isKilled=", isKilled);
        boolean shouldShowGuide = false;
        if (isKilled) {
            // Same timing rule as the float window guide: shown when no positive time is stored,
            // or when at least 86400000 ms have passed since it.
            long showTime = sp.getLong(KEY_PROC_PROTECT_GUIDE_TIME, -1);
            if (showTime > 0) {
                long now = System.currentTimeMillis();
                // show again at most once a day
                if (now - showTime >= 86400000L) {
                    LiveLog.debug(TAG, "shouldShowProcProtectGuide, set non-first");
                    shouldShowGuide = true;
                }
            } else {
                LiveLog.debug(TAG, "shouldShowProcProtectGuide, set first");
                shouldShowGuide = true;
            }
        }
        LiveLog.debug(TAG, "shouldShowProcProtectGuide, shouldShowGuide=", shouldShowGuide);
        return shouldShowGuide;
    }

    /**
     * Reads, increments and writes back, e.g. 0 becomes 1; the count stops at Long.MAX_VALUE
     * instead of wrapping to a negative number.
     */
    public static void addSettingDoneCount() {
        SharedPreferences sp = LiveAssistantApplication.getInstance().getSharedPreferences("sp_name_setting_guide", Context.MODE_PRIVATE);
        long count = sp.getLong(KEY_SETTING_DONE_COUNT, 0);
        if (count < Long.MAX_VALUE) {
            count++;
        }
        LiveLog.debug(TAG, "addSettingDoneCount, count=", count);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(KEY_SETTING_DONE_COUNT, count);
        editor.commit();
    }

    /**
     * Returns 0 until addSettingDoneCount has run once.
     */
    public static long getSettingDoneClickCount() {
        return LiveAssistantApplication.getInstance()
                .getSharedPreferences("sp_name_setting_guide", Context.MODE_PRIVATE)
                .getLong(KEY_SETTING_DONE_COUNT, 0);
    }

    /**
     * A null context or config returns false. For CHECK_TYPE_FORCE a stored user ignore flag
     * vetoes every guide. The three checks run in a fixed order and stop at the first true, so
     * later checks' preference reads and logs are skipped once an earlier guide is chosen.
     */
    public static boolean shouldOpenSettingGuide(Context context, SettingConfig settingConfig, int accessibilityCheckType, int checkType) {
        if (context == null || settingConfig == null) {
            return false;
        }

        LiveLog.debug(TAG, "shouldOpenSettingGuide, mobile info, brand=", Build.BRAND,
                ", model=", Build.MODEL,
                ", fingerprint=", Build.FINGERPRINT,
                ", settingConfig=", settingConfig);

        if (checkType == CHECK_TYPE_FORCE) {
            boolean userIgnore = LiveAssistantApplication.getInstance().getSharedPreferences("sp_name_setting_guide", Context.MODE_PRIVATE)
                    .getBoolean(KEY_USER_IGNORE, false);
            if (userIgnore) {
                LiveLog.debug(TAG, "shouldOpenSettingGuide, userIgnore=", userIgnore);
                return false;
            }
        }

        if (shouldShowFloatWindowGuide(settingConfig, checkType)) {
            return true;
        }
        if (shouldShowProcProtectGuide(settingConfig, checkType)) {
            return true;
        }
        if (shouldShowAccessibilityGuide(context, accessibilityCheckType, checkType)) {
            return true;
        }
        return false;
    }
}
