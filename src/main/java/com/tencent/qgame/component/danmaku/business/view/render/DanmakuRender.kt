/*
 * Contract for turning a VideoDanmaku into a span item, with a recycle hook.
 */
package com.tencent.qgame.component.danmaku.business.view.render

import app.danmaku.model.VideoDanmaku
import danmaku.span.SpanItem as IDanmakuSpannable

interface DanmakuRender {
    fun render(danmaku: VideoDanmaku): IDanmakuSpannable
    fun recycle()
}
