/*
 * Holds settable view dimensions, defaulting to wrap-content size, scale 1, padding 5 left and
 * right and 0 top and bottom.
 */
package com.tencent.qgame.component.danmaku.business.view.style

import android.view.ViewGroup
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuView

class MutableDanmakuStyle : DanmakuView {

    /**
     * WRAP_CONTENT is a layout flag, not a pixel size.
     */
    override var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override var scale: Float = 1.0f

    override var paddingLeft: Int = 5
    override var paddingRight: Int = 5
    override var paddingTop: Int = 0
    override var paddingBottom: Int = 0

}
