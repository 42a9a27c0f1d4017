package com.tencent.jaltalor.component.account.crypto;

import android.content.Context;

import java.util.HashMap;

/**
 * Key material provided by the native "account" library.
 */
public class SecurityKey {
    static {
        // The native method below cannot run until this library has loaded.
        System.loadLibrary("account");
    }

    public static native HashMap<String, String> getSecurityKey(Context context, String prov);
}
