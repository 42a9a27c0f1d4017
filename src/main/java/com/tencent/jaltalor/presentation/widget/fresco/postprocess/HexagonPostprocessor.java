/*
 * Clips a Fresco bitmap to a hexagon with rounded corners. process first puts white behind any
 * transparent pixels. It then draws a hexagon mask of the same size with DST_IN, so pixels outside
 * the hexagon become transparent. The cache key depends on both URL and corner radius.
 */
package com.tencent.jaltalor.presentation.widget.fresco.postprocess;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

import app.util.SinkLogger;

/**
 * 六边形后处理器：用纯色填充的六边形遮罩裁剪图像
 */
public class HexagonPostprocessor extends BasePostprocessor {
    public static final String TAG = "HexagonProcessor";

    private int borderRadius = 5;
    private String imageUrl;
    private CacheKey cacheKey;

    public HexagonPostprocessor(String imageUrl, int borderRadius) {
        this.imageUrl = imageUrl;
        this.borderRadius = borderRadius;
        // Plain concatenation, e.g. "a.png" with radius 5 gives "a.png5".
        String cacheKeySource = imageUrl + borderRadius;
        cacheKey = new SimpleCacheKey(cacheKeySource);
    }


    /**
     * 创建六边形遮罩bitmap
     *
     * @param width  bitmap的宽度
     * @param height bitmap的高度
     */
    private Bitmap createHexagonBitmap(final int width, final int height) {
        SinkLogger.log(TAG, "getHexagonBitmap width=" + width + ",height=" + height);

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Under DST_IN only the mask's alpha is used, so this red never shows.
        paint.setColor(Color.RED);
        final Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        target.setHasAlpha(true);
        Canvas cg = new Canvas(target);
        // Rounds each hexagon corner with a radius of borderRadius pixels.
        PathEffect pathEffect = new CornerPathEffect(borderRadius);
        paint.setPathEffect(pathEffect);
        final Path path = createHexagonPath(width, height);
        cg.drawPath(path, paint);
        return target;
    }

    /**
     * 根据宽度和高度创建六边形路径
     */
    private Path createHexagonPath(final int width, final int height) {
        // Worked example for 200x100: minWhs 100, edgeLength 50 (integer division), centre (100,
        // 50).
        int minWhs = Math.min(width, height);
        float side = minWhs;
        float edgeLength = minWhs / 2; //边长
        float centerx;
        float centery;
        // Both branches give half the dimension, rounded down, so the hexagon is centred in the
        // bitmap.
        if (width == minWhs) {
            centerx = minWhs / 2;
        } else {
            centerx = width / 2;
        }
        if (height == minWhs) {
            centery = minWhs / 2;
        } else {
            centery = height / 2;
        }
        // Leaves a margin of 1/16 of the shorter side, e.g. 50 - 100*10/160 = 43.75.
        float radius = edgeLength - side * 10 / 160;//边距

        // Uses sin and cos of 30 degrees: for radius 43.75, lenxSide is 21.875 and lenySide is
        // about 37.89.
        float lenxSide = (float) (radius * Math.sin(Math.PI / 3 / 2));
        float lenySide = (float) (radius * Math.cos(Math.PI / 3 / 2));

        final Path path = new Path();
        path.reset();
        // Six vertices at equal distance from the centre, starting at the top point and going
        // clockwise, form a regular hexagon with a point at top and bottom.
        path.moveTo(centerx, centery - radius);
        path.lineTo(centerx + lenySide, centery - lenxSide);
        path.lineTo(centerx + lenySide, centery + lenxSide);
        path.lineTo(centerx, centery + radius);
        path.lineTo(centerx - lenySide, centery + lenxSide);
        path.lineTo(centerx - lenySide, centery - lenxSide);

        path.setFillType(Path.FillType.WINDING);
        path.close();
        return path;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public CacheKey getPostprocessorCacheKey() {
        return cacheKey;
    }

    @Override
    public void process(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        SinkLogger.log(TAG, "bitmap size width=" + w + ",height=" + h + ",mBorderRadius=" + borderRadius + ",imageUrl=" + imageUrl);
        Bitmap target1 = bitmap;

        Bitmap target = target1;
        // Alpha is needed so that pixels outside the mask can become transparent.
        target.setHasAlpha(true);
        Canvas cg = new Canvas(target);
        // DST_OVER paints white only beneath existing pixels, so transparent areas inside the
        // hexagon turn white.
        cg.drawColor(Color.WHITE, PorterDuff.Mode.DST_OVER);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // A new mask bitmap is allocated on every call and is not kept afterwards.
        cg.drawBitmap(createHexagonBitmap(w, h), 0, 0, paint);
    }
}
