/*
 * Fresco DrawableFactory that handles still bitmaps itself and passes animated images to the
 * animated factory from the ImagePipelineFactory singleton. That factory is looked up on each call
 * and may be null; in that case animated images are reported as unsupported and get a null
 * drawable.
 */
package com.tencent.qgame.presentation.widget.fresco.animation.drawable;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.OrientedDrawable;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;

/**
 * Makes the drawable of a decoded image: a bitmap drawable (turned as the image's rotation says)
 * for a still image, the pipeline's animated drawable for an animated one.
 */
public class QGameDrawableFactory implements DrawableFactory {

    private final Context context;

    public QGameDrawableFactory(Context context) {
        this.context = context;
    }

    private DrawableFactory animatedFactory() {
        return ImagePipelineFactory.getInstance().getAnimatedDrawableFactory(context);
    }

    @Override
    public boolean supportsImageType(CloseableImage image) {
        if (image instanceof CloseableStaticBitmap) {
            return true;
        }
        // Only a CloseableAnimatedImage reaches the animated factory; any other image type returns
        // false.
        DrawableFactory animated = image instanceof CloseableAnimatedImage ? animatedFactory() : null;
        return animated != null && animated.supportsImageType(image);
    }

    @Override
    public Drawable createDrawable(CloseableImage image) {
        if (image instanceof CloseableStaticBitmap) {
            CloseableStaticBitmap bitmap = (CloseableStaticBitmap) image;
            Drawable drawable = new BitmapDrawable(context.getResources(), bitmap.getUnderlyingBitmap());
            // Angles 0 and -1 keep the plain drawable; any other angle, e.g. 90, is wrapped in an
            // OrientedDrawable along with the EXIF orientation.
            if (bitmap.getRotationAngle() != 0 && bitmap.getRotationAngle() != -1) {
                return new OrientedDrawable(drawable, bitmap.getRotationAngle(), bitmap.getExifOrientation());
            }
            return drawable;
        }
        // Every non-static image, animated or not, goes to the animated factory here.
        DrawableFactory animated = animatedFactory();
        return animated == null ? null : animated.createDrawable(image);
    }
}
