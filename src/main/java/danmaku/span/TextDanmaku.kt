/*
 * Wraps a VideoDanmaku with its display text and text size as a SpanItem, so width can be measured
 * at that size.
 */
package danmaku.span

import android.text.TextPaint
import app.danmaku.model.VideoDanmaku

class TextDanmaku(
    private val danmaku: VideoDanmaku,
    private val text: CharSequence,
    private val textSize: Float
) : SpanItem {

    override fun getText() = text

    override fun getInfo() = danmaku

    fun getDanmakuModel() = danmaku

    /**
     * A fresh TextPaint is built on every call, and the measured width is truncated toward zero,
     * not rounded.
     */
    override fun getWidth(): Int {
        return TextPaint().apply {
            textSize = this@TextDanmaku.textSize
        }.run { measureText(text, 0, text.length) }.toInt()
    }

    fun getTextSize() = textSize

    override fun release() {

    }
}
