/*
 * Supplies open default layout values for a danmaku view: content-wrapping size, equal side
 * padding and a reduced scale that subclasses can override.
 */
package com.tencent.jaltalor.component.danmaku.business.view.style

import android.view.ViewGroup

open class BaseLayout : DanmakuView {
    override var width = ViewGroup.LayoutParams.WRAP_CONTENT
    override var height = ViewGroup.LayoutParams.WRAP_CONTENT
    override var paddingLeft = 5
    override var paddingRight = 5
    override var paddingTop = 0
    override var paddingBottom = 0
    override var scale = 0.66f

}
