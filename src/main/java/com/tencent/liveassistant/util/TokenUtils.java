package com.tencent.liveassistant.util;

import android.os.Build;

import com.tencent.liveassistant.account.AccountUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import app.sdk.lib.base.command.token.TokenEncoder;

/**
 * The token that goes with a log or feedback upload: the signed-in user's id, the app id 1 and
 * the time in seconds ("uid|1|seconds"), encoded by TokenEncoder.
 */
public class TokenUtils {

    public static long getUserId() {
        return AccountUtil.getUid();
    }

    /** time is in milliseconds. */
    public static String getToken(long uid, long time) {
        return TokenEncoder.encode(uid + "|1|" + time / 1000);
    }

    /** The token of the signed-in user for now. */
    public static String getToken() {
        return getToken(getUserId(), System.currentTimeMillis());
    }

    /** The device fields that go with every log upload: the system and the phone model. */
    public static Map<String, String> getCommonFields() {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("os", "android " + Build.VERSION.RELEASE);
        fields.put("model", Build.MANUFACTURER + " " + Build.MODEL);
        return fields;
    }
}
