/*
 * Base for danmaku holders that carry a scene style and an item layout style.
 */
package com.tencent.qgame.component.danmaku.business.view.holder

import android.view.View
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuStyle
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuStyleFactory
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuView as ItemStyle

/**
 * des:弹幕样式UI实现
 */
abstract class DanmakuStyleViewHolder<T>(view: View, val style: DanmakuStyle, val itemStyle: ItemStyle)
    : BindViewHolder<T>(view) {
    /**
     * Holders keep no state by default, so recycling does nothing here.
     */
    override fun recycle() {}

    /**
     * True only for the SHOW_LIVE scene.
     */
    fun isLiveScene(): Boolean {
        return style.scene == DanmakuStyleFactory.DanmakuScenes.SHOW_LIVE
    }
}
