package danmaku

import android.content.Context
import danmaku.text.model.DanmakuModel
import app.color.util.DanmakuUtils
import app.danmaku.model.VideoDanmaku

/**
 * 表示组合弹幕
 * @param [groupId] 同一时间轴中，数据的位置
 * @param [danmakuData] 解析的数据
 */
class GroupDanmaku(
    applicationContext: Context,
    val groupId: Int,
    danmakuData: DanmakuModel
) : BaseDanmaku(applicationContext, groupId, danmakuData) {

    //弹幕数据列表
    private var items: MutableList<DanmakuItem>? = null

    override val text: CharSequence
        get() {
        // Before load(), or when parser is null, text is "".
        val items = items ?: return ""
        return DanmakuUtils.combine(items)
    }

    override fun load() {
        // A comment's reply info (the getter builds it) writes the nick element's value,
        // convert_nick, which the parse reads.
        (data as? VideoDanmaku)?.getReplyInfo()
        items = parser?.parse(this)
    }

    override fun recycle() {
        // Items are handed to the style pool before the list is cleared. The list object itself is
        // kept.
        DanmakuUtils.reuse(items, style?.pool)
        items?.clear()
    }
}
