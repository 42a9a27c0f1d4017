/*
 * Implements SecurityProvider by resolving a key for each uid and running the Xxtea cipher with
 * it. When a context is set, every encrypt or decrypt call fetches a fresh key map from
 * SecurityKey and keeps it in cachedKeys. getSecurityInfo then reports values from whichever map
 * the latest call left, so before any call every value is empty.
 */
package account.security;

import android.content.Context;
import android.text.TextUtils;

import account.cipher.Xxtea;

import com.tencent.jaltalor.component.account.crypto.SecurityKey;

import java.util.HashMap;

/**
 * Account security tool imp class.
 */
public class DefaultSecurityProvider implements SecurityProvider {

    public static final String TAG = "Account.DefaultAccountSecurity";

    private Context context;
    private byte[] cachedKey = {};
    private HashMap<String, String> cachedKeys = new HashMap<>();

    public DefaultSecurityProvider(Context context) {
        this.context = context;
    }

    protected byte[] resolveKey(String uid, Context context) {
        if (context != null) {
            try {
                cachedKeys = SecurityKey.getSecurityKey(context, uid);
            } catch (LinkageError e) {
                // The native key library is not on this host: no key, as when it gives none.
                cachedKeys = null;
            }
            // Uses the map's non-empty SECURITY_KEY entry, or else falls back to the uid's bytes
            // in the platform default charset. Xxtea rejects keys under 16 bytes, so either source
            // must give at least 16 bytes or encrypt and decrypt throw.
            if (cachedKeys != null) {
                String keyString = cachedKeys.containsKey(SECURITY_KEY)
                        ? cachedKeys.get(SECURITY_KEY) : "";
                if (!TextUtils.isEmpty(keyString)) {
                    return keyString.getBytes();
                }
            }
        }
        return uid.getBytes();
    }

    @Override
    public byte[] encrypt(String uid, byte[] in) {
        cachedKey = resolveKey(uid, context);
        return new Xxtea(cachedKey).encrypt(in);
    }

    @Override
    public byte[] decrypt(String uid, byte[] in) {
        cachedKey = resolveKey(uid, context);
        return new Xxtea(cachedKey).decrypt(in);
    }

    @Override
    public HashMap<String, String> getSecurityInfo() {
        HashMap<String, String> securityInfoMap = new HashMap<>();
        securityInfoMap.put(PKG_NAME, getCachedValue(PKG_NAME));
        securityInfoMap.put(KEY_SALT, getCachedValue(KEY_SALT));
        securityInfoMap.put(PKG_SIGN_SIZE, getCachedValue(PKG_SIGN_SIZE));
        securityInfoMap.put(PKG_SIGN_MD5, getCachedValue(PKG_SIGN_MD5));
        securityInfoMap.put(SECURITY_KEY_MD5, getCachedValue(SECURITY_KEY_MD5));
        String securityKey = getCachedValue(SECURITY_KEY);
        // Masks all but two characters at each end, so "abcdefgh" becomes "ab******gh"; keys of
        // two or fewer characters are reported unmasked.
        if (!TextUtils.isEmpty(securityKey) && securityKey.length() > 2) {
            securityKey = securityKey.substring(0, 2) + "******"
                    + securityKey.substring(securityKey.length() - 2, securityKey.length());
        }
        securityInfoMap.put(SECURITY_KEY, securityKey);
        return securityInfoMap;
    }

    /**
     * A missing map, an empty key, an absent entry, or a null or empty value all map to "", so the
     * info map never holds null.
     */
    private String getCachedValue(String key) {
        if (cachedKeys == null || TextUtils.isEmpty(key)) {
            return "";
        }
        String value = "";
        if (cachedKeys.containsKey(key)) {
            value = cachedKeys.get(key);
            value = TextUtils.isEmpty(value) ? "" : value;
        }
        return value;
    }
}
