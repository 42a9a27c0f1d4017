/*
 * Gives a danmaku view full parent width, content-wrapping height, more left than right padding
 * and no scaling, and cannot be subclassed.
 */
package com.tencent.jaltalor.component.danmaku.business.view.style

import android.view.ViewGroup

class DefaultLayout : DanmakuView {
    override var width = ViewGroup.LayoutParams.MATCH_PARENT
    override var height = ViewGroup.LayoutParams.WRAP_CONTENT
    override var paddingLeft = 10
    override var paddingRight = 5
    override var paddingTop = 0
    override var paddingBottom = 0
    override var scale = 1.0f
}
