/*
 * Builds a banner that stacks a stretched background image, a round avatar and one line of text,
 * then fills them in when a danmaku arrives. The constructor puts all three children in a single
 * frame. The background is 30dp tall, the 26dp avatar sits at the left, and the text is pushed
 * right so it clears the avatar. handleDanmakuAndPreAnimPlay renders the text through the
 * SingleDanmaku helper. Its success callback sets the text, chooses and scales the background,
 * loads the face and only then starts the animation. With no helper, the end action runs at once
 * so the view is not left waiting.
 */
package com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.itemview

import android.content.Context
import android.view.Gravity
import android.widget.RelativeLayout
import com.tencent.qgame.component.danmaku.business.R
import app.danmaku.model.VideoDanmaku
import app.danmaku.copy.copy
import com.tencent.qgame.component.danmaku.business.util.BitmapLoader
import danmaku.util.DataBindingHelper
import com.tencent.liveassistant.util.NinePatchBuilder as MedalBuilder
import com.tencent.qgame.component.danmaku.business.view.SingleDanmaku
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuResourceHelper
import com.tencent.jaltalor.component.danmaku.view.DraweeTextView
import app.util.DensityUtil
import app.util.SinkLogger
import com.tencent.qgame.presentation.widget.fresco.drawee.QGameDraweeView
import com.facebook.drawee.generic.RoundingParams
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.wrapContent

/**
 * [贵族专属横幅view]
 */
class NobelSpecialDanmakuView : BaseSpecialDanmakuView {

    /**
     * Background layer. Its image is set as a placeholder drawable built from a local resource,
     * not loaded from a URL.
     */
    private lateinit var bg: QGameDraweeView
    //用户头像
    private lateinit var userFace: QGameDraweeView

    private lateinit var danmakuContent: DraweeTextView

    companion object {
        private const val TAG = "NobelSpecialDanmakuView"
        /**
         * WIDTH_UNIT and HEIGHT_UNIT are each multiplied by (bitmap height / HEIGHT_DIVISOR) to
         * give the start and the length of the horizontal stretch region.
         */
        private const val WIDTH_UNIT = 100
        private const val HEIGHT_UNIT = 80

        private const val HEIGHT_DIVISOR = 60
    }

    constructor(context: Context) : super(context) {
        // Subtype handed to the base class for this banner kind. The enter-room banner uses 3.
        specialDanmakuSubType = 0
        AnkoContext.createDelegate(this).apply {
            frameLayout {

                ankoView({ QGameDraweeView(it) }, theme = 0) {
                }.lparams(width = matchParent, height = dip(30)) {
                    gravity = Gravity.CENTER_VERTICAL
                }.also {
                    bg = it
                }

                // The avatar is cropped to a circle. The same placeholder is shown while loading
                // and on failure, so a bad face URL still shows the default head.
                ankoView({ QGameDraweeView(it) }, theme = 0) {
                    val hierarchy = hierarchy
                    hierarchy.setRoundingParams(RoundingParams.asCircle())
                    hierarchy.setPlaceholderImage(R.drawable.head_place_holder)
                    hierarchy.setFailureImage(R.drawable.head_place_holder)
                }.lparams(width = dip(26), height = dip(26)) {
                    horizontalMargin = dip(2)
                    gravity = Gravity.CENTER_VERTICAL
                }.also {
                    userFace = it
                }

                // leftMargin 35dp is the avatar's 2dp margin plus its 26dp width plus a 7dp gap.
                // rightMargin leaves 15dp of background showing after the text.
                ankoView({ DraweeTextView(it) }, theme = 0) {
                    gravity = Gravity.CENTER_VERTICAL
                    includeFontPadding = false
                    singleLine = true
                    textColorResource = R.color.third_level_text_color
                    textSizeDimen = R.dimen.normal_level_text_size
                }.lparams(width = wrapContent, height = wrapContent) {
                    gravity = Gravity.CENTER_VERTICAL
                    leftMargin = dip(35)
                    rightMargin = dip(15)
                }.also {
                    danmakuContent = it
                }

            }.layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
        }
    }

    override fun recycleDanmakuView() {
        super.recycleDanmakuView()
    }

    override fun handleDanmakuAndPreAnimPlay(danmaku: VideoDanmaku, singleDanmakuUtil: SingleDanmaku?) {
        singleDanmakuUtil?.run {
            // The width is changed only on danmakuCopy, and only the copy goes to renderText.
            // faceUrl is later read from the original danmaku.
            val danmakuCopy = danmaku.copy()
            danmakuCopy.width = -2103

            renderText(danmakuCopy)
                    .subscribe({ textContent ->
                        danmakuContent.text = textContent

                        // Background choice. A noble level of 3 or more with isHltpOne uses the
                        // config's horizontalBgRes when one exists. Without isHltpOne,
                        // isShowTypeTwo selects the guardian image. Any other case keeps the
                        // default, so isHltpOne at level 2 stays on the default.
                        var bgResId = R.drawable.noble_hover_danmaku_bg
                        if (danmakuCopy.isHltpOne) {
                            val nobleLevel = danmakuCopy.nobleLevel
                            if (nobleLevel >= 3) {
                                DanmakuResourceHelper.getConfig(1, nobleLevel)
                                DanmakuResourceHelper.getConfig(1, nobleLevel)?.run {
                                    horizontalBgRes?.run {
                                        bgResId = this
                                    }
                                }
                            }
                        } else {
                            if (danmakuCopy.isShowTypeTwo) {
                                bgResId = R.drawable.guardian_hover_danmaku_bg
                            }
                        }

                        // The bitmap is scaled to 30dp tall, the same height as the background
                        // view, so the stretch numbers below are in that scaled size.
                        val bitmap = BitmapLoader.loadScaledBitmap(resources, bgResId, DensityUtil.dipToPx(context, 30f).toInt())

                        bitmap?.run {
                            // Integer division: a 120 px tall bitmap gives 2, so the stretch region
                            // starts at 200 and is 80*2 = 160 long. Any height under 60 px gives 0.
                            val heightDistance = this.height / HEIGHT_DIVISOR
                            val drawable = MedalBuilder(resources, bitmap)
                                    .addXStretch(heightDistance * WIDTH_UNIT, heightDistance * HEIGHT_UNIT)
                                    .toDrawable()
                            // The nine-patch drawable is set as the background view's placeholder
                            // image.
                            bg.hierarchy.setPlaceholderImage(drawable)
                        }

                        //加载头像
                        if (danmaku.faceUrl.isNotEmpty()) {
                            DataBindingHelper.setImageUrl(userFace, danmaku.faceUrl)
                        }

                        // The animation starts only on the success path. The error branch just
                        // logs, so it never calls handleAnimatorPlay.
                        super.handleAnimatorPlay()
                    }) {
                        SinkLogger.error(TAG, "handleDanmakuAndPreAnimPlay error")
                    }
        }
        // Without a helper nothing is rendered, so the end action is invoked right away to release
        // the view.
        if (singleDanmakuUtil == null) {
            danmakuAnimEndAction?.invoke(this)
        }
    }

}
