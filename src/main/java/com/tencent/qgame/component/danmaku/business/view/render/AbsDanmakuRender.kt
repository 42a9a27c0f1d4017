/*
 * Base class for danmaku renderers that build a span item once and then cache it. render calls the
 * subclass's onRender only while danmakuSpannable is null. Subclasses build their result from the
 * protected helpers, which read colors and sizes from the injected DanmakuStyle. mergeSpannable
 * joins two span items into one, so a wrapper such as the arrow icon can treat them as a single
 * item.
 */
package com.tencent.qgame.component.danmaku.business.view.render

import android.content.Context
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import app.danmaku.model.VideoDanmaku
import app.emoji.span.EmojiSpannable
import danmaku.span.ArrowIconSpan
import danmaku.span.HeadIconSpan
import danmaku.span.SpanItem as IDanmakuSpannable
import danmaku.span.TextDanmaku
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuStyle

abstract class AbsDanmakuRender(
        val ctx: Context,
        val style: DanmakuStyle
) : DanmakuRender {
    private val TAG = "AbsDanmakuRender"

    var danmakuSpannable: IDanmakuSpannable? = null

    /**
     * Later calls return the cached item even when passed a different danmaku, so one instance
     * serves one danmaku. Setting danmakuSpannable back to null makes the next call run onRender
     * again.
     */
    final override fun render(danmaku: VideoDanmaku): IDanmakuSpannable {
        //只在首次调用时渲染，之后复用结果
        if (danmakuSpannable == null) {
            danmakuSpannable = onRender(danmaku)
        }
        // The cast is needed because a mutable property cannot be smart-cast to non-null.
        return danmakuSpannable as IDanmakuSpannable
    }

    protected fun renderAttenuationDanmakuContent(danmaku: VideoDanmaku): IDanmakuSpannable {
        val text = EmojiSpannable(danmaku.suffix)
        // style.speed supplies the color, and it is applied across the whole suffix.
        text.setSpan(ForegroundColorSpan(style.speed), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return TextDanmaku(danmaku, text, style.maxLines.toFloat())
    }

    protected fun renderAttenuationDanmakuArrowIcon(spannable: IDanmakuSpannable): IDanmakuSpannable {
        return ArrowIconSpan(spannable, style.maxLines)
    }

    protected fun renderHeadIcon(spannable: IDanmakuSpannable): IDanmakuSpannable {
        return HeadIconSpan(spannable, style.strokeWidth, style.speed)
    }

    abstract fun onRender(danmaku: VideoDanmaku): IDanmakuSpannable

    /**
     * The merged item shows s1's text before s2's, reports s1's danmaku and adds the two widths,
     * so widths of 40 and 120 give 160. Releasing it releases both parts.
     */
    protected fun mergeSpannable(s1: IDanmakuSpannable, s2: IDanmakuSpannable): IDanmakuSpannable {
        return object : IDanmakuSpannable {

            override fun getText(): CharSequence {
                return TextUtils.concat(s1.text, s2.text)
            }

            override fun getInfo(): VideoDanmaku {
                return s1.info
            }

            override fun release() {
                s1.release()
                s2.release()
            }

            override fun getWidth(): Int {
                return s1.width + s2.width
            }

        }
    }

    override fun recycle() {
    }
}
