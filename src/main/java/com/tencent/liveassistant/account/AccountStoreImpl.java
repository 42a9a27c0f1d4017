/*
 * Persists one signed-in account in the private "account" preferences file and restores it. On
 * save, the account's JSON is encrypted by the configured security provider under a key made from
 * uid and token. That key is itself encrypted with Xxtea under a fixed key and stored beside the
 * data, both as URL-safe Base64 without line wrapping. On restore, the stored key is decrypted, or
 * a fixed fallback key and default Base64 are used when no key entry exists. The JSON's className
 * then picks the account subclass to rebuild, so the two preference entries must always be written
 * together.
 */
package com.tencent.liveassistant.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.liveassistant.wxapi.WXAccount;

import account.cipher.Xxtea;
import account.security.Account;
import account.security.AuthStateProvider;
import account.security.SecurityProvider;
import app.util.Md5Util;
import app.media.LiveLog;

import org.json.JSONObject;

public class AccountStoreImpl implements AuthStateProvider {

    public static final String LOG_TAG = "Account.AccountStoreImpl";

    public static final String ACCOUNT_KEY = "user_login_account_v2";
    public static final String SALT_KEY = "user_login_key_salt";

    /**
     * Fixed Xxtea key that wraps the per-account key; changing it makes already saved key entries
     * undecryptable, so getCurrentAccount would catch the failure and return null.
     */
    public static final String ENCRYPT_KEY = "ACCOUNT_SALT_KEY_PLACEHOLDER";

    private SharedPreferences prefs;

    public AccountStoreImpl(Context context) {
        prefs = context.getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    /**
     * Stores the account rather than checking it: returns true only when both entries commit; a
     * null account, a null JSON or any throwable returns false before anything is written.
     */
    @Override
    public boolean validateAccount(Account account) {
        LiveLog.info(LOG_TAG, "saveAccount account start");
        if (account == null) {
            LiveLog.info(LOG_TAG, "fail to saveAccount account is null");
            return false;
        }
        //序列化为json，使用uid+token的md5作为key，加密存储在sp中
        try {
            JSONObject jsonObject = account.getJSONObject();
            if (jsonObject != null) {
                byte[] encryptData = jsonObject.toString().getBytes();
                SecurityProvider securityProvider = AccountManager.getInstance().getConfig().getSecurityProvider2();
                // Key is the MD5 of uid followed by token, e.g. uid 42 and token "abc" hash the
                // string "42abc"; a null token concatenates as "null".
                String key = Md5Util.getStringMd5(account.getUid() + account.getToken()+"");
                encryptData = securityProvider.encrypt(key, encryptData);
                String saveBase64 = Base64.encodeToString(encryptData, Base64.URL_SAFE | Base64.NO_WRAP);

                // 保存密钥盐值
                String saltKey = Base64.encodeToString(new Xxtea(ENCRYPT_KEY.getBytes()).encrypt(key.getBytes()),
                        Base64.URL_SAFE | Base64.NO_WRAP);

                // Writing salt and data in one editor replaces both together; commit is
                // synchronous and its result becomes the return value.
                return prefs.edit().putString(SALT_KEY, saltKey).putString(ACCOUNT_KEY, saveBase64).commit();
            } else {
                LiveLog.info(LOG_TAG, "encodeAccount encrypt account fail and accountJson is empty");
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LiveLog.info(LOG_TAG, "fail to encode account exception:" + e.getMessage());
        }
        return false;
    }

    /**
     * Removes only the stored account, leaving the key entry, and returns whether the commit
     * succeeded; afterwards getCurrentAccount finds no data and returns null.
     */
    @Override
    public boolean isLoggedIn() {
        // 清除账号登录状态
        return prefs.edit().remove(ACCOUNT_KEY).commit();
    }

    /**
     * Returns null when nothing is stored, on any decode, decrypt or parse failure, for an
     * unrecognised className, and for PhoneAccount, which is dropped so the user must log in
     * again.
     */
    @Override
    public Account getCurrentAccount() {
        //读取本地存储的账号数据，用保存的密钥解密得到json，反序列化得到account
        String encodeStr = prefs.getString(ACCOUNT_KEY, "");
        if (!TextUtils.isEmpty(encodeStr)) {
            try {
                // 读取密钥盐值
                String saltKeyStr = prefs.getString(SALT_KEY, "");
                String key;
                int base64Flag;
                // The key entry selects the format: when present, its key is decrypted and
                // URL-safe no-wrap Base64 is used; when absent, the fixed fallback key and DEFAULT
                // flags are used.
                if (!TextUtils.isEmpty(saltKeyStr)) {
                    base64Flag = Base64.NO_WRAP | Base64.URL_SAFE;
                    // 对密钥解密
                    byte[] saltKeyBase64 = Base64.decode(saltKeyStr, base64Flag);
                    Xxtea xxtea = new Xxtea(ENCRYPT_KEY.getBytes());
                    byte[] saltKeyDes = xxtea.decrypt(saltKeyBase64);
                    // Uses the platform charset, matching key.getBytes() in validateAccount.
                    key = new String(saltKeyDes);

                } else {
                    // 兼容旧的逻辑
                    base64Flag = Base64.DEFAULT;
                    key = "LEGACY_ACCOUNT_KEY_PLACEHOLDER";
                }

                // These flags must match those used when the data was written, otherwise decoding
                // throws or yields bytes that fail to decrypt, both caught below.
                byte[] data = Base64.decode(encodeStr, base64Flag);
                SecurityProvider securityProvider = AccountManager.getInstance().getConfig().getSecurityProvider2();
                byte[] decryptData = securityProvider.decrypt(key, data);
                String decryptJson = new String(decryptData);

                // 把字符串反序列化成JSON，根据class名，创建具体的account类，再解析
                JSONObject json = new JSONObject(decryptJson);
                // optString gives "" for a missing field, which reaches the final else and returns
                // null.
                String className = json.optString("className");
                if (TextUtils.equals(className, "QQAccount")) {
                    QQAccount qqAccount = new QQAccount();
                    qqAccount.setJSONObject(json);
                    return qqAccount;
                } else if (TextUtils.equals(className, "WXAccount")) {
                    WXAccount wxAccount = new WXAccount();
                    wxAccount.setJSONObject(json);
                    return wxAccount;
                } else if (TextUtils.equals(className, "PhoneAccount")) {
                    LiveLog.warn(LOG_TAG, "restore PhoneAccount but drop ,please login again!");
                    return null;
                } else {
                    LiveLog.info(LOG_TAG, "decodeAccount form encodeStr fail");
                }
            } catch (Throwable e) {
                e.printStackTrace();
                LiveLog.info(LOG_TAG, "decodeAccount exception:" + e.getMessage());
            }
        }
        return null;
    }

}
