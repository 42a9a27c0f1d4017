package com.tencent.liveassistant.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * The layout the sticker panel places its stickers in; each sticker is dragged within it. A sticker
 * added later, or touched, goes on top of the others: incZ is the elevation just above all children.
 */
class DraggerViewLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    val incZ: Float
        get() {
            var top = 0f
            for (i in 0 until childCount) {
                top = maxOf(top, getChildAt(i).z)
            }
            return top + 1f
        }
}
