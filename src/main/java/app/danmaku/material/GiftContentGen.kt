/*
 * Builds gift danmaku text by parsing the model's extras into DanmakuStyles and joining one piece
 * per style, in order. Type 1 styles become colored text, type 2 styles become a gift image of the
 * style's size, and any other type is skipped.
 */
package app.danmaku.material

import android.content.Context
import android.text.TextUtils
import app.danmaku.material2.MaterialGen
import app.danmaku.model.DanmakuStyles
import danmaku.span.RichColorTextSpannable
import danmaku.util.DanmakuBusinessUtils
import danmaku.RichTextDanmaku

class GiftContentGen : MaterialGen<RichTextDanmaku> {
    override fun genSpannableString(context: Context, element: RichTextDanmaku): CharSequence? {
        val danmakuModel = element.data

        val extras = danmakuModel.extras

        val stylesInfo = DanmakuStyles(extras)
        // Starts empty, so a model with no styles, or with only unknown types, returns an empty
        // string rather than null.
        var spannable: CharSequence = ""
        for (style in stylesInfo.styles) {
            if (style.type == 1) {
                val text = style.text
                val color = style.color
                val colorText = RichColorTextSpannable(text, color, null, 255)
                spannable = TextUtils.concat(spannable, colorText.getSpannableString())
            } else if (style.type == 2) {
                // element.textSize is passed as the gift id and must be non-null once a type 2
                // style appears.
                val giftId = element.textSize!!
                val size = style.size
                spannable =
                    TextUtils.concat(spannable, DanmakuBusinessUtils.buildGiftImage(size, giftId))
            }
        }
        return spannable
    }

}
