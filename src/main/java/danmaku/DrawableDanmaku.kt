/*
 * An image item whose load builds a ViewLifecycleSpan through MaterialManager and whose
 * drawContent lays that span over the whole builder.
 */
package danmaku

import android.text.Spannable
import android.text.SpannableStringBuilder
import app.danmaku.material2.MaterialManager
import app.danmaku.span.ViewLifecycleSpan

/**
 * 本地图片弹幕
 */
 open class DrawableDanmaku : ImageDanmaku() {

    /**
     * A length of 0 makes applySpan place its click span as an empty range at the builder's end.
     */
    override val length: Int
        get() {
    return 0
    }
    var imageSpan: ViewLifecycleSpan? = null

    override fun drawContent(ssb: SpannableStringBuilder) {
        // While imageSpan is null the elvis returns early, so nothing is drawn before load.
        ssb.setSpan(imageSpan ?: return, 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun isEmpty(): Boolean {
        return imageSpan == null
    }

    override fun release() {
        super.release()
        imageSpan = null
    }

    override fun load() {
        imageSpan = MaterialManager.genComposedSpanBackground(context, this)
    }
}
