package com.tencent.liveassistant.util;

import android.os.Build;

import com.tencent.liveassistant.account.AccountUtil;

/**
 * A readable summary of the user and the install, for the about screen's dialog and the logs.
 */
public class UserInfoProvider {

    public static String getUserInfo() {
        return "uid: " + AccountUtil.getUid()
                + "\nversion: " + AppEnvConstants.APP_VERSION_NAME
                + "\ndevice: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nandroid: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }
}
