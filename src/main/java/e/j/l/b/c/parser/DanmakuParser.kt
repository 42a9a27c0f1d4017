package e.j.l.b.c.parser

import danmaku.BaseDanmaku
import com.app.live.component.danmaku.model.BaseElement

/**
 * Splits one danmaku into render elements and reports which types are enabled.
 */
abstract class DanmakuParser {
    abstract fun parse(danmaku: BaseDanmaku): MutableList<BaseElement>
    abstract fun isTypeEnabled(type: Int): Boolean
}
