/*
 * Renders the noble enter-room danmaku entirely as a background, since its text is always empty.
 * The background image comes from NobleEffectRepositoryImpl.cacheNobleEnterRoomInfo, keyed by the
 * "nl" extra. It is built only when the model width is 35 or 36. element.position decides both the
 * image variant and the left padding.
 */
package app.danmaku.material

import android.content.Context
import android.graphics.Rect
import android.text.SpannableStringBuilder
import app.color.util.DensityUtils
import app.danmaku.material2.MaterialGen
import app.danmaku.medal.repository.NobleEffectRepositoryImpl
import app.danmaku.span.ComposedBackgroundSpan
import app.danmaku.span.ComposedBgSpanDrawData
import app.danmaku.span.ViewLifecycleSpan
import app.util.HashUtils
import danmaku.ImageDanmaku

/**
 * 贵族进场弹幕渲染
 */
class NobleEnterRenderer : MaterialGen<ImageDanmaku> {
    override fun genComposedSpanBackground(context: Context, element: ImageDanmaku): ViewLifecycleSpan? {
        val model = element.data
        // The "nl" extra is converted to an int through HashUtils.toInt, and that int is used as
        // the cache key.
        val nl = HashUtils.toInt(model.extras.get("nl"))
        // The width acts as a selector here. Widths 35 and 36 build the same span, and any other
        // width gets no background.
        when (model.width) {
            35 -> {
                // A level with no cached info skips the span and reaches the final null.
                NobleEffectRepositoryImpl.cacheNobleEnterRoomInfo.get(nl)
                    ?.let {
                        val span = ComposedBackgroundSpan(
                            ComposedBgSpanDrawData(
                                if (element.position == 0) it.barrageBgClassical else it.barrageBg, "noble_enter_room_bg", "", if (element.position == 0) {
                                    Rect(DensityUtils.dpToPx(context, 23), DensityUtils.dpToPx(context, 4), 0, DensityUtils.dpToPx(context, 4))
                                } else {
                                    Rect(DensityUtils.dpToPx(context, 18), DensityUtils.dpToPx(context, 4), 0, DensityUtils.dpToPx(context, 4))
                                }))
                        return span
                    }
            }
            36 -> {
                NobleEffectRepositoryImpl.cacheNobleEnterRoomInfo.get(nl)
                    ?.let {
                        val span = ComposedBackgroundSpan(
                            ComposedBgSpanDrawData(
                                if (element.position == 0) it.barrageBgClassical else it.barrageBg, "noble_enter_room_bg", "", if (element.position == 0) {
                                    Rect(DensityUtils.dpToPx(context, 23), DensityUtils.dpToPx(context, 4), 0, DensityUtils.dpToPx(context, 4))
                                } else {
                                    Rect(DensityUtils.dpToPx(context, 18), DensityUtils.dpToPx(context, 4), 0, DensityUtils.dpToPx(context, 4))
                                }))
                        return span
                    }
            }
            else -> {

            }
        }
        return null
    }

    override fun genSpannableString(context: Context, element: ImageDanmaku): CharSequence? {
        // The text is empty because everything is drawn by the background span.
        return ""
    }

    override fun appendSubSpannableString(context: Context, ssb: SpannableStringBuilder, element: ImageDanmaku): Boolean {
        return super.appendSubSpannableString(context, ssb, element)
    }
}
