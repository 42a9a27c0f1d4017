/*
 * Shows a given view in a PopupWindow next to an anchor view. show creates the window on first use
 * and records the alignment. It then has calculatePopWindowPos write screen coordinates into
 * popupPos, which show reads right after to place the window on the activity's decor view. Dimming
 * runs only after the window is shown, because it changes the popup's own window layout
 * parameters.
 */
package com.tencent.liveassistant.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.tencent.liveassistant.LiveAssistantApplication
import app.color.util.DensityUtils

class CustomPopView(var activity: Activity, var contentView: View) : PopupWindow.OnDismissListener {

    private var popupWindow: PopupWindow? = null
    private var popupContent: View? = null
    /**
     * Screen x and y of the popup's top-left corner, recomputed on each show.
     */
    private val popupPos = IntArray(2)
    private var needShowUp = false // 是否需要向上弹出
    /**
     * Distance from the popup's left edge to the anchor's horizontal center, set only for left
     * alignment.
     */
    private var indicatorOffset: Int = 0
    private var align = ALIGN_CENTER

    private fun calculatePopWindowPos(anchorView: View, contentView: View) {
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val anchorHeight = anchorView.height
        val anchorWidth =  anchorView.width
        val maxScreenHeight = LiveAssistantApplication.getInstance().maxScreenSize
        val minScreenWidth = LiveAssistantApplication.getInstance().minScreenSize
        // Measured unconstrained so its natural size is known before the window lays it out.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupHeight = contentView.measuredHeight
        val popupWidth = contentView.measuredWidth
        //判断需要向上弹出还是向下弹出显示
        needShowUp = maxScreenHeight - location[1] - anchorHeight < popupHeight
        // Horizontal room left over beside the popup; defaultPos centers the popup on the screen.
        val width = minScreenWidth - popupWidth
        val defaultPos = width / 2
        val minMargin = DensityUtils.dpToPx(activity, 15)

        // Example: screen 1080, popup 400, margin 45 gives rightEdge 635. Anchor x 100 gives -100,
        // so x becomes 45; anchor x 500 gives 300, so x becomes 340; anchor x 1000 gives 800, so x
        // becomes 635.
        if (align == ALIGN_LEFT) {
            val leftEdge = location[0] - popupWidth / 2
            val rightEdge = width - minMargin
            if (leftEdge <= rightEdge) {
                if (leftEdge < minMargin) {
                    popupPos[0] = minMargin
                } else {
                    popupPos[0] = defaultPos
                }
            } else {
                popupPos[0] = rightEdge
            }
            // Upward places the popup's bottom at the anchor's top; otherwise its top sits at the
            // anchor's bottom.
            popupPos[1] = if (needShowUp) location[1] - popupHeight else location[1] + anchorHeight
            indicatorOffset = location[0] + anchorWidth / 2 - popupPos[0]
        } else if (align == ALIGN_CENTER) {
            // Center alignment is not clamped to screen edges and always places the popup below
            // the anchor.
            popupPos[0] = location[0] + anchorWidth / 2 - popupWidth / 2
            popupPos[1] = location[1] + anchorHeight
        }
    }

    @JvmOverloads
    fun show(anchorView: View, align: Int = ALIGN_CENTER, isDimBackground: Boolean = false) {
        // The window is built once from the contentView of that moment; later reassignment of
        // contentView does not change it.
        if (popupWindow == null) {
            popupContent = contentView
           // The last argument makes the window focusable.
           popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow!!.isOutsideTouchable = false
            popupWindow!!.isTouchable = true
            popupWindow!!.setOnDismissListener(this)

        }
        this.align = align
        calculatePopWindowPos(anchorView, popupWindow!!.contentView)
        popupWindow?.showAtLocation(activity.window.decorView, Gravity.NO_GRAVITY, popupPos[0], popupPos[1])
        if (isDimBackground) {
            dimBackground(activity)
        }
    }

    private fun dimBackground(activity: Context) {
        val contentView = popupWindow?.contentView
        val root = contentView?.rootView
        if (root?.layoutParams is WindowManager.LayoutParams) {
            val wm: WindowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val layoutParams: WindowManager.LayoutParams = root.layoutParams as WindowManager.LayoutParams
            // Adds dimming behind the popup at 0.3 strength; this only applies once the root has
            // window layout params, i.e. after showAtLocation.
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            layoutParams.dimAmount = 0.3f
            wm.updateViewLayout(root, layoutParams)
        }
    }

    /**
     * ALIGN_NONE sets no position, so show reuses the previous popupPos, or 0,0 on first use.
     */
    companion object ALIGN {
        const val ALIGN_NONE = 0
        const val ALIGN_LEFT = 1
        const val ALIGN_CENTER = 2
    }

    /**
     * Dismissal needs no cleanup; the window is kept and reused by the next show.
     */
    override fun onDismiss() {
    }
}
