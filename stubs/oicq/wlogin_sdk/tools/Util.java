// Stand-in for the wtlogin SDK's helpers (oicq.wlogin_sdk.tools.m_2 in its callers): reading
// big-endian numbers out of answer bytes, the device key, and which result codes mean the stored
// login is no longer good.
package oicq.wlogin_sdk.tools;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;

public final class Util {
    /** Logging switch of the SDK (1 on). */
    public static int logLevel;

    private Util() {
    }

    public static int getInt(byte[] data, int pos) {
        return ((data[pos] & 0xff) << 24) | ((data[pos + 1] & 0xff) << 16) | ((data[pos + 2] & 0xff) << 8) | (data[pos + 3] & 0xff);
    }

    public static int getByte(byte[] data, int pos) {
        return data[pos] & 0xff;
    }

    /** The key this device signs quick logins with: a digest of its id and the given text. */
    public static byte[] deviceKey(Context context, String text) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return MessageDigest.getInstance("MD5").digest((id + "/" + text).getBytes());
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /** The key quick-login tickets of the app are sealed with. */
    public static byte[] appKey(Context context, String appName, long type) {
        return deviceKey(context, appName + "/" + type);
    }

    /** Codes after which the stored login of the account is dropped: the sign-in itself was refused. */
    public static boolean isLoginInvalid(int code) {
        return code == 1 || code == 15 || code == 16;
    }
}
