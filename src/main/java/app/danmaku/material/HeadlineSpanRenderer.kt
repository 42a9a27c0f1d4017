/*
 * Builds the headline (marquee) danmaku as a single spannable made of these parts, in order: a
 * head icon badge, the sender nick, an optional "@nick", an optional living-status image, and then
 * ": content". The nick uses a two-color gradient in bold when the sender's noble level is at
 * least 7 and NobleEffectRepositoryImpl has gradient colors cached for that level. Otherwise the
 * nick gets the plain appearance from element.url. element.position switches between two color
 * sets, where 0 selects the first of each pair. Each span is set right after its text is appended,
 * using ranges that count back from the end of the builder.
 */
package app.danmaku.material

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.color.util.parseColor
import app.danmaku.binding.layouts.DanmakuResources.DrawableIds
import app.danmaku.helper.SpanFactory
import app.danmaku.helper.SpanUtils
import app.danmaku.material2.MaterialGen
import app.danmaku.medal.repository.NobleEffectRepositoryImpl
import app.danmaku.model.VideoDanmaku
import app.danmaku.span.BadgeImageSpan
import app.danmaku.span.ViewLifecycleSpan
import app.emoji.span.EmojiSpannable
import app.util.DensityUtil
import danmaku.RichTextDanmaku

/**
 * 走马灯渲染
 */
class HeadlineSpanRenderer : MaterialGen<RichTextDanmaku> {
    override fun genComposedSpanBackground(context: Context, element: RichTextDanmaku): ViewLifecycleSpan? {
        return super.genComposedSpanBackground(context, element)
    }

    override fun genSpannableString(context: Context, element: RichTextDanmaku): CharSequence? {
        val model = element.data
        var builder = SpannableStringBuilder()
        // The icon is a badge image loaded from a resource URI built from the drawable id.
        val iconSpan: BadgeImageSpan = BadgeImageSpan("res://app.example/" + DrawableIds.headline_head_icon)
        // The size in dip comes from element.textColor, or 14 when it is null, and the width is
        // twice the height. For example, 14 gives 14 dp by 28 dp.
        iconSpan.setHeight(DensityUtil.dip2px(context, (element.textColor ?: 14)!!.toFloat()))
        iconSpan.setWidth(DensityUtil.dip2px(context, (element.textColor ?: 14)!! * 2.toFloat()))
        builder.append(SpanUtils.makeStyledText(iconSpan))
        // This snapshot holds only the icon text. It is passed to the appearance span as the text
        // that precedes the nick.
        val headlineStr: String =  builder.toString()

        builder.append(model.prefix)
        // Models that are not a VideoDanmaku count as level 0, so they never take the gradient
        // branch.
        val nobleBarrage = (model as? VideoDanmaku)?.nobleLevel ?: 0
        val nobleBarrageInfo = NobleEffectRepositoryImpl.cacheNobleBarrageInfo.get(nobleBarrage)
        // Both lists are checked because position decides which of them is indexed at [0] and [1].
        // Each must therefore hold at least two colors.
        if (nobleBarrage >= 7 && nobleBarrageInfo != null && nobleBarrageInfo.specialDanmakuNickGradientColor.size >= 2
            && nobleBarrageInfo.specialDanmakuNickGradientColorShowLand.size >= 2) {
            var colorList =
                if (element.position == 0) nobleBarrageInfo.specialDanmakuNickGradientColor else nobleBarrageInfo.specialDanmakuNickGradientColorShowLand
            // The range from builder.length - prefix.length to builder.length covers exactly the
            // nick appended just above.
            builder.setSpan(SpanFactory.createAppearanceSpan(headlineStr, model.prefix, colorList[0], colorList[1]),
                builder.length - model.prefix.length, builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(StyleSpan(Typeface.BOLD),
                builder.length - model.prefix.length, builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // Without a usable gradient the nick gets normal weight and a single-color appearance
            // from element.url.
            builder.setSpan(StyleSpan(Typeface.NORMAL),
                builder.length - model.prefix.length, builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(SpanFactory.createAppearanceSpan(headlineStr, model.prefix, element.url, null),
                builder.length - model.prefix.length, builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The "@nick" part appears only when jId is positive and at_nick is non-empty. Its color
        // depends on position, and parseColor falls back to -256.
        val jId = ((model as? VideoDanmaku)?.getExtLong("jId", 0L) ?: 0L)
        val atNick: String = ((model as? VideoDanmaku)?.getExtString("at_nick", "") ?: "")
        if (jId > 0 && atNick.length > 0) {
            val extraend = "@" + atNick
            val atColor: Int = (if (element.position == 0) "#e6b035" else "#ffd980").parseColor(-256)
            builder.append(extraend)
            builder.setSpan(ForegroundColorSpan(atColor),
                builder.length - extraend.length, builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        //状态图片
        val atStatus = ((model as? VideoDanmaku)?.getExtInt("at_status", 0) ?: 0)
        // For status 1 a "$" placeholder is appended and covered by the living-icon badge. Its
        // height follows the head icon rule, and no width is set.
        if (atStatus == 1) {
            val span: BadgeImageSpan = BadgeImageSpan("res://app.example/" + DrawableIds.headline_living_icon_static, true)
            span.setHeight(DensityUtil.dip2px(context, (element.textColor ?: 14)!!.toFloat()))
            builder.append("\$")
            builder.setSpan(span, builder.length - "\$".length, builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        //走马灯文本内容
        var atContent =  model.extras.get("at_content") ?: model.suffix

        // The content is the at_content extra when present, and the model suffix otherwise.
        val textStr = ": $atContent"
        val str = EmojiSpannable(textStr)
        builder.append(str)
        // The content color is black for position 0 and white for any other position, and it spans
        // all of ": content".
        builder.setSpan(ForegroundColorSpan(if (element.position == 0) Color.BLACK else Color.WHITE),
            builder.length - str.length, builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    override fun appendSubSpannableString(context: Context, ssb: SpannableStringBuilder, element: RichTextDanmaku): Boolean {
        return super.appendSubSpannableString(context, ssb, element)
    }
}
