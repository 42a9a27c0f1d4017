/*
 * Styles a given view if it is a TextView, ellipsizing at the end and dropping font padding.
 */
package com.tencent.qgame.component.anchorpk.widget.anchor

import android.text.TextUtils
import android.view.View
import android.widget.TextView

internal object TextViewStyler : (View) -> Unit {
    override fun invoke(view: View) {
        if (view is TextView) {
            view.ellipsize = TextUtils.TruncateAt.END
            view.includeFontPadding = false
        }
    }
}
