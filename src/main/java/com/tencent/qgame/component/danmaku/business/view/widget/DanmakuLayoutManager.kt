/*
 * Vertical linear layout whose scrolling can be switched off; while the flag is false,
 * canScrollVertically reports false whatever the base class says.
 */
package com.tencent.qgame.component.danmaku.business.view.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 弹幕列表的布局，可关闭滚动
 */
class DanmakuLayoutManager(context: Context) : LinearLayoutManager(context) {

    private var scrollEnabled = true

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()
}
