/*
 * URL span that hides the underline and can recolor link text.
 */
package com.tencent.liveassistant.widget

import android.text.TextPaint
import android.text.style.URLSpan

class ColoredUrlSpan(val url: String, val color: Int) : URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        // A color of -1 keeps the paint's existing link color.
        if (color != -1) {
            ds.color = color
        }
    }
}
