/*
 * Builds or extends spannable text in three ways: one-character placeholder strings that carry a
 * single span, one span stretched over a whole builder, and appended text whose spans cover only
 * the appended part. A null span yields an empty string, and a null builder or null content leaves
 * nothing changed.
 */
package app.danmaku.helper

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class SpanUtils {

    companion object {
        fun makeStyledText(span: CharacterStyle?): CharSequence {
            if (span == null) {
                return SpannableString("")
            } else {
                // The span covers only the "$" at index 0; the trailing space stays unstyled and
                // separates it from what follows.
                val text = SpannableString("$ ")
                text.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                return text
            }
        }

        fun makeStyledTextNoSpace(span: CharacterStyle?): CharSequence {
            if (span == null) {
                return SpannableString("")
            } else {
                val text = SpannableString("$")
                text.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                return text
            }
        }

        fun applySpan(context: SpannableStringBuilder?, span: UpdateAppearance?) {
            // An empty builder is skipped, so no zero-length span is set.
            if (context != null && context.isNotEmpty() && span != null) {
                context.setSpan(span, 0, context.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        fun appendWithSpans(context: SpannableStringBuilder?, content: CharSequence?, vararg spans: CharacterStyle?) {
            if (context == null || content == null) {
                return
            }
            context.append(content)
            for (span in spans) {
                if (span != null) {
                    // The span covers only the newly appended text: for a builder holding "ab" and
                    // content "cde", the length becomes 5 and the range is 2 to 5.
                    context.setSpan(span, context.length - content.length, context.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }
}
