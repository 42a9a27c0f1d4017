/*
 * Fills a span's characters with a horizontal gradient whose x range is derived from the preceding
 * text and this text, measured with the drawing paint.
 */
package app.danmaku.span

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class GradientTextSpan(
    private val textBefore: CharSequence,
    private val text: CharSequence,
    private val colors: IntArray
) : CharacterStyle(), UpdateAppearance {

    /**
     * Returns the x start after textBefore plus placeholder allowance, and the x end after this
     * text.
     */
    private fun measureGradientBounds(paint: TextPaint): Pair<Float, Float> {
        // each "$" placeholder in the preceding text takes 1.5 times the text size
        var avatarCount = 0
        for (i in 0 until textBefore.length) {
            if (textBefore[i].toString() == "$") avatarCount++
        }
        // Example: textSize 20 with two "$" in textBefore shifts the gradient start by 2 * 20 * 1.5
        // = 60 px.
        val start = paint.measureText(textBefore.toString()) + avatarCount * paint.textSize * 1.5f
        val end = start + paint.measureText(text.toString())
        return Pair(start, end)
    }

    /**
     * Builds a new shader on each call, so changes in text size are picked up.
     */
    override fun updateDrawState(paint: TextPaint) {
        paint.style = Paint.Style.FILL
        val (gStart, gEnd) = measureGradientBounds(paint)
        // A null positions array spreads colors evenly, and CLAMP keeps the end colors outside
        // gStart to gEnd.
        paint.setShader(LinearGradient(gStart, 0f, gEnd, 0f, colors, null, Shader.TileMode.CLAMP))
    }
}
