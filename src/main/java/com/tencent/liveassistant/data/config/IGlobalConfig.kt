/*
 * Contract for one globally fetched config type: it names its section, builds a request item,
 * parses and stores the response, and exposes the resulting entry, a local copy and a version
 * number.
 */
package com.tencent.liveassistant.data.config

import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SConfigItem
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SConfigReqItem

/**
 * 全局配置处理器
 */
interface IGlobalConfig<T> {
    /**
     * 配置的标示
     */
    fun getSection(): String

    /**
     * 获取默认配置
     */
    fun getDefaultConfig(): T?

    /**
     * 生成请求数据
     */
    fun modelToReq(): SConfigReqItem

    /**
     * 解析并保存后请求到的数据
     */
    fun parseAndSaveConfig(section: String, config: String): T?

    /**
     * 保存最新数据到存储中
     */
    fun saveConfig(section: String, config: SConfigItem?)

    /**
     * 获取全局配置
     */
    fun getEntry(): T?

    fun getLocalConfig(): T?

    fun saveLocalConfig(t: T)

    fun saveVersion(version: Int)

    fun getVersion(): Int
}
