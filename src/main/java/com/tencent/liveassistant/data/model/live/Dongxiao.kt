package com.tencent.liveassistant.data.model.live

import com.tencent.liteav.beauty.aekit.filter.BeautyConfig

/**
 * A motion effect (sticker or hand gesture) of the beauty panel, downloaded into the "dongxiao" folder.
 */
class Dongxiao : BeanBeautyMotionEffect {

    override val rootFolderName: String
        get() = ROOT_FOLDER

    /** An entry with local icons and no package. */
    constructor(priority: Int, resId: Int, resIdSelect: Int, desc: String, downloadUrl: String, iconUrl: String,
                beauty: BeautyConfig.Beauty) :
            super(priority, resId, resIdSelect, desc, "", downloadUrl, iconUrl, false, beauty)

    /** An entry of the server's list: its package file name, zip url and icon url. */
    constructor(priority: Int, name: String?, filename: String?, zipUrl: String?, iconUrl: String?,
                beauty: BeautyConfig.Beauty) :
            super(priority, 0, 0, name ?: "", filename ?: "", zipUrl ?: "", iconUrl ?: "", true, beauty)

    companion object {
        const val ROOT_FOLDER = "dongxiao"
    }
}
