/*
 * Holds one beauty option's priority, report id, low and high levels, two resource ids,
 * description and BeautyConfig.Beauty, passing every value unchanged to BeanBeautyLikeMeiyan.
 */
package com.tencent.liveassistant.data.model.live

import com.tencent.liteav.beauty.aekit.filter.BeautyConfig

class Meiyan(
    override val priority: Int,
    override var reportId: Int,
    override var lowLevel: Int,
    override var hightLevel: Int,
    override var resId: Int,
    override var resIdSelect: Int,
    override var desc: String,
    override var beatyInfo: BeautyConfig.Beauty) : BeanBeautyLikeMeiyan(priority, reportId, lowLevel, hightLevel, resId, resIdSelect, desc, beatyInfo)
