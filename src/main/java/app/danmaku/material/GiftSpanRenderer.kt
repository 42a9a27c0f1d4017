/*
 * Builds the text of a gift danmaku from the VideoDanmaku style info and the gift looked up in
 * GiftRepositoryImpl. Any case that cannot be rendered falls back to returning the suffix, which
 * is an empty string when the model is not a VideoDanmaku. The giftStatus value picks one of three
 * layouts, and each of them ends with the gift icon. After the layout is built, one appearance
 * span colored from element.url is laid over the whole text. The background and sub-string
 * overrides only delegate to the MaterialGen defaults.
 */
package app.danmaku.material

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import app.danmaku.binding.layouts.DanmakuResources.StringRes
import app.danmaku.helper.SpanFactory
import app.danmaku.helper.SpanUtils
import app.danmaku.material2.MaterialGen
import app.danmaku.medal.repository.GiftRepositoryImpl
import app.danmaku.model.VideoDanmaku
import app.danmaku.span.ElementChildClickSpan
import app.danmaku.span.ViewLifecycleSpan
import app.util.SinkLogger
import danmaku.RichTextDanmaku
import danmaku.util.DanmakuBusinessUtils

/**
 * 礼物弹幕渲染
 */
class GiftSpanRenderer : MaterialGen<RichTextDanmaku> {
    override fun genComposedSpanBackground(context: Context, element: RichTextDanmaku): ViewLifecycleSpan? {
        return super.genComposedSpanBackground(context, element)
    }

    override fun genSpannableString(context: Context, element: RichTextDanmaku): CharSequence? {
        val model = element.data
        // The suffix is also the return value of every early exit below, so a model that is not a
        // VideoDanmaku yields an empty string rather than null.
        val suffix = (model as? VideoDanmaku)?.suffix ?: ""
        (model as? VideoDanmaku)?.styleInfo?.let {
            val giftInfo = it.giftId
            val builder = SpannableStringBuilder()
            // A null result means the id is unknown to the repository, and no gift text can be
            // built without it.
            val iGiftInfo = GiftRepositoryImpl.getInstance().getGift(giftInfo)
            if (iGiftInfo == null) {
                SinkLogger.warn("GiftGen", "giftInfo is null, id=$giftInfo")
                return suffix
            }
            // A combo count of zero or below skips the gift text, and only the suffix is shown.
            if (it.singleComboGiftNum <= 0) {
                SinkLogger.warn("GiftGen", "singleComboGiftNum is 0")
                return suffix
            }
            // textSize must not be null here; a null value throws.
            val iconSpan = DanmakuBusinessUtils.Companion.buildGiftImage(giftInfo, element.textSize!!)
            // The repository name is the default, and it is replaced by styleInfo.giftName only
            // when grfText is non-empty.
            var giftName1: String = iGiftInfo.name
            if (!TextUtils.isEmpty(it.grfText)) {
                giftName1 = it.giftName
            }
            when {
                // For status 1 a single formatted string holds the prefix, giftNum and the name.
                // This uses giftNum rather than singleComboGiftNum, and the icon follows it.
                it.giftStatus == 1 -> {
                    var startString: String = context.getString(StringRes.gift_danmaku_pre_star_war, model.prefix, it.giftNum, giftName1)
                    builder.append(startString)
                    builder.append(iconSpan)
                }
                // Status 2 with an empty suffix does not match here and falls through to the full
                // layout below.
                it.giftStatus == 2 && !TextUtils.isEmpty(suffix) -> {
                    builder.append(suffix)
                    builder.append(iconSpan)
                }
                else -> {
                    val nickName: String = model.prefix
                    val span = SpannableString(nickName)
                    // The click span covers only the nickname and carries both the element and its
                    // style info.
                    span.setSpan(ElementChildClickSpan(element, it), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(span)
                    var content: String
                    // The template is chosen by whether a receiver name exists. In both templates
                    // the first format argument is an empty string, because the nickname has
                    // already been appended as its own span.
                    if (it.recvKolName.length > 0) {
                        content = context.getString(StringRes.gift_danmaku_pre_with_rev, "", it.recvKolName, it.singleComboGiftNum, giftName1)
                    } else {
                        content = context.getString(StringRes.gift_danmaku_pre_without_rev, "", it.singleComboGiftNum, giftName1)
                    }
                    builder.append(content)
                    builder.append(iconSpan)
                    val middleText = it.comboTotal
                    // The combo total is shown only above 1. For example, comboTotal 3 appends the
                    // middle string formatted with 3, while 1 or 0 appends nothing.
                    if (middleText > 1) {
                        builder.append(context.getString(StringRes.gift_danmaku_middle, middleText))
                    }

                    if (it.commentText != null && it.commentText.length != 0) {
                        builder.append(context.getString(StringRes.gift_danmaku_post, it.commentText))
                    }
                }
            }
            // This runs after every branch, so the appearance from element.url spans all the built
            // text, including the icon.
            SpanUtils.applySpan(builder, SpanFactory.createAppearanceSpan("", builder, element.url, null))
            return builder
        }
        // A model without styleInfo, or one that is not a VideoDanmaku, ends here.
        return suffix
    }

    override fun appendSubSpannableString(context: Context, ssb: SpannableStringBuilder, element: RichTextDanmaku): Boolean {
        return super.appendSubSpannableString(context, ssb, element)
    }

}
