/*
 * Builds the guardian medal badges for an image danmaku, producing one clickable badge for each
 * medal worn with a positive rank. The result is null when the model is not a VideoDanmaku or has
 * no style info. It is an empty builder when no medal qualifies. The background and sub-string
 * overrides delegate to the MaterialGen defaults.
 */
package app.danmaku.material

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.danmaku.helper.SpanUtils
import app.danmaku.material2.MaterialGen
import app.danmaku.model.VideoDanmaku
import app.danmaku.span.ElementChildClickSpan
import app.danmaku.span.ViewLifecycleSpan
import app.emoji.span.GuardianMedalDraweeSpan
import danmaku.ImageDanmaku

/**
 * 守护标志渲染
 */
class MedalSpanRenderer : MaterialGen<ImageDanmaku> {
    override fun genComposedSpanBackground(context: Context, element: ImageDanmaku): ViewLifecycleSpan? {
        return super.genComposedSpanBackground(context, element)
    }

    override fun genSpannableString(context: Context, element: ImageDanmaku): CharSequence? {
        val model = element.data
        (model as? VideoDanmaku)
            ?.let {
                val styleInfo = it.styleInfo
                if (styleInfo == null) {
                    return null
                }
                val builder = SpannableStringBuilder()
                // An empty medal list skips the loop, so an empty builder is returned rather than
                // null.
                styleInfo.wearBadge.guardianMedals.takeIf { it.size > 0 }?.forEach {
                    // Medals with a rank of 0 or below are left out entirely.
                    if(it.rank > 0) {
                        val medal = it
                        val span = SpannableStringBuilder()
                        // The last flag is true only for position 2. The other arguments are the
                        // medal's rank and name, plus the fixed value 255.
                        val niuHuiSpan = GuardianMedalDraweeSpan(
                            medal.rank,
                            medal.medalName,
                            true,
                            255,
                            true,
                            element.position == 2
                        )
                        span.append(SpanUtils.makeStyledText(niuHuiSpan))
                        // The offsets 0 to 1 are relative to this medal's own builder, so the
                        // click span lands on its first character before that builder is appended.
                        span.setSpan(
                            ElementChildClickSpan(element, it),
                            0,
                            1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        builder.append(span)
                    }
                }
                return builder
            }
            // Reached only when the model is not a VideoDanmaku.
            return null

    }

    override fun appendSubSpannableString(context: Context, ssb: SpannableStringBuilder, element: ImageDanmaku): Boolean {
        return super.appendSubSpannableString(context, ssb, element)
    }
}
