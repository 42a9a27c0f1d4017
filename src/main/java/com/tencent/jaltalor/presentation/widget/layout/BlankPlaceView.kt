/*
 * Keeps a PlaceHolderView in the blank state and sends setText to the blank message, which shows
 * at the next attach or visibility change.
 */
package com.tencent.jaltalor.presentation.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * 空白占位组件
 *
 * 用法：
 * <com.tencent.jaltalor.presentation.widget.layout.BlankPlaceView
 *   android:layout_width="match_parent"
 *   android:layout_height="80dp"
 *   android:layout_gravity="center_horizontal"
 *   android:layout_marginTop="0dp"/>
 */
@Deprecated("replace with PlaceHolderView")
class BlankPlaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
	: PlaceHolderView(context, attrs, defStyleAttr){

	override fun onVisibilityChanged(changedView: View, visibility: Int) {
		// This reset runs before super refreshes, because an offline refresh overwrites state with
		// STATE_NON_NET; without it, the no-network look would remain after the connection
		// returns.
		state = STATE_BLANK
		super.onVisibilityChanged(changedView, visibility)
	}

	init {
		state = STATE_BLANK
	}

	fun setText(str: String){
		setBlankStr(str)
	}

	fun setText(res:Int){
		setBlankStr(res)
	}
}
