/*
 * An LruCache whose entries are weighed by sizeOf, so maxSize caps their summed weight, not their
 * count.
 */
package app.util;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.util.Pair;

public class BitmapLruCache extends LruCache<String, Object> {
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Object value) {
        if (value instanceof Pair<?, ?>) {
            // the Pair carries its size in second
            return (Integer) ((Pair<?, ?>) value).second;
        }
        if (value instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) value;
            // E.g. 400 row bytes × 100 rows weighs 40000.
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
        return 12;
    }
}
