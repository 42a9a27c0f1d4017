/*
 * Containers that show special danmaku. Init picks a layout by showType and returns the renderer,
 * addDanmakus feeds items to it, and releaseResource stops them.
 */
package com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku

import app.danmaku.model.VideoDanmaku
import com.tencent.qgame.component.danmaku.business.view.SingleDanmaku

interface ISpecialDanmakuContainer {

    var singleDanmaku: SingleDanmaku?

    /**
     * 初始化布局
     */
    fun initSpecialDanmakuContainer(showType: Int, widgetSingle: Boolean): SingleDanmaku?

    /**
     * 添加数据
     */
    fun addDanmakus(videoDanmakus: List<VideoDanmaku>)

    /**
     * 释放资源
     */
    fun releaseResource()
}
