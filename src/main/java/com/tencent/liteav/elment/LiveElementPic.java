/*
 * Picture element that holds a bitmap and a GL texture name. Constructors set the type and compute
 * vertices through setProperties. clone gives the copy its own bitmap, and release recycles the
 * bitmap and deletes the texture.
 */
package com.tencent.liteav.elment;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.tencent.liteav.basic.log.TXCLog;

public class LiveElementPic extends LiveElement
{
    public Bitmap bitmap = null;
    /**
     * -1 means no texture has been generated; initGL and release both test for it.
     */
    public int bitmapTexture = -1;

    /**
     * Defaults: id -1, level 0 and zero size, so the vertex buffer holds four points at the
     * origin.
     */
    public LiveElementPic()
    {
        this.type = TYPE_PIC;
        bitmap = null;
        setProperties(-1, 0, 0, 0, 0, 0);
    }

    public LiveElementPic(int id, int viewLevel, float normalizationX, float normalizationY, float normalizationWidth, float normalizationHeight, Bitmap bitmapObj)
    {
        this.type = TYPE_PIC;
        bitmap = bitmapObj;
        setProperties(id, viewLevel, normalizationX, normalizationY, normalizationWidth, normalizationHeight);
    }

    /**
     * Generates a texture name only once and uploads no pixels; it also clears needInitGL.
     */
    void initGL()
    {
        if (bitmapTexture == -1)
        {
            int[] inttemp = new int[1];
            GLES20.glGenTextures(1, inttemp, 0);
            bitmapTexture = inttemp[0];
        }

        needInitGL = false;
    }

    public boolean isSame(LiveElement element)
    {
        // Bitmaps are compared by reference, so a clone holding a copied bitmap does not match its
        // source.
        return super.isSame(element) && (element instanceof LiveElementPic) && bitmap == ((LiveElementPic)element).bitmap;
    }

    /**
     * Runs under a GL context because of glDeleteTextures. If recycle throws, bitmap stays set but
     * texture cleanup still runs.
     */
    void release()
    {
        if (bitmap != null && !bitmap.isRecycled())
        {
            try
            {
                bitmap.recycle();
                bitmap = null;
            }
            catch (Exception ex)
            {
                TXCLog.d("ElementPic", "release error: " + ex.getMessage());
            }

        }

        if (bitmapTexture != -1)
        {
            int[] texture = {bitmapTexture};
            GLES20.glDeleteTextures(1, texture, 0);
            bitmapTexture = -1;
        }
    }

    public LiveElementPic clone()
    {
        LiveElementPic o = (LiveElementPic)super.clone();

        // A null or recycled bitmap is shared as is. bitmapTexture is copied unchanged.
        if (bitmap != null && !bitmap.isRecycled())
        {
            o.bitmap = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
        }

        return o;
    }
}
