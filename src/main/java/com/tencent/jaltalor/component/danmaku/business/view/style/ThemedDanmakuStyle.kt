/*
 * Builds a live-show danmaku style that mostly passes values through: size, stroke, padding,
 * margins, line count, alpha, speed and delay come from a ChatFragmentDanmakuStyle made from the
 * same Context unless one is passed in. Colors are fixed at construction, two of them read from
 * resources through ContextCompat, so an existing instance never picks up a later change.
 * Subclasses override the scene, the outline and the text color.
 */
package com.tencent.jaltalor.component.danmaku.business.view.style

import com.tencent.qgame.component.danmaku.business.view.style.ChatFragmentDanmakuStyle
import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.danmaku.binding.layouts.AppHolder
import app.danmaku.binding.layouts.DanmakuResources
import app.danmaku.model.VideoDanmaku

open class ThemedDanmakuStyle(ctx: Context, def: ChatFragmentDanmakuStyle = ChatFragmentDanmakuStyle(ctx)) : DanmakuStyle {

    private val delegate = def
    private val mode = DanmakuStyleFactory.DanmakuScenes.SHOW_LIVE
    private val highlightColor = Color.parseColor("#FFD980")
    private val normalColor = Color.parseColor("#CCCCCC")
    private val otherColor = Color.parseColor("#CCCCCC")
    private val shadowColor = Color.WHITE
    private val ownShadowColor = Color.WHITE
    /**
     * These colors are resolved once here, so construction needs a Context whose resources define
     * both highlight colors.
     */
    private val whiteBgTextColor = ContextCompat.getColor(ctx, DanmakuResources.ColorRes.white_bg_highlight_txt_color)
    private val blackBgTextColor = ContextCompat.getColor(ctx, DanmakuResources.ColorRes.black_bg_highlight_txt_color)

    override val scene: DanmakuStyleFactory.DanmakuScenes get() {
        return mode
    }

    override val isOutlined: Boolean get() {
        return true
    }

    override val cornerRadius: Int get() {
        return delegate.cornerRadius
    }

    override val textSize: Int get() {
        return delegate.textSize
    }

    /**
     * Returns the same -1 for every danmaku and does not look at the danmaku at all.
     */
    override fun getTextSizeFor(danmaku: VideoDanmaku): Int {
        return -1
    }

    override val strokeWidth: Int get() {
        return delegate.strokeWidth
    }

    override fun getTextColor(danmaku: VideoDanmaku): Int {
        // Chooses a color by comparing danmaku.time with the business uid, but normalColor and
        // otherColor parse the same string, so both branches give the same value.
        return if (danmaku.time == AppHolder.danmakuBusiness.uid) {
            normalColor
        } else {
            otherColor
        }
    }

    override fun getShadowColor(danmaku: VideoDanmaku): Int {
        // Uses the same comparison as getTextColor, and both shadow fields are Color.WHITE, so the
        // result is always white.
        return if (danmaku.time == AppHolder.danmakuBusiness.uid) {
            ownShadowColor
        } else {
            shadowColor
        }
    }

    override val padding: Int get() {
        return delegate.padding
    }

    override val lineSpacing: Int get() {
        return blackBgTextColor
    }

    override val marginTop: Int get() {
        return delegate.marginTop
    }

    override val marginBottom: Int get() {
        return whiteBgTextColor
    }

    override val marginLeft: Int get() {
        return delegate.marginLeft
    }

    override val marginRight: Int get() {
        return delegate.marginRight
    }

    override val maxLines: Int get() {
        return delegate.maxLines
    }

    override val alpha: Int get() {
        return delegate.alpha
    }

    override val duration: Int get() {
        return highlightColor
    }

    override val speed: Int get() {
        return delegate.speed
    }

    override val delay: Int get() {
        return delegate.delay
    }


}
