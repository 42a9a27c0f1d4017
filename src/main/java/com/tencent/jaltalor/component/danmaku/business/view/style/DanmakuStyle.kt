/*
 * Sets out how one danmaku scene draws its messages: fixed layout and animation values as
 * properties, plus text size, text colour and shadow colour worked out for each VideoDanmaku.
 * DanmakuStyleFactory picks the implementation by scene.
 */
package com.tencent.jaltalor.component.danmaku.business.view.style

import app.danmaku.model.VideoDanmaku

interface DanmakuStyle {
    val textSize: Int

    fun getTextSizeFor(danmaku: VideoDanmaku): Int

    val strokeWidth: Int

    fun getTextColor(danmaku: VideoDanmaku): Int

    val padding: Int

    fun getShadowColor(danmaku: VideoDanmaku): Int

    val lineSpacing: Int

    val marginTop: Int

    val marginBottom: Int

    val marginLeft: Int

    val marginRight: Int

    val maxLines: Int

    val scene: DanmakuStyleFactory.DanmakuScenes

    val alpha: Int

    val speed: Int

    val duration: Int

    val delay: Int

    val isOutlined: Boolean

    val cornerRadius: Int
}
