/*
 * Memory cache for Volley's ImageLoader that keeps bitmaps in an LRU map measured in bytes and
 * evicts the least recently used once the total passes the limit.
 */
package com.tencent.liveassistant.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import androidx.collection.LruCache;
import android.util.DisplayMetrics;

import com.android.volley.toolbox.ImageLoader;

public class LruBitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    /**
     * maxSize is in bytes, since sizeOf reports each bitmap's byte size.
     */
    public LruBitmapCache(int maxSize) {
        super(maxSize);
    }

    public LruBitmapCache(Context context) {
        this(getCacheSize(context));
    }

    @SuppressLint("NewApi")
    @Override
    protected int sizeOf(String key, Bitmap value) {
        final int bitmapSize;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later this counts the whole allocation, which can exceed the visible
            // pixels when a bitmap is reused.
            bitmapSize = value.getAllocationByteCount();
        } else {
            bitmapSize = value.getByteCount();
        }
        return bitmapSize ;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }

    public static int getCacheSize(Context context) {
        final DisplayMetrics displayMetrics = context.getResources().
                getDisplayMetrics();
        final int screenWidth = displayMetrics.widthPixels;
        final int screenHeight = displayMetrics.heightPixels;
        // 4 bytes per pixel
        final int screenBytes = screenWidth * screenHeight * 4;

        // Room for two full screens; for example, 1080 by 1920 gives 8,294,400 bytes per screen
        // and 16,588,800 in all.
        return screenBytes * 2;
    }
}
