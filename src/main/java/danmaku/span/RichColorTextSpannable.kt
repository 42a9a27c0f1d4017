/*
 * Builds a colored CharSequence for one string. The given alpha replaces the top byte of each
 * color. The whole text then gets either one ForegroundColorSpan or, when an end color is
 * supplied, a GradientTextSpan running from the start color to the end color.
 */
package danmaku.span

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.danmaku.span.GradientTextSpan

class RichColorTextSpannable(
    private val textStr: String,
    private val textColorStart: Int,
    private val textColorEnd: Int?,
    private val alpha: Int
) {

    companion object {
        private const val TAG = "RichColorTextSpannable"
    }

    fun getSpannableString(): CharSequence {

        // Example: alpha 0x80 and textColorStart 0xFF112233 give 0x80112233.
        val startColor = (alpha shl 24) or (textColorStart and 0x00FFFFFF)

        val ssb = SpannableString(textStr)
        if (textColorEnd == null) {
            val span = ForegroundColorSpan(startColor)
            ssb.setSpan(span, 0, textStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        } else {
            val endColor = (alpha shl 24) or (textColorEnd and 0x00FFFFFF)
            ssb.setSpan(
                GradientTextSpan("", textStr, intArrayOf(startColor, endColor)),
                0,
                textStr.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return ssb
    }
}
