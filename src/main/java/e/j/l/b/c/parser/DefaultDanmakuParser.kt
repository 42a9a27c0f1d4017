/*
 * Builds the display items for one danmaku. It asks the provider for the configs that match the
 * danmaku's data, and for each config borrows an element from the danmaku's own keyed pool. The
 * element is bound or attached to the danmaku, then refreshed and collected. Keys match those
 * DanmakuUtils.reuse returns elements under. A null style or pool, or a borrowed object of an
 * unexpected type, makes that config add nothing.
 */
package e.j.l.b.c.parser

import danmaku.BaseDanmaku
import danmaku.DanmakuItem
import danmaku.DrawableDanmaku
import danmaku.RichTextDanmaku
import danmaku.StyledImageDanmaku
import danmaku.TextDanmaku
import danmaku.StyledTextDanmaku
import danmaku.style.ExtendedTextStyle
import danmaku.style.ItemProvider
import danmaku.style.MediaItem
import danmaku.style.PlainTextStyle

class DefaultDanmakuParser(var liveConfigParser: ItemProvider) : DanmakuParser() {

    override fun parse(danmaku: BaseDanmaku): MutableList<DanmakuItem> {
        val result = mutableListOf<DanmakuItem>()

        // 查找对应的组合配置
        val items = liveConfigParser.findItems(danmaku.data)
        // 逐个渲染生成对应的弹幕项
        for (item in items) {
            when (item) {
                is ExtendedTextStyle -> {
                    // The safe cast gives null for a mismatched object, and then run is skipped.
                    val ret = danmaku.style?.pool?.borrowObject("1") as? StyledTextDanmaku
                    ret?.run {
                        // refresh runs only after the element is bound to this danmaku and config.
                        bind(danmaku, item)
                        refresh()
                        result.add(this)
                    }
                }
                is MediaItem -> {
                    // width picks the element kind: 1 text, 2 drawable, 3 styled image; any other
                    // width adds nothing.
                    when (item.width) {
                        1 -> {
                            val ret = danmaku.style?.pool?.borrowObject("2") as? TextDanmaku
                            ret?.run {
                                attach(danmaku, item)
                                refresh()
                                result.add(this)
                            }
                        }

                        2 -> {
                            val ret = danmaku.style?.pool?.borrowObject("3") as? DrawableDanmaku
                            ret?.run {
                                attach(danmaku, item)
                                refresh()
                                result.add(this)
                            }
                        }

                        3 -> {
                            val ret = danmaku.style?.pool?.borrowObject("4") as? StyledImageDanmaku
                            ret?.run {
                                attach(danmaku, item)
                                refresh()
                                result.add(this)
                            }
                        }
                    }
                }

                is PlainTextStyle -> {
                    // Plain text configs use key "5" and are wired with attachRich.
                    val ret =
                        danmaku.style?.pool?.borrowObject("5") as? RichTextDanmaku
                    ret?.run {
                        attachRich(danmaku, item)
                        refresh()
                        result.add(this)
                    }
                }
            }

        }

        // The result keeps the order of findItems and may be empty.
        return result
    }

    /**
     * This defers entirely to the provider's isSupported.
     */
    override fun isTypeEnabled(type: Int) = liveConfigParser.isSupported(type)
}
