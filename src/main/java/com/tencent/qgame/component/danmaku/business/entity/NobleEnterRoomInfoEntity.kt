package com.tencent.qgame.component.danmaku.business.entity

// 进入直播间信息
data class NobleEnterRoomInfoEntity(
    val time: Int = 0, // 入场播放时间
    val barrageColor: String = "", // 弹幕文字颜色
    val addText: String = "", // 文字前面的图片
    val bg: String = "", // 背景图片
    val animationMask: String = "", // 动画图片
    val barrageBgClassical: String = "", // 排队模式气泡
    val barrageBg: String = "" // 进场气泡
)
