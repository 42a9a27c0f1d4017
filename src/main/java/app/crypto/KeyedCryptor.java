package app.crypto;

import account.cipher.Xxtea;

import java.security.MessageDigest;

/**
 * XXTEA under a 16-byte key made from the given key bytes (their MD5). Without a key, or on bytes
 * that don't decrypt, both directions give null.
 */
public class KeyedCryptor extends CryptorBase {
    private final byte[] key;

    public KeyedCryptor(byte type, byte[] key) {
        super(type);
        this.key = digest(key);
    }

    @Override
    public byte[] encrypt(byte[] data) {
        if (key == null || data == null) {
            return null;
        }
        return new Xxtea(key).encrypt(data);
    }

    @Override
    public byte[] decrypt(byte[] data) {
        if (key == null || data == null || data.length < 12 || data.length % 4 != 0) {
            return null;
        }
        try {
            return new Xxtea(key).decrypt(data);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static byte[] digest(byte[] key) {
        if (key == null) {
            return null;
        }
        try {
            return MessageDigest.getInstance("MD5").digest(key);
        } catch (Exception e) {
            return null;
        }
    }
}
