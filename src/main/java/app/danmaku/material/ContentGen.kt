/*
 * Renders the text body of a rich text danmaku. The suffix text goes through EmojiSpannable,
 * scaled to the element's text size in dp when display mode is 0, and one appearance span then
 * colours the whole text. getContentColor picks the colour from the VideoDanmaku's show type,
 * highlight flag, noble text colour and "color" extra. It falls back to element.url and then to
 * white, and an unparseable result is replaced by "#FFFFFF".
 */
package app.danmaku.material

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import app.danmaku.binding.layouts.AppHolder
import app.danmaku.model.VideoDanmaku
import app.emoji.span.EmojiSpannable
import app.danmaku.helper.SpanFactory
import app.danmaku.helper.SpanUtils
import app.danmaku.material2.MaterialGen
import danmaku.RichTextDanmaku
import app.color.util.DensityUtils
import app.util.SinkLogger

class ContentGen : MaterialGen<RichTextDanmaku> {
    override fun genSpannableString(context: Context, element: RichTextDanmaku): CharSequence? {
        val dm = element.data
        val spannableStringBuilder = SpannableStringBuilder()
        val spannableString = if (AppHolder.danmakuBusiness.displayMode == 0) {
            EmojiSpannable(dm.suffix, DensityUtils.pxToDp(AppHolder.application, element.textSize ?: 0))
        } else {
            EmojiSpannable(dm.suffix)
        }
        spannableStringBuilder.append(spannableString)
        var colorString = getContentColor(element)
        try {
            // parseColor is called only to check the string; its result is discarded, and any
            // exception switches the colour to "#FFFFFF".
            Color.parseColor(colorString)
        } catch (e: Exception) {
            SinkLogger.error(TAG, "genSpannableString ($colorString)error:", e)
            colorString = "#FFFFFF"
        }
        SpanUtils.applySpan(spannableStringBuilder, SpanFactory.createAppearanceSpan("", spannableStringBuilder, colorString, null))
        return spannableStringBuilder
    }

    private fun getContentColor(element: RichTextDanmaku): String {
        // Throws if the owning danmaku is null or its data is not a VideoDanmaku.
        val dm = element.danmaku?.data as VideoDanmaku
        var color: String? = null
        // For show-type danmaku, a colour is set only when isHltpOne holds. In display mode 0 it
        // comes from the noble text colour override; otherwise it is fixed white.
        if (dm.isShowType) {
            if (dm.isHltpOne) {
                color = if (AppHolder.danmakuBusiness.displayMode == 0) {
                    toArgbColor(getTextColorOverride(dm))
                } else {
                    "#FFFFFF"
                }
            }
        } else {
            if (dm.hasColor()) {
                color = toArgbColor(dm.extras["color"])
            }
        }
        // Fallback order is the computed colour, then element.url, then "FFFFFF". The last has no
        // '#', so parseColor rejects it and genSpannableString turns it into "#FFFFFF".
        return color ?: element.url ?: "FFFFFF"
    }

    /**
     * 转换为16进制Color
     */
    private fun toArgbColor(colorStr: String?): String? {
        // Keeps the last six characters and forces full opacity. For example, "0x00FF00" becomes
        // "#FF00FF00" and "#80123456" becomes "#FF123456"; input shorter than six characters
        // yields null.
        if (colorStr != null && colorStr.length >= 6) {
            val color = colorStr.substring(colorStr.length - 6, colorStr.length)
            return "#FF$color"
        }
        return null
    }


    companion object {
        private const val TAG = "ContentGen"

        /**
         * 返回弹幕的文字颜色覆盖（贵族以上）
         */
        @JvmStatic
        fun getTextColorOverride(danmaku: VideoDanmaku): String? {
            val nobleLevel = danmaku.nobleLevel
            // All three conditions are needed: the highlight flag, nobleLevel of 3 or more, and a
            // text colour. For example, nobleLevel 2 returns null even when a "tcolor" extra
            // exists.
            return if (danmaku.isHltpOne && nobleLevel >= 3 && danmaku.hasTextColor()) {
                danmaku.extras["tcolor"]
            } else null
        }
    }
}
