/*
 * A clickable span that hands the clicked view and the item's content and data to the item's
 * callback.
 */
package app.danmaku.span

import android.text.NoCopySpan
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import danmaku.DanmakuItem

class ElementClickSpan(private val baseElement: DanmakuItem) : ClickableSpan(), NoCopySpan {
    override fun onClick(v: View) {
        baseElement.danmaku?.callback?.bindView(v, baseElement.content, baseElement.data)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Only turns off the underline and, because super is not called, leaves the paint colour
        // unchanged.
        ds.isUnderlineText = false
    }
}
