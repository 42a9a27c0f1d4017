/*
 * Reports the device's GL_MAX_TEXTURE_SIZE by building a throwaway EGL context, since
 * glGetIntegerv needs a current context. getMaxTextureSize chooses an RGB pbuffer config and makes
 * a 64x64 pbuffer surface and a context current on the calling thread. It then reads the limit,
 * unbinds and destroys everything. The result is cached in cachedTextureSize, where 0 means not
 * yet known.
 */
package app.util

import android.opengl.GLES10
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext

object GlTextureSizeUtil {
    private var cachedTextureSize = 0

    fun getMaxTextureSize(): Int {
        // A failed or zero query leaves the cache at 0, so the next call runs the whole EGL setup
        // again.
        if (cachedTextureSize != 0) {
            return cachedTextureSize
        }
        try {
            val egl = EGLContext.getEGL() as EGL10
            val display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
            egl.eglInitialize(display, IntArray(2))
            val config = arrayOfNulls<EGLConfig>(1)
            val numConfig = IntArray(1)
            val configSpec = intArrayOf(
                EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,
                EGL10.EGL_LEVEL, 0,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                EGL10.EGL_NONE
            )
            egl.eglChooseConfig(display, configSpec, config, 1, numConfig)
            val rglConfig = config[0]
            val surfaceAttrs = intArrayOf(EGL10.EGL_WIDTH, 64, EGL10.EGL_HEIGHT, 64, EGL10.EGL_NONE)
            val surface = egl.eglCreatePbufferSurface(display, rglConfig, surfaceAttrs)
            val contextAttrs = intArrayOf(0x3098, 1, EGL10.EGL_NONE)
            val context = egl.eglCreateContext(display, rglConfig, EGL10.EGL_NO_CONTEXT, contextAttrs)
            egl.eglMakeCurrent(display, surface, surface, context)
            val maxSize = IntArray(1)
            GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0)
            // Unbinding comes first, so the surface and context are no longer current when they
            // are destroyed. eglTerminate releases the display last.
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)
            egl.eglDestroySurface(display, surface)
            egl.eglDestroyContext(display, context)
            egl.eglTerminate(display)
            cachedTextureSize = maxSize[0]
        } catch (e: Exception) {
            cachedTextureSize = 0
        }
        return cachedTextureSize
    }
}
