/*
 * An image item that, on top of ImageDanmaku's fields, reads font, shadow and border settings from
 * the MediaItem, then loads a composed ViewLifecycleSpan that drawContent lays over the whole
 * builder.
 */
package danmaku

import android.text.Spannable
import android.text.SpannableStringBuilder
import app.danmaku.material2.MaterialManager
import app.danmaku.span.ViewLifecycleSpan
import app.color.util.DensityUtils

/**
 * 本地图片弹幕
 */
class StyledImageDanmaku : ImageDanmaku() {

    var imageSpan: ViewLifecycleSpan? = null
    var fontFamily: String? = null
    var fontStyle: String? = null
    var textShadow: String? = null
    var textBorder: String? = null
    var strokeWidth: Int? = null
    var shadowRadius: Int? = null
    /**
     * A length of 0 keeps the click span in applySpan from covering text appended by earlier
     * items.
     */
    override val length: Int
        get() {
        return 0
    }

    override fun updateFields() {
        super.updateFields()
        fontFamily = imageConfig?.caption
        fontStyle = imageConfig?.thumbnail
        textShadow = imageConfig?.badge
        textBorder = imageConfig?.note
        // priority and duration are converted from dp to pixels only when present, and a missing
        // value leaves the field null.
        strokeWidth = imageConfig?.priority?.let {
            DensityUtils.dpToPx(context, it)
        }
        shadowRadius = imageConfig?.duration?.let {
            DensityUtils.dpToPx(context, it)
        }
    }

    public override fun drawContent(ssb: SpannableStringBuilder) {
        // With no span the method returns early; otherwise the span runs from 0, so it also covers
        // text appended by earlier items.
        ssb.setSpan(imageSpan ?: return, 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    public override fun isEmpty(): Boolean {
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
