/*
 * Builds a horizontally scrolling special danmaku item for noble users: a 70dp-high background row
 * (head image with round avatar, a stretching middle, a width-dependent end image) overlaid by a
 * row holding medal, nickname and content text. handleDanmakuAndPreAnimPlay fills these views from
 * the VideoDanmaku and the NobleEffectRepositoryImpl caches, measures the whole view, picks the
 * end background from that measurement, then calls handleAnimatorPlay. The animator slides x from
 * the screen width to minus the measured width after a random delay, and starts the typewriter
 * effect once per run. The three effect helpers are created lazily, and resetAnimator and
 * recycleDanmakuView release them.
 */
package com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.itemview.god

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import com.facebook.common.util.UriUtil
import com.facebook.drawee.generic.RoundingParams
import com.tencent.qgame.component.common.ui.BaseTextView
import com.tencent.qgame.component.danmaku.business.R
import danmaku.util.DataBindingHelper
import app.danmaku.material.ContentGen
import app.danmaku.model.VideoDanmaku
import app.danmaku.medal.repository.NobleEffectRepositoryImpl
import app.emoji.span.EmojiSpannable
import com.tencent.qgame.component.danmaku.business.view.SingleDanmaku
import com.tencent.jaltalor.component.danmaku.business.view.widget.specialdanmaku.HorizontalStyleSpecialDanmakuContainer
import com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.effect.ExtensionBgHelper
import com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.effect.FadeDanmakuVariableHelper
import com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.effect.TypeWriterEffectHelper
import com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.itemview.BaseSpecialDanmakuView
import app.color.util.parseColor
import com.tencent.jaltalor.component.danmaku.view.DraweeTextView
import app.util.DeviceUtils
import app.util.SinkLogger
import com.tencent.jaltalor.presentation.widget.LazyImageView
import com.tencent.qgame.presentation.widget.fresco.drawee.QGameDraweeView
import com.tencent.jaltalor.presentation.widget.hide
import com.tencent.jaltalor.presentation.widget.show
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.applyRecursively
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.wrapContent
import kotlin.random.Random

class GodSpecialDanmakuView(context: Context) :
    BaseSpecialDanmakuView(context) {

    companion object {
        /**
         * Tag for the animation start, end and cancel log lines.
         */
        const val TAG = "GadNobelDanmakuView"
        /**
         * Bounds for the start delay; Random.nextLong(min, max) includes min and excludes max, so
         * each run waits 350 to 499 ms.
         */
        const val START_DELAY_MIN = 350L
        const val START_DELAY_MAX = 500L
    }

    /**
     * Left 70x70 head background; it shows the placeholder drawable until the noble head URL is
     * loaded into it.
     */
    private lateinit var bgHead: QGameDraweeView

    private lateinit var userFace: QGameDraweeView
    private lateinit var userMedal: QGameDraweeView
    private lateinit var userNick: BaseTextView
    private lateinit var userContent: DraweeTextView
    /**
     * Passed with userContent to TypeWriterEffectHelper; it starts hidden.
     */
    private lateinit var userContentSweepImgView: ImageView

    private lateinit var bgExtensionMid: QGameDraweeView
    private lateinit var bgEnd: QGameDraweeView


    /**
     * Lazy so each helper is built only on first use, after init has assigned the lateinit views
     * it wraps; building them during property initialisation would throw because those views are
     * not yet set.
     */
    private val godDanmakuExtensionBgHelper by lazy { ExtensionBgHelper(bgExtensionMid) }
    private val godDanmakuVariableBgHelper by lazy { FadeDanmakuVariableHelper(bgEnd) }
    private val godDanmakuTypeEffectHelper by
        lazy { TypeWriterEffectHelper(userContent, userContentSweepImgView) }

    /**
     * 是否还未触发过文字特效
     */
    private var innerEffectiveToStart = true

    init {
        // Children may draw outside this view's bounds and padding without being cut off.
        clipToPadding = false
        clipChildren = false
        specialDanmakuSubType = 1
        with(AnkoContext.createDelegate(this)) {
            // Two layers stacked in one frame: the background row first, then the text row drawn
            // above it.
            val root = frameLayout {
                linearLayout {
                    frameLayout {
                        id = R.id.left_img
                        bgHead =
                            ankoView({ QGameDraweeView(it) }, theme = 0) {
                                hierarchy.setPlaceholderImage(R.drawable.land_special_danmaku_god_start)
                            }.lparams(dip(70), dip(70))
                        userFace = ankoView({ QGameDraweeView(it) }, theme = 0) {
                            hierarchy.apply {
                                setRoundingParams(RoundingParams.asCircle())
                                setFailureImage(R.drawable.head_place_holder)
                                setPlaceholderImage(R.drawable.head_place_holder)
                            }
                        }.lparams(dip(26), dip(26)) {
                            gravity = Gravity.CENTER
                        }
                    }.lparams(wrapContent, wrapContent)
                    frameLayout {
                        bgExtensionMid = ankoView({ QGameDraweeView(it) }, theme = 0) {
                            hierarchy.setPlaceholderImage(R.drawable.land_special_danmaku_god_mid)
                        }.lparams(matchParent, dip(70)) {
                            gravity = Gravity.CENTER_VERTICAL
                        }
                    }.lparams(0, wrapContent, 1F) { gravity = Gravity.CENTER_VERTICAL }
                    bgEnd = ankoView({ QGameDraweeView(it) }, theme = 0) {}.lparams(wrapContent, dip(70))
                }.lparams(matchParent, dip(70))
                // Text row; the 55dp left margin places the medal and nickname past the avatar,
                // and the 35dp right margin keeps text off the end image.
                linearLayout {
                    userMedal = ankoView({ QGameDraweeView(it) }, theme = 0) {
                        hide()
                    }.lparams(dip(25), dip(25)) {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    userNick = ankoView({ BaseTextView(it) }, theme = 0) {
                        singleLine = true
                        textColorResource = R.color.white
                        gravity = Gravity.CENTER_VERTICAL
                        textSizeDimen = R.dimen.normal_level_text_size
                        // Placeholder text, replaced by the danmaku prefix when bound.
                        textResource = R.string.app_name
                    }.lparams(wrapContent, matchParent) {
                        leftMargin = dip(5)
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    frameLayout {
                        userContentSweepImgView = ankoView({ LazyImageView(it) }, theme = 0) {
                            hide()
                            imageResource = R.drawable.nodel_danmaku_light_sweep
                        }.lparams(wrapContent, wrapContent) {
                            gravity = Gravity.CENTER_VERTICAL
                        }
                        userContent = ankoView({ DraweeTextView(it) }, theme = 0) {
                            singleLine = true
                            gravity = Gravity.CENTER_VERTICAL
                            textSizeDimen = R.dimen.normal_level_text_size
                            textColorResource = R.color.white
                        }.lparams(wrapContent, matchParent) {
                            gravity = Gravity.CENTER_VERTICAL
                        }
                    }.lparams(wrapContent, matchParent) {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                }.lparams(wrapContent, dip(70)) {
                    leftMargin = dip(55)
                    rightMargin = dip(35)
                }
            }
            root.layoutParams = RelativeLayout.LayoutParams(wrapContent, dip(70))
            // 去掉所有文字控件的字体内边距
            root.applyRecursively {
                if (it is BaseTextView) {
                    it.includeFontPadding = false
                }
            }
        }
    }

    override fun handleAnimatorPlay() {
        // Drops any previous animator and its typing effect before a new one is built.
        resetAnimator()
        // INVISIBLE keeps the view measurable while hidden during the start delay;
        // onAnimationStart makes it visible.
        visibility = INVISIBLE
        innerEffectiveToStart = true
        val screenWidth = DeviceUtils.getScreenWidth(context).toFloat()
        // Starts just past the right screen edge and ends with the right edge at 0, so the travel
        // depends on measuredWidth being set by the measure call in handleDanmakuAndPreAnimPlay.
        danmakuAnimator = ObjectAnimator.ofFloat(
            this,
            "x",
            screenWidth,
            (-measuredWidth.toFloat())
        )
        danmakuAnimator?.duration = HorizontalStyleSpecialDanmakuContainer.getDanmakuPlayDuration()
        danmakuAnimator?.interpolator = LinearInterpolator()
        danmakuAnimator?.addUpdateListener { valueAnimator ->
            val xMargin = valueAnimator.animatedValue as? Float ?: return@addUpdateListener
            // Example with screen 1080: a view 800 wide starts typing once x < 280, when its right
            // edge is fully on screen; a view 1500 wide can never fit, so it starts once x drops
            // below 0.
            if (measuredWidth > screenWidth) {// 宽度超过屏幕宽度
                if (innerEffectiveToStart && xMargin < 0) {
                    innerEffectiveToStart = false
                    godDanmakuTypeEffectHelper.startTypingEffect()
                }
            } else {// 不超过屏幕宽度
                if (innerEffectiveToStart && (screenWidth - measuredWidth) > xMargin) {
                    innerEffectiveToStart = false
                    godDanmakuTypeEffectHelper.startTypingEffect()
                }
            }
        }
        danmakuAnimator?.addListener(object : AnimatorListenerAdapter() {
            // A cancelled run is hidden and reported to danmakuAnimEndAction just like a finished
            // one.
            override fun onAnimationCancel(animation: Animator?) {
                SinkLogger.i(
                    TAG,
                    "animationCancel ${animation.hashCode()} , view ${this@GodSpecialDanmakuView.hashCode()}"
                )
                resetAnimator()
                visibility = View.GONE
                danmakuAnimEndAction?.invoke(this@GodSpecialDanmakuView)
            }

            override fun onAnimationEnd(animation: Animator?) {
                SinkLogger.i(
                    TAG,
                    "animationEnd ${animation.hashCode()} , view ${this@GodSpecialDanmakuView.hashCode()}"
                )
                resetAnimator()
                // Removes the hardware layer that onAnimationStart added for the slide.
                setLayerType(LAYER_TYPE_NONE, null)
                visibility = View.GONE
                danmakuAnimEndAction?.invoke(this@GodSpecialDanmakuView)

            }

            override fun onAnimationStart(animation: Animator?) {
                danmakuAnimStartAction?.invoke(this@GodSpecialDanmakuView)
                SinkLogger.i(
                    TAG,
                    "animationStart ${animation.hashCode()} , view ${this@GodSpecialDanmakuView.hashCode()}"
                )
                // Hardware layer while the whole view is translated every frame.
                setLayerType(LAYER_TYPE_HARDWARE, null)
                visibility = View.VISIBLE
            }
        })
        // A random delay inside the constant range is applied before each run.
        danmakuAnimator?.startDelay = Random.nextLong(START_DELAY_MIN, START_DELAY_MAX)
        danmakuAnimator?.start()
    }

    override fun recycleDanmakuView() {
        super.recycleDanmakuView()
        // All three helpers are released here; touching a lazy that was never used creates it
        // first.
        godDanmakuTypeEffectHelper.releaseResource()
        godDanmakuExtensionBgHelper.releaseResource()
        godDanmakuVariableBgHelper.releaseResource()
    }

    override fun resetAnimator() {
        super.resetAnimator()
        // Releasing the typing effect on every reset means each new run starts typing from
        // scratch.
        godDanmakuTypeEffectHelper.releaseResource()
    }

    override fun handleDanmakuAndPreAnimPlay(
        danmaku: VideoDanmaku,
        singleDanmakuUtil: SingleDanmaku?
    ) {
        userNick.text = danmaku.prefix

        NobleEffectRepositoryImpl.cacheNobleBarrageInfo[danmaku.nobleLevel]?.also { barrageInfo ->
            if (danmaku.nobleLevel >= 7 && barrageInfo.specialDanmakuNickGradientColorShowLand.size >= 2) {
                // Measured with UNSPECIFIED specs to get the unconstrained text width, because the
                // view may not be laid out yet; the gradient then spans 0 to that width
                // horizontally.
                userNick.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                val textPaint = userNick.paint
                val width = userNick.measuredWidth.toFloat()

                // Color.RED and Color.YELLOW are the fallbacks handed to parseColor for the two
                // ends.
                val startColor = barrageInfo.specialDanmakuNickGradientColorShowLand[0].parseColor(Color.RED)
                val endColor = barrageInfo.specialDanmakuNickGradientColorShowLand[1].parseColor(Color.YELLOW)
                val colors = intArrayOf(
                    startColor,
                    endColor
                )
                val positions = floatArrayOf(0.0f, 1.0f)
                val linearGradient = LinearGradient(
                    0f, 0f, width, 0f, colors, positions, Shader.TileMode.CLAMP
                )
                // The shader goes on the text paint so the gradient replaces the white text color.
                textPaint.shader = linearGradient
                userNick.typeface = Typeface.DEFAULT_BOLD
            }
        }
        userContent.setTextColor(
            ContentGen.getTextColorOverride(danmaku)?.let { it.parseColor(Color.WHITE) } ?: Color.WHITE
        )
        // The suffix is formatted through the nick_with_end string and wrapped in EmojiSpannable
        // for emoji rendering.
        userContent.text = EmojiSpannable(context.resources.getString(R.string.nick_with_end, danmaku.suffix))
        DataBindingHelper.setImageUrl(userFace, danmaku.faceUrl)
        // The medal is shown only when basic info for this noble level is cached.
        NobleEffectRepositoryImpl.cacheNobleBasicInfo[danmaku.nobleLevel]?.let { basicInfo ->
            userMedal.show()
            DataBindingHelper.setImageUrl(userMedal, basicInfo.displayMedal)
        }


        val bgInfoLand = NobleEffectRepositoryImpl.cacheNobleBarrageInfo[danmaku.nobleLevel]
        bgInfoLand?.let { barrageInfo ->
            DataBindingHelper.setImageUrl(
                bgHead,
                barrageInfo.specialDanmakuBgHeadUrlLand
            )
            // The middle background image is loaded through the extension helper rather than set
            // directly.
            godDanmakuExtensionBgHelper.loadExtensionImg(barrageInfo.specialDanmakuBgMidUrlLand)
        }
        // Whole-view unconstrained measure so child widths are ready for getRightEndUrl and the
        // total width is ready for the animator's end x.
        this.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Must follow the measure above, because the end image is chosen from measured text
        // widths.
        godDanmakuVariableBgHelper.loadVariableImg(getRightEndUrl())

        handleAnimatorPlay()
    }

    /**
     * 按弹幕内容宽度选取尾部背景，没有合适的则用默认尾部背景
     */
    private fun getRightEndUrl(): String {
        // Example at density 1: nick 60 and content 300 give 115 + 60 + 300 - 70 = 405, so the
        // first entry with width + 85 >= 405, width at least 320, is picked.
        val startWidth = context.dip(115) + userNick.measuredWidth
        val barrageContentWidth = startWidth + userContent.measuredWidth - context.dip(70)
        // Fresco local resource URI for the default end drawable, kept when no map entry is wide
        // enough.
        var endUrl = Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path("${R.drawable.god_default_end}").build().toString()
        // Entries are checked in the map's iteration order and the first match wins.
        for ((width, url) in GodPreBgEndUtil.preloadEndBgMap) {
            if (width + context.dip(85) >= barrageContentWidth) {
                endUrl = url
                break
            }
        }
        return endUrl
    }
}
