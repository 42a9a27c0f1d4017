package com.tencent.liveassistant.data.model.live

/**
 * One action of the camera live's "more" panel: its icon and text, those shown when selected, and those
 * shown when disabled (disableRes 0: never shown disabled).
 */
data class CameraMoreItem(
    val id: Int,
    val res: Int,
    val selectRes: Int,
    val des: String,
    val selectDes: String,
    val disableRes: Int,
    val disableDes: String
)
