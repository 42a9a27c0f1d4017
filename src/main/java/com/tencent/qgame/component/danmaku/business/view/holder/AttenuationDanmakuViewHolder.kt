/*
 * Shows one danmaku as an attenuation-style chat row. bindData casts the item's payload to
 * VideoDanmaku, renders its text through a new DefaultDanmakuRender kept in render, then picks a
 * background for the scene and attaches a click handler. recycle calls the superclass first and
 * then the render from the latest bind.
 */
package com.tencent.qgame.component.danmaku.business.view.holder

import app.danmaku.binding.layouts.AppHolder
import com.tencent.qgame.component.danmaku.business.R
import app.danmaku.binding.layouts.views.VideoAttenuationChatBinding as VideoAttenuationChatItemBinding
import app.danmaku.model.VideoDanmaku
import com.tencent.qgame.component.danmaku.business.view.render.DanmakuRender
import com.tencent.qgame.component.danmaku.business.view.render.DefaultDanmakuRender
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuStyle
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuView as ItemStyle
import danmaku.BaseDanmaku
import danmaku.text.listener.DanmakuViewBinder
import app.util.DensityUtil

open class AttenuationDanmakuViewHolder(val binding: VideoAttenuationChatItemBinding,
                                        style: DanmakuStyle,
                                        itemStyle: ItemStyle) : DanmakuStyleViewHolder<BaseDanmaku>(binding.root, style, itemStyle) {

    /**
     * Stays null until the first bindData, and each bind replaces it.
     */
    private var render: DanmakuRender? = null

    override fun recycle() {
        super.recycle()
        render?.recycle()
    }

    override fun bindData(baseDanmaku: BaseDanmaku) {
        // Throws ClassCastException when the payload is not a VideoDanmaku.
        val videoDanmaku = baseDanmaku.data as VideoDanmaku
        videoDanmaku.alpha = style.marginLeft
        render = DefaultDanmakuRender(context, style)
        // When the render or its result is null, the text is cleared instead.
        binding.chatContent.text = render?.render(videoDanmaku)?.text ?: ""
        renderItemBackground(videoDanmaku)
        setCanClick(baseDanmaku.callback, videoDanmaku)
    }

    protected open fun renderItemBackground(data: VideoDanmaku) {
        // The live scene converts 10dp top and 7dp bottom padding to pixels. The other branch
        // leaves the padding unchanged.
        if (isLiveScene()) {
            itemView.setBackgroundResource(R.drawable.portrait_full_attenuation_item_bg)
            val paddingTop = DensityUtil.dipToPx(AppHolder.application.applicationContext, 10f)
            val paddingBottom = DensityUtil.dipToPx(AppHolder.application.applicationContext, 7f)
            binding.chatContent.setPadding(0, paddingTop, 0, paddingBottom)
        } else {
            itemView.setBackgroundResource(R.drawable.attenuation_danmaku_classical_videoroom_bg)
        }
    }

    protected open fun setCanClick(click: DanmakuViewBinder?, videoDanmaku: VideoDanmaku) {
        // Each bind replaces the listener, so taps on a reused row pass on the latest
        // VideoDanmaku. When click is null, a tap does nothing.
        binding.root.setOnClickListener { click?.bindView(binding.root, "AttenuationHolder", videoDanmaku) }
    }
}
