/*
 * Shows a headline special danmaku: a frame holding a background image with a single-line text
 * view laid over it, centered vertically in this view. handleDanmakuAndPreAnimPlay renders the
 * danmaku text asynchronously through SingleDanmaku. On success it sets the text, picks the
 * background by noble level, applies the common style, binds the click handler and starts the base
 * animation. When no SingleDanmaku is given, it invokes the end action at once instead.
 */
package com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.itemview

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.RelativeLayout
import com.tencent.qgame.component.danmaku.business.R
import app.danmaku.model.VideoDanmaku
import com.tencent.qgame.component.danmaku.business.view.SingleDanmaku
import com.tencent.qgame.component.danmaku.business.view.holder.CommonDanmakuViewHolder
import app.danmaku.span.ViewLifecycleSpan
import com.tencent.jaltalor.component.danmaku.view.DraweeTextView
import app.util.SinkLogger
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class HeadLineSpecialDanmaku(context: Context) : BaseSpecialDanmakuView(context) {
    companion object{
        const val TAG = "HeadLineSpecialDanmaku"
    }
    private lateinit var headLineBg: ImageView
    private lateinit var headLineContent: DraweeTextView

    init {
        specialDanmakuSubType = 2
        with(org.jetbrains.anko.AnkoContext.createDelegate(this)) {
            frameLayout {
                // The frame wraps the text, so this matchParent background is as wide as the text
                // plus its paddings and the frame's left padding, and is fixed at 30dp high.
                headLineBg = imageView().lparams(width = matchParent,height = dip(30)){
                    gravity = Gravity.CENTER_VERTICAL
                }
                headLineContent = draweeTextView {
                    gravity = Gravity.CENTER_VERTICAL
                    verticalPadding = dip(8)
                    // The 28dp right padding widens the frame, and with it the background, beyond
                    // the end of the text.
                    rightPadding = dip(28)
                    includeFontPadding = false
                    singleLine = true
                    textColorResource = R.color.third_level_text_color
                    textSizeDimen = R.dimen.normal_level_text_size
                }.lparams(width = wrapContent,height = wrapContent){
                    gravity = Gravity.CENTER_VERTICAL
                }

                leftPadding = dip(7.5f)
            }.lparams(width = wrapContent,height = wrapContent){
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
        }
    }

    override fun recycleDanmakuView() {
        super.recycleDanmakuView()
    }

    override fun handleDanmakuAndPreAnimPlay(danmaku: VideoDanmaku, singleDanmakuUtil: SingleDanmaku?) {
        singleDanmakuUtil?.apply {
            renderText(danmaku)
                .subscribe({ headlineText ->
                    ViewLifecycleSpan.removeSpans(headlineText, false)
                    ViewLifecycleSpan.removeSpans(headlineText)
                    headLineContent.text = headlineText
                    //获取到背景图
                    if (danmaku.nobleLevel >= 7) {
                        headLineBg.imageResource = R.drawable.headline_god_bg
                    } else {
                        headLineBg.imageResource = R.drawable.headline_land_normal_bg
                    }

                    CommonDanmakuViewHolder.applyDanmakuStyle(headLineContent, danmaku, showType, null)
                    // The listener is set again on every bind, replacing the previous one, so
                    // clicks report the danmaku most recently shown.
                    setOnClickListener {
                        danmakuClickListener?.bindView(this@HeadLineSpecialDanmaku,"CommonHolder",danmaku)
                    }
                    // The animation starts only on this success path; the error callback below
                    // only logs, so nothing plays when rendering fails.
                    super@HeadLineSpecialDanmaku.handleAnimatorPlay()
                }, {
                    //获取文本错误
                    SinkLogger.error(TAG,"handleDanmakuAndPreAnimPlay error")
                })
        }

        // With no SingleDanmaku nothing is rendered and no animation starts, so the end action is
        // invoked right away with this view.
        if (singleDanmakuUtil == null){
            danmakuAnimEndAction?.invoke(this)
        }
    }
}
