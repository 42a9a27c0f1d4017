/*
 * Builds a gang flag badge for an image danmaku. The wearBadge gangLevel is the lookup id for
 * GetGangFlagInfo, and when that entry has a medal URL the result is a text-over-image span
 * showing gangFlagName. The span uses fixed 8f text size and 4f left padding and is bounded by the
 * element's max width and height. Missing style info, an id of zero or less, an unknown entry or
 * an empty URL all return null.
 */
package app.danmaku.material

import android.content.Context
import app.danmaku.model.VideoDanmaku
import app.emoji.span.TextWithImgBgDraweeSpan
import app.warehouse.GetGangFlagInfo
import app.danmaku.helper.SpanUtils
import app.danmaku.material2.MaterialGen
import danmaku.ImageDanmaku

class GangFlagGen : MaterialGen<ImageDanmaku> {
    override fun genSpannableString(context: Context, element: ImageDanmaku): CharSequence? {
        val extInfo = (element.data as? VideoDanmaku)?.styleInfo ?: return null
        // level holds gangFlagName and is drawn as the badge text, while gangId holds gangLevel
        // and is the lookup id.
        val level = extInfo.wearBadge.gangFlagName
        val gangId = extInfo.wearBadge.gangLevel
        if (gangId > 0) {
            val gangInfo = GetGangFlagInfo.getGangFlag(gangId)
            if (gangInfo != null) {
                val url = gangInfo.gangMedalUrl
                if (url == null || url.length == 0) {
                    return null
                } else {
                    val badgeSpan = TextWithImgBgDraweeSpan()
                    badgeSpan.textContentSize = 8.0f
                    badgeSpan.textLeftPadding = 4.0f
                    // A missing max width or height falls back to 0 for the bounds.
                    badgeSpan.setBounds(element.maxWidth ?: 0, element.maxHeight ?: 0)
                    return SpanUtils.makeStyledText(badgeSpan.generateSpan(gangInfo.gangMedalUrl, level, 2))
                }
            }
        }
        return null
    }
}
