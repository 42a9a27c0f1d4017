/*
 * Keeps a mutable list of BaseDanmaku entries, which starts empty on construction.
 */
package danmaku

/**
 * 弹幕控制队列
 */
class DanmakuQueue {
    var items: MutableList<BaseDanmaku>

    /**
     * 初始化
     */
    init {
        items = ArrayList()
    }

    fun add(item: BaseDanmaku) {
        // 空实现
    }

    fun remove(item: BaseDanmaku) {
        // 空实现
    }
}
