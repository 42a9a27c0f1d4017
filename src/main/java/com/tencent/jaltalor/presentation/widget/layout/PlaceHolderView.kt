/*
 * Shows an image, a message and a refresh button for one of three states: no network, blank or
 * business error. updateView draws the look only while attached, on attach and on each visibility
 * change. If there is no connectivity at that moment, it overwrites state with STATE_NON_NET.
 * Blank text and image setters only store values, so they appear at the next refresh. Tapping the
 * button or the whole view calls the refresh listener when online.
 */
package com.tencent.jaltalor.presentation.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.util.DensityUtil
import app.util.NetworkUtils
import app.core.lib.resources.R
import com.tencent.jaltalor.presentation.widget.CustomToast
import com.tencent.jaltalor.presentation.widget.LazyImageView

/**
 * 空占位View，用于列表页面未获取到数据和无网络状态
 *
 * 用法：
 * <com.tencent.jaltalor.presentation.widget.layout.PlaceHolderView
 * android:layout_width="match_parent"
 * android:layout_height="80dp"
 * android:layout_gravity="center_horizontal"
 * android:layout_marginTop="0dp"/>
 *
 *  占位页场景及显示：
 *  场景1：无网络
 *  场景2：空白占位
 *  场景3：业务错误
 *  以上占位页需要根据 state状态，无网时强制转换到 STATE_NON_NET
 */
open class PlaceHolderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
	: LinearLayout(context, attrs, defStyleAttr) {

	/**
	 * Callers set this before the view shows. updateView may replace it with STATE_NON_NET, and in
	 * this class it stays so until a caller sets it again.
	 */
	var state = STATE_BIZ_ERROR
	private var listener: PlaceHolderRefreshListener? = null
	private var dispatchEventToBtn: Boolean = false

	private var blankStr: String = context.resources.getString(R.string.blank_tips)
	private var blankImageRes: Int = R.drawable.app_default_place_holder_content_empty

	private val root: View = LayoutInflater.from(context).inflate(R.layout.place_holder_view, this)
	private val btn: TextView by lazy { root.findViewById<TextView>(R.id.app_default_place_holder_btn) }
	private val textView: TextView by lazy { root.findViewById<TextView>(R.id.app_default_place_holder_text) }
	private val imageView: LazyImageView by lazy { root.findViewById<LazyImageView>(R.id.app_default_place_holder_image) }

	init {
		initView(context)
	}

	private fun initView(context: Context) {
		orientation = VERTICAL
		gravity = Gravity.CENTER
		btn.setOnClickListener {
			doRefresh()
		}
	}

	private fun doRefresh(){
		// The listener is called only when connected; an offline tap shows a short toast and the
		// listener is not told.
		if(NetworkUtils.isNetworkConnected(context)){
			listener?.onRefresh()
		} else {
			CustomToast.createWithResIdDuration(context, R.string.app_default_net_not_available, Toast.LENGTH_SHORT).show()
		}
	}

	private fun updateView(){
		// While detached this does nothing, and onAttachedToWindow calls it again once attached.
		if(!isAttachedToWindow){
			return
		}
		if(!NetworkUtils.isNetworkConnected(context)) {
			state = STATE_NON_NET
		}
		when(state){
			STATE_NON_NET -> {
				imageView.setImage(R.drawable.app_default_place_holder_non_net)
				textView.setText(R.string.app_default_place_holder_text_non_net)
				btn.visibility = View.VISIBLE
			}
			STATE_BLANK -> {
				imageView.setImage(blankImageRes)
				textView.text = blankStr
				btn.visibility = View.GONE
			}
			STATE_BIZ_ERROR -> {
				imageView.setImage(R.drawable.app_default_place_holder_biz_error)
				textView.setText(R.string.app_default_place_holder_text_biz_error)
				btn.visibility = View.VISIBLE
			}
		}
	}

	override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
		// When enabled, touches inside the button's screen bounds go only to the button and skip
		// this view's normal dispatch.
		if(dispatchEventToBtn && isBtnArea(ev)) {
			val location = IntArray(2)
			btn.getLocationOnScreen(location)
			val btnEvent = MotionEvent.obtain(ev)
			// Moves the copy into the button's own coordinates: raw (300,900), button at (200,850)
			// and local (50,400) give offsets 50 and -350, so the button sees (100,50).
			btnEvent.offsetLocation(ev.rawX - location[0] - ev.x, ev.rawY - location[1] - ev.y)
			val handled = btn.dispatchTouchEvent(btnEvent)
			// The copy came from obtain, so it goes back to the pool after the button handles it.
			btnEvent.recycle()
			return handled
		}
		return super.dispatchTouchEvent(ev)
	}

	override fun performClick(): Boolean {
		// A click on the whole view also refreshes, before the normal click handling runs.
		doRefresh()
		return super.performClick()
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		updateView()
	}

	override fun onVisibilityChanged(changedView: View, visibility: Int) {
		super.onVisibilityChanged(changedView, visibility)
		updateView()
	}

	fun setBlankImageRes(res: Int){
		blankImageRes = res
	}

	fun setBlankStr(str: String){
		this.blankStr = str
	}

	fun setBlankStr(res: Int){
		this.blankStr = context.getString(res)
	}

	fun setBlankStrSize(size: Float){
		this.textView.setTextSize(size)
	}

	fun setButtonBackground(res: Int){
		this.btn.setBackgroundResource(res)
	}

	fun setButtonText(res: Int){
		this.btn.setText(res)
	}

	fun setRefreshListener(listener: PlaceHolderRefreshListener?){
		this.listener = listener
	}

	/**
	 * 自适应模式 110dp
	 */
	fun setMiniSize(){
		// Makes the image a 110dp square and removes the text's top margin.
		val size = DensityUtil.dipToPx(context, 110f)
		val imgParam = imageView.layoutParams
		imgParam.width = size
		imgParam.height = size
		imageView.layoutParams = imgParam
		val textParam = textView.layoutParams as ViewGroup.MarginLayoutParams
		textParam.topMargin = 0
		textView.layoutParams = textParam
	}

	/**
	 * 图片宽高 单位：像素
	 */
	fun setImageSize(width: Int, height: Int) {
		// Wrap-content params are created only when the image has none; both sizes are overwritten
		// right after.
		val imgParam = imageView.layoutParams ?:
						LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		imgParam.height = height
		imgParam.width = width
		imageView.layoutParams = imgParam
	}

	private fun isBtnArea(event: MotionEvent): Boolean {
		val curX = event.rawX
		val curY = event.rawY
		val location = IntArray(2)
		btn.getLocationOnScreen(location)
		// Left, right and top edges count as inside, the bottom edge does not; raw screen
		// coordinates are compared, so parent offsets don't matter.
		return location[0] <= curX && curX <= location[0] + btn.width
				&& location[1] <= curY && curY < location[1] + btn.height
	}

	/**
	 * 是否允许点击按钮区域分发事件给btn，默认不会给btn
	 */
	fun setDispatchEventToBtn(dispatchEventToBtn: Boolean) {
		this.dispatchEventToBtn = dispatchEventToBtn
	}

	interface PlaceHolderRefreshListener{
		fun onRefresh()
	}

	companion object {
		const val STATE_BIZ_ERROR = 4
		const val STATE_BLANK = 3
		const val STATE_NON_NET = 2
	}
}
