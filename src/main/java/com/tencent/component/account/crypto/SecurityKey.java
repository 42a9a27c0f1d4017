/*
 * Loads native library account at class initialization; getSecurityKey is implemented there.
 */
package com.tencent.component.account.crypto;

import android.content.Context;

public class SecurityKey {

    static {
        System.loadLibrary("account");
    }

    public static native String getSecurityKey(Context context, String serverName);

}
