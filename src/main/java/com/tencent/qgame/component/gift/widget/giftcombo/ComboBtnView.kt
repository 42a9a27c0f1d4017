/*
 * Centered text button showing "x" plus the combo count for its 1-based position in the supported
 * list, with the text refreshed whenever the list, position or state changes. click plays a
 * shrink-and-return animation unless the button is disabled or dragging. dismiss stops the
 * animation and, when asked, calls the cancel listener.
 */
package com.tencent.qgame.component.gift.widget.giftcombo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.tencent.qgame.component.gift.R
import com.tencent.qgame.component.gift.data.model.gift.GiftDetailEntity
import java.util.ArrayList

/**
 * 连击面板的组合按钮：显示当前位置的组合数（位置 1、2、3 对应 supportComboNums[0]、[1]、[2]），
 * 每次点击按该组合数送出；点按空白处或取消时通知 cancelListener
 */
class ComboBtnView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    private var supportComboNums: ArrayList<Int> = GiftDetailEntity.sDefaultSupportComboNum
    private var position = 1
    private var dragging = false
    private var cancelListener: View.OnClickListener? = null

    init {
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.gift_combo_btn_not_select)
        showComboCount()
    }

    fun setSupportComboNum(list: ArrayList<Int>) {
        supportComboNums = list
        showComboCount()
    }

    fun setComboBtnBitmap(position: Int) {
        this.position = position
        showComboCount()
    }

    /**
     * The position maps to index position - 1; e.g. with [1, 10, 66], position 2 gives 10, while
     * positions 0 and 4 fall back to 1.
     */
    fun getCurrentComboCount(): Int = supportComboNums.getOrNull(position - 1) ?: 1

    /**
     * 点击反馈：按钮缩小后弹回；拖动中不响应
     */
    fun click() {
        if (isEnabled && !dragging) {
            // Cancels any running scale animation first, so it cannot overwrite the 0.9 scale set
            // next.
            animate().cancel()
            scaleX = 0.9f
            scaleY = 0.9f
            animate().scaleX(1f).scaleY(1f).setDuration(CLICK_DURATION).start()
        }
    }

    fun setDragging(dragging: Boolean) {
        this.dragging = dragging
    }

    fun dismiss(notify: Boolean) {
        animate().cancel()
        if (notify) {
            cancelListener?.onClick(this)
        }
    }

    /**
     * Returns to position 1, not dragging and enabled, and redraws the text; the list and the
     * listener are kept.
     */
    fun resetState() {
        position = 1
        dragging = false
        isEnabled = true
        showComboCount()
    }

    fun setEnable(enable: Boolean) {
        isEnabled = enable
    }

    fun setCancelListener(listener: View.OnClickListener) {
        cancelListener = listener
    }

    private fun showComboCount() {
        text = "x" + getCurrentComboCount()
    }

    companion object {
        private const val CLICK_DURATION = 150L
    }
}
