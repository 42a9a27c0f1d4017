/*
 * Wraps a JSON object and caches lookups of its sub-objects in two lazily created maps. Both
 * getJson methods are synchronized. The maps are transient, so after deserialization they start as
 * null and are rebuilt on demand.
 */
package com.tencent.liveassistant.data.config

import com.alibaba.fastjson.JSONObject

class DanmakuConfigEntry(var json: JSONObject) : ConfigEntry() {

    companion object {
        private const val serialVersionUID = 1L
    }

    @Transient
    var configMap: MutableMap<String, JSONObject>? = null

    @Transient
    var holderMap: MutableMap<String, JSONObject>? = null


    @Synchronized
    fun getJson(configKey: String, showType: Int): JSONObject {
        // Composite cache key: configKey "color" with showType 2 gives "color+2".
        val key = "$configKey+$showType"
        if (configMap == null) {
            configMap = mutableMapOf()
        }
        return if (configMap!!.containsKey(key)) {
            configMap!![key]!!
        } else {
            val configJson = (json.getJSONObject(configKey) ?: JSONObject()).getJSONObject(showType.toString())
            // Only found objects are cached, so a missing entry is looked up again on every call.
            if (configJson != null) {
                configMap!![key] = configJson
            }
            configJson
        }
    }

    @Synchronized
    fun getJson(configKey: String): JSONObject {
        if (holderMap == null) {
            holderMap = mutableMapOf()
        }
        return if (holderMap!!.containsKey(configKey)) {
            holderMap!![configKey]!!
        } else {
            val configJson = json.getJSONObject(configKey)
            if (configJson != null) holderMap!![configKey] = configJson
            configJson
        }
    }
}
