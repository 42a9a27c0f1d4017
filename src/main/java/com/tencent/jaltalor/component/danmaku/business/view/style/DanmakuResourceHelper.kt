/*
 * Holds the noble-level background resources for each danmaku type and sub-type pair, and builds
 * the rounded, stroked portrait background drawable for them. The object's initializer registers
 * one DanmakuResourceConfig for each of noble levels 3 to 7 in configMap, under the key from
 * getId. Callers fetch a config with getConfig. resolveBackground first tries the colours cached
 * in NobleEffectRepositoryImpl for the sub-type, then the local colour resources set at
 * registration.
 */
package com.tencent.jaltalor.component.danmaku.business.view.style

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.danmaku.binding.layouts.AppHolder as AppRuntime
import app.danmaku.R
import app.danmaku.medal.repository.NobleEffectRepositoryImpl
import app.util.DensityUtil
import app.util.EmptyUtil

object DanmakuResourceHelper {
    const val TYPE_NOBLE_DANMAKU = 1
    const val SUB_TYPE_NOBLE_LV_3 = 3
    const val SUB_TYPE_NOBLE_LV_4 = 4
    const val SUB_TYPE_NOBLE_LV_5 = 5
    const val SUB_TYPE_NOBLE_LV_6 = 6
    const val SUB_TYPE_NOBLE_LV_7 = 7

    /**
     * Resource set for one level; the nullable fields are filled after construction through apply
     * in the helper's initializer.
     */
    class DanmakuResourceConfig(val type: Int, val subType: Int) {
        /**
         * Computed at construction through getId, so getId must stay declared above configMap and
         * the init block: object members initialize in textual order, and a lambda declared later
         * would still be null here.
         */
        val key = getId(type, subType)
        /**
         * Used with matches, which checks the whole string, so only 6 or 8 hex digits with no
         * leading '#' pass, e.g. "FF8800" or "80FF8800".
         */
        val colorPattern = "([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$".toRegex()

        // fallback资源
        var classicBgRes: Int? = null
        var bgColor: Int? = null
        var strokeColor: Int? = null
        var classicTag: String? = null
        var background: Drawable? = null

        var horizontalBgRes: Int? = null
        var horizontalTag:String? =null

        /**
         * Looks up the cached remote info by subType alone, not type, and returns null when
         * nothing is cached for that level.
         */
        fun getEntityBgUrl(): String? {
            return NobleEffectRepositoryImpl.cacheNobleBarrageInfo.get(subType)?.barrageBgClassical
        }

        fun getEntityStrokeUrl(): String? {
            return NobleEffectRepositoryImpl.cacheNobleBarrageInfo.get(subType)?.barrageBgHorizontalFull
        }

        /**
         * 构造竖版弹幕背景
         * 步骤： 判断配置接口的返回值是否合规，不合规则使用本地res，本地res不存在则返回null
         */
        fun resolveBackground(): Drawable? {
            // Both remote colours must be non-empty and pass colorPattern; if either one fails,
            // both colours come from the local fallback below.
            if (!EmptyUtil.isEmpty(NobleEffectRepositoryImpl.cacheNobleBarrageInfo.get(subType)?.bgSolidColorPortraitFull)
                && colorPattern.matches(NobleEffectRepositoryImpl.cacheNobleBarrageInfo.get(subType)?.bgSolidColorPortraitFull!!)
                && !EmptyUtil.isEmpty(NobleEffectRepositoryImpl.cacheNobleBarrageInfo.get(subType)?.bgStrokeColorPortraitFull)
                && colorPattern.matches(NobleEffectRepositoryImpl.cacheNobleBarrageInfo.get(subType)?.bgStrokeColorPortraitFull!!)
            ) {
                return getGradientBg(
                    getColor(NobleEffectRepositoryImpl.cacheNobleBarrageInfo.get(subType)?.bgSolidColorPortraitFull!!),
                    getColor(NobleEffectRepositoryImpl.cacheNobleBarrageInfo.get(subType)?.bgStrokeColorPortraitFull!!))
            }

            // The fallback needs both colour resource IDs; if either is null, the result is null.
            return bgColor?.let {
                strokeColor?.let {
                    getGradientBg(
                        AppRuntime.application.resources.getColor(bgColor ?: 0),
                        AppRuntime.application.resources.getColor(strokeColor ?: 0))
                }
            }
        }
    }

    /**
     * Example: type 1 and sub-type 5 give key 1005; keys stay distinct only while sub-types are
     * below 1000.
     */
    val getId: (Int, Int) -> Int = { type, subType ->
            type * 1000 + subType
    }

    val configMap = HashMap<Int, DanmakuResourceConfig>()
    /**
     * Runs once, on first access to the object; configs exist only for type 1 with sub-types 3 to
     * 7.
     */
    init {
        val configLv3 = DanmakuResourceConfig(
            TYPE_NOBLE_DANMAKU,
            SUB_TYPE_NOBLE_LV_3
        ).apply {
            classicBgRes = R.drawable.classic_danmaku_bg_noble_lv3
            bgColor = R.color.show_live_noble_lv3_bg
            strokeColor = R.color.show_live_noble_lv3_stroke

            horizontalBgRes = R.drawable.horizontal_full_danmaku_bg_noble_lv3
        }
        configMap[configLv3.key] = configLv3

        val configLv4 = DanmakuResourceConfig(
            TYPE_NOBLE_DANMAKU,
            SUB_TYPE_NOBLE_LV_4
        ).apply {
            classicBgRes = R.drawable.classic_danmaku_bg_noble_lv4
            bgColor = R.color.show_live_noble_lv4_bg
            strokeColor = R.color.show_live_noble_lv4_stroke

            horizontalBgRes = R.drawable.horizontal_full_danmaku_bg_noble_lv4
        }
        configMap[configLv4.key] = configLv4

        val configLv5 = DanmakuResourceConfig(
            TYPE_NOBLE_DANMAKU,
            SUB_TYPE_NOBLE_LV_5
        ).apply {
            classicBgRes = R.drawable.classic_danmaku_bg_noble_lv5
            bgColor = R.color.show_live_noble_lv5_bg
            strokeColor = R.color.show_live_noble_lv5_stroke

            horizontalBgRes = R.drawable.horizontal_full_danmaku_bg_noble_lv5
        }
        configMap[configLv5.key] = configLv5

        val configLv6 = DanmakuResourceConfig(
            TYPE_NOBLE_DANMAKU,
            SUB_TYPE_NOBLE_LV_6
        ).apply {
            classicBgRes = R.drawable.classic_danmaku_bg_noble_lv6
            bgColor = R.color.show_live_noble_lv6_bg
            strokeColor = R.color.show_live_noble_lv6_stroke

            horizontalBgRes = R.drawable.horizontal_full_danmaku_bg_noble_lv6
        }
        configMap[configLv6.key] = configLv6

        val configLv7 = DanmakuResourceConfig(
            TYPE_NOBLE_DANMAKU,
            SUB_TYPE_NOBLE_LV_7
        ).apply {
            classicBgRes = R.drawable.classic_danmaku_bg_noble_lv6
            bgColor = R.color.show_live_noble_lv6_bg
            strokeColor = R.color.show_live_noble_lv6_stroke

            horizontalBgRes = R.drawable.horizontal_full_danmaku_bg_noble_lv7
        }
        configMap[configLv7.key] = configLv7
    }

    /**
     * Returns null for any pair not registered in the initializer, e.g. type 1 with sub-type 2.
     */
    fun getConfig(type: Int, subType: Int): DanmakuResourceConfig? {
        return configMap[getId(type, subType)]
    }

    /**
     * Builds a new drawable on each call, with a solid fill, 5dp corners converted to pixels, and
     * a stroke whose width is the dimension resource truncated to whole pixels.
     */
    val getGradientBg: (Int, Int) -> GradientDrawable = { solidColor, strokeColor ->
        GradientDrawable().apply {
            setColor(solidColor)
            cornerRadius =
                DensityUtil.dp2px(AppRuntime.application, 5f).toFloat()
            setStroke(
                AppRuntime.application.resources.getDimension(R.dimen.chat_edittext_stroke_width).toInt(),
                strokeColor
            )
        }
    }

    /**
     * Prepends '#', so "FF8800" becomes "#FF8800". Color.parseColor throws on text it cannot
     * parse, which is why resolveBackground checks colorPattern first.
     */
    val getColor: (String) -> Int = { colorRGB -> Color.parseColor("#$colorRGB") }
}
