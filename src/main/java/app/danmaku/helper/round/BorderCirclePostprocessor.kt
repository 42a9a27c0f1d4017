/*
 * A Fresco postprocessor that first lets the parent round the bitmap into a circle, then draws an
 * anti-aliased stroked ring in the given colour and width on top. When text is non-empty, it
 * supplies a cache key built from that text, so processed results are cached per text value.
 * Otherwise the parent's key is used.
 */
package app.danmaku.helper.round

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.imagepipeline.postprocessors.RoundAsCirclePostprocessor

public class BorderCirclePostprocessor(
    val text : String?,
    val color: Int = Color.RED,
    val strokeWidth: Float = 1f
) : RoundAsCirclePostprocessor() {

    /**
     * Set only in init; it stays null for null or empty text.
     */
    var cacheKey: CacheKey? = null

    init {
        if (!TextUtils.isEmpty(text)) {
            cacheKey = SimpleCacheKey(text + "RoundAsCirclePostprocessor")
        }
    }


    override fun getPostprocessorCacheKey(): CacheKey? {
        return cacheKey ?: super.getPostprocessorCacheKey()
    }

    override fun process(bitmap: Bitmap?) {
        super.process(bitmap)

        bitmap ?: return

        val width = bitmap.width
        val height = bitmap.height
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.color = color
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.isAntiAlias = true

        val centerX = width / 2
        val centerY = height / 2

        // The ring is centred on the bitmap with radius equal to half the width. For a 100x100
        // bitmap, the circle sits at (50,50) with radius 50, and half of the stroke lies outside
        // the bitmap edge.
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), centerX.toFloat(), paint)
    }
}
