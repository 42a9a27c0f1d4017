package com.tencent.qgame.component.danmaku.business.view.holder

import app.danmaku.binding.layouts.views.VideoCommonSingleBinding
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuStyle
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuView as ItemStyle

/**
 * 视频弹幕 通用的ViewHolder,可以复用
 */
class BindingDanmakuViewHolder(viewBinding: VideoCommonSingleBinding, style: DanmakuStyle, itemStyle: ItemStyle) : CommonDanmakuViewHolder(viewBinding.root, viewBinding.contentText, style, itemStyle) {

}
