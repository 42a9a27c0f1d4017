/*
 * Turns the "md" extra of a rich text danmaku into badge icons. The value is split on '#', and
 * each piece has ':' replaced by '-' to form a BadgeRequest key. Every badge found with an icon
 * URL gets placeholder text, which is then covered by image spans sized to the element's text
 * size.
 */
package app.danmaku.material

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import app.warehouse.BadgeRequest
import app.danmaku.material2.MaterialGen
import danmaku.RichTextDanmaku
import app.danmaku.span.BadgeImageSpan
import com.tencent.qgame.component.danmaku.business.entity.BadgeDetail

class BadgeGen : MaterialGen<RichTextDanmaku> {
    override fun genSpannableString(context: Context, element: RichTextDanmaku): CharSequence? {
        val dm = element.data
        val badgeMetas = ArrayList<BadgeDetail>()
        val badgeKeys = StringBuilder()
        val spannableStringBuilder = SpannableStringBuilder()
        if (dm.extras.containsKey("md")) {
            val badges = TextUtils.split(dm.extras["md"], "#")
            for (badge in badges) {
                val badgeKey = badge.replace(":", "-")
                val bm = BadgeRequest.getBadge(badgeKey)
                if (bm != null && !TextUtils.isEmpty(bm.iconUrl)) {
                    // Each badge found adds two characters, '$' and a space; for example, two
                    // badges give "$ $ ". badgeMetas keeps the same order as this text.
                    badgeKeys.append("$ ")
                    badgeMetas.add(bm)
                }
            }
        }
        val s = SpannableString(badgeKeys.toString())
        var index = 0
        if (badgeMetas.size > 0) {
            for (bm in badgeMetas) {
                val span = BadgeImageSpan(bm.iconUrl)
                // textSize is force-unwrapped, so it throws if it is null and at least one badge
                // was found.
                span.setHeight(element.textSize!!)
                // index grows by one per badge, so with n badges the spans sit on indices 0
                // through n-1 of the 2n-character text.
                s.setSpan(span, index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                index++
            }
            spannableStringBuilder.append(s)
        }
        // With no "md" extra or no badge that resolves, an empty builder is returned rather than
        // null.
        return spannableStringBuilder
    }
}
