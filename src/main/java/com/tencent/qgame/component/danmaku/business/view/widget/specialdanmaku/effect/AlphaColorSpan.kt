/*
 * A character style for spannable text that paints characters in a set color with a separate
 * alpha, which callers change to fade them.
 */
package com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.effect

import android.graphics.Color
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * use for SpannableString
 */
internal class AlphaColorSpan : CharacterStyle(), UpdateAppearance {
    var color = Color.BLACK
    private var alpha: Int = 0


    override fun updateDrawState(tp: TextPaint) {
        tp.color = color
        // Alpha is set after color because setting the paint color also replaces its alpha.
        tp.alpha = alpha
    }

    fun setAlpha(alpha: Int) {
        this.alpha = alpha
    }
}
