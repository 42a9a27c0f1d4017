/*
 * Wraps the raw config JSON and builds a typed Config from it on the first query. Only json is
 * kept across Java serialization, and the parsed form is rebuilt after loading.
 */
package com.tencent.liveassistant.data.config

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

/**
 * @description 音频配置信息
 *
 * @param json 原始配置 JSON
 */
class AudioConfigEntry(var json: JSONObject) : ConfigEntry() {

    /**
     * Being transient, this is not serialized, so it is null after loading from disk until
     * ensureConfig runs.
     */
    @Transient
    var mConfig: Config? = null

    private fun ensureConfig() {
        if (mConfig == null) {
            // Binds Config through a JSON string round trip. startParse runs once per entry, on
            // the first getter call.
            mConfig = JSON.parseObject(json.toJSONString(), Config::class.java)
            mConfig?.startParse()
        }
    }

    fun getAudioApi(): Int {
        ensureConfig()
        return mConfig!!.getAudioApi()
    }

    fun getAECType(): Int {
        ensureConfig()
        return mConfig!!.getAECType()
    }

    /**
     * serialVersionUID is fixed so files written by saveLocalConfig stay readable after compatible
     * class changes.
     */
    companion object {
        const val OPER_EQUAL = 0
        const val OPER_EQUAL_BIG = 1
        const val OPER_EQUAL_SMALL = 2
        const val API_AAUDIO = 0
        const val API_OPENSLES = 1
        private const val serialVersionUID = 1L;
        const val AEC_TYPE_SYSTEM = 1
        const val AEC_TYPE_WEBRTC = 2

        private const val TAG = "AudioConfigEntry"
    }
}
