package app.crypto;

import android.provider.Settings;

import app.core.base.AppContext;

/**
 * The store cipher of current versions: the given key, or without one the device's ANDROID_ID.
 */
public class DeviceKeyCipher extends KeyedCryptor {
    public DeviceKeyCipher() {
        this(deviceKey());
    }

    public DeviceKeyCipher(byte[] key) {
        super((byte) 0, key);
    }

    private static byte[] deviceKey() {
        String id = Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? null : id.getBytes();
    }
}
