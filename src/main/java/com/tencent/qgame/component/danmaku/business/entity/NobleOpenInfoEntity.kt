package com.tencent.qgame.component.danmaku.business.entity

// 开通贵族信息
data class NobleOpenInfoEntity(
    val time: Int = 0, // 控制飘文字动画显示时间
    val bg: String = "", // 对应背景图
    val effect: String = "", // 开通贵族效果图
    val globalNotifyBg: String = "" // 用于展示全局消息的背景图
)
