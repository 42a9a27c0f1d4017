package app.crypto;

import android.content.Context;

/**
 * The store cipher of version 8 rows: keyed by the app's package.
 */
public class ServerKeyCipher extends KeyedCryptor {
    public ServerKeyCipher(Context context) {
        super((byte) 0, context.getPackageName().getBytes());
    }
}
