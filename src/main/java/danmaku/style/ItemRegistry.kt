/*
 * Two insertion-ordered maps: item lists keyed by type, and ExtStyle objects grouped under two
 * string keys.
 */
package danmaku.style

class ItemRegistry {
    val itemsByType: MutableMap<Int, MutableList<BaseItem>> = LinkedHashMap()
    val itemsByGroup: MutableMap<String, MutableMap<String, ExtStyle>> = LinkedHashMap()
}
