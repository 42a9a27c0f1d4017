package com.tencent.liveassistant.data.config.json

import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * The beauty list the app fetches and caches as JSON (AmsUtil): an object whose "configList" is an
 * array of DongxiaoItem objects.
 */
class BeautyDongxiaoConfig {
    var configList: List<DongxiaoItem> = emptyList()

    override fun toString(): String = "BeautyDongxiaoConfig(configList=${configList.size})"

    companion object {
        /** The list in json, or null where json is empty or not such an object. */
        @JvmStatic
        fun parse(json: String): BeautyDongxiaoConfig? {
            if (json.isBlank()) {
                return null
            }
            return try {
                Gson().fromJson(json, BeautyDongxiaoConfig::class.java)?.also {
                    // Gson leaves a missing array null whatever the declared default
                    @Suppress("SENSELESS_COMPARISON")
                    if (it.configList == null) it.configList = emptyList()
                }
            } catch (e: JsonParseException) {
                null
            } catch (e: IllegalStateException) {
                null
            }
        }
    }
}
