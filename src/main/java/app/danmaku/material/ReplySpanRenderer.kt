/*
 * Renders the reply lead-in "prefix, tip, reply nick, colon" in front of a reply danmaku.
 * genSpannableString returns this as a new builder with plain foreground colors.
 * appendSubSpannableString writes the same sequence into a caller's builder, but only when an
 * extension_nick style is found in the config extras, and it then gives the prefix a gradient, a
 * size and a weight. Both methods share the same rules. They act only on a VideoDanmaku whose
 * isReplyNickEmpty is true. The nicks are colored from element.url, defaulting to #cccccc. The tip
 * and colon are colored from the config's reply_tip_color, defaulting to #000000.
 */
package app.danmaku.material

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import app.danmaku.binding.layouts.DanmakuResources.StringRes
import app.danmaku.helper.SpanFactory
import app.danmaku.helper.SpanUtils
import app.danmaku.material2.MaterialGen
import app.danmaku.model.VideoDanmaku
import app.danmaku.span.ViewLifecycleSpan
import danmaku.RichTextDanmaku
import com.alibaba.fastjson.JSONObject as e_2

/**
 * 回复弹幕渲染
 */
class ReplySpanRenderer : MaterialGen<RichTextDanmaku> {
    override fun genComposedSpanBackground(context: Context, element: RichTextDanmaku): ViewLifecycleSpan? {
        return super.genComposedSpanBackground(context, element)
    }

    override fun genSpannableString(context: Context, element: RichTextDanmaku): CharSequence? {
        val model = element.data
        // Models that are not a VideoDanmaku get no reply text.
        val videoDanmaku = model as? VideoDanmaku
        if (videoDanmaku == null) {
            return null
        }
        val replyInfo = videoDanmaku.replyInfo
        // The lead-in is built only when isReplyNickEmpty is true. Otherwise the result is null.
        if (videoDanmaku.isReplyNickEmpty) {
            val prefix = videoDanmaku.prefix
            // replyNick is null when there is no replyInfo, and it is passed on as-is to
            // appendWithSpans.
            val replyNick = replyInfo?.replyNick
            // An empty or null url falls back to #cccccc, so the !! runs only on a non-empty
            // value.
            val colorTemp: String = if (TextUtils.isEmpty(element.url)) "#cccccc" else element.url!!
            var tipColorTemp: String = "#000000"
            // The tip color is overridden only when the config extra is a String, and a value of
            // any other type is ignored.
            var sign = element.config?.extras?.get("reply_tip_color")
            if (sign is String) {
                tipColorTemp = sign
            }

            val builder = SpannableStringBuilder()
            // The segments are prefix, tip, reply nick and a full-width colon, in that order. The
            // two nicks share colorTemp, and the tip and colon share tipColorTemp.
            SpanUtils.appendWithSpans(
                builder,
                prefix,
                SpanFactory.createForegroundSpan(colorTemp)
            )
            SpanUtils.appendWithSpans(
                builder,
                context.resources.getText(StringRes.reply_danmaku_tip),
                SpanFactory.createForegroundSpan(tipColorTemp)
            )

            SpanUtils.appendWithSpans(
                builder,
                replyNick,
                SpanFactory.createForegroundSpan(colorTemp)
            )
            SpanUtils.appendWithSpans(
                builder,
                "：",
                SpanFactory.createForegroundSpan(tipColorTemp)
            )
            return builder
        }
        return null

    }

    /**
     * Returns true only after appending to ssb; on any failed check it returns false and leaves
     * ssb unchanged. Besides the genSpannableString conditions, it needs a non-empty extension_nick and an
     * e_2 stored in the style extras under that value.
     */
    override fun appendSubSpannableString(context: Context, ssb: SpannableStringBuilder, element: RichTextDanmaku): Boolean {
        val model = element.data
        val videoDanmaku = model as? VideoDanmaku
        if (videoDanmaku != null) {
            val replyInfo = videoDanmaku.replyInfo
            if (videoDanmaku.isReplyNickEmpty) {
                val prefix = videoDanmaku.prefix
                val replyNick = replyInfo?.replyNick

                val colorTemp: String = if (TextUtils.isEmpty(element.url)) "#cccccc" else element.url!!
                var tipColorTemp: String = "#000000"
                var sign = element.config?.extras?.get("reply_tip_color")
                if (sign is String) {
                    tipColorTemp = sign
                }
                // The value of extension_nick is used as a key into the config extras, and that
                // entry supplies the style object.
                val extension_nick = videoDanmaku.getExtString("extension_nick", "")
                if (!TextUtils.isEmpty(extension_nick)) {
                    var colorInfo: e_2? = null
                    var colorSign = element.config?.extras?.get(extension_nick)
                    if (colorSign is e_2) {
                        colorInfo = colorSign
                    }
                    if (colorInfo != null) {
                        // The defaults are not bold, a start color of #cccccc, and no end color.
                        var bold = colorInfo!!.getBoolean("bold") ?: false
                        var startColor = colorInfo!!.getString("start_color") ?: "#cccccc"
                        var endColor: String? = colorInfo!!.getString("end_color") ?: null
                        var reply_tip_color = colorInfo!!.getString("reply_tip_color") ?: null
                        var headStr = ""
                        var mode = 0
                        // Mode 1 means a gradient from the start color to the end color.
                        if (endColor != null) {
                            mode = 1
                        }

                        // the gradient span needs the text that precedes the nick
                        if (mode == 1) {
                            headStr = ssb.toString()
                        }
                        // Each span below covers the range from ssb.length - prefix.length to
                        // ssb.length, which is exactly the prefix just appended. For example, if
                        // ssb held 5 chars and the prefix has 4, the range is 5 to 9. The spans
                        // must therefore be set before anything else is appended.
                        ssb.append(prefix)
                        // The size comes from element.textColor, and 0 is used when it is null.
                        ssb.setSpan(
                            SpanFactory.createAbsoluteSizeSpan(element.textColor ?: 0),
                            ssb.length - prefix.length,
                            ssb.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Without an end color, headStr stays empty and the appearance receives a
                        // null end color.
                        ssb.setSpan(
                            SpanFactory.createAppearanceSpan(
                                headStr,
                                prefix,
                                startColor,
                                endColor
                            ),
                            ssb.length - prefix.length,
                            ssb.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // A style span is always set, so the prefix is explicitly either bold or
                        // normal.
                        if (bold) {
                            ssb.setSpan(
                                StyleSpan(Typeface.BOLD),
                                ssb.length - prefix.length,
                                ssb.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            ssb.setSpan(
                                StyleSpan(Typeface.NORMAL),
                                ssb.length - prefix.length,
                                ssb.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        // Only the prefix gets the gradient, size and weight; the tip, replyNick
                        // and colon get plain foreground spans as in genSpannableString.
                        SpanUtils.appendWithSpans(
                            ssb,
                            context.resources.getText(StringRes.reply_danmaku_tip),
                            SpanFactory.createForegroundSpan(tipColorTemp)
                        )

                        SpanUtils.appendWithSpans(
                            ssb,
                            replyNick,
                            SpanFactory.createForegroundSpan(colorTemp)
                        )
                        SpanUtils.appendWithSpans(
                            ssb,
                            "：",
                            SpanFactory.createForegroundSpan(tipColorTemp)
                        )
                        // true tells the caller that ssb now holds the lead-in.
                        return true
                    }
                }
            }

        }
        // Any unmet condition ends here, and ssb is left untouched.
        return false
    }
}
