/*
 * Abstract base for overlay elements placed in normalized coordinates. setProperties stores an
 * element's position, size, id and level and builds a four-vertex buffer whose corners pair one by
 * one with GL_RECTANGLE_TEX_COORDS_FULL. isSame compares those fields exactly, and clone makes a
 * field-by-field copy. Subclasses supply initGL and release for their GL resources.
 */
package com.tencent.liteav.elment;

import com.tencent.liteav.beauty.egl.gles_EGL10.GlUtil;

import java.nio.FloatBuffer;

/**
 * Live preprocessor element 基类
 */
public abstract class LiveElement implements Cloneable
{
    public      int     id;   //element id 自定义
    public      int     type; //element图层类型，目前只支持图片类型
    public      int     viewLevel; //element 渲染层级
    public      float    normalizationX;   //element 渲染坐标X，归一
    /**
     * Y, width and height use the same normalized units as normalizationX and feed the vertex
     * buffer built in setProperties.
     */
    public      float    normalizationY;
    public      float    normalizationWidth;
    public      float    normalizationHeight;

    /**
     * LiveElementPic constructors are the only shown code that assigns this value.
     */
    public final int TYPE_PIC = 0x01;

    /**
     * Stays null until setProperties runs; it is rebuilt on each call.
     */
    public      FloatBuffer     vertexsCoordBuffer = null;
    public      final float[] GL_RECTANGLE_TEX_COORDS_FULL = new float[]{
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f};
    /**
     * Built once per instance; a clone made through Object.clone refers to the same buffer object.
     */
    public FloatBuffer texCoordBuffer = GlUtil.createFloatBuffer(GL_RECTANGLE_TEX_COORDS_FULL);

    public boolean needInitGL = false;

    public LiveElement()
    {

    }

    /**
     * Floats are compared with exact ==, and a null argument throws NullPointerException. The base
     * check ignores content such as bitmaps.
     */
    public boolean isSame(LiveElement element)
    {
        if (id == element.id
                && type == element.type
                && viewLevel == element.viewLevel
                && normalizationWidth == element.normalizationWidth
                && normalizationHeight == element.normalizationHeight
                && normalizationX == element.normalizationX
                && normalizationY == element.normalizationY)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public void setProperties(int id, int viewLevel, float normalizationX, float normalizationY, float normalizationWidth, float normalizationHeight)
    {
        this.id = id;
        this.viewLevel = viewLevel;
        this.normalizationX = normalizationX;
        this.normalizationY = normalizationY;
        this.normalizationWidth = normalizationWidth;
        this.normalizationHeight = normalizationHeight;

        // Example: x=0.1, y=0.2, w=0.3, h=0.4 gives (0.1,0.6), (0.4,0.6), (0.1,0.2), (0.4,0.2).
        // The two y+h corners line up with texture v=1.
        float[] vertices = new float[8];
        vertices[0] = this.normalizationX;
        vertices[1] = this.normalizationY + this.normalizationHeight;
        vertices[2] = this.normalizationX + this.normalizationWidth;
        vertices[3] = this.normalizationY + this.normalizationHeight;

        vertices[4] = this.normalizationX;
        vertices[5] = this.normalizationY;
        vertices[6] = this.normalizationX + this.normalizationWidth;
        vertices[7] = this.normalizationY;

        vertexsCoordBuffer = GlUtil.createFloatBuffer(vertices);
    }

    /**
     * Object.clone copies fields, so references such as the buffers are shared, not duplicated.
     * Returns null only if clone throws.
     */
    public LiveElement clone()
    {
        LiveElement o = null;
        try
        {
            o = (LiveElement)super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            e.printStackTrace();
        }

        return o;
    }

    /**
     * In the shown subclass this calls GLES20, so it needs a current GL context on the calling
     * thread.
     */
    abstract void initGL();

    abstract void release();
}
