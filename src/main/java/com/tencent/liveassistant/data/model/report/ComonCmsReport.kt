/*
 * Builds a report JSON string with fastjson. Callers chain add or addAll to collect string pairs,
 * then call toJson, which writes those pairs as top-level fields next to the data source id and
 * client ip. It also stores the report object itself, serialized, as the only element of an items
 * array.
 */
package com.tencent.liveassistant.data.model.report

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField

class ComonCmsReport() : BaseCmsReport() {

    /**
     * serialize = false keeps this map out of JSON.toJSON(this), so its pairs appear only at the
     * top level, not inside the items element.
     */
    @JSONField(serialize = false)
    val maps: HashMap<String, String> = HashMap()

    fun add(key: String, value: String): ComonCmsReport {
        maps[key] = value
        return this
    }

    fun addAll(kvs: HashMap<String, String>): ComonCmsReport {
        maps.putAll(kvs)
        return this
    }

    override fun toJson(): String {
        val map = JSONObject()
        map.put("__data_source_id", data_source_id)
        map.put("__clientip", clientip)
        // These puts run after the two fixed keys, so a map entry named __data_source_id or
        // __clientip replaces those values.
        for ((key, value) in maps) {
            map.put(key, value)
        }
        val items = JSONArray()
        items.add(JSON.toJSON(this))
        map.put("items", items)
        return JSON.toJSONString(map)
    }



    constructor(dataSourceId: String) : this() {
        this.data_source_id = dataSourceId
    }

    constructor(dataSourceId: String, dataType: Int) : this() {
        this.data_source_id = dataSourceId
        this.dataType = dataType
    }


    companion object {

        private const val TAG = "CommandCmsReport"
    }


}
