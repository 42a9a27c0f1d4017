/*
 * Span that passes a tap to the item's danmaku callback, with the view, the item's content and
 * data, and this span's childData.
 */
package app.danmaku.span

import android.text.NoCopySpan
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import danmaku.DanmakuItem

class ElementChildClickSpan(private val baseElement: DanmakuItem,
                        private val childData: Any) : ClickableSpan(), NoCopySpan {

    override fun onClick(v: View) {
        // A null danmaku or callback makes the tap do nothing.
        baseElement.danmaku?.callback?.bindView(v,
            baseElement.content, baseElement.data, childData)
    }

    /**
     * Not calling super leaves out both the link color and the underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }

}
