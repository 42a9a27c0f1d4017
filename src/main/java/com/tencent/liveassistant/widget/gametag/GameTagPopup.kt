/*
 * Shows a game tag picker as a focusable popup next to an anchor view and dims the window behind
 * it. The first show builds the GameTagLayout and PopupWindow, and later calls reuse them. Each
 * show recomputes the position, tells the layout whether to draw above or below and where the
 * arrow sits, then fills it with the given GameInfo. The choose listener reaches the layout only
 * at that first build, so setGameChooseListener must be called before the first show. On
 * dismissal, onDismiss resets the layout.
 */
package com.tencent.liveassistant.widget.gametag

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import app.color.util.DensityUtils

import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.data.GameInfo

class GameTagPopup(var activity: Activity) : PopupWindow.OnDismissListener {

    private var popupWindow: PopupWindow? = null
    private var gameTagLayout: GameTagLayout? = null

    /**
     * isShowAbove and arrowOffset are written by calculatePosition and read straight after it in
     * show; location holds the popup's screen x and y.
     */
    private var isShowAbove: Boolean = false
    private var arrowOffset: Int = 0
    private var gameChooseListener: ((GameInfo) -> Unit)? = null
    private val location = IntArray(2)

    override fun onDismiss() {
        gameTagLayout?.reset()
    }

    fun show(anchorView: View, gameInfo: GameInfo) {

        if (popupWindow == null) {
            gameTagLayout = GameTagLayout(activity, this)
            gameTagLayout!!.setOnGameChoose(gameChooseListener)
            // The last argument makes the popup focusable, so it takes input while it is open.
            popupWindow = PopupWindow(gameTagLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow!!.setBackgroundDrawable(ColorDrawable(0x0))
            popupWindow!!.isOutsideTouchable = false
            popupWindow!!.isTouchable = true
            popupWindow!!.setOnDismissListener(this)
        }

        val contentView = popupWindow!!.contentView
        calculatePosition(anchorView, contentView)
        // This must follow calculatePosition, because it reads the values that calculatePosition
        // has just written.
        gameTagLayout?.setShowAbove(isShowAbove, arrowOffset)

        popupWindow?.showAtLocation(this.activity.window.decorView, Gravity.NO_GRAVITY, location[0], location[1])
        // This runs after showAtLocation so that the popup's root view is already attached as a
        // window and has WindowManager layout params to change.
        dimBackground(activity)

        // populate The Data...
        gameTagLayout?.setGameInfo(gameInfo)
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    /***
     * 黑色半透明背景效果
     *
     * @param context 现象的Activity
     */
    private fun dimBackground(context: Context) {
        // Adds FLAG_DIM_BEHIND with a 0.3 dim to the popup's own window and applies it through
        // updateViewLayout. It returns quietly if there is no popup yet.
        val container = popupWindow?.contentView?.rootView ?: return
        if (container.layoutParams is WindowManager.LayoutParams) {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val layoutParams = container.layoutParams as WindowManager.LayoutParams
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            layoutParams.dimAmount = 0.3f
            wm.updateViewLayout(container, layoutParams)
        }
    }

    private fun calculatePosition(anchorView: View, contentView: View) {

        val anchorPosition = IntArray(2)
        anchorView.getLocationOnScreen(anchorPosition)
        val anchorWidth = anchorView.width
        val anchorHeight = anchorView.height

        // Screen height is taken as the larger screen dimension and width as the smaller one.
        val maxHeight = LiveAssistantApplication.getInstance().maxScreenSize
        val maxWidth = LiveAssistantApplication.getInstance().minScreenSize
        // A spec of 0 is UNSPECIFIED, so the view is measured at its natural wrap size.
        contentView.measure(0, 0)
        val contentViewHeight = contentView.measuredHeight
        val contentViewWidth = contentView.measuredWidth
        // The popup goes above when the space below the anchor is smaller than the content. With a
        // height of 1920, anchor y 1500 and anchor height 100, the space is 320; a content height
        // of 400 means it shows above.
        isShowAbove = (maxHeight - anchorPosition[1] - anchorHeight < contentViewHeight)
        val percentage = 0.5f
        val maxX = ((maxWidth - contentViewWidth) * percentage).toInt()
        var align = 0.toLong()
        // Checks the anchor's left edge minus half the content width against 15dp margins. Say the
        // width is 1080, the content is 600 and 15dp is 45px. An anchor at x 900 gives 600, past
        // 435, so x becomes 435. An anchor at x 200 gives -100, so x becomes 45. An anchor at x
        // 500 gives 200, so the popup is centred at 240.
        if (anchorPosition[0] - contentViewWidth / 2 > maxWidth - contentViewWidth - DensityUtils.dpToPx(activity, 15)) {
            align = (maxWidth - DensityUtils.dpToPx(activity, 15) - contentViewWidth).toLong()
        } else {
            if (anchorPosition[0] - contentViewWidth / 2 < DensityUtils.dpToPx(activity, 15)) {
                align = DensityUtils.dpToPx(activity, 15).toLong()
            } else {
                align = maxX.toLong()
            }
        }

        location[0] = align.toInt()
        location[1] = if (isShowAbove) anchorPosition[1] - contentViewHeight else anchorPosition[1] + anchorHeight
        // The arrow points at the anchor's centre, relative to the popup's left edge. For an
        // anchor at x 900 with width 100 and a popup at x 435, the offset is 515.
        arrowOffset = anchorPosition[0] + anchorWidth / 2 - location[0]
    }

    /**
     * This must be set before the first show, because only that call hands the listener to the
     * layout.
     */
    fun setGameChooseListener(gameChoose: (GameInfo) -> Unit) {
        this.gameChooseListener = gameChoose
    }

}
