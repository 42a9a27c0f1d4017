/*
 * Supplies the danmaku style for the chat-fragment scene. Colors and pixel sizes are read from
 * resources once, into private fields, when the object is built. Most overridden getters just
 * return those fields. The per-danmaku methods choose between a self color and an other color, or
 * between a noble extra color and black. Only delay, strokeWidth and padding are recomputed on
 * each read, from dp values through AppHolder.application.
 */
package com.tencent.qgame.component.danmaku.business.view.style

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.danmaku.binding.layouts.AppHolder
import com.tencent.qgame.component.danmaku.business.R
import app.danmaku.model.VideoDanmaku
import app.util.DensityUtil
import app.util.SinkLogger
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuStyle
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuStyleFactory

class ChatFragmentDanmakuStyle(
    val ctx: Context
) : DanmakuStyle {

    override val scene: DanmakuStyleFactory.DanmakuScenes get() {
        return DanmakuStyleFactory.DanmakuScenes.CHAT_FRAGMENT
    }

    private val styleName = "ChatFragmentDanmakuStyle"

    override val textSize: Int get() {
        return k.a.a.d.b.c_2.a
    }

    override val duration: Int get() {
        return secondLevelTextColor
    }

    override val speed: Int get() {
        return attenuationDanmakuColor
    }

    override val alpha: Int get() {
        return headTextSize
    }

    /**
     * delay and strokeWidth both convert 22.5 dp on every read, using the application context
     * rather than ctx.
     */
    override val delay: Int get() {
        return DensityUtil.dp2px(AppHolder.application, 22.5f)
    }

    override val strokeWidth: Int get() {
        return DensityUtil.dp2px(AppHolder.application, 22.5f)
    }

    override val padding: Int get() {
        return DensityUtil.dp2px(AppHolder.application, 25f)
    }

    override val lineSpacing: Int get() {
        return highlightTextColor
    }

    override val isOutlined: Boolean get() {
        return true
    }

    override val cornerRadius: Int get() {
        return whiteBgHighlightColor
    }

    override val marginTop: Int get() {
        return roomEntranceTextColor
    }

    override val marginBottom: Int get() {
        return thirdLevelTextColor
    }

    override val marginLeft: Int get() {
        return normalTextSize
    }

    override val marginRight: Int get() {
        return defaultTextSize
    }

    /**
     * The self case compares danmaku.time with AppHolder.danmakuBusiness.type, which is read on
     * each call. Both candidate colors were resolved when the object was built.
     */
    override fun getTextColor(danmaku: VideoDanmaku): Int {
        val isSelfDanmaku = danmaku.time == AppHolder.danmakuBusiness.type
        return if (isSelfDanmaku) {
            selfTextColor
        } else {
            otherTextColor
        }
    }

    /**
     * Falls back to Color.BLACK whenever getHoverDanmakuColor yields null, which includes parse
     * failures.
     */
    override fun getTextSizeFor(danmaku: VideoDanmaku): Int {
        return getHoverDanmakuColor(danmaku) ?: defaultColor
    }

    override val maxLines: Int get() {
        return normalTextSize
    }

    /**
     * Uses the same self test as getTextColor. selfTextColor, selfStrokeColor and otherStrokeColor
     * all load first_level_text_color.
     */
    override fun getShadowColor(danmaku: VideoDanmaku): Int {
        val isSelfDanmaku = danmaku.time == AppHolder.danmakuBusiness.type
        return if (isSelfDanmaku) {
            selfStrokeColor
        } else {
            otherStrokeColor
        }
    }

    /**
     * These initializers run in declaration order during construction, after ctx is set. The
     * getters above only read the fields later, so listing the getters first does not matter.
     */
    private val thirdLevelTextColor =
        ContextCompat.getColor(ctx, R.color.third_level_text_color)
    private val highlightTextColor =
        ContextCompat.getColor(ctx, R.color.white_bg_highlight_txt_color)
    private val whiteBgHighlightColor =
        ContextCompat.getColor(ctx, R.color.white_bg_highlight_txt_color)
    private val secondLevelTextColor =
        ContextCompat.getColor(ctx, R.color.second_level_text_color)
    private val roomEntranceTextColor =
        ContextCompat.getColor(ctx, R.color.room_entrance_danmaku_txt_color)
    private val selfTextColor =
        ContextCompat.getColor(ctx, R.color.first_level_text_color)
    //描边颜色
    private val otherStrokeColor =
        ContextCompat.getColor(ctx, R.color.first_level_text_color)
    //描边颜色
    private val selfStrokeColor =
        ContextCompat.getColor(ctx, R.color.first_level_text_color)
    //文字颜色
    private val otherTextColor =
        ContextCompat.getColor(ctx, R.color.second_level_text_color)
    private val attenuationDanmakuColor =
        ContextCompat.getColor(ctx, R.color.attenuation_danmaku_color)
    private val defaultColor =
        Color.BLACK
    private val normalTextSize =
        ctx.resources.getDimensionPixelSize(R.dimen.normal_chat_text_size)

    private val headTextSize =
        ctx.resources.getDimensionPixelSize(R.dimen.normal_chat_text_size)

    /**
     * Must stay below normalTextSize: if declared above it, it would copy the still-unset value 0.
     */
    private val defaultTextSize =
        normalTextSize

    /**
     * Returns a color only for an isHltpOne danmaku with nobleLevel of at least 3 and
     * hasTextColor; for example, a tcolor extra of FF0000 becomes #FF0000, pure red. A value that
     * parseColor rejects is logged under styleName and yields null, as every other case does.
     */
    private fun getHoverDanmakuColor(danmaku: VideoDanmaku): Int? {
        val realNobleLevel = danmaku.nobleLevel
        //贵族等级不低于3且带有文字颜色时，使用扩展字段中的颜色
        if (danmaku.isHltpOne && realNobleLevel >= 3 && danmaku.hasTextColor()) {
            val extraColor = danmaku.extras["tcolor"]
            try {
                // parseColor needs the leading '#', which is added here to the stored value.
                return Color.parseColor("#$extraColor")
            } catch (e: Exception) {
                SinkLogger.error(styleName, "getHoverDanmakuColor: --> Error parse noble text color: $e")
            }
        }
        return null
    }
}
