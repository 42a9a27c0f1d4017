/*
 * Builds the noble badge span for an image danmaku. The noble level is looked up in the
 * repository's cached basic info, and the medal URL it finds becomes a badge image span sized to
 * the element's max height. Any other model yields null.
 */
package app.danmaku.material

import android.content.Context
import app.danmaku.helper.SpanUtils
import app.danmaku.material2.MaterialGen
import app.danmaku.medal.repository.NobleEffectRepositoryImpl
import app.danmaku.model.VideoDanmaku
import app.danmaku.span.BadgeImageSpan
import com.tencent.jaltalor.component.danmaku.business.entity.NobleBasicInfo
import danmaku.ImageDanmaku

/**
 * 弹幕贵族徽章
 */
class BadgeSpanGen : MaterialGen<ImageDanmaku> {
    /**
     * Holds the latest lookup result; each call with a styled VideoDanmaku overwrites it, with
     * null on a cache miss.
     */
    private var badge: NobleBasicInfo? = null;

    override fun genSpannableString(context: Context, element: ImageDanmaku): CharSequence? {
        val danmakuModel = element.data;
        var badgeSpan: CharSequence? = null
        if (danmakuModel is VideoDanmaku && danmakuModel.styleInfo != null) {
            var levelId: Int = danmakuModel.styleInfo.wearBadge.nobleLevel;
            // A width of -2103 takes the level from the model itself instead of from the worn
            // badge.
            if (-2103 == danmakuModel.width) {
                levelId = danmakuModel.nobleLevel;
            }
            val basicInfo =
                NobleEffectRepositoryImpl.cacheNobleBasicInfo[levelId]
            this.badge = basicInfo;
            if (basicInfo != null) {
                val url: String = basicInfo.displayMedal ?: "";
                var spanBadge = BadgeImageSpan(url, true);
                spanBadge.setHeight(element.maxHeight!!)
                badgeSpan = SpanUtils.makeStyledText(spanBadge);
            }
        }
        return badgeSpan;
    }
}
