package com.tencent.jaltalor.component.danmaku.business.view.style

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.danmaku.binding.layouts.AppHolder
import app.danmaku.binding.layouts.DanmakuResources
import app.danmaku.model.VideoDanmaku

/**
 * Live-scene style that is always outlined. Corner radius, text size, stroke, padding, top and
 * side margins, line count, alpha, speed and delay come from the delegate. It is open so
 * subclasses can change the scene, the outline and the text colour.
 */
open class ThemedDanmakuStyle(ctx: Context, def: ChatFragmentDanmakuStyle = ChatFragmentDanmakuStyle(ctx)) : DanmakuStyle {

    private val delegate = def
    /**
     * Fixed here. HoverDanmakuStyle keeps its own field and overrides getScene instead.
     */
    private val mode = DanmakuStyleFactory.DanmakuScenes.SHOW_LIVE
    private val highlightColor = Color.parseColor("#FFD980")
    private val normalColor = Color.parseColor("#CCCCCC")
    private val otherColor = Color.parseColor("#CCCCCC")
    private val shadowColor = Color.WHITE
    private val ownShadowColor = Color.WHITE
    /**
     * Resolved once from ctx at construction, so a later theme change on the context is not
     * reflected.
     */
    private val whiteBgTextColor = ContextCompat.getColor(ctx, DanmakuResources.ColorRes.white_bg_highlight_txt_color)
    private val blackBgTextColor = ContextCompat.getColor(ctx, DanmakuResources.ColorRes.black_bg_highlight_txt_color)

    override fun getScene(): DanmakuStyleFactory.DanmakuScenes {
        return mode
    }

    override fun isOutlined(): Boolean {
        return true
    }

    override fun getCornerRadius(): Int {
        return delegate.cornerRadius
    }

    override fun getTextSize(): Int {
        return delegate.textSize
    }

    /**
     * Always -1, whatever the danmaku, so no size is derived per item.
     */
    override fun getTextSizeFor(danmaku: VideoDanmaku): Int {
        return -1
    }

    override fun getStrokeWidth(): Int {
        return delegate.strokeWidth
    }

    override fun getTextColor(danmaku: VideoDanmaku): Int {
        return if (danmaku.time == AppHolder.danmakuBusiness.uid) {
            normalColor
        } else {
            otherColor
        }
    }

    override fun getShadowColor(danmaku: VideoDanmaku): Int {
        return if (danmaku.time == AppHolder.danmakuBusiness.uid) {
            ownShadowColor
        } else {
            shadowColor
        }
    }

    override fun getPadding(): Int {
        return delegate.padding
    }

    override fun getLineSpacing(): Int {
        return blackBgTextColor
    }

    override fun getMarginTop(): Int {
        return delegate.marginTop
    }

    override fun getMarginBottom(): Int {
        return whiteBgTextColor
    }

    override fun getMarginLeft(): Int {
        return delegate.marginLeft
    }

    override fun getMarginRight(): Int {
        return delegate.marginRight
    }

    override fun getMaxLines(): Int {
        return delegate.maxLines
    }

    override fun getAlpha(): Int {
        return delegate.alpha
    }

    override fun getDuration(): Int {
        return highlightColor
    }

    override fun getSpeed(): Int {
        return delegate.speed
    }

    override fun getDelay(): Int {
        return delegate.delay
    }


}
