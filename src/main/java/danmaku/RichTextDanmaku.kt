/*
 * A text item. attachRich binds the owner and a PlainTextStyle, refresh then fills colour, size,
 * URL and a spannable text from it, and drawContent appends that text with an absolute size span
 * unless MaterialManager appends sub-elements itself.
 */
package danmaku

import android.text.SpannableStringBuilder
import app.danmaku.helper.SpanFactory
import app.danmaku.helper.SpanUtils
import app.danmaku.material2.MaterialManager
import danmaku.style.PlainTextStyle
import app.color.util.DensityUtils

/**
 * 富文本弹幕项
 */
class RichTextDanmaku : DanmakuItem() {

    //获取文字颜色
    var textColor: Int? = null
    //获取文字
    var text: CharSequence? = null
    //获取文字大小
    var textSize: Int? = null
    //获取超链接
    var url: String? = null
    //解析的子元素样式
    var richConfig: PlainTextStyle? = null

    override fun isEmpty(): Boolean {
        return text.isNullOrEmpty()
    }

    /**
     * length matches the text that the default drawContent path appends, so the click span in
     * applySpan covers exactly that text.
     */
    override val length: Int
        get() {
        return text?.length ?: 0
    }

    override fun onUpdate() {
        textColor = richConfig?.textSize
        textSize = DensityUtils.dpToPx(context, richConfig?.height)
        url = richConfig?.textColor
        // The spannable text is built after the other fields are set, because genSpannableString
        // receives this item and can read them.
        text = MaterialManager.genSpannableString(context, this)
        danmaku?.textColor = richConfig?.textSize
    }

    override fun release() {
        super.release()
        textColor = null
        text = null
        textSize = null
        url = null
        richConfig = null
    }

    override fun drawContent(ssb: SpannableStringBuilder) {
        //尝试读取子元素
        if (MaterialManager.appendSubSpannableString(this, context, ssb)) return
        //默认的文字样式
        if (isEmpty()) return
        // textColor!! throws when richConfig gave no text size.
        SpanUtils.appendWithSpans(
            ssb,
            text,
            SpanFactory.createAbsoluteSizeSpan(textColor!!)
        )
    }

    fun attachRich(danmaku: BaseDanmaku, richConfig: PlainTextStyle) {
        // After attach, richConfig keeps the PlainTextStyle type so that onUpdate can read its
        // fields.
        attach(danmaku, richConfig)
        this.richConfig = richConfig
    }
}
