/*
 * Contract for turning one BaseDanmaku into displayable items, with a check of whether a type is
 * enabled.
 */
package e.j.l.b.c.parser

import danmaku.BaseDanmaku
import danmaku.DanmakuItem

abstract class DanmakuParser {
    abstract fun parse(danmaku: BaseDanmaku): MutableList<DanmakuItem>
    abstract fun isTypeEnabled(type: Int): Boolean
}
