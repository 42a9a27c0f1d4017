package app.crypto;

/**
 * A cipher of packets and stored tickets. The type is what a packet header carries so the other
 * side picks the same cipher: 0 clear, 1 session (B2) key, 2 legacy, 3 D2 key. Both directions
 * return null when the bytes can't be processed.
 */
public abstract class CryptorBase {
    private final byte type;

    protected CryptorBase(byte type) {
        this.type = type;
    }

    public byte getType() {
        return type;
    }

    public abstract byte[] encrypt(byte[] data);

    public abstract byte[] decrypt(byte[] data);
}
