/*
 * Fades a group of alpha spans in, first to last, from one progress rate.
 */
package com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.effect

internal class FadeSpanGroup(val baseAlpha: Float) {

    //组外部不可见
    private val spans = ArrayList<AlphaColorSpan>()

    fun fadeSpans(rate: Float) {
        val currentSize = spans.size
        // With 4 spans and rate 0.6, innerRate is 2.4, so spans one and two get 255, span three
        // gets 102 and span four gets 0.
        var innerRate = currentSize * 1f * rate
        for (i in 0 until currentSize) {
            val span = spans[i]
            when {
                innerRate >= 1 -> {
                    span.setAlpha(255)
                    innerRate -= 1
                }
                else -> {
                    span.setAlpha((innerRate * 255).toInt())
                    innerRate = 0F
                }
            }
        }
    }


    fun addSpan(span: AlphaColorSpan) {
        span.setAlpha((baseAlpha * 255).toInt())
        spans.add(span)
    }

}
