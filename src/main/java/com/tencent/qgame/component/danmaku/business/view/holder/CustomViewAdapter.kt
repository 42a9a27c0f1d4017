/*
 * Contract for a pluggable danmaku view: accepts claims an item, createView builds its view,
 * bindView fills it for each item.
 */
package com.tencent.qgame.component.danmaku.business.view.holder

import android.content.Context
import android.view.View
import danmaku.BaseDanmaku

interface CustomViewAdapter {
    fun createView(context: Context): View
    fun bindView(view: View, baseDanmaku: BaseDanmaku)
    fun accepts(baseDanmaku: BaseDanmaku): Boolean
}
