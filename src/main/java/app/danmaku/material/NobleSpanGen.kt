/*
 * Composes a noble danmaku line in one SpannableStringBuilder, with both noble lookups keyed by
 * the model's nobleLevel (0 for a non-VideoDanmaku). Width 35 gives the noble name, the shortened
 * nickname and the enter text. Width 36 gives the shortened nickname, then the join string and the
 * noble name, and any other width adds neither. Every layout then gets a trailing string and, in
 * display mode 1, an arrow icon. At position 0 an overlong line has the middle of its enter text
 * replaced by "..".
 */
package app.danmaku.material

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannableString
import android.text.Spanned
import androidx.core.content.ContextCompat
import app.danmaku.binding.layouts.AppHolder
import app.danmaku.binding.layouts.DanmakuResources
import app.danmaku.helper.SpanFactory
import app.danmaku.helper.SpanUtils
import app.danmaku.material2.MaterialGen
import app.danmaku.medal.repository.NobleEffectRepositoryImpl
import app.danmaku.model.VideoDanmaku
import app.danmaku.span.BadgeImageSpan
import app.danmaku.span.ElementClickSpan
import app.util.DensityUtil
import app.util.DeviceUtils
import danmaku.RichTextDanmaku

class NobleSpanGen : MaterialGen<RichTextDanmaku> {
    override fun genSpannableString(context: Context, element: RichTextDanmaku): CharSequence? {
        val danmakuModel = element.data
        val ssb = SpannableStringBuilder()
        val nobleLevel = if (danmakuModel is VideoDanmaku) {
            danmakuModel.nobleLevel
        } else {
            0
        }
        val nobleBasicInfo = NobleEffectRepositoryImpl.getNobleBasicInfoEntity(nobleLevel)
        val nobleEnterInfo = NobleEffectRepositoryImpl.getNobleEnterRoomInfoEntity(nobleLevel)
        var extra1 = ""
        var extra2 = ""
        var extra3 = ""
        var extra4 = ""
        // 过长时截断的范围：昵称之后到进场文案结束
        var start = 0
        var end = 0
        // Position 0 takes the brand color from the enter info's barrageColor with "#" prepended;
        // other positions keep white.
        var brandTextColor = "#FFFFFF";
        if (element.position == 0) {
            brandTextColor = "#" + (nobleEnterInfo?.barrageColor ?: "")
        }
        if (danmakuModel.width == 35) {
            extra1 = nobleBasicInfo?.name ?: ""
            if (extra1.isNotEmpty()) {
                ssb.append(nobleBasicInfo?.name)
                ssb.setSpan(
                    SpanFactory.createAppearanceSpan(
                        "",
                        nobleBasicInfo?.name!!,
                        brandTextColor,
                        null
                    ),
                    ssb.length - nobleBasicInfo.name!!.length,
                    ssb.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Nicknames over 8 characters keep their first 6 plus "..", so a 10-character name
            // becomes 8 characters; names of up to 8 are kept whole.
            extra2 = if (danmakuModel.prefix.length > 8) {
                danmakuModel.prefix.replaceRange(6, danmakuModel.prefix.length, "..").toString();
            } else {
                danmakuModel.prefix
            }
            ssb.append(extra2)
            // The nick color resource is masked to its low 24 bits, dropping alpha, and written in
            // hex; e.g. 0xFFFFAA00 gives "ffaa00".
            val color = Integer.toString(
                ContextCompat.getColor(
                    context,
                    DanmakuResources.ColorRes.video_room_noble_nick
                ) and 0xffffff,
                16
            )
            ssb.setSpan(
                SpanFactory.createAppearanceSpan("", extra2, "#" + color, null),
                ssb.length - extra2.length,
                ssb.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The click span shares the nickname's range; because both spans are
            // EXCLUSIVE_EXCLUSIVE, later appends at their end don't widen them.
            ssb.setSpan(
                ElementClickSpan(element),
                ssb.length - extra2.length,
                ssb.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start = ssb.length

            // Only position 0 with a non-empty enter-info addText appends it after the enter
            // string and a comma; every other case uses the enter string alone.
            extra3 = if (element.position == 0) {
                if (nobleEnterInfo != null && nobleEnterInfo.addText != null && !nobleEnterInfo.addText.isNullOrEmpty()) {
                    context.getString(DanmakuResources.StringRes.video_room_noble_enter) + ", " + nobleEnterInfo.addText
                } else {
                    context.getString(DanmakuResources.StringRes.video_room_noble_enter)
                }
            } else {
                context.getString(DanmakuResources.StringRes.video_room_noble_enter)
            }
            ssb.append(extra3)
            end = ssb.length
            ssb.setSpan(
                SpanFactory.createAppearanceSpan("", extra3, brandTextColor, null),
                ssb.length - extra3.length, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        } else if (danmakuModel.width == 36) {
            // Width 36 starts with the nickname, shortened by the same 8/6 rule and styled as in
            // the width 35 branch.
            extra3 = if (danmakuModel.prefix.length > 8) {
                danmakuModel.prefix.replaceRange(6, danmakuModel.prefix.length, "..").toString()
            } else {
                danmakuModel.prefix
            }
            ssb.append(extra3)
            val color = Integer.toString(
                ContextCompat.getColor(
                    context,
                    DanmakuResources.ColorRes.video_room_noble_nick
                ) and 0xffffff,
                16
            )
            ssb.setSpan(
                SpanFactory.createAppearanceSpan("", extra3, "#" + color, null),
                ssb.length - extra3.length, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                ElementClickSpan(element),
                ssb.length - extra3.length,
                ssb.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            extra4 = nobleBasicInfo?.name ?: ""
            if (extra4.isNotEmpty()) {
                // The join string and the name are appended together, but the brand-color span
                // covers only the trailing name.length characters, so the join string gets no
                // appearance span.
                ssb.append(context.getString(DanmakuResources.StringRes.video_room_noble_join) + nobleBasicInfo?.name)
                ssb.setSpan(
                    SpanFactory.createAppearanceSpan(
                        "",
                        nobleBasicInfo?.name!!,
                        brandTextColor,
                        null
                    ),
                    ssb.length - nobleBasicInfo.name!!.length,
                    ssb.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // extra1 is reused for the trailing text: the join string in display mode 1, otherwise
        // huanying for width 35 and gongxi for any other width, each after three spaces.
        if (AppHolder.danmakuBusiness.getDisplayMode() == 1) {
            extra1 = "   " + context.getString(DanmakuResources.StringRes.video_room_noble_join);
        } else {
            extra1 = if (danmakuModel.width == 35) {
                "   " + context.getString(DanmakuResources.StringRes.video_room_noble_huanying);
            } else {
                "   " + context.getString(DanmakuResources.StringRes.video_room_noble_gongxi);
            }
        }
        ssb.append(extra1)
        ssb.setSpan(
            SpanFactory.createAppearanceSpan("", extra1, brandTextColor, null),
            ssb.length - extra1.length,
            ssb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (AppHolder.danmakuBusiness.getDisplayMode() == 1) {
            val rightArrowId = if (element.position == 0) {
                DanmakuResources.DrawableIds.right_arrow_black
            } else {
                DanmakuResources.DrawableIds.right_arrow_white
            }
            val rightArrowSpan = BadgeImageSpan(
                "res://com.tencent.jaltalor/" + rightArrowId
            )
            // The icon is square, element.textColor times 0.6 in dp on each side, with 15 used
            // when it is null; e.g. 15 gives 9 dp.
            rightArrowSpan.setHeight(DensityUtil.dp2px(context, (element.textColor ?: 15) * .6f).toInt()); // 图标大小
            rightArrowSpan.setWidth(DensityUtil.dp2px(context, (element.textColor ?: 15) * .6f).toInt())
            ssb.append(SpanUtils.makeStyledTextNoSpace(rightArrowSpan))
        }

        //如果过长，进行截断
        if (element.position == 0) {
            // Width is estimated, not measured, as character count times element.textColor (14
            // when null) converted to px; e.g. 40 characters at 28 px give 1120, which truncates
            // on screens narrower than about 1318 px.
            val textWidth =
                (ssb.length * DensityUtil.dp2px(context, element.textColor?.toFloat() ?: 14f)).toDouble()
            if (textWidth >= DeviceUtils.getScreenWidth(context) * 0.85) {
                // Four characters stay at each end of the enter-text range; e.g. start 10 and end
                // 30 replace characters 14 to 25 with a brand-colored "..". Ranges of 8 or fewer
                // characters, including every width but 35 since both stay 0, are left whole.
                start += 4
                end -= 4
                if (start < end) {
                    val dotDot = SpannableString("..")
                    val dotDotStyle = SpanFactory.createAppearanceSpan(
                        "",
                        dotDot,
                        brandTextColor,
                        null
                    )
                    dotDot.setSpan(dotDotStyle, 0, dotDot.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    return ssb.replace(start, end, dotDot)
                }
            }
        }
        return ssb
    }

}
