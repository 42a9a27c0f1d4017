package com.tencent.qgame.component.danmaku.business.entity

// 贵族金色弹幕/飞屏
data class NobleNameCardInfoEntity(
    val bgNoble: String = "" // 贵族弹幕背景图
)
