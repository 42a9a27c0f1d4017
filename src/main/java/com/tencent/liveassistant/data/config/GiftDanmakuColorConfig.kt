/*
 * Turns the fetched gift-danmaku color config into a list of color and gift-cost pairs and stores
 * it. The input must hold a non-empty "items" array, and each item needs a color string and either
 * "balance" or "max". If the array is missing or empty, or any item fails, nothing is saved and
 * the previously stored local config is returned instead.
 */
package com.tencent.liveassistant.data.config

import android.graphics.Color
import app.media.LiveLog
import com.tencent.liveassistant.data.config.model.GiftDanmakuColor
import org.json.JSONObject

/**
 * 礼物价值->颜色映射表
 */
object GiftDanmakuColorConfig : AbsGlobalConfig<GiftDanmakuColorEntry>() {

    private const val TAG = "GiftDanmakuColorConfig"

    /**
     * No built-in default entry exists.
     */
    override fun getDefaultConfig(): GiftDanmakuColorEntry? {
        return null
    }

    override fun getSection(): String = "get_gift_danmu_color_new"

    override fun parseAndSaveConfig(section: String, config: String): GiftDanmakuColorEntry? {
        val colorList = ArrayList<GiftDanmakuColor>()
        return try {
            val jsonArray = JSONObject(config).optJSONArray("items")
            if (jsonArray != null && jsonArray.length() > 0) {
                for (i in 0 until jsonArray.length()) {
                    val item = jsonArray.getJSONObject(i)
                    val colorConfig = GiftDanmakuColor()
                    // parseColor throws on a string it cannot parse, which sends the whole parse
                    // to the fallback below.
                    colorConfig.color = Color.parseColor(item.optString("color"))
                    if (item.has("balance")) {
                        colorConfig.giftCost = item.optInt("balance")
                    } else if (item.has("max")) {
                        // A "max" item gets Int.MAX_VALUE / 10, that is 214748364.
                        colorConfig.giftCost = Int.MAX_VALUE / 10
                    } else {
                        LiveLog.debug(TAG, "parse json error, no balance param")
                        throw IllegalArgumentException("")
                    }
                    colorList.add(colorConfig)
                }
                // 请求成功并且数据正确返回时才清除旧的数据
                val configEntry = GiftDanmakuColorEntry()
                configEntry.setList(colorList)
                saveLocalConfig(configEntry)
                configEntry
            } else {
                LiveLog.debug(TAG, "parse json error, no color config")
                return getLocalConfig()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LiveLog.debug(TAG, "parse json error")
            return getLocalConfig()
        }
    }
}
