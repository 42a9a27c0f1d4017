/*
 * Builds the character spans used for danmaku text: a solid or two-stop gradient colour span, a
 * plain foreground colour span, and an absolute size span. Colour strings go through parseColor
 * with Color.BLACK as the fallback, and any exception while building a colour span is printed and
 * becomes a null return.
 */
package app.danmaku.helper

import android.graphics.Color
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.UpdateAppearance
import app.color.util.parseColor
import app.danmaku.span.GradientTextSpan

class SpanFactory {

    companion object {
        /**
         * A null endColor gives a solid colour; otherwise a two-stop gradient from startColor to
         * endColor. Missing or unparsable colours fall back to Color.BLACK.
         */
        fun createAppearanceSpan(textBefore: CharSequence, content: CharSequence?, startColor: String?, endColor: String?): UpdateAppearance? {
            try {
                return if (endColor == null) {
                    ForegroundColorSpan(startColor?.let { it.parseColor(Color.BLACK) } ?: Color.BLACK)
                } else {
                    // A null content is replaced by a single space before it reaches
                    // GradientTextSpan, which also receives the preceding text.
                    GradientTextSpan(textBefore, content ?: " ", intArrayOf(startColor?.let { it.parseColor(Color.BLACK) }
                            ?: Color.BLACK, endColor.parseColor(Color.BLACK)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Null is allowed; SpanUtils.applySpan skips a null span.
                return null
            }

        }

        fun createForegroundSpan(color: String?): CharacterStyle? {
            return try {
                ForegroundColorSpan(color?.let { it.parseColor(Color.BLACK) } ?: Color.BLACK)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        fun createAbsoluteSizeSpan(size: Int): AbsoluteSizeSpan {
            // The true flag makes the size dip-based, so 14 gives 14dp scaled by screen density.
            return AbsoluteSizeSpan(size, true)
        }
    }
}
