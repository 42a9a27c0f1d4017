/*
 * Holds the state shared by one danmaku entry: context, layout position, parsed data, and the
 * nullable style, parser and callback that DanmakuItem.release clears. Subclasses supply the
 * display text and the load and recycle steps.
 */
package danmaku

import android.content.Context
import app.danmaku.helper.DanmakuElementsHelper
import e.j.l.b.c.parser.DanmakuParser
import danmaku.text.listener.DanmakuViewBinder
import danmaku.text.model.DanmakuModel

/**
 * 抽象弹幕基类，控制样式与加载
 */
abstract class BaseDanmaku(applicationContext: Context, position: Int, danmakuData: DanmakuModel) {
    //上下文
    var context: Context = applicationContext
    //弹幕字体颜色
    var textColor: Int? = null
    //在同一时间轴中，数据的排列位置
    var position: Int = 0
    //持续时间
    var duration: Int = 0
    //弹幕样式
    var style: DanmakuElementsHelper? = null
    //弹幕解析器
    var parser: DanmakuParser? = null
    //解析的数据
    var data: DanmakuModel
    //回调接口
    var callback: DanmakuViewBinder? = null

    /**
     * The constructor's position replaces the field's default of 0, and data has no initializer,
     * so it must be assigned here.
     */
    init {
        this.position = position
        this.data = danmakuData
    }

    abstract val text: CharSequence

    /**
     * 解析加载弹幕
     */
    abstract fun load()

    /**
     * 回收弹幕项
     */
    abstract fun recycle()
}
