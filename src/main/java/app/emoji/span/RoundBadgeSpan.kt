/*
 * Draws the spanned text as a small badge: 10sp characters inside a circle outlined with a 1dp
 * stroke. getSize fixes square bounds the size of the circle's diameter and, when font metrics are
 * passed in, sizes the line around the circle. draw reads those bounds to centre the circle on the
 * text's vertical midpoint, so getSize must run before draw.
 */
package app.emoji.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.style.ReplacementSpan

import app.danmaku.binding.layouts.AppHolder
import app.util.DensityUtil

class RoundBadgeSpan(
    private val circleColor: Int,
    private val textColor: Int,
    private val radius: Float,
    private val padding: Int
) : ReplacementSpan() {
    private var bounds = Rect(0, 0, 0, 0)
    private val strokeWidth: Int

    init {
        strokeWidth = DensityUtil.dp2px(AppHolder.application, 1f)
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val fMetrics = paint.fontMetricsInt
        // The midpoint between the ascent and descent lines, minus half the diameter, gives the
        // circle's top. For example, y 40, ascent -10, descent 3 and diameter 16 give 73 / 2 = 36,
        // minus 8 is 28.
        val transY = ((y + fMetrics.descent + y + fMetrics.ascent) / 2
                - bounds.bottom / 2)

        paint.color = circleColor
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        canvas.drawCircle(
            x + radius + padding, transY + radius, radius, paint
        )
        if (text != null) {
            paint.color = textColor
            paint.style = Paint.Style.FILL
            paint.textSize = DensityUtil.sp2px(AppHolder.application, 10f)
            // The text starts 2sp inside the padding, and its baseline sits one stroke width above
            // the line's baseline.
            canvas.drawText(
                text, start, end,
                DensityUtil.sp2px(
                    AppHolder.application, 2f
                ) + x + padding,
                (y - strokeWidth).toFloat(),
                paint
            )
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        bounds[0, 0, (2 * radius).toInt()] = (2 * radius).toInt()
        paint.textSize = DensityUtil.sp2px(AppHolder.application, 10f)
        if (fm != null) {
            val fontMetricsInt = paint.fontMetricsInt
            // Center the circle around a quarter of the text height
            val halfCircle = bounds.bottom / 2
            val quarterText = (fontMetricsInt.bottom - fontMetricsInt.top) / 4
            // For example, a diameter of 16 and a text height of 12px give ascent -11 and descent
            // 5.
            fm.ascent = -(halfCircle + quarterText)
            fm.top = fm.ascent
            fm.bottom = halfCircle - quarterText
            fm.descent = fm.bottom
        }
        // Both operands equal the diameter, so the width is twice the radius plus padding on each
        // side.
        return Math.max(bounds.right, (2 * radius).toInt()) + padding * 2
    }
}
