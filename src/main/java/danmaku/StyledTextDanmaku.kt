/*
 * Appends one text segment to a shared SpannableStringBuilder and styles only that segment with a
 * size span, an appearance span and a bold or normal style span. onUpdate copies size, colour,
 * font and text values out of textConfig, which bind stores after calling attach. release clears
 * every field back to its default so the item can be reused.
 */
package danmaku

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import app.danmaku.helper.SpanFactory
import danmaku.style.ExtendedTextStyle

class StyledTextDanmaku : DanmakuItem() {
    var text: String? = null
    var fontFamily: String? = null
    var textColor: String? = null
    var textSize: Int? = null
    var textConfig: ExtendedTextStyle? = null
    var bold: Boolean? = false

    override fun drawContent(ssb: SpannableStringBuilder) {
        if (!isEmpty()) {
            // Read before the append, so it holds only the earlier content; it is "" whenever
            // textColor is null.
            val selectedRange = if (textColor == null) "" else ssb.toString()

            ssb.append(text!!)

            // After the append, length minus text length is where the new text starts: with "ab"
            // already present and text "cde", the span covers 2 to 5. A null textSize throws here.
            ssb.setSpan(
                SpanFactory.createAbsoluteSizeSpan(textSize!!),
                ssb.length - text!!.length,
                ssb.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            ssb.setSpan(
                SpanFactory.createAppearanceSpan(selectedRange, text!!, fontFamily, textColor),
                ssb.length - text!!.length,
                ssb.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // A null or false bold applies a NORMAL style span, so the segment always gets one
            // style span.
            if (bold == true) {
                ssb.setSpan(
                    StyleSpan(Typeface.BOLD),
                    ssb.length - text!!.length,
                    ssb.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                ssb.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    ssb.length - text!!.length,
                    ssb.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * When this is true, drawContent leaves the builder untouched.
     */
    override fun isEmpty(): Boolean = this.text.isNullOrEmpty()

    /**
     * Null text counts as zero length.
     */
    override val length: Int get() = text?.length ?: 0

    override fun onUpdate() {
        fontFamily = textConfig?.startColor ?: textConfig?.textColor
        textColor = textConfig?.endColor
        textSize = textConfig?.textSize
        text = textConfig?.text2

        danmaku?.textColor = textConfig?.textSize
        bold = textConfig?.bold ?: false
    }

    /**
     * The reset values match the field declarations, including bold going back to false.
     */
    override fun release() {
        super.release()
        text = null
        fontFamily = null
        textColor = null
        textSize = null
        this.bold = false
        this.textConfig = null
    }

    /**
     * attach runs before textConfig is stored.
     */
    fun bind(danmaku: BaseDanmaku, textConfig: ExtendedTextStyle) {
        super.attach(danmaku, textConfig)
        this.textConfig = textConfig
    }
}
