/*
 * Renders an image item as a BadgeImageSpan on its image URI, placed inside a "$ " placeholder.
 */
package app.danmaku.material2

import android.content.Context
import app.danmaku.helper.SpanUtils
import app.danmaku.span.BadgeImageSpan
import danmaku.ImageDanmaku

class TextMaterialGen : MaterialGen<ImageDanmaku> {

    override fun genSpannableString(context: Context, element: ImageDanmaku): CharSequence? {
        val span = BadgeImageSpan(element.imageUri)
        // maxHeight must be set; null throws NullPointerException.
        span.setHeight(element.maxHeight!!)
        return SpanUtils.makeStyledText(span)
    }
}
