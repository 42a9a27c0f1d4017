package danmaku.style

import com.alibaba.fastjson.JSONObject

/**
 * Mutable holder for a danmaku style item; each subclass decides what reset clears.
 */
abstract class BaseItem {
    var enabled: Boolean = false
    var text: String = ""
    /**
     * The live map; changes made by a caller affect this item.
     */
    var extras = HashMap<String, Any?>()
    /**
     * Stays 0 until set.
     */
    var kind = 0
    var title: String? = null
    var subtitle: String? = null
    var payload: JSONObject? = null

    abstract fun reset()

    fun isEnabled(): Boolean {
        return this.enabled
    }
}
