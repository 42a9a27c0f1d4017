/*
 * Builds a bubble PopupWindow whose arrow points at an anchor view. showPopupWindowTextview
 * inflates the bubble layout, picks drawables by background style, sets the text and hands off to
 * createPopupWindowLayout. That method sizes the window from the measured content, wires the
 * click, and shows the bubble either centred above the anchor or as a drop-down. It also registers
 * a one-shot layout listener that calls autoAdjustArrowPos, which picks the up or down arrow and
 * lines it up with the anchor's horizontal centre once real screen positions exist. The window is
 * returned so the caller can dismiss it.
 */
package com.tencent.liveassistant.widget.popupwindow

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.tencent.liveassistant.R
import com.tencent.liveassistant.databinding.PopupWindowOneArrowBinding as PopupWindowsOneArrowBinding

/**
 * 带箭头的popupwindow
 */
object SingleArrowPopupWindowsHelper {
    const val ARROW_STYLE_CENTER = 0x1
    const val ARROW_STYLE_LEFT = 0x2
    const val ARROW_STYLE_RIGHT = 0x3
    const val BG_STYLE_WHITE = 0x1
    const val BG_STYLE_YELLO = 0x2
    const val TEXT_STYLE_BIG = 0x1
    const val TEXT_STYLE_NORMAL = 0x2

    /**
     * @param anchorView 目标锚点
     * @param mustAbove 是否保证在锚点上方，如果不是，看能否做到自适应
     * @param stringResId 文字内容的资源id
     * @param bgStyle 气泡背景样式
     * @param onClickListener 点击回调
     */
    fun showPopupWindowTextview(anchorView: View, mustAbove: Boolean, stringResId: Int, bgStyle: Int, onClickListener: View.OnClickListener?): PopupWindow {
        val viewBinding = DataBindingUtil.inflate<PopupWindowsOneArrowBinding>(LayoutInflater.from(anchorView.context), R.layout.popup_windows_one_arrow, null, false)

        // Any bgStyle other than BG_STYLE_YELLO, including BG_STYLE_WHITE, falls to the else
        // branch and gets the white drawables.
        if (bgStyle == BG_STYLE_YELLO) {
            //设置背景
            viewBinding.messageText.setBackgroundResource(R.drawable.popup_windows_one_arrow2_bg)
            //设置箭头位置朝向
            viewBinding.arrowImage.setBackgroundResource(R.drawable.popup_windows_one_arrow_bg_arrow2_down)
            viewBinding.closeImage.setBackgroundResource(R.drawable.popup_windows_one_arrow_bg_arrow2_up)
        } else {
            //设置背景

            viewBinding.messageText.setBackgroundResource(R.drawable.popup_windows_one_arrow_bg)
            //设置箭头位置朝向
            viewBinding.arrowImage.setBackgroundResource(R.drawable.popup_windows_one_arrow_bg_arrow_down)
            viewBinding.closeImage.setBackgroundResource(R.drawable.popup_windows_one_arrow_bg_arrow_up)
        }

        viewBinding.messageText.setText(stringResId)

        return createPopupWindowLayout(anchorView, viewBinding.root, mustAbove, onClickListener)
    }

    /**
     * 创建PopupWindow
     */
    fun createPopupWindowLayout(anchorView: View, contentView: View, mustAbove: Boolean, onClickListener: View.OnClickListener?): PopupWindow {
        // Measuring with unspecified mode gives the content's natural size, which becomes the
        // fixed window size.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupWindow = PopupWindow(contentView,
                contentView.measuredWidth,
                contentView.measuredHeight,
                false)

        //点击气泡后，pop消失并执行外部回调
        onClickListener?.let {
            // Tapping dismisses the bubble first and then forwards the click; with a null
            // listener, no click handler is set.
            contentView.setOnClickListener { v ->
                popupWindow.dismiss()
                it.onClick(v)
            }
        }

        //进行箭头位置校准
        contentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Screen positions are only valid after layout; the listener removes itself, so the
            // arrow is aligned once and is not re-aligned on later layouts.
            override fun onGlobalLayout() {
                autoAdjustArrowPos(popupWindow, contentView, anchorView, mustAbove)
                contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        //气泡将相对于锚点进行适配，显示于最合适位置，同时依照适配结果修改箭头位置
        popupWindow.setBackgroundDrawable(ColorDrawable())
        // A non-null background together with outside-touchable lets a touch outside the bubble
        // dismiss it.
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.isFocusable = false
        // Returning false lets every touch continue to normal handling.
        popupWindow.setTouchInterceptor { _, _ -> false }

        when {
            mustAbove -> {
                val location = IntArray(2)
                anchorView.getLocationOnScreen(location)
                // Example: anchor at x=100, width 40 → centre 120; content width 200 → x=20;
                // anchor top y=500, content height 80 → y=420, so the bubble sits centred with its
                // bottom on the anchor's top edge.
                val anchorCenterX = location[0] + anchorView.width / 2
                val contentWidthForOffset = contentView.measuredWidth
                val popupLocationX = anchorCenterX - contentWidthForOffset / 2
                val contentHeightForOffset = contentView.measuredHeight
                val popupLocationY = location[1] - contentHeightForOffset
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, popupLocationX, popupLocationY)
            }
            else -> popupWindow.showAsDropDown(anchorView)
        }
        return popupWindow
    }

    /**
     * 根据弹窗实际显示位置，调整箭头的朝向和水平位置
     */
    private fun autoAdjustArrowPos(popWin: PopupWindow, contentView: View, anchorView: View, mustAbove: Boolean) {
        val upArrow = contentView.findViewById<View>(R.id.up_arrow)
        val downArrow = contentView.findViewById<View>(R.id.down_arrow)

        val location = IntArray(2)
        // The same array is reused: first for the content's position, then overwritten with the
        // anchor's.
        contentView.getLocationOnScreen(location)
        val rootViewX = location[0]

        anchorView.getLocationOnScreen(location)

        //箭头中心对齐
        val anchorLeft = location[0]
        val anchorWidth = anchorView.width
        val anchorCenterX = anchorLeft + anchorWidth / 2
        // Example: content at x=20, anchor centre 120, arrow width 20 → margin 90, so the arrow's
        // centre lands at screen x 120. The up arrow's width is used for both arrows.
        val arrowLeftMargin = anchorCenterX - rootViewX - (upArrow.width / 2)

        //气泡在锚点下方时显示向上的箭头，否则显示向下的箭头
        val isUp = !popWin.isAboveAnchor && !mustAbove
        upArrow.visibility = if (isUp) View.VISIBLE else View.INVISIBLE
        downArrow.visibility = if (isUp) View.INVISIBLE else View.VISIBLE

        // The cast requires both arrows' parent to be a RelativeLayout; reassigning the params
        // makes the new margin take effect.
        val upLayoutParams = upArrow.layoutParams as RelativeLayout.LayoutParams
        upLayoutParams.leftMargin = arrowLeftMargin
        upArrow.layoutParams = upLayoutParams

        val downLayoutParams = downArrow.layoutParams as RelativeLayout.LayoutParams
        downLayoutParams.leftMargin = arrowLeftMargin
        downArrow.layoutParams = downLayoutParams
    }
}
