/*
 * Exposes the danmaku configuration held by AppHolder.danmakuBusiness.danmakuConfig as JSON.
 * Per-type config and danmaku objects are passed straight through, and a reverse lookup scans the
 * holder map to find which holder name lists a given item id.
 */
package app.danmaku.config

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import app.danmaku.binding.layouts.AppHolder

object DanmakuConfigManager {
    private const val TAG = "DanmakuConfigManager"

    const val NICK_KEY = "nick"
    const val GUARDIAN_MEDAL_KEY = "guardian_medal"
    const val ACHIEVEMENT_MEDAL_KEY = "achievement_medal"
    const val GIFT_CONTENT_KEY = "gift_content"
    const val CONTENT_KEY = "content"
    const val BADGE_RICH_KEY = "badge_rich"
    const val REPEATED_FLAG_KEY = "repeated_flag"

    const val COMMON_HOLDER = "CommonHolder"
    const val ATTENUATION_HOLDER = "AttenuationHolder"

    const val KIND_FIRST = 0
    const val KIND_SECOND = 1
    const val KIND_THIRD = 2

    fun getConfig(type: Int): JSONObject? {
        return AppHolder.danmakuBusiness.danmakuConfig.getConfigJson(type)
    }

    fun getDanmakuConfig(type: Int): JSONObject? {
        return AppHolder.danmakuBusiness.danmakuConfig.getDanmakuJson(type)
    }

    /** 返回包含该 itemId 的 holder 名称 */
    fun findHolderByItemId(itemId: Int): String? {
        try {
            val holderJson = AppHolder.danmakuBusiness.danmakuConfig.getHolderJson()
            if (holderJson != null) {
                for (entry in holderJson.entries) {
                    val holderKey = entry.key as String
                    val list = (entry.value as JSONArray).iterator()
                    while (list.hasNext()) {
                        // list.next() is an Any?, so == uses equals on the stored element; an
                        // element stored as a Long or String does not match the Int itemId. The
                        // first matching holder in the map's iteration order is returned.
                        if (list.next() == itemId) {
                            return holderKey
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A cast failure ends the whole scan, for example a key that is not a String or a
            // value that is not a JSONArray. The method then returns null, the same as when no
            // holder contains the id.
            e.printStackTrace()
        }
        return null
    }
}
