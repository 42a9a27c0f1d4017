/*
 * Shows a danmaku-area hint row whose text comes from the item.
 */
package com.tencent.qgame.component.danmaku.business.view.holder

import app.danmaku.binding.layouts.views.VideoDanmuAreaHintBinding
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuStyle
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuView as ItemStyle
import danmaku.BaseDanmaku

/**
 * des:弹幕区提示
 */
class DanmuAreaHintViewHolder(val binding: VideoDanmuAreaHintBinding, style: DanmakuStyle, itemStyle: ItemStyle) : DanmakuStyleViewHolder<BaseDanmaku>(binding.root, style, itemStyle) {

    override fun bindData(baseDanmaku: BaseDanmaku) {
        // Only the hint text is bound, taken from the item's data.suffix, and the style arguments
        // are not used here.
        binding.hintText.text = baseDanmaku.data.suffix
    }
}
