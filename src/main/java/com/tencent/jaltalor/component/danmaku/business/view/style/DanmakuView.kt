/*
 * Writable size, scale and four paddings of a danmaku view.
 */
package com.tencent.jaltalor.component.danmaku.business.view.style

/**
 * DanmakuView通用的尺寸、缩放与内边距属性
 */
interface DanmakuView {
    var width: Int
    var height: Int
    var scale: Float
    var paddingTop: Int
    var paddingRight: Int
    var paddingLeft: Int
    var paddingBottom: Int
}
