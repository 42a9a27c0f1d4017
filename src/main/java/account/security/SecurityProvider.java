package account.security;

import java.util.HashMap;

/**
 * Security provider interface.
 */
public interface SecurityProvider {

    // Security info key values.
    String PKG_NAME = "pkgName";
    String KEY_SALT = "keySalt";
    String PKG_SIGN_SIZE = "pkgSignSize";
    String PKG_SIGN_MD5 = "pkgSignMd5";
    String SECURITY_KEY = "securityKey";
    String SECURITY_KEY_MD5 = "securityKeyMd5";

    /**
     * Encrypts input data with the key resolved for the given uid.
     *
     * @param uid Account uid value
     * @param in  Target data to be encrypted.
     * @return bytes encrypted.
     */
    byte[] encrypt(String uid, byte[] in);

    /**
     * Decrypts input data with the key resolved for the given uid.
     *
     * @param uid Account uid value
     * @param in  Target data to be decrypted.
     * @return bytes Decrypted.
     */
    byte[] decrypt(String uid, byte[] in);

    /**
     * Gets the security info values.
     *
     * @return security info mapped by key.
     */
    HashMap<String, String> getSecurityInfo();
}
