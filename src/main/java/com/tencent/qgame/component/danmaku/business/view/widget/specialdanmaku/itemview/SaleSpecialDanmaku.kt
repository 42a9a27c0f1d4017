/*
 * Builds a sale-style special danmaku view. A frame layout holds a 30dp-tall background image and
 * a single-line DraweeTextView on top of it, both vertically centred, and the frame is given
 * RelativeLayout params that centre it vertically. handleDanmakuAndPreAnimPlay renders the danmaku
 * text asynchronously through the SingleDanmaku helper. It then strips lifecycle spans, applies
 * the common danmaku style and wires a click listener, and only after that starts the base-class
 * animation. Without a helper nothing is rendered, and the base end-of-animation callback fires
 * straight away.
 */
package com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.itemview

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.tencent.qgame.component.danmaku.business.R
import app.danmaku.model.VideoDanmaku
import com.tencent.qgame.component.danmaku.business.view.SingleDanmaku
import com.tencent.qgame.component.danmaku.business.view.holder.CommonDanmakuViewHolder
import com.tencent.jaltalor.component.danmaku.view.DraweeTextView
import app.danmaku.span.ViewLifecycleSpan
import app.log.Logger
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.wrapContent

class SaleSpecialDanmaku(context: Context) : BaseSpecialDanmakuView(context) {

    companion object {
        const val TAG = "SaleSpecialDanmaku"
    }

    init {
        specialDanmakuSubType = 4
        // createDelegate builds the views straight into this view, so the frameLayout becomes its
        // child.
        with(AnkoContext.createDelegate(this)) {
            frameLayout {
                saleBg = imageView {
                    imageResource = R.drawable.sale_danmaku_full_bg
                }.lparams(width = matchParent, height = dip(30)) {
                    gravity = Gravity.CENTER_VERTICAL
                }
                saleContent = draweeTextView {
                    gravity = Gravity.CENTER_VERTICAL
                    leftPadding = dip(10)
                    rightPadding = dip(8)
                    includeFontPadding = false
                    singleLine = true
                    textSizeDimen = R.dimen.normal_level_text_size
                }.lparams(width = wrapContent, height = wrapContent) {
                    gravity = Gravity.CENTER_VERTICAL
                }
                // Set on the frame layout itself, not on the text, so both children sit 7.5dp
                // above the frame's bottom edge.
                bottomPadding = dip(7.5f)
            }.layoutParams = RelativeLayout
                    .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply { addRule(RelativeLayout.CENTER_VERTICAL) }
        }
    }

    /**
     * Both fields are assigned in the init block above; a lateinit declaration has no initializer,
     * so coming later does not reset them.
     */
    private lateinit var saleBg: ImageView
    private lateinit var saleContent: DraweeTextView

    override fun recycleDanmakuView() {
        super.recycleDanmakuView()
    }

    override fun handleDanmakuAndPreAnimPlay(danmaku: VideoDanmaku, singleDanmakuUtil: SingleDanmaku?) {
        if (singleDanmakuUtil != null) {
            singleDanmakuUtil.renderText(danmaku).subscribe({
                ViewLifecycleSpan.removeSpans(it, false)
                ViewLifecycleSpan.removeSpans(it)
                saleContent.text = it
                CommonDanmakuViewHolder.applyDanmakuStyle(saleContent, danmaku, singleDanmakuUtil.showType, null)
                // Each call replaces the listener, so a reused view reports the danmaku it
                // currently shows.
                setOnClickListener {
                    singleDanmakuUtil.danmakuClickListener?.bindView(this, "CommonHolder", danmaku)
                }
                // Runs only inside the success callback; if rendering fails, only a log is written
                // and the animation never starts.
                super.handleAnimatorPlay()
            }, { Logger.error(TAG, "handleDanmakuAndPreAnimPlay error") })
        }
        // With no helper, the end action still runs with this view, so end handling happens
        // although nothing was shown.
        if (singleDanmakuUtil == null) {
            super.danmakuAnimEndAction?.invoke(this)
        }
    }
}
