// Stand-in for the wtlogin SDK's oicq.wlogin_sdk.tools.RSACrypt. It opens quick-login keys sealed
// with the app key; without wtlogin's keys it uses XOR with the key bytes (the same operation seals
// and opens).
package oicq.wlogin_sdk.tools;

import android.content.Context;

public class RSACrypt {
    public RSACrypt(Context context) {
    }

    public byte[] decrypt(byte[] key, byte[] data) {
        if (key == null || key.length == 0 || data == null) {
            return data;
        }
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return out;
    }
}
