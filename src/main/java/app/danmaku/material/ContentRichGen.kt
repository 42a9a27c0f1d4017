/*
 * Renders a rich text danmaku's suffix through EmojiSpannable at its default size and colours it
 * with element.url. Unlike ContentGen, it applies no display-mode scaling and no colour check or
 * white fallback.
 */
package app.danmaku.material

import android.content.Context
import android.text.SpannableStringBuilder
import app.emoji.span.EmojiSpannable
import app.danmaku.helper.SpanFactory
import app.danmaku.helper.SpanUtils
import app.danmaku.material2.MaterialGen
import danmaku.RichTextDanmaku

class ContentRichGen : MaterialGen<RichTextDanmaku> {
    val tag: String = "ContentRichGen"

    override fun genSpannableString(context: Context, element: RichTextDanmaku): CharSequence? {
        val dm = element.data
        val spannableStringBuilder = SpannableStringBuilder()
        val spannableString = EmojiSpannable(dm.suffix)
        spannableStringBuilder.append(spannableString)
        // element.url is passed as the colour exactly as it is.
        SpanUtils.applySpan(spannableStringBuilder, SpanFactory.createAppearanceSpan("", spannableStringBuilder, element.url, null))
        return spannableStringBuilder
    }
}
