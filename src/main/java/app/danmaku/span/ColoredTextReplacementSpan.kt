/*
 * Draws innerText in a fixed color in place of the span's covered text, and sizes that range from
 * innerText's measured width and the paint's font metrics.
 */
package app.danmaku.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan

open class ColoredTextReplacementSpan(
    val innerText: CharSequence,
    private val textColor: Int) : ReplacementSpan() {

    /**
     * Filled by getSize from the most recent measurement.
     */
    private var textWidth = 0
    private var textHeight = 0

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // Only a TextPaint is recolored and drawn, so with any other paint the range stays blank;
        // the passed paint's color is changed in place.
        if (paint is TextPaint) {
            paint.color = textColor
            canvas.drawText(innerText, 0, innerText.length, x, y.toFloat(), paint)
        }
    }

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int,
        end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
        // The covered text and start/end are ignored: width depends on innerText alone.
        if (paint !is TextPaint) return 0
        val fm = Paint.FontMetrics()
        paint.getFontMetrics(fm)
        textWidth = paint.measureText(
            innerText, 0,
            innerText.length).toInt()
        textHeight = (fm.bottom - fm.top).toInt()
        // With no metrics object, only the width is returned; otherwise the line's ascent,
        // descent, top and bottom are taken from this paint.
        val fontMetricsInt = fontMetricsInt
            ?: return textWidth
        fontMetricsInt.ascent = fm.ascent.toInt()
        fontMetricsInt.descent = fm.descent.toInt()
        fontMetricsInt.top = fm.top.toInt()
        fontMetricsInt.bottom = fm.bottom.toInt()
        return textWidth
    }
}
