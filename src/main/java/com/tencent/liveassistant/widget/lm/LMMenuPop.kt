/*
 * Shows a two-option popup menu just above an anchor view, with its right edge aligned to the
 * anchor's right edge, and reports the tapped option together with the current ConnectItem through
 * menuChoose. The PopupWindow and its binding are created on the first show and reused afterwards.
 * Each show recomputes the screen position into windowPos, rebinds both click handlers and then
 * displays the window over the activity's decor view. Tapping either option also dismisses the
 * popup.
 */
package com.tencent.liveassistant.widget.lm

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.tencent.liveassistant.R
import com.tencent.liveassistant.data.model.lianmai.ConnectItem
import com.tencent.liveassistant.databinding.MultiMenuBinding as LiveLmMultiMenuBinding
import app.color.util.DensityUtils
import app.media.LiveLog

class LMMenuPop(var context: Context) {


    private var mPopupWindow: PopupWindow? = null
    private lateinit var mViewBinding: LiveLmMultiMenuBinding

    private var mIsNeedShowUp = false
    private var mIndicatorOff = 0

    /**
     * Receives CHOICE_FIRST or CHOICE_SECOND plus the item passed to the show call that opened the
     * menu; if it is null, taps only dismiss.
     */
    var menuChoose: ((Int, ConnectItem)->Unit)? = null


    /**
     * Shared scratch buffer: index 0 is x and index 1 is y in screen pixels, written by
     * calculatePopWindowPos just before showAtLocation reads it.
     */
    private val windowPos = IntArray(2)

    fun show(anchorView: View, connectItem: ConnectItem) {
        // The context must be an Activity, or this cast throws; a finishing activity gets no
        // popup.
        if ((context as Activity).isFinishing) {
            LiveLog.info("StickerQAPop", "show none finish")
            return
        }
        if (mPopupWindow == null) {
            val inflater = LayoutInflater.from(context)
            mViewBinding = DataBindingUtil.inflate(inflater, R.layout.live_lm_multi_menu, null, false)
            mPopupWindow = PopupWindow(mViewBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            mPopupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mPopupWindow!!.isOutsideTouchable = false
            mPopupWindow!!.isTouchable = true
        }
        val contentView = mPopupWindow!!.contentView
        calculatePopWindowPos(anchorView, contentView)

        // Listeners are replaced on every show so that the lambdas capture this call's connectItem
        // rather than one from an earlier show.
        mViewBinding.firstText.setOnClickListener {
            menuChoose?.invoke(CHOICE_FIRST, connectItem)
            dismiss()
        }
        mViewBinding.secondText.setOnClickListener {
            menuChoose?.invoke(CHOICE_SECOND, connectItem)
            dismiss()
        }

        val decorView = (context as Activity).window.decorView
        // NO_GRAVITY makes windowPos an absolute screen offset.
        mPopupWindow?.showAtLocation(decorView, Gravity.NO_GRAVITY, windowPos[0], windowPos[1])
    }


    fun dismiss() {
        mPopupWindow?.dismiss()
    }

    private fun calculatePopWindowPos(anchorView: View, contentView: View) {
        val anchorLoc = IntArray(2)
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc)
        val anchorWidth = anchorView.width
        val anchorHigh = anchorView.height
        // 计算contentView的高宽
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val windowHeight = contentView.measuredHeight
        val windowWidth = contentView.measuredWidth
        val offsetY = DensityUtils.dpToPx(context, 15)
        // Example: an anchor at x=600 with width 100 and a window of width 300 gives x=400, so
        // both right edges sit at 700.
        windowPos[0] = anchorLoc[0] + anchorWidth - windowWidth
        // Example: an anchor top at y=1000 and a window height of 200 give y=800, so the popup's
        // bottom touches the anchor's top.
        windowPos[1] = anchorLoc[1] - windowHeight

        // The anchor's horizontal centre relative to the popup's left edge; with the numbers
        // above, 600+50-400=250.
        mIndicatorOff = anchorLoc[0] + anchorWidth / 2 - windowPos[0]
    }

    companion object {
        const val CHOICE_FIRST = 0
        const val CHOICE_SECOND = 1
    }
}
