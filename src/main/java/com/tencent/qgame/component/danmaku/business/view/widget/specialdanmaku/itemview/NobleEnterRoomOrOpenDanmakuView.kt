/*
 * Shows one line of text as a banner for a special danmaku, and binds click handling once that
 * text is ready. The constructor puts a single padded text view in a frame centred vertically in
 * its RelativeLayout parent. handleDanmakuAndPreAnimPlay renders the text through the
 * SingleDanmaku helper, strips lifecycle spans, then sets the text and the click listener before
 * starting the animation. Without a helper, it fires the end action at once.
 */
package com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.itemview

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import com.tencent.qgame.component.danmaku.business.R
import app.danmaku.model.VideoDanmaku
import com.tencent.qgame.component.danmaku.business.view.SingleDanmaku
import com.tencent.jaltalor.component.danmaku.view.DraweeTextView
import app.danmaku.span.ViewLifecycleSpan
import app.util.SinkLogger
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.wrapContent

/**
 * [贵族进场或开通贵族横幅view]
 */
class NobleEnterRoomOrOpenDanmakuView : BaseSpecialDanmakuView {

    companion object {
        const val TAG = "NobleEnterRoomOrOpenDanmakuView"
    }

    private lateinit var danmakuContent: DraweeTextView

    constructor(context: Context) : super(context) {
        // Subtype handed to the base class for this banner kind.
        specialDanmakuSubType = 3
        AnkoContext.createDelegate(this).apply {
            frameLayout {

                // The 7.5dp bottom padding lifts the text above the frame's lower edge.
                bottomPadding = dip(7.5f)

                ankoView({ DraweeTextView(it) }, theme = 0) {
                    horizontalPadding = dip(5)
                    gravity = Gravity.CENTER_VERTICAL
                    includeFontPadding = false
                    singleLine = true
                    textColorResource = R.color.third_level_text_color
                    textSizeDimen = R.dimen.normal_level_text_size
                }.lparams(width = wrapContent, height = wrapContent).also {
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
            renderText(danmaku)
                    .subscribe({ textContent ->
                        ViewLifecycleSpan.removeSpans(textContent)
                        danmakuContent.text = textContent
                        // A new listener replaces any earlier one for each danmaku. It forwards
                        // this view, the "CommonHolder" label and the current danmaku, and does
                        // nothing if the helper has no click listener.
                        this@NobleEnterRoomOrOpenDanmakuView.setOnClickListener {
                            singleDanmakuUtil.danmakuClickListener?.bindView(this@NobleEnterRoomOrOpenDanmakuView, "CommonHolder", danmaku)
                        }

                        // The animation starts only after the text has been set. On error only a
                        // log line is written.
                        super.handleAnimatorPlay()
                    }) {
                        SinkLogger.error(TAG, "NobleEnter Error")
                    }
        }

        if (singleDanmakuUtil == null) {
            danmakuAnimEndAction?.invoke(this)
        }
    }
}
