/*
 * Wraps a BeautyConfig.Beauty so its level can be read, written and reset through this bean, while
 * the allowed range comes from the constructor's lowLevel and hightLevel.
 */
package com.tencent.liveassistant.data.model.live

import com.tencent.liteav.beauty.aekit.filter.BeautyConfig

open class BeanBeautyLikeMeiyan(override val priority: Int, open var reportId: Int, open var lowLevel: Int, open var hightLevel: Int,override  var resId:Int,override var resIdSelect:Int,override var desc:String ,open var beatyInfo: BeautyConfig.Beauty) :
    BeanBeautyBasic(priority,resId,resIdSelect,desc) {
    /**
     * Reads and writes go straight to beatyInfo.level, so a change here is seen by anything else
     * holding the same Beauty object; the setter stores any value without checking it against the
     * range.
     */
    override var beatyLevel: Int
        get() {
            return beatyInfo.level
        }
       set(b) {
           beatyInfo.level = b
        }
    val beautyDefaultLevel:Int
        get() {
            return beatyInfo.defualtLevel
        }
    /**
     * Sets the live level back to the Beauty object's own default value.
     */
    fun resetToDefaultLevel() {
        beatyInfo.level = beatyInfo.defualtLevel
    }
    override val hightestLevel: Int
        get() {
            return hightLevel
        }
    override  val lowestLevel: Int
        get() {
            return lowLevel
        }
}
