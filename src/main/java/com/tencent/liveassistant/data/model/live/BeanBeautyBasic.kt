package com.tencent.liveassistant.data.model.live

/**
 * One entry of the camera's beauty panel: its order, icons, text and the level its seek bar sets
 * (lowestLevel..hightestLevel, 0..100 unless an item says otherwise).
 */
abstract class BeanBeautyBasic(open val priority: Int, open var resId: Int, open var resIdSelect: Int, open var desc: String) {
    abstract var beatyLevel: Int

    open val hightestLevel: Int
        get() = 100

    open val lowestLevel: Int
        get() = 0
}
