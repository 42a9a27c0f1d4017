// Stand-in for Weex's ImageDrawable (com.taobao.weex, not served here): an image drawn with rounded corners.
package com.taobao.weex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.widget.ImageView;
import android.graphics.drawable.shapes.RoundRectShape;

/**
 * scaleType and gif are ignored in this stub, so the bitmap is always stretched to the view size,
 * unlike Weex, whose ImageDrawable places the bitmap by its scale type.
 */
public class ImageDrawable extends ShapeDrawable {
    private float[] cornerRadii;

    /** The bitmap scaled to the view (FIT_XY) and drawn within the given corner radii. */
    public static Drawable createImageDrawable(Bitmap bitmap, ImageView.ScaleType scaleType, float[] borderRadius,
                                               int vWidth, int vHeight, boolean gif) {
        ImageDrawable drawable = new ImageDrawable();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (vWidth > 0 && vHeight > 0 && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            Matrix matrix = new Matrix();
            matrix.setScale((float) vWidth / bitmap.getWidth(), (float) vHeight / bitmap.getHeight());
            shader.setLocalMatrix(matrix);
        }
        drawable.getPaint().setShader(shader);
        drawable.setCornerRadii(borderRadius != null ? borderRadius : new float[8]);
        drawable.setBounds(0, 0, vWidth, vHeight);
        return drawable;
    }

    public float[] getCornerRadii() {
        return cornerRadii;
    }

    public void setCornerRadii(float[] radii) {
        cornerRadii = radii;
        setShape(new RoundRectShape(radii, null, null));
    }
}
