/*
 * Loads an image by URL and, once the bitmap arrives, sizes the given view to a 70dp height with
 * its width scaled by the bitmap's aspect ratio, then shows the image in it. loadVariableImg
 * stores the URL and starts the load, and onResult later reads that stored field. A later load or
 * releaseResource before the result arrives therefore changes which URL the view receives. View
 * changes are made on the main thread, posted to the main handler when the callback arrives on
 * another thread. Bad results are logged and passed to onLoadFailed.
 */
package com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.effect

import android.os.Looper
import android.view.Gravity
import android.widget.LinearLayout
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.image.CloseableImage
import com.tencent.qgame.presentation.widget.fresco.binding.FrescoImageUtil
import com.tencent.qgame.presentation.widget.fresco.drawee.QGameDraweeView
import app.danmaku.binding.layouts.AppHolder
import app.binding.image.setImageUrl
import app.util.Logger
import app.util.DensityUtil
import app.util.thread.BackgroundExecutor

class FadeDanmakuVariableHelper(private val variableView: QGameDraweeView) : FrescoImageUtil.ImageCallback, SpecialDanmakuElementHelper {

    private var variableUrl = ""

    companion object {
        const val TAG = "FadeDanmakuVariableHelper"
    }

    fun loadVariableImg(url: String) {
        variableUrl = url
        // An empty URL is still stored, but no load starts, so no callback follows.
        if (url.isNotEmpty()) {
            FrescoImageUtil.loadImage(url, this)
        }
    }

    override fun releaseResource() {
        variableUrl = ""
    }

    override fun onResult(imageReference: CloseableReference<CloseableImage>?) {
        val bitmap = FrescoImageUtil.getBitmapFromResult(imageReference)
        if (bitmap != null && bitmap.height > 0) {
            val height = DensityUtil.dp2px(variableView.context, 70F)
            // Example: a 200x100 bitmap, with 70dp being 210px, gives a width of 200*210/100 =
            // 420px.
            val width = (bitmap.width * DensityUtil.dp2px(variableView.context, 70F) * 1f / bitmap.height).toInt()
            if (height > 0 && width > 0) {
                val layoutParams = variableView.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = width
                layoutParams.height = height
                layoutParams.gravity = Gravity.CENTER_VERTICAL
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    variableView.layoutParams = layoutParams
                    variableView.setImageUrl(variableUrl)
                } else {
                    AppHolder.danmakuBusiness.mainHandler.post {
                        variableView.layoutParams = layoutParams
                        variableView.setImageUrl(variableUrl)
                    }
                }
            } else {
                reportFailure("wrong image width > $width or height > $height, url=$variableUrl")
            }
        } else {
            reportFailure("fetch image failed, unknown error, url=$variableUrl")
        }
        // The reference is closed on every path, after the bitmap's size has been read.
        CloseableReference.closeSafely(imageReference)
    }

    override fun onFailure(errMsg: String, e: Throwable) {
        onLoadFailed()
    }

    private fun onLoadFailed() {

    }

    private fun reportFailure(s: String) {
        Logger.e(TAG, s)
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            BackgroundExecutor.execute { onLoadFailed() }
        } else {
            onLoadFailed()
        }
    }
}
