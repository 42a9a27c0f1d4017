/*
 * Placeholder holder that binds nothing; the factory gives it a spacer view.
 */
package com.tencent.qgame.component.danmaku.business.view.holder

import android.view.View
import danmaku.BaseDanmaku

class EmptyViewHolder(view: View) : BindViewHolder<BaseDanmaku>(view) {
    override fun bindData(baseDanmaku: BaseDanmaku) {}
    override fun recycle() {}
}
