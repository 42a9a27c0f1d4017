/*
 * Draws one line of text, centered on both axes, into a rectangle of an existing bitmap, using a
 * typeface loaded from assets once at construction. drawText2Bitmap sets the shared paint's color
 * and size from the rectangle's height, shrinks the size to fit the width, then draws. Because the
 * paint is reused, calls on one instance overwrite each other's color and size.
 */
package com.tencent.qgame.component.gift.widget.giftcombo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint

import app.util.SinkLogger

class DrawSText2BitmapUtil(context: Context) {

    private val textPaint: TextPaint = TextPaint().apply {
            this.textAlign = android.graphics.Paint.Align.CENTER
            this.style = android.graphics.Paint.Style.FILL
            this.isAntiAlias = true
        }

    companion object {
        private const val TAG = "DrawSText2BitmapUtil"
    }

    init {
        try {
            // If the font asset cannot be loaded, the error is logged and the paint keeps its
            // default typeface.
            textPaint.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/combo_btn_typeface.ttf")
        } catch (e: Exception) {
            SinkLogger.error(TAG, e.toString(), e)
        }
    }

    fun drawText2Bitmap(bitmap: Bitmap, text: String, color: Int, dst: Rect) {
        textPaint.color = color
        val bounds = Rect()
        val height = dst.bottom - dst.top
        textPaint.textSize = 0.8f * height
        var textSizePercent = 0.8f
        // Shrink the text size step by step until the text fits the target width
        while (textSizePercent > 0.1f) {
            // Bounds use the current size. For a 50px-high rect the sizes tried are 40, 35, 30 and
            // so on, dropping 10% of the height each step, so very long text can still end up
            // wider than dst.
            textPaint.getTextBounds(text, 0, text.length, bounds)
            if (bounds.width() > dst.width()) {
                textSizePercent -= 0.1f
                textPaint.textSize = height * textSizePercent
            } else {
                break
            }
        }
        val fontMetrics = textPaint.fontMetricsInt
        // top is negative and bottom positive, so this baseline centers the glyph extent. For
        // example, centerY 100, top -40 and bottom 10 give 100 + 20 - 5 = 115.
        val drawTextY = dst.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2
        // The canvas draws straight into the passed bitmap, which must therefore be mutable.
        val canvas = Canvas(bitmap)
        val drawTextX = dst.centerX().toFloat()
        canvas.drawText(text, drawTextX, drawTextY.toFloat(), textPaint)
    }

}
