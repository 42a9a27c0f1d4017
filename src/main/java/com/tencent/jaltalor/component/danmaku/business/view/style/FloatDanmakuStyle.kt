/*
 * Style for the floating danmaku scene. It delegates every DanmakuStyle member to a
 * ChatFragmentDanmakuStyle, by default one built from the same Context. It overrides only the
 * scene, the text and shadow colours, and the outline flag.
 */
package com.tencent.jaltalor.component.danmaku.business.view.style

import com.tencent.qgame.component.danmaku.business.view.style.ChatFragmentDanmakuStyle
import android.content.Context
import android.graphics.Color
import app.danmaku.model.VideoDanmaku

class FloatDanmakuStyle(
    ctx: Context,
    private val def: ChatFragmentDanmakuStyle = ChatFragmentDanmakuStyle(ctx)
) : DanmakuStyle by def {
    override val scene: DanmakuStyleFactory.DanmakuScenes
        get() = DanmakuStyleFactory.DanmakuScenes.FLOAT_DANMKU

    override fun getTextSizeFor(danmaku: VideoDanmaku): Int {
        return def.getTextSizeFor(danmaku)
    }

    /**
     * Danmaku flagged isTtSource are drawn light grey, and all others white.
     */
    override fun getTextColor(danmaku: VideoDanmaku): Int {
        return when {
            danmaku.isTtSource -> {
                Color.parseColor("#CCCCCC")
            }
            else -> Color.WHITE
        }
    }

    /**
     * The shadow is white for every message.
     */
    override fun getShadowColor(danmaku: VideoDanmaku): Int {
        return Color.WHITE
    }

    /**
     * These forward to def, just as the delegation through "by def" would.
     */
    override val alpha: Int
        get() = def.alpha

    override val speed: Int
        get() = def.speed

    override val duration: Int
        get() = def.duration

    override val delay: Int
        get() = def.delay

    override val maxLines: Int
        get() = def.maxLines

    /**
     * Outline is always off here, whatever def reports.
     */
    override val isOutlined: Boolean
        get() = false

}
