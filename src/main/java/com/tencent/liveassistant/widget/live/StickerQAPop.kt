/*
 * Shows a centred, modal popup over the given Activity and dims the screen behind it. The popup
 * and its data-bound view are built lazily on the first show() and reused after that. Each show()
 * re-reads the orientation, measures the content to compute a centred position into windowPos, and
 * then displays the popup. The dimming flag is applied only after that, once the popup's window
 * exists. Each dismissal calls StickerManager.saveFirstShow.
 */
package com.tencent.liveassistant.widget.live

import android.app.Activity
import android.content.Context
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import app.media.LiveLog
import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.R
import com.tencent.liveassistant.config.StickerManager
import com.tencent.liveassistant.databinding.StickerQaBinding

/**
 * The context must be an Activity, because show() casts it to one.
 */
class StickerQAPop(var context: Context) {

    private var popupWindow: PopupWindow? = null
    /**
     * Holds the x and y offsets for showAtLocation, overwritten by calculatePopWindowPos on every
     * show.
     */
    private val windowPos = intArrayOf(0, 0)
    private lateinit var viewBinding: StickerQaBinding
    private var isLand = false

    fun show() {
        // Showing over a finishing Activity is skipped and only logged.
        if ((context as Activity).isFinishing) {
            LiveLog.info("StickerQAPop", "show none finish")
            return
        }
        if (popupWindow == null) {
            viewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.sticker_qa,
                null,
                false
            )
            // The fourth argument makes the popup focusable.
            popupWindow = PopupWindow(viewBinding.root, WRAP_CONTENT, WRAP_CONTENT, true)
            popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow!!.isOutsideTouchable = false
            popupWindow!!.isTouchable = true
            popupWindow!!.setOnDismissListener {
                // Runs on every dismissal, whether it comes from dismiss() or from the popup
                // closing itself.
                StickerManager.saveFirstShow()
            }
        }
        val currentOrientation = context.resources.configuration.orientation
        isLand = currentOrientation != ORIENTATION_PORTRAIT
        calculatePopWindowPos(popupWindow!!.contentView)
        popupWindow?.showAtLocation((context as Activity).window.decorView, Gravity.NO_GRAVITY, windowPos[0], windowPos[1])
        // Must run after showAtLocation, because before that the popup's root view has no window
        // layout params to update.
        dimBackground(context)
    }

    private fun dimBackground(context: Context) {
        val rootView = popupWindow?.contentView?.rootView
        // The root of the popup's content is the popup window's own top view. If its params are
        // not WindowManager.LayoutParams, no dimming is applied.
        if (rootView?.layoutParams is WindowManager.LayoutParams) {
            val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val lp: WindowManager.LayoutParams = rootView.layoutParams as WindowManager.LayoutParams
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.dimAmount = 0.3f
            windowManager.updateViewLayout(rootView, lp)
        }
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    /**
     * Takes screen size from the application's min and max dimensions and swaps them for
     * landscape. For example, with max 1920 and min 1080 in landscape, 600×400 content gives
     * x=(1920−600)/2=660 and y=(1080−400)/2=340.
     */
    private fun calculatePopWindowPos(mContentView: View) {
        val app = LiveAssistantApplication.getInstance()
        val windowHeight = if (isLand) app.minScreenSize else app.maxScreenSize
        val windowWidth = if (isLand) app.maxScreenSize else app.minScreenSize
        // Measures without constraints, so the content reports its natural size before the popup
        // is shown.
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.UNSPECIFIED)
        val height = mContentView.measuredHeight
        val width = mContentView.measuredWidth
        windowPos[0] = (windowWidth - width) / 2
        windowPos[1] = (windowHeight - height) / 2
    }
}
