/*
 * Reuses ThemedDanmakuStyle and its ChatFragmentDanmakuStyle delegate unchanged, but reports the
 * hover scene, draws no outline and paints every danmaku's text white regardless of its content.
 */
package com.tencent.jaltalor.component.danmaku.business.view.style

import com.tencent.qgame.component.danmaku.business.view.style.ChatFragmentDanmakuStyle
import android.content.Context
import android.graphics.Color
import app.danmaku.model.VideoDanmaku

class HoverDanmakuStyle(ctx: Context, def: ChatFragmentDanmakuStyle = ChatFragmentDanmakuStyle(ctx)) : ThemedDanmakuStyle(ctx, def) {

    /**
     * This is separate from the parent's private mode, so the parent keeps SHOW_LIVE and only this
     * class's scene getter returns the hover value.
     */
    private val mode = DanmakuStyleFactory.DanmakuScenes.HOVER_DANMKU
    override val scene: DanmakuStyleFactory.DanmakuScenes get() {
        return mode
    }

    override val isOutlined: Boolean get() {
        return false
    }

    override fun getTextColor(danmaku: VideoDanmaku): Int {
        return Color.WHITE
    }


}
