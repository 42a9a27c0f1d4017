/*
 * Holds the display style for a noble barrage: font and input-box colours, background images for
 * the classic, landscape full-screen and portrait full-screen layouts, and an optional special
 * layout. The special layout is built from head, middle and tail images plus nickname gradient
 * colours. Every property has a default (empty string, 0 or empty list), so a partial or empty
 * instance can still be built.
 */
package com.tencent.jaltalor.component.danmaku.business.entity

/**
 * As a data class, equality, hashCode and copy() cover all constructor properties. copy() is
 * shallow, so the mutable tail-image ArrayList is shared between copies.
 */
data class NobleBarrageInfo(
    val barrageColor: String = "", //    弹幕字体色值
    val barrageTime: Int = 0, //弹幕停留时间
    val barrageBgClassical: String = "", //    经典弹幕背景图
    val barrageBgHorizontalFull: String = "", //   横屏全屏弹幕背景图
    val barrageBgPortraitFull: String = "", //  竖屏全屏弹幕背景图
    val textColorInputBox: String = "", //    输入框文字色值
    val borderColorInputBox: String = "", //    输入框边框色值
    val bgColorInputBox: String = "", //    输入框背景色值
    val bgStrokeColorPortraitFull: String = "", //    竖屏全屏弹幕背景描边颜色
    val bgSolidColorPortraitFull: String = "", //    竖屏全屏弹幕背景填充色
    val isSpecialDanmakuInt: Int = 0, //    控制特殊弹幕逻辑
    val specialDanmakuBgRImgUrl: String = "", //    特殊弹幕背景右侧图片（带水印）(不一定有)
    val specialDanmakuBgRImgUrlShow: String = "", //    特殊弹幕背景右侧图片（不带水印）(不一定有)
    val specialDanmakuBgHeadUrlLand: String = "", //    特殊弹幕背景头部图片
    val specialDanmakuBgMidUrlLand: String = "", //    特殊弹幕背景中部图片
    val specialDanmakuBgTailUrlMapLand: ArrayList<String> = arrayListOf(), //    特殊弹幕背景尾部图片
    val specialDanmakuNickGradientColor: List<String> = listOf(), // 特殊弹幕色 昵称颜色渐变
    val specialDanmakuNickGradientColorShowLand: List<String> = listOf(), // 特殊弹幕色 昵称颜色渐变 展示的(没有水印)
) {
    /**
     * Replaces the generated toString under the label NobleBarrageInfoEntity, so any new property
     * must be added here by hand to appear in logs.
     */
    override fun toString(): String {
        return "NobleBarrageInfoEntity(barrageColor=$barrageColor, barrageTime=$barrageTime, barrageBgClassical=$barrageBgClassical, barrageBgHorizontalFull=$barrageBgHorizontalFull, barrageBgPortraitFull=$barrageBgPortraitFull, textColorInputBox=$textColorInputBox, borderColorInputBox=$borderColorInputBox, bgColorInputBox=$bgColorInputBox, bgStrokeColorPortraitFull=$bgStrokeColorPortraitFull, bgSolidColorPortraitFull=$bgSolidColorPortraitFull, isSpecialDanmakuInt=$isSpecialDanmakuInt, specialDanmakuBgRImgUrl=$specialDanmakuBgRImgUrl, specialDanmakuBgRImgUrlShow=$specialDanmakuBgRImgUrlShow, specialDanmakuBgHeadUrlLand=$specialDanmakuBgHeadUrlLand, specialDanmakuBgMidUrlLand=$specialDanmakuBgMidUrlLand, specialDanmakuBgTailUrlMapLand=$specialDanmakuBgTailUrlMapLand, specialDanmakuNickGradientColor=$specialDanmakuNickGradientColor, specialDanmakuNickGradientColorShowLand=$specialDanmakuNickGradientColorShowLand)"
    }

}
