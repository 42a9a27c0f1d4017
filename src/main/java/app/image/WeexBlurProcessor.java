/*
 * Post-processes a decoded bitmap for a FrescoImageView. It optionally blurs the bitmap, then
 * either draws it with rounded corners at the target size or scales it so neither side exceeds the
 * GL texture limit. Otherwise it returns a copy of the bitmap, blurred or not. blurBitmap shrinks
 * the image before blurring and uses StackBlur whenever RenderScript is off, too old, on the
 * listed device or failing. hasBorderRadius selects the rounded-corner path, and exceptions inside
 * process are logged rather than thrown.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.renderscript.RSRuntimeException;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.Postprocessor;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.utils.ImageDrawable;
import com.tencent.vas.weex.view.FrescoImageView;

import app.util.GlTextureSizeUtil;
import app.weex.WeexLog;

import java.lang.ref.SoftReference;

/**
 * <p>Description:Weex图片后处理（模糊、缩放、圆角）</p>
 */

public class WeexBlurProcessor implements Postprocessor {

    private static final String TAG = "WeexProcessor";

    /**
     * The blur runs on a copy shrunk by this factor, so a 400x300 source is blurred at 200x150 and
     * keeps that smaller size.
     */
    private int downscaleFactor = 2;// 模糊前的缩小倍数
    private boolean useRenderScript = false;// 是否使用RenderScript模糊，默认不使用

    /**
     * Held softly; once the view is gone, process skips blur, rounding and resize and returns a
     * plain copy of the source.
     */
    private SoftReference<ImageView> viewRef;
    private int targetWidth;
    private int targetHeight;
    private WXImageStrategy strategy;

    public WeexBlurProcessor(ImageView view, int w, int h, WXImageStrategy strategy) {
        this.viewRef = new SoftReference<>(view);
        this.targetWidth =w;
        this.targetHeight =h;
        this.strategy = strategy;
    }

    @Nullable
    @Override
    public CacheKey getPostprocessorCacheKey() {
        return null;
    }

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * blur bitmap，失败时返回原图
     */
    @RequiresApi(
            api = 18
    )
    private Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
        // Any failure returns the unblurred input. That includes a side shorter than
        // downscaleFactor, where integer division gives 0 and createBitmap rejects the size.
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int scaledWidth = width / this.downscaleFactor;
            int scaledHeight = height / this.downscaleFactor;
            Bitmap overlay = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(overlay);
            // Scaling the canvas lets the full-size source, drawn at the origin, land exactly in
            // the smaller overlay, and the filter flag smooths the reduction.
            canvas.scale(1.0F / (float) this.downscaleFactor, 1.0F / (float) this.downscaleFactor);
            Paint paint = new Paint();
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
            boolean hasHuaweiBug =
                    Build.BRAND.toLowerCase().contains("huawei") && Build.VERSION.SDK_INT == Build.VERSION_CODES.O;
            // 若没有指明useRenderScript，或者虽然需要但由于SDK版本不够，则需走stackBlur
            if (!this.useRenderScript || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 || hasHuaweiBug) {
                overlay = StackBlur.blur(overlay, radius, true);
            } else {
                try {
                    overlay = RenderScriptBlur.blur(context, overlay, radius);
                } catch (RSRuntimeException rsException) {
                    overlay = StackBlur.blur(overlay, radius, true);
                }
            }
            return overlay;
        } catch (Throwable e) {
            WeexLog.error(TAG, "blur bitmap exception:" + e.toString());
            return bitmap;
        }
    }

    @Override
    @RequiresApi(
            api = 18
    )
    public CloseableReference<Bitmap> process(Bitmap source, PlatformBitmapFactory bitmapFactory) {
        CloseableReference<Bitmap> result = null;
        try {
            ImageView imageView = null;
            if (viewRef != null) {
                imageView = viewRef.get();
            }
            if (imageView instanceof FrescoImageView && source != null && !source.isRecycled()
                    && source.getWidth() > 0 && source.getHeight() > 0) {
                int blurRadius = strategy.blurRadius;
                if (blurRadius > 0){
                    // The radius is capped at 100 and then quartered with integer division, so 150
                    // becomes 25 and 10 becomes 2.
                    blurRadius = Math.min(blurRadius, 100);
                    blurRadius = blurRadius / 4;
                    // 模糊处理
                    source = blurBitmap(imageView.getContext(), source, blurRadius);
                }

                int maxGLTextureSize = GlTextureSizeUtil.INSTANCE.getMaxTextureSize();
                boolean needResize = false;
                int targetWidth = this.targetWidth;
                int targetHeight = this.targetHeight;

                // 考虑到是否需要resize(只针对宽高过大的图片)
                float resizeRatio = 0;
                // Both sides are divided by the larger overshoot ratio, which keeps the aspect
                // ratio. With a limit of 4096, 8192x2048 gives a ratio of 2.0 and becomes
                // 4096x1024.
                if (maxGLTextureSize > 0 && (targetWidth > maxGLTextureSize || targetHeight > maxGLTextureSize)) {
                    needResize = true; // 若图片的宽或者长大于最大纹理，则需要进行resize
                    resizeRatio = Math.max((float)targetWidth / maxGLTextureSize, (float)targetHeight / maxGLTextureSize);
                    targetWidth = (int)(targetWidth / resizeRatio);
                    targetHeight = (int)(targetHeight / resizeRatio);
                }

                // 考虑是否需要圆角处理
                float[] borderRadius = ((FrescoImageView)imageView).getBorderRadius();
                // Rounding wins over resizing: painting the drawable at the target size into a new
                // bitmap with the source's config already gives the final size.
                if (hasBorderRadius(borderRadius)) {
                    // 圆角化处理
                    needResize = false;// 圆角处理已按目标尺寸绘制，无需再resize

                    Drawable newDrawable = ImageDrawable.createImageDrawable(source, imageView.getScaleType()
                            , borderRadius, targetWidth, targetHeight, false);

                    newDrawable.setBounds(0, 0, targetWidth, targetHeight);
                    CloseableReference<Bitmap> result2 = bitmapFactory.createBitmap(targetWidth,
                            targetHeight, source.getConfig());

                    Canvas canvas = new Canvas(result2.get());
                    newDrawable.draw(canvas);
                    result = result2;
                }

                if (needResize) {
                    result = resizeBitmap(source, bitmapFactory, targetWidth, targetHeight);
                }

            } else {
                WeexLog.error(TAG, "get inner imageView is null");
            }

            // If neither branch produced a bitmap, the caller gets a copy of source, which may be
            // the blurred, downscaled bitmap.
            if (result == null) {
                result = bitmapFactory.createBitmap(source);
            }
        } catch(Throwable e) {
            WeexLog.error(TAG, "process image error:" + e.toString());
        }

        return result;
    }

    private CloseableReference<Bitmap> resizeBitmap(Bitmap bitmap, PlatformBitmapFactory bitmapFactory, int targetWidth, int targetHeight) {
        CloseableReference<Bitmap> result = bitmapFactory.createScaledBitmap(bitmap,
                targetWidth,
                targetHeight,
                true);
        return result;
    }

    // 只要有一个半径不为0即认为需要圆角处理
    public static boolean hasBorderRadius(float[] borderRadius){
        if (borderRadius == null || borderRadius.length <= 0) {
            return false;
        }

        for (float radius : borderRadius) {
            // Values within 1e-7 of zero count as zero, and negative values count as set, so {0,
            // 0, 0, 4} gives true.
            if (Math.abs(radius - 0f) > 0.0000001f) {
                return true;
            }
        }

        return false;
    }
}
