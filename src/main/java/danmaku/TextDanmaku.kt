/*
 * An ImageDanmaku whose load builds a spannable string through MaterialManager and whose
 * drawContent appends it to the builder.
 */
package danmaku

import android.text.SpannableStringBuilder
import app.danmaku.material2.MaterialManager

/**
 * 表示仅包含文字的弹幕
 */
class TextDanmaku: ImageDanmaku() {

    //弹幕数据
    var text: CharSequence? = null

    override fun drawContent(ssb: SpannableStringBuilder) {
        if (text.isNullOrEmpty()) return
        ssb.append(text)
    }

    override fun isEmpty(): Boolean {
        return text.isNullOrEmpty()
    }

    override val length: Int
        get() {
        // length equals the appended text, so the click span in applySpan covers exactly that
        // text.
        return text?.length ?: 0
    }

    override fun release() {
        super.release()
        text = null
    }

    override fun load() {
        text = MaterialManager.genSpannableString(context, this)
    }
}
