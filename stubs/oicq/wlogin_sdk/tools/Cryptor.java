// Stand-in for the wtlogin SDK's cipher (oicq.wlogin_sdk.tools.j_2 in its callers): TEA in the
// 8-byte-block form with a 16-byte key, decrypting a part of a buffer; null when the bytes don't
// decrypt.
package oicq.wlogin_sdk.tools;

public final class Cryptor {
    private static final int DELTA = 0x9e3779b9;

    private Cryptor() {
    }

    public static byte[] decrypt(byte[] data, int offset, int length, byte[] key) {
        if (data == null || key == null || key.length < 16 || length <= 0 || length % 8 != 0) {
            return null;
        }
        int[] k = new int[4];
        for (int i = 0; i < 4; i++) {
            k[i] = ((key[i * 4] & 0xff) << 24) | ((key[i * 4 + 1] & 0xff) << 16) | ((key[i * 4 + 2] & 0xff) << 8) | (key[i * 4 + 3] & 0xff);
        }
        byte[] out = new byte[length];
        for (int block = 0; block < length; block += 8) {
            int p = offset + block;
            int y = ((data[p] & 0xff) << 24) | ((data[p + 1] & 0xff) << 16) | ((data[p + 2] & 0xff) << 8) | (data[p + 3] & 0xff);
            int z = ((data[p + 4] & 0xff) << 24) | ((data[p + 5] & 0xff) << 16) | ((data[p + 6] & 0xff) << 8) | (data[p + 7] & 0xff);
            int sum = DELTA * 16;
            for (int round = 0; round < 16; round++) {
                z -= ((y << 4) + k[2]) ^ (y + sum) ^ ((y >>> 5) + k[3]);
                y -= ((z << 4) + k[0]) ^ (z + sum) ^ ((z >>> 5) + k[1]);
                sum -= DELTA;
            }
            for (int i = 0; i < 4; i++) {
                out[block + i] = (byte) (y >>> (24 - i * 8));
                out[block + 4 + i] = (byte) (z >>> (24 - i * 8));
            }
        }
        return out;
    }
}
