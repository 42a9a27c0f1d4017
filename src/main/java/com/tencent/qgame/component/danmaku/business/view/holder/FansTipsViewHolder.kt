/*
 * Fans-tips row with a fixed inflated layout; it binds and recycles nothing.
 */
package com.tencent.qgame.component.danmaku.business.view.holder

import android.view.View
import danmaku.BaseDanmaku

/**
 * des:粉丝提示
 */
class FansTipsViewHolder(view: View) : BindViewHolder<BaseDanmaku>(view) {
    override fun bindData(baseDanmaku: BaseDanmaku) {
    }

    override fun recycle() {
    }
}
