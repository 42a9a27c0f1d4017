/*
 * Two hooks that edit a danmaku list in place; the processor may also be given the listener
 * concerned.
 */
package app.danmaku.loader

import app.danmaku.model.VideoDanmaku

/**
 * 弹幕分发前的处理（过滤、排序等），在原列表上修改
 */
interface IDanmakuProcessor {
    fun processDanmaku(data: MutableList<VideoDanmaku>, listener: DanmakuLoadListener? = null)
}

/**
 * 弹幕分发前的转换
 */
interface IDanmakuConverter {
    fun convertDanmakus(data: MutableList<VideoDanmaku>)
}
