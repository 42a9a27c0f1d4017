/*
 * Defines one piece of a danmaku, bound by attach to an owning BaseDanmaku and a BaseItem config.
 * refresh copies the config fields and then runs the subclass onUpdate, and draw has the subclass
 * append its content before the item's click span is laid over it. release drops both references
 * and clears the owner's style, parser and callback, so context, position and data cannot be read
 * after it.
 */
package danmaku

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import danmaku.style.BaseItem
import danmaku.text.model.DanmakuModel
import app.danmaku.span.ElementClickSpan

/**
 * 弹幕数据项，包含配置数据
 */
abstract class DanmakuItem {
    //所属弹幕，可为空
    var danmaku: BaseDanmaku? = null
    //解析的元素样式，可为空
    var config: BaseItem? = null

    /**
     * Reading context, position or data while no danmaku is attached throws a NullPointerException
     * because of the !! after the safe call.
     */
    val context: Context
        get() = danmaku?.context!!

    var width: Int = 0
    var spanEnabled: Boolean = false
    var content: String = ""
    var label: String? = null
    val position: Int
        get() = danmaku?.position!!
    var count: Int = 1
    var valid = true
    val data: DanmakuModel
        get() = danmaku?.data!!

    abstract val length: Int

    /**
     * 是否为空
     */
    abstract fun isEmpty(): Boolean

    protected abstract fun onUpdate()

    /**
     * 从配置中读取字段
     */
    private fun readConfig() {
        // With no config, each field falls back to 0, false, an empty string or null.
        width = config?.kind ?: 0
        spanEnabled = config?.enabled ?: false
        content = config?.text ?: ""
        label = config?.title
    }

    /**
     * 刷新回调
     */
    fun refresh() {
        // readConfig runs first so that onUpdate sees values from the current config.
        readConfig()
        onUpdate()
    }

    /**
     * Clear reference
     */
    open fun release() {
        valid = false
        danmaku?.style = null
        danmaku?.parser = null
        danmaku?.callback = null
        danmaku = null
        config = null
    }

    /**
     * Apply click span
     */
    private fun applySpan(builder: SpannableStringBuilder) {
        if (isEmpty() || !spanEnabled) return
        val end = builder.length
        // The span covers the last length characters, so drawContent must have appended this
        // item's text at the end; for example, builder length 12 and length 5 give a span from 7
        // to 12.
        val start = end - length
        builder.setSpan(ElementClickSpan(this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Attach danmaku and config
     */
    fun attach(danmaku: BaseDanmaku, config: BaseItem) {
        valid = true
        // count starts at 1 and grows by one on each attach, so after two attaches it is 3.
        count += 1
        this.danmaku = danmaku
        this.config = config
    }

    /**
     * Draw content and click span
     */
    fun draw(ssb: SpannableStringBuilder) {
        drawContent(ssb)
        applySpan(ssb)
    }

    /**
     * Append own content to [ssb].
     *
     * @param ssb target spanBuilder
     */
    abstract fun drawContent(ssb: SpannableStringBuilder)
}
