/*
 * Keeps one push token per uin for each token key; the key names its own SharedPreferences file,
 * and the uin as a decimal string is the entry key.
 */
package push.handler;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.base.AppContext;

public class PushTokenStore {


    public static String OPPO_TOKEN_KEY = "oppo_push_token";
    public static String VIVO_TOKEN_KEY = "vivo_push_token";
    public static String HUAWEI_TOKEN_KEY = "huawei_push_token";

    public static String getToken(long uin, String tokenKey) {
        SharedPreferences mPrefs = AppContext.getContext().getSharedPreferences(tokenKey, Context.MODE_PRIVATE);
        // Returns an empty string when no token was saved.
        String token = mPrefs.getString(uin + "", "");
        return token;

    }

    public static void saveToken(long uin, String token, String pushKey) {
        SharedPreferences mPrefs = AppContext.getContext().getSharedPreferences(pushKey, Context.MODE_PRIVATE);
        mPrefs.edit().putString(uin + "", token).commit();
    }

}
