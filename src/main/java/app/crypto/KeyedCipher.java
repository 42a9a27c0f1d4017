package app.crypto;

import android.content.Context;

/**
 * The store cipher of one account: keyed by the app's package and the account name.
 */
public class KeyedCipher extends KeyedCryptor {
    public KeyedCipher(Context context, String account) {
        super((byte) 0, (context.getPackageName() + "/" + account).getBytes());
    }
}
