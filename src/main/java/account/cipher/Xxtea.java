/*
 * Encrypts and decrypts byte arrays with a 16-byte key, mixing pairs of 32-bit words over 32 add,
 * shift and xor rounds. encrypt packs the input big-endian after an unencrypted length int and
 * zero-pads it to whole pairs. decrypt undoes the rounds and uses that length to drop the padding.
 */
package account.cipher;

public class Xxtea {

    private static final int ROUNDS = 32;
    private static final int DELTA = 0x9e3779b9;
    /**
     * 32 additions of DELTA wrap around to this value, which is the sum encryptBlocks ends on, so
     * decryptBlocks can step it back down.
     */
    private static final int INITIAL_SUM = DELTA * ROUNDS;

    private int[] key = new int[4];

    /**
     * @param key At least 16 bytes; the first 16 are read as 4 little-endian 32-bit ints.
     */
    public Xxtea(byte[] key) {
        if (key == null) {
            throw new RuntimeException("Invalid key: Key was null");
        } else if (key.length < 16) {
            throw new RuntimeException("Invalid key: Length was less than 16 bytes");
        }
        for (int off = 0, i = 0; i < 4; i++) {
            this.key[i] = (key[off++] & 0xff) | (key[off++] & 0xff) << 8 | (key[off++] & 0xff) << 16
                    | (key[off++] & 0xff) << 24;
        }
    }

    /**
     * Stores the caller's array itself, not a copy; only indices 0 to 3 are read.
     */
    public Xxtea(int[] key) {
        this.key = key;
    }

    /**
     * Decrypts the given data.
     *
     * @return a byte array with the decoded data
     */
    public byte[] decrypt(byte[] input) {
        int[] buffer = new int[input.length / 4];
        toIntArray(input, buffer, 0);
        decryptBlocks(buffer);
        // Returns only as many bytes as the length recorded in buffer[0], starting after it, so
        // the zero padding is dropped.
        return toByteArray(buffer, 1, buffer[0]);
    }

    /**
     * Encrypts the given data.
     *
     * @return a byte array with the encoded data
     */
    public byte[] encrypt(byte[] input) {
        // One length int plus the input rounded up to whole 8-byte pairs: 10 bytes gives (1 + 1) *
        // 2 + 1 = 5 ints, which is 20 output bytes.
        int[] buffer = new int[(input.length / 8 + ((input.length % 8 == 0) ? 0 : 1)) * 2 + 1];
        buffer[0] = input.length;
        toIntArray(input, buffer, 1);
        encryptBlocks(buffer);
        return toByteArray(buffer, 0, buffer.length * 4);
    }

    void encryptBlocks(int[] v) {
        for (int coff = 1; coff < v.length; coff += 2) {
            int z = v[coff], y = v[coff + 1], sum = 0;
            for (int n = 32; n-- > 0; ) {
                sum += DELTA;
                z += ((y << 4) + key[0] ^ y) + (y >>> 5 ^ sum) + key[1];
                y += ((z << 4) + key[2] ^ z) + (z >>> 5 ^ sum) + key[3];
            }
            v[coff] = z;
            v[coff + 1] = y;
        }
    }

    void decryptBlocks(int[] v) {
        for (int coff = 1; coff < v.length; coff += 2) {
            int z = v[coff], y = v[coff + 1], sum = INITIAL_SUM;
            for (int n = 32; n-- > 0; ) {
                y -= ((z << 4) + key[2] ^ z) + (z >>> 5 ^ sum) + key[3];
                z -= ((y << 4) + key[0] ^ y) + (y >>> 5 ^ sum) + key[1];
                sum -= DELTA;
            }
            v[coff] = z;
            v[coff + 1] = y;
        }
    }

    void toIntArray(byte[] input, int[] output, int off) {
        int shift = 24;
        output[off] = 0;
        for (int i = 0; i < input.length; ++i) {
            output[off] |= (((int) input[i]) & 0xff) << shift;
            if (shift == 0) {
                shift = 24;
                off++;
                // Skips zeroing past the end when the input exactly fills the last int.
                if (off < output.length) {
                    output[off] = 0;
                }
            } else {
                shift -= 8;
            }
        }
    }

    byte[] toByteArray(int[] input, int off, int len) {
        byte[] output = new byte[len];
        // Big-endian: highest byte of each int first.
        for (int i = 0, shift = 24; i < output.length; shift -= 8) {
            output[i++] = (byte) (input[off] >> shift & 0xff);
            if (shift == 0) {
                // Set to 32, not 24, because the loop's update subtracts 8 before the next byte is
                // read.
                shift = 32;
                off++;
            }
        }
        return output;
    }

}
