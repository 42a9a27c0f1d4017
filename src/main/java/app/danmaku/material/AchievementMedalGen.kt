/*
 * Builds a row of achievement medal images for an image danmaku. Each medal id the viewer wears is
 * resolved through the medal repository, and each medal that has a small image URL becomes one
 * badge image span sized to the element's max height. That span is clickable through a child click
 * span tied to the medal. Unknown medals and medals with empty URLs are skipped, so an empty
 * builder can be returned.
 */
package app.danmaku.material

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import app.danmaku.medal.repository.AchievementMedalRepositoryImpl
import app.danmaku.model.VideoDanmaku
import app.danmaku.helper.SpanUtils
import app.danmaku.material2.MaterialGen
import danmaku.ImageDanmaku
import app.danmaku.span.BadgeImageSpan
import app.danmaku.span.ElementChildClickSpan

class AchievementMedalGen : MaterialGen<ImageDanmaku> {
    override fun genSpannableString(context: Context, element: ImageDanmaku): CharSequence? {
        // Returns null, not empty text, when the data is not a VideoDanmaku or has no style info.
        val extInfo = (element.data as? VideoDanmaku)?.styleInfo ?: return null
        val ssb = SpannableStringBuilder()
        val medals = extInfo.wearBadge.achievementMedalIds
        if (medals.size > 0) {
            for (medalId in medals) {
                val medalEntity = AchievementMedalRepositoryImpl.getAchievementMedal(medalId)
                if (medalEntity != null && medalEntity.smallImgUrl.isNotEmpty()) {
                    val spannableString = SpannableStringBuilder()
                    val span = BadgeImageSpan(medalEntity.smallImgUrl, true)
                    // maxHeight is force-unwrapped, so an element without a max height throws as
                    // soon as one medal with an image is found.
                    span.setHeight(element.maxHeight!!)
                    spannableString.append(SpanUtils.makeStyledText(span))
                    // The click span covers only the first character of this medal's piece, and
                    // the piece is appended whole so the span moves with it.
                    spannableString.setSpan(ElementChildClickSpan(element, medalEntity), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb.append(spannableString)
                }
            }
        }
        return ssb
    }
}
