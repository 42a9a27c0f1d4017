/*
 * An otherwise empty View that forwards its attach and detach callbacks to an optional listener,
 * after the base View handling runs.
 */
package com.tencent.qgame.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ToolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Both methods have empty defaults, so a listener overrides only the callback it needs.
     */
    interface ViewEvent {
        fun onAttachedToWindow() {}

        fun onDetachedFromWindow() {}
    }

    var eventListener: ViewEvent? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        eventListener?.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        eventListener?.onDetachedFromWindow()
    }
}
