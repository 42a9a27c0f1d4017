package app.wns.base.util;

import android.os.Parcel;

/**
 * Byte arrays in parcels, null kept as null.
 */
public final class ParcelUtil {
    private ParcelUtil() {
    }

    public static void writeBytes(Parcel parcel, byte[] bytes) {
        parcel.writeByteArray(bytes);
    }

    public static byte[] readBytes(Parcel parcel) {
        return parcel.createByteArray();
    }
}
