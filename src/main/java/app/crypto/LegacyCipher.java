package app.crypto;

/**
 * Type 2, the scheme of packets sent before any key exists and of rows stored by old versions: the
 * bytes are carried in the clear.
 */
public class LegacyCipher extends CryptorBase {
    public LegacyCipher() {
        super((byte) 2);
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
