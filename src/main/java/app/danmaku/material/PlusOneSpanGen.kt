/*
 * Builds a "+1" badge only for a VideoDanmaku with isSelf set; any other model yields null. The
 * badge carries a rounded background span and a click span that holds the model's suffix wrapped
 * in RepeatedText.
 */
package app.danmaku.material

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import app.danmaku.binding.layouts.AppHolder
import app.danmaku.material2.MaterialGen
import app.danmaku.model.VideoDanmaku
import app.danmaku.span.ElementChildClickSpan
import app.util.DensityUtil
import danmaku.ImageDanmaku
import app.emoji.span.RoundBadgeSpan

/**
 * 重复弹幕
 */
class PlusOneSpanGen : MaterialGen<ImageDanmaku> {
    override fun genSpannableString(context: Context, element: ImageDanmaku): CharSequence? {
        val danmakuModel = element.data
        if(danmakuModel is VideoDanmaku && danmakuModel.isSelf){
            val result = SpannableString("+1")
            // The same opaque color is passed twice to RoundBadgeSpan, with an 8 dp radius and 6
            // dp of horizontal padding.
            val sCountBackColor = 0xffe6b035.toInt()
            val sCountRadius: Float = DensityUtil.dp2pxFloat(AppHolder.application, 8f)
            val sCountPaddingH: Int = DensityUtil.dp2px(AppHolder.application, 6f)
            val sCountTextSpan =
                RoundBadgeSpan(sCountBackColor, sCountBackColor, sCountRadius, sCountPaddingH)
            // Both spans are INCLUSIVE_INCLUSIVE over the whole "+1", so they would also cover
            // text inserted at either edge.
            result.setSpan(sCountTextSpan, 0, result.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            result.setSpan(
                ElementChildClickSpan(element, RepeatedText(danmakuModel.suffix)), 0, result.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            // 前面拼接一个零宽字符
            return TextUtils.concat("\u2060", result)
        }
        return null
    }
}
