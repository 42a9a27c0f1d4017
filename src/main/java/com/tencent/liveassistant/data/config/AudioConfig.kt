/*
 * Serves the "audio_config" section as a singleton. Server JSON is wrapped unchanged in an
 * AudioConfigEntry, and the audio API and AEC type getters read through getEntry. When neither a
 * cache nor a disk copy exists, getEntry falls back to the built-in default JSON. On parsing, the
 * entry is written to disk first and then returned for the base class to cache.
 */
package com.tencent.liveassistant.data.config

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

/**
 * @description 音频设置相关配置
 */
object AudioConfig : AbsGlobalConfig<AudioConfigEntry>() {

    fun getAudioApi() : Int {
        // Relies on getEntry being non-null, which holds as long as the default JSON parses.
        // Otherwise this throws.
        return getEntry()!!.getAudioApi()
    }

    fun getAECType(): Int {
        return getEntry()!!.getAECType()
    }


    override fun getSection(): String {
        return "audio_config"
    }

    override fun getDefaultConfig(): AudioConfigEntry? {
        // Parses the constant on each call, giving a fresh entry each time.
        val jo: JSONObject = JSON.parseObject(defaultAudioConfig)
        return AudioConfigEntry(jo)
    }

    override fun getEntry(): AudioConfigEntry? {
        // Unlike the base version, an entry whose json is null also counts as missing and is
        // replaced.
        if (cache == null || cache?.json == null) {
            cache = getLocalConfig()
        }
        if (cache == null || cache?.json == null) {
            cache = getDefaultConfig()
        }
        return cache
    }

    override fun parseAndSaveConfig(section: String, config: String): AudioConfigEntry? {
        try {
            val jo: JSONObject = JSON.parseObject(config)
            val instance = AudioConfigEntry(jo)
            // Written before returning, so the disk copy matches what saveConfig caches.
            saveLocalConfig(instance)
            return instance
        } catch (e: Exception) {
            e.printStackTrace()
            // On bad JSON the disk copy is returned, and saveConfig still caches it and stores the
            // new version, so that version is not retried. If no disk copy exists, null comes back
            // and nothing changes.
            return getLocalConfig()
        }
    }

    /**
     * Each rule pairs a rule_list of api_level comparisons with a rule_value that sets audio_api
     * or aec_type. rule_key_list names the keys the rules may compare.
     */
    private const val defaultAudioConfig =
        """
{
  "config_rule_list": [
    {
      "rule_list": [
        {
          "compare_key": "api_level",
          "compare_op": 1,
          "compare_value": 27
        }
      ],
      "rule_value": {
        "audio_api": 1
      }
    },
    {
      "rule_list": [
        {
          "compare_key": "api_level",
          "compare_op": 2,
          "compare_value": 28
        }
      ],
      "rule_value": {
        "audio_api": 1
      }
    },
    {
      "rule_list": [
        {
          "compare_key": "api_level",
          "compare_op": 1,
          "compare_value": 22
        }
      ],
      "rule_value": {
        "aec_type": 1
      }
    },
    {
      "rule_list": [
        {
          "compare_key": "api_level",
          "compare_op": 2,
          "compare_value": 23
        }
      ],
      "rule_value": {
        "aec_type": 2
      }
    }
  ],
  "rule_key_list": [
    "api_level",
    "model",
    "brand"
  ]
}
    """
}
