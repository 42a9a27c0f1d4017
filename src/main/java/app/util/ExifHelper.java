package app.util;

import android.content.Context;
import android.media.ExifInterface;

import java.io.InputStream;

/**
 * Reads the EXIF orientation of an image at any path ImageUtil.openStream opens.
 */
public class ExifHelper {

    private ExifHelper() {
    }

    /**
     * An ExifInterface.ORIENTATION_* value; ORIENTATION_UNDEFINED (0) when the image can't be read.
     */
    public static int getOrientation(Context context, String path) {
        InputStream in = null;
        try {
            in = ImageUtil.openStream(context, path);
            if (in == null) {
                return ExifInterface.ORIENTATION_UNDEFINED;
            }
            return new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            SinkLogger.w("ExifHelper", "read orientation failed: " + e);
            return ExifInterface.ORIENTATION_UNDEFINED;
        } finally {
            IoUtils.close(in);
        }
    }
}
