/*
 * Meiti overrides each property with its own constructor value and adds no behaviour, so level
 * reads, writes and resets still go through beatyInfo.
 */
package com.tencent.liveassistant.data.model.live

import com.tencent.liteav.beauty.aekit.filter.BeautyConfig

class Meiti(
    override val priority: Int,
    override var reportId: Int,
    override var lowLevel: Int,
    override var hightLevel: Int,
    override var resId: Int,
    override var resIdSelect: Int,
    override var desc: String,
    override var beatyInfo: BeautyConfig.Beauty
) : BeanBeautyLikeMeiyan(priority, reportId, lowLevel, hightLevel, resId, resIdSelect, desc, beatyInfo)
