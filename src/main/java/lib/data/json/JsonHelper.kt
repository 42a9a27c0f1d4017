package lib.data.json

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

/**
 * JSON of the app's own models. The models mark what stays out with fastjson's @JSONField
 * (serialize/deserialize = false), which this honours; the reading goes through Gson, which builds
 * Kotlin models with their no-argument constructor (fastjson needs kotlin-reflect for them).
 */
object JsonHelper {
    private val gson: Gson = GsonBuilder()
        .addSerializationExclusionStrategy(MarkedOut { it.serialize })
        .addDeserializationExclusionStrategy(MarkedOut { it.deserialize })
        .create()

    /** The list of clazz in json, or null where json is no such list. */
    @JvmStatic
    fun <T> toList(json: String?, clazz: Class<T>): List<T>? {
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, clazz).type)
        } catch (e: JsonParseException) {
            null
        }
    }

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)

    private class MarkedOut(val kept: (JSONField) -> Boolean) : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean =
            f.getAnnotation(JSONField::class.java)?.let { !kept(it) } ?: false

        override fun shouldSkipClass(clazz: Class<*>): Boolean = false
    }
}
