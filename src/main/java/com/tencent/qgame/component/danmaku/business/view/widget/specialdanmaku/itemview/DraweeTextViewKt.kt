/*
 * Anko DSL builder that creates a DraweeTextView, adds it to the receiving ViewManager with theme
 * 0 and runs init on it.
 */
package com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.itemview

import android.view.ViewManager
import com.tencent.jaltalor.component.danmaku.view.DraweeTextView
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.draweeTextView(init: DraweeTextView.() -> Unit): DraweeTextView {
    return ankoView({ DraweeTextView(it) }, theme = 0, init = init)
}
