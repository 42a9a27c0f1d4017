/*
 * Type 0 cipher whose encrypt and decrypt both hand back the very array they receive, null
 * included.
 */
package app.crypto;

/**
 * Type 0: the bytes pass unchanged.
 */
public class NullCryptor extends CryptorBase {
    public NullCryptor() {
        super((byte) 0);
    }

    @Override
    public byte[] encrypt(byte[] data) {
        return data;
    }

    @Override
    public byte[] decrypt(byte[] data) {
        return data;
    }
}
