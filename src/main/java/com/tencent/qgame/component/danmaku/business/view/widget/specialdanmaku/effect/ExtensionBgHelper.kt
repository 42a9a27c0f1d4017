/*
 * Fetches a remote image by URL, rescales it by the density ratio of a bundled nine-patch
 * resource, and installs it on the drawee view as a placeholder that uses the bundled image's
 * stretch data; on any failure the bundled image itself is installed. loadExtensionImg stores the
 * URL and starts the fetch, which reports back through onResult or onFailure. The bundled bitmap,
 * its chunk and the scale are decoded lazily by the first getter that needs them, and again
 * whenever the bitmap has been recycled. Placeholder changes happen on the main thread, either
 * directly or posted to the main handler.
 */
package com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.effect

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import android.os.Looper
import android.util.TypedValue
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import com.tencent.qgame.presentation.widget.fresco.binding.FrescoImageUtil
import com.tencent.qgame.presentation.widget.fresco.drawee.QGameDraweeView
import app.danmaku.binding.layouts.AppHolder
import app.danmaku.binding.layouts.DanmakuResources
import app.util.BitmapUtils
import app.util.IoUtils
import app.util.SinkLogger
import app.util.thread.BackgroundExecutor
import java.io.BufferedInputStream
import java.io.InputStream

class ExtensionBgHelper(private val extensionView: QGameDraweeView) : FrescoImageUtil.ImageCallback,
    SpecialDanmakuElementHelper {

    companion object {
        const val TAG = "FadeDanmakuExtensionHelper"

        const val FADE_VERSION = 2
    }

    /**
     * 默认使用的背景图片
     */
    private var defaultBitmap: Bitmap? = null

    /**
     * Nine-patch stretch data of defaultBitmap, reused for the downloaded image; stays null until
     * a decode succeeds or if the decoded bitmap carries no chunk.
     */
    private var chunk: ByteArray? = null

    /**
     * Density ratio of the bundled image: for example, a resource stored for 320 dpi and decoded
     * on a 480 dpi screen gives 480 / 320 = 1.5.
     */
    private var scale = 0f

    private var extensionUrl = ""

    /**
     * Once the URL is cleared, a result that still arrives takes the fallback path in onResult,
     * which sees the empty URL.
     */
    override fun releaseResource() {
        extensionUrl = ""
    }

    /**
     * Each of the three getters triggers the lazy decode, so callers never see fields that were
     * not loaded.
     */
    private fun getDefaultBitmap(): Bitmap? {
        loadDefaultBitmap()
        return defaultBitmap
    }

    private fun getScale(): Float {
        loadDefaultBitmap()
        return scale
    }

    /**
     * 加载默认是背景图
     */
    @SuppressLint("ResourceType")
    private fun loadDefaultBitmap() {
        // 初次调用默认的背景图未初始化
        if (defaultBitmap == null || defaultBitmap?.isRecycled == true) {
            // An OutOfMemoryError or a missing resource is caught and leaves defaultBitmap null,
            // so the next getter call tries the decode again.
            val resources = extensionView.resources
            val options = BitmapFactory.Options()

            var stream: InputStream? = null
            var buffStream: BufferedInputStream? = null
            try {
                val value = TypedValue()
                stream = resources.openRawResource(DanmakuResources.DrawableIds.land_special_danmaku_god_mid, value)
                buffStream = BufferedInputStream(stream)
                // RGB_565 uses half the memory of ARGB_8888 but keeps no alpha channel.
                options.inPreferredConfig = Bitmap.Config.RGB_565
                options.inJustDecodeBounds = false
                // decodeResourceStream sets inDensity from the resource's density and
                // inTargetDensity from the display, and the scale below depends on both values.
                defaultBitmap = BitmapFactory.decodeResourceStream(resources, value, buffStream, null, options)
            } catch (e: OutOfMemoryError) {
                SinkLogger.error(TAG, "get sample bg error:${e.message}")
                e.printStackTrace()
            } catch (e: Resources.NotFoundException) {
                SinkLogger.error(TAG, "get sample bg error:${e.message}")
                e.printStackTrace()
            } finally {
                IoUtils.closeQuietly(stream)
                IoUtils.closeQuietly(buffStream)
            }
            defaultBitmap?.let {
                chunk = it.ninePatchChunk
            }
            // The decoded bitmap is already scaled to screen density, so the chunk's coordinates
            // match the screen scale; this ratio brings the downloaded image to that same scale.
            scale = options.inTargetDensity * 1.0f / options.inDensity
        }
    }

    private fun getChunk(): ByteArray? {
        loadDefaultBitmap()
        return chunk
    }

    /**
     * The URL is recorded even when it is empty, but a fetch only starts for a non-empty one.
     */
    fun loadExtensionImg(url: String) {
        // save url
        extensionUrl = url
        // fetch image
        if (url.isNotEmpty()) {
            FrescoImageUtil.loadImage(url, this)
        }
    }

    /**
     * Every return path closes imageReference exactly once; the out-of-memory path falls through
     * to the close at the end.
     */
    override fun onResult(imageReference: CloseableReference<CloseableImage>?) {
        if (imageReference == null || extensionUrl.isEmpty()) {
            CloseableReference.closeSafely(imageReference)
            logAndFallback("fetch iamge failed, unknown error, url=$extensionUrl")
            return
        }
        val image = imageReference.get()

        if (image !is CloseableBitmap) {
            CloseableReference.closeSafely(imageReference)
            logAndFallback("wrong image type, url=$extensionUrl")
            return
        }

        val bitmap = FrescoImageUtil.getBitmapFromResult(imageReference)
        // 如果下载的图片有问题直接不做处理
        if (bitmap == null || bitmap.width <= 2) {
            CloseableReference.closeSafely(imageReference)
            logAndFallback("wrong image, url=$extensionUrl")
            return
        }

        // 准备九图拉伸数据
        val chunk = getChunk()
        val matrix = Matrix()

        val scale = getScale()
        if (scale <= 0) { // 这个数字不应该
            CloseableReference.closeSafely(imageReference)
            logAndFallback("scale factor wrong, scale=$scale")
            return
        }
        if (chunk == null) {
            CloseableReference.closeSafely(imageReference)
            logAndFallback("chunk array is null")
            return
        }
        matrix.setScale(scale, scale)

        // 通过缩放矩阵创建一个新的bitmap
        val scaleBitmap: Bitmap?
        try {
            scaleBitmap =
                BitmapUtils.cropBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            if (scaleBitmap == null) {
                CloseableReference.closeSafely(imageReference)
                SinkLogger.error(TAG, "JaltaLorBitmapUtil#createBitmap return is null")
                return
            }

            // An empty Rect gives the drawable zero padding.
            val drawable = NinePatchDrawable(extensionView.resources, scaleBitmap, chunk, Rect(), null)

            // The view hierarchy is only changed on the main thread; from any other thread the
            // change is posted.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                extensionView.hierarchy.setPlaceholderImage(drawable)
            } else {
                AppHolder.danmakuBusiness.mainHandler.post {
                    extensionView.hierarchy.setPlaceholderImage(drawable)
                }
            }
        } catch (e: OutOfMemoryError) {
            SinkLogger.error(TAG, "create bitmap oom")
            e.printStackTrace()
            logAndFallback("create bitmap oom")
        }

        // 释放图片占用的内存
        CloseableReference.closeSafely(imageReference)
    }

    /**
     * On the main thread the fallback, which may decode the resource, runs on a background
     * executor; on any other thread it runs right away.
     */
    private fun logAndFallback(msg: String) {
        SinkLogger.e(TAG, msg)
        // 在主线程时默认背景图交给其他线程加载
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            BackgroundExecutor.execute(Runnable {
                applyBackgroundToView()
            })
        } else {
            applyBackgroundToView()
        }
    }

    /**
     * Builds the drawable from the bitmap's own chunk; when called off the main thread it posts
     * the work, and that runnable reads the defaultBitmap field when it runs.
     */
    private fun applyBackgroundToView() {
        getDefaultBitmap()?.let {
            if (!it.isRecycled) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    val drawable = NinePatchDrawable(extensionView.resources, it, it.ninePatchChunk, Rect(), null)
                    extensionView.hierarchy.setPlaceholderImage(drawable)
                } else {
                    AppHolder.danmakuBusiness.mainHandler.post {
                        val drawable = NinePatchDrawable(
                            extensionView.resources, defaultBitmap, defaultBitmap?.ninePatchChunk, Rect(), null
                        )
                        extensionView.hierarchy.setPlaceholderImage(drawable)
                    }
                }
            }
        }
    }

    /**
     * Installs the bundled image without logging, whatever the URL was.
     */
    override fun onFailure(errMsg: String, e: Throwable) {
        applyBackgroundToView()
    }
}
