/*
 * Chooses audio settings for the running device from a rule list. startParse records the device
 * values named in keyList, then copies the values of every fully matching rule into
 * resultValueMap, with a higher priority overriding per key. getAECType and getAudioApi read that
 * map, so they return their defaults before startParse runs.
 */
package com.tencent.liveassistant.data.config

import android.os.Build
import app.media.LiveLog
import com.alibaba.fastjson.annotation.JSONField

private const val TAG = "AudioConfig"

/**
 * 实际Config存放的配置
 *
 */
class Config {

    @JSONField(name = "rule_key_list")
    var keyList = mutableListOf<String>()

    @JSONField(name = "config_rule_list")
    var configRuleList = mutableListOf<ConfigRule>()

    @JSONField(deserialize = false, serialize = false)
    var resultValueMap = mutableMapOf<String, Any>()

    @JSONField(deserialize = false, serialize = false)
    var keyValueMap = mutableMapOf<String, Any>()

    /**
     * 只接受1或2，其他值时返回默认值1
     */
    fun getAECType(): Int {
        // A missing or non-Int value becomes 1 silently; only an out-of-range Int is logged.
        val type = resultValueMap["aec_type"] as? Int ?: 1
       return if (type == 1 || type == 2) {
            type
        } else {
            LiveLog.info(TAG, "getAECType error use default")
            1
        }

    }

    /**
     * 只接受0或1，其他值时返回默认值0
     */
    fun getAudioApi(): Int {
        val api = resultValueMap["audio_api"] as? Int ?: 0
        return if (api == 0 || api == 1) {
            api
        } else {
            LiveLog.info(TAG, "getAudioApi error use default")
            0
        }
    }

    /**
     * 收集设备信息后匹配规则，同一个key取优先级最高的规则值
     */
    fun startParse() {
        // Only these three names resolve; any other key gets null and stays out of keyValueMap.
        keyList.forEach {
            val value = when (it) {
                "api_level" -> Build.VERSION.SDK_INT
                "model" -> Build.MODEL
                "brand" -> Build.BRAND
                else -> null
            }
            if (value != null) {
                keyValueMap[it] = value
            }
            LiveLog.info(TAG, "key = $it, value = $value")
        }

        val maxPriority = mutableMapOf<String, Int>()
        configRuleList.forEach { rule ->
            val priority = rule.getPriority()
            // 规则列表为空时视为不匹配
            var isMath = false
            // A rule matches only when each item matches; the loop stops at the first miss.
            for (item in rule.getRuleList()) {
                if (!item.isMatch(keyValueMap)) {
                    isMath = false
                    break
                }
                isMath = true
            }

            if (isMath) {
                rule.getRuleValue().forEach {
                    val key = it.key
                    val value = it.value
                    // The first matching rule sets a key, and later rules replace it only with a
                    // strictly higher priority: priorities 3 then 3 keep the first value, while 3
                    // then 5 take the second.
                    if (maxPriority.containsKey(key).not() || priority > (maxPriority[key]
                            ?: 0)
                    ) {
                        maxPriority[key] = priority
                        resultValueMap[key] = value
                    }
                }
            }
        }
        LiveLog.info(TAG, "resultValueMap = $resultValueMap")
    }
}
