/*
 * Mutable base for danmaku entries. Width and height start at -1, and extras is a concurrent map,
 * so it rejects null keys and values.
 */
package danmaku.text.model

import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmField

/**
 * 弹幕实体
 */
abstract class DanmakuModel {
    //出现时间
    @JvmField
    var time: Long = 0
    //开始时间
    @JvmField
    var startTime: Long = 0
    //结束时间
    @JvmField
    var endTime: Long = 0
    /**
     * Stays null unless assigned.
     */
    @JvmField
    var replyInfo: ReplyInfo? = null

    //前缀
    @JvmField
    var prefix: String = ""

    //后缀
    @JvmField
    var suffix: String = ""
    @JvmField
    var tag: String = ""
    //宽度
    @JvmField
    var width: Int = -1
    //高度
    @JvmField
    var height: Int = -1
    //扩展属性
    @JvmField
    var extras: ConcurrentHashMap<String, String> = ConcurrentHashMap()
}
