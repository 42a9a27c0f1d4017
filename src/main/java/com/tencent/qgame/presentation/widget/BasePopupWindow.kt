/*
 * A PopupWindow that remembers the Context it was built with and guards showAtLocation. It skips
 * showing when that context is a finishing Activity, and it logs any exception from showing
 * instead of letting it propagate.
 */
package com.tencent.qgame.presentation.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.PopupWindow
import app.util.SinkLogger

open class BasePopupWindow : PopupWindow {

    private val tag = "BasePopupWindow"
    /**
     * Every constructor sets this, and the last one takes it from contentView; only showAtLocation
     * reads it.
     */
    private val context: Context

    constructor(context: Context) : super(context) {
        this.context = context
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.context = context
    }

    constructor(context: Context, width: Int, height: Int) : super(width, height) {
        this.context = context
    }

    constructor(contentView: View, width: Int, height: Int) : super(contentView, width, height) {
        this.context = contentView.context
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        try {
            if (context is Activity) {
                if (!context.isFinishing) {
                    super.showAtLocation(parent, gravity, x, y)
                }
            } else {
                super.showAtLocation(parent, gravity, x, y)
            }
        } catch (e: Exception) {
            // Because the exception is swallowed here, a failed show leaves the popup hidden and
            // the caller is not told.
            SinkLogger.error(tag, "show at location error:" + e.toString())
        }
    }

}
