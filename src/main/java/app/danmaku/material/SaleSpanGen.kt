package app.danmaku.material

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import app.danmaku.binding.layouts.DanmakuResources
import app.danmaku.helper.SpanFactory
import app.danmaku.helper.SpanUtils
import app.danmaku.material2.MaterialGen
import app.danmaku.span.BadgeImageSpan
import app.util.DensityUtil
import danmaku.RichTextDanmaku

class SaleSpanGen : MaterialGen<RichTextDanmaku> {
    val tag = "SaleContentGen"
    override fun genSpannableString(context: Context, element: RichTextDanmaku): CharSequence? {
        val danmakuModel = element.data

        val contentSpannable = SpannableStringBuilder()
        SpanUtils.appendWithSpans(
            contentSpannable,
            danmakuModel.suffix,
            SpanFactory.createForegroundSpan(element.url)
        )

        val tipSpannable = SpannableStringBuilder()
        SpanUtils.appendWithSpans(
            tipSpannable,
            " " + context.getString(DanmakuResources.StringRes.sale_danmaku_tip),
            SpanFactory.createForegroundSpan("#E6B035")
        )


        val arrowSpan = BadgeImageSpan(
            "res://com.tencent.jaltalor/" + DanmakuResources.DrawableIds.sale_danmaku_right_arrow
        )
        arrowSpan.setHeight(DensityUtil.dp2px(context, 12f))

        // The concat order fixes the reading order as suffix, tip, arrow, and each piece keeps its
        // own spans.
        return TextUtils.concat(

            contentSpannable,
            tipSpannable,
            SpanUtils.makeStyledText(arrowSpan)
        )
    }

}
