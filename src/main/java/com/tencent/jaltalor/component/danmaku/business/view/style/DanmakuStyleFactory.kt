/*
 * Maps each DanmakuScenes value to a style object built with the given Context. Nothing is cached,
 * so every call returns a new style instance.
 */
package com.tencent.jaltalor.component.danmaku.business.view.style

import com.tencent.qgame.component.danmaku.business.view.style.ChatFragmentDanmakuStyle
import android.content.Context

object DanmakuStyleFactory {
    enum class DanmakuScenes {
        /**
         * 弹幕组件嵌入ChatFragment。
         */
        CHAT_FRAGMENT,
        /**
         * 直播间弹幕场景。
         */
        SHOW_LIVE,
        /**
         * 悬浮弹幕。
         */
        FLOAT_DANMKU,

        HOVER_DANMKU
    }

    /**
     * The when is used as an expression over an enum, so it must be exhaustive; adding a scene
     * without a branch here fails to compile.
     */
    fun createDanmakuStyle(
        screen: DanmakuScenes,
        ctx: Context
    ): DanmakuStyle =
        when (screen) {
            DanmakuScenes.CHAT_FRAGMENT -> {
                ChatFragmentDanmakuStyle(ctx)
            }
            DanmakuScenes.SHOW_LIVE -> {
                ThemedDanmakuStyle(ctx)
            }
            DanmakuScenes.FLOAT_DANMKU -> {
                FloatDanmakuStyle(ctx)
            }
            DanmakuScenes.HOVER_DANMKU -> {
                HoverDanmakuStyle(ctx)
            }
        }
}
