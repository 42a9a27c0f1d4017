/*
 * Builds a badge image for a text danmaku when the model's extras hold a positive integer under
 * "u_sh". That id is looked up through NobleBadgeRequest, and a returned asset with a non-empty
 * URL becomes a badge image span over a placeholder. A missing, empty, non-positive or unparsable
 * value, a null asset or an empty URL leaves the builder empty.
 */
package app.danmaku.material

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import app.danmaku.binding.layouts.AppHolder
import app.warehouse.NobleBadgeRequest
import app.danmaku.material2.MaterialGen
import app.danmaku.span.BadgeImageSpan
import app.util.DensityUtil
import app.util.EmptyUtil
import app.util.SinkLogger
import danmaku.TextDanmaku

class ShBadgeSpanGen : MaterialGen<TextDanmaku> {
    override fun genSpannableString(context: Context, element: TextDanmaku): CharSequence? {
        val result = SpannableStringBuilder() ///注意，不要使用""来初始化，否则生成的span中弹幕控制的属性找不到
        val model = element.data
        if (model.extras != null && model.extras.containsKey("u_sh")) {
            val u_sh = model.extras["u_sh"]
            if (!EmptyUtil.isEmpty(u_sh)) {
                try {
                    // A non-numeric value throws NumberFormatException here; the catch below logs
                    // it and the empty builder is returned.
                    val shId: Int? = u_sh?.toInt()
                    if (shId != null && shId > 0) {
                        val imageAsset = NobleBadgeRequest.getNobleBadge(shId)
                        if (imageAsset != null) {
                            // The image span covers only the "*", so the trailing space stays
                            // plain text and separates the badge from what follows.
                            val PLACEHOLDER = "* "
                            val url = imageAsset.url

                            if (!EmptyUtil.isEmpty(url)) {
                                var badgeSpan = BadgeImageSpan(url)
                                badgeSpan.setHeight(element.maxHeight!!.toInt()); // 图标大小
                                // Width is fixed at 78 dp plus one pixel, while height follows the
                                // element's maxHeight.
                                badgeSpan.setWidth(DensityUtil.dp2px(AppHolder.application, 78f) + 1);
                                val placeHolderSpan = SpannableString(PLACEHOLDER)
                                placeHolderSpan.setSpan(
                                    badgeSpan,
                                    0,
                                    PLACEHOLDER.length - 1,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                result.append(placeHolderSpan)
                            }
                        }
                    }
                } catch (e: Exception) {
                    SinkLogger.error("SHBadgeGen", "genSpannableString error", e);
                }
            }
        }
        return result
    }
}
