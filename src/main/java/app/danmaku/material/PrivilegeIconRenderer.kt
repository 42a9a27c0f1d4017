/*
 * Turns an image danmaku into one badge image span when its VideoDanmaku has a positive wearBadge
 * user level, and returns null otherwise. genSpannableString looks up the privilege for that level
 * and sizes the span from the element's maxWidth and maxHeight. It stores the looked-up detail in
 * privilegeDetail, replacing it on each call.
 */
package app.danmaku.material

import android.content.Context
import android.text.SpannableStringBuilder
import app.danmaku.binding.layouts.AppHolder
import app.danmaku.helper.SpanUtils
import app.danmaku.material2.MaterialGen
import app.danmaku.model.VideoDanmaku
import app.danmaku.span.BadgeImageSpan
import app.danmaku.span.ViewLifecycleSpan
import app.util.DensityUtil
import app.warehouse.PrivilegeRequest
import com.tencent.qgame.component.danmaku.business.entity.PrivilegeDetail
import danmaku.ImageDanmaku

class PrivilegeIconRenderer : MaterialGen<ImageDanmaku> {

    private var privilegeDetail: PrivilegeDetail? = null

    override fun appendSubSpannableString(
        context: Context,
        ssb: SpannableStringBuilder,
        element: ImageDanmaku
    ): Boolean {
        return super.appendSubSpannableString(context, ssb, element)
    }

    override fun genComposedSpanBackground(context: Context, element: ImageDanmaku): ViewLifecycleSpan? {
        return super.genComposedSpanBackground(context, element)
    }

    override fun genSpannableString(context: Context, imageElement: ImageDanmaku): CharSequence? {
        val videoDanmaku = imageElement.data as? VideoDanmaku
        val badge = videoDanmaku?.styleInfo?.wearBadge?.userLevel ?: 0
        // A missing VideoDanmaku, style, badge or level all fall back to 0, so nothing is drawn.
        if (badge > 0) {
            privilegeDetail = PrivilegeRequest.getPrivilege(badge)
            privilegeDetail?.let { detail ->
                val privilegeSpan = BadgeImageSpan(detail.iconUrl)
                var w = DensityUtil.dpToPx(AppHolder.application, 28f)
                // Levels above 9 get 3dp more width, so level 10 needs 31dp where level 9 needs
                // 28dp.
                if (detail.userLevel > 9) {
                    w += DensityUtil.dpToPx(AppHolder.application, 3f)
                }
                // The element's width only grows: a stored maxWidth larger than the computed w is
                // kept, and the span takes that shared value.
                imageElement.maxWidth = Math.max(imageElement.maxWidth ?: 0, w)
                privilegeSpan.setWidth(imageElement.maxWidth!!)
                privilegeSpan.setHeight(imageElement.maxHeight!!)
                return SpanUtils.makeStyledText(privilegeSpan)
            }
        }
        return null
    }
}
