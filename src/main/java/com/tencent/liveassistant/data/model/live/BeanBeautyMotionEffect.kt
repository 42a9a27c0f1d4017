package com.tencent.liveassistant.data.model.live

import com.tencent.liteav.beauty.aekit.filter.BeautyConfig
import com.tencent.liveassistant.util.BeautyDownloadPathUtil
import java.io.File

/**
 * A beauty entry whose effect is a downloaded package: the zip at downloadUrl unpacks into
 * rootFolderName/subFolderName. An entry with no package (the "none" item) shows its local icons.
 */
abstract class BeanBeautyMotionEffect(
    override val priority: Int,
    override var resId: Int,
    override var resIdSelect: Int,
    override var desc: String,
    val subFolderName: String,
    val downloadUrl: String,
    val iconWebUrl: String,
    val useWebIcon: Boolean,
    var beatyInfo: BeautyConfig.Beauty
) : BeanBeautyBasic(priority, resId, resIdSelect, desc) {

    abstract val rootFolderName: String

    override var beatyLevel: Int
        get() = beatyInfo.level
        set(value) {
            beatyInfo.level = value
        }

    /** True when the package is unpacked, or there is none to download. */
    fun isExist(): Boolean {
        if (downloadUrl.isEmpty()) {
            return true
        }
        val path = BeautyDownloadPathUtil.getSubPath(rootFolderName, subFolderName) ?: return false
        return File(path).isDirectory
    }
}
