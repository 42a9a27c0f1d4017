package lib.data.json

import com.alibaba.fastjson.JSON

/**
 * JSON of the app's own models through fastjson (the models mark what stays out with @JSONField).
 */
object JsonHelper {
    /** The list of clazz in json, or null where json is no such list. */
    @JvmStatic
    fun <T> toList(json: String?, clazz: Class<T>): List<T>? {
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            JSON.parseArray(json, clazz)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun toJson(obj: Any?): String = JSON.toJSONString(obj)
}
