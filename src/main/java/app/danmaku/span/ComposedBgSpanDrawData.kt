package app.danmaku.span

import android.graphics.Rect

/**
 * 绘制背景的数据
 *
 */
//绘制nine patch的数据
data class ComposedBgSpanDrawData(
    //背景图加载图片的url
    val backgroundUrl: String,
    //nine patch被引用的资源的字符串
    val refNineResStr: String,
    //右侧表情包url
    val rightUrl: String,
    //边距
    val paddingRect: Rect?
)
