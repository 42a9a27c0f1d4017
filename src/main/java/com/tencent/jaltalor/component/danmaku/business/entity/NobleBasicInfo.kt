/*
 * Holds a noble tier's level, name and medal images, and derives the medal shown in ordinary
 * barrages.
 */
package com.tencent.jaltalor.component.danmaku.business.entity

data class NobleBasicInfo(
    val level: Int = 0,
    val name: String = "",
    val smallMedal: String = "", //普通弹幕样式的贵族勋章
    val bigMedal: String = "",
    val gifMedal: String = "", //普通弹幕gif图标
    val webpMedal: String = "", //普通弹幕webp图标
) {


    /**
     * @return 根据字段优先级返回应该显示的贵族勋章
     */
    val displayMedal: String
        get() {
            // Order is webpMedal, gifMedal, then smallMedal. For example, an empty webpMedal with
            // gifMedal set returns gifMedal. bigMedal is never chosen.
            return if (webpMedal.isNotEmpty()) {
                webpMedal
            } else if (gifMedal.isNotEmpty()) {
                gifMedal
            } else {
                smallMedal
            }
        }

    override fun toString(): String {
        return "NobleBasicInfoEntity(level=$level, name=$name, smallMedal=$smallMedal, bigMedal=$bigMedal, gifMedal=$gifMedal, webpMedal=$webpMedal)"
    }
}
