package app.danmaku.material

import android.content.Context
import android.text.SpannableStringBuilder
import app.emoji.span.EmojiSpannable
import app.danmaku.helper.SpanFactory
import app.danmaku.helper.SpanUtils
import com.example.game.component.danmaku.material.IMaterialGen
import com.example.game.component.danmaku.model.RichElement

class ContentRichGen : IMaterialGen<RichElement> {
    val tag: String = "ContentRichGen"

    override fun genSpannableString(context: Context, element: RichElement): CharSequence? {
        val dm = element.danmaku
        val spannableStringBuilder = SpannableStringBuilder()
        val spannableString = EmojiSpannable(dm.suffix)
        spannableStringBuilder.append(spannableString)
        // The color comes straight from element.url, with no parse check or white fallback. Emojis
        // use the default size whatever the display mode.
        SpanUtils.applySpan(spannableStringBuilder, SpanFactory.createSpan("", spannableStringBuilder, element.url, null))
        return spannableStringBuilder
    }
}
