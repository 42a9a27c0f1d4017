/*
 * Default renderer: a head icon drawn over an empty span is merged ahead of the suffix text, and
 * the merged pair is wrapped in an arrow icon span.
 */
package com.tencent.qgame.component.danmaku.business.view.render

import android.content.Context
import app.danmaku.model.VideoDanmaku
import danmaku.span.EmptySpan
import danmaku.span.SpanItem as IDanmakuSpannable
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuStyle

class DefaultDanmakuRender(ctx: Context, style: DanmakuStyle) : AbsDanmakuRender(ctx, style) {

    override fun onRender(danmaku: VideoDanmaku): IDanmakuSpannable {
        //渲染头像图标
        val headIcon = renderHeadIcon(EmptySpan(danmaku))
        //渲染弹幕正文
        val textContent = renderAttenuationDanmakuContent(danmaku)
        //渲染箭头图标
        val arrowIcon = renderAttenuationDanmakuArrowIcon(
                mergeSpannable(
                        headIcon,
                        textContent
                )
        )
        return arrowIcon
    }
}
