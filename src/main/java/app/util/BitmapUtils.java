/*
 * Wraps platform Bitmap and BitmapFactory calls so that an OutOfMemoryError (and for crop and
 * scale an IllegalArgumentException) is logged through SinkLogger and becomes a null result.
 * createBitmap and the five-argument cropBitmap pass a null matrix and no filtering to the
 * seven-argument cropBitmap, so every crop goes through one catch; callers must check for null.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

/**
 * Bitmap copies, crops, scales and decodes that give null instead of failing when memory runs out
 * or the arguments don't fit the source.
 */
public class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    private BitmapUtils() {
    }

    public static Bitmap createBitmap(Bitmap source, int x, int y, int width, int height) {
        return cropBitmap(source, x, y, width, height, null, false);
    }

    public static Bitmap cropBitmap(Bitmap source, int x, int y, int width, int height) {
        return cropBitmap(source, x, y, width, height, null, false);
    }

    public static Bitmap cropBitmap(Bitmap source, int x, int y, int width, int height, Matrix matrix, boolean filter) {
        try {
            // Bitmap.createBitmap rejects a region outside the source, so cropping a 100x100
            // bitmap at x 60 with width 50 (60 + 50 > 100) gives null here.
            return Bitmap.createBitmap(source, x, y, width, height, matrix, filter);
        } catch (OutOfMemoryError | IllegalArgumentException e) {
            SinkLogger.e(TAG, "cropBitmap failed: " + e);
            return null;
        }
    }

    public static Bitmap scaleBitmap(Bitmap source, int width, int height, boolean filter) {
        try {
            // A width or height of 0 or less throws IllegalArgumentException, which becomes null.
            return Bitmap.createScaledBitmap(source, width, height, filter);
        } catch (OutOfMemoryError | IllegalArgumentException e) {
            SinkLogger.e(TAG, "scaleBitmap failed: " + e);
            return null;
        }
    }

    public static Bitmap decodeResource(Resources resources, int id) {
        try {
            // Only OutOfMemoryError is caught; decodeResource also returns null itself when the
            // resource can't be decoded.
            return BitmapFactory.decodeResource(resources, id);
        } catch (OutOfMemoryError e) {
            SinkLogger.e(TAG, "decodeResource failed: " + e);
            return null;
        }
    }
}
