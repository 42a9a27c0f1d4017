/*
 * A LinearLayout that shows a red-dot badge as a plain dot, a number or a picture, and that
 * RedDotManager drives through the RedDotTarget methods. Show type, number and picture URL live in
 * observable fields. Changing the show type swaps the single child view and recomputes gravity and
 * margins, while number and URL changes update only the child for the current type. Child views
 * are built lazily and cached, so switching types reuses them. show and hidden set visibility and
 * mIsShown, and that flag's callback writes per-path timestamps into a map that all instances
 * share.
 */
package com.tencent.liveassistant.reddot

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.R
import com.tencent.liveassistant.R2
import com.facebook.drawee.backends.pipeline.Fresco
import app.media.LiveLog
import app.util.DensityUtil
import com.facebook.drawee.drawable.ScalingUtils

/**
 * 小红点增强版
 *
 */
class SuperRedDotView : LinearLayout, RedDotTarget {
    private val TAG = "SuperRedDotView"

    /**
     * Assigned once in init from RedDotManager.nextId() and returned by getViewId.
     */
    private var mViewId: Int = 0
    /**
     * Chooses GONE (true) or INVISIBLE (false) in hidden; read from styled attribute index 1 and
     * true by default.
     */
    private var isNeedGone =  true

    /**
     * Key used by RedDotManager and by pathTimestamps; while it is null or empty, setShown leaves
     * mIsShown untouched.
     */
    private var mPathId: String? = null
    // 属性
    private val showTypeObservable = ObservableField<Int>(1)
    /**
     * Starts at 1 and is shown only when the show type is 2.
     */
    private val numberObservable = ObservableField<Int>(1)
    private val picUrlObservable: ObservableField<String?> = ObservableField()

    override fun getViewId(): Int = mViewId

    override fun getPathId(): String? = mPathId

    override fun setPathId(pathId: String) {
        // TextUtils.equals treats two nulls as equal, so the manager is asked to refresh this view
        // only when the path really changes.
        val needUpdate = !TextUtils.equals(pathId, mPathId)
        mPathId = pathId
        LiveLog.info(TAG, "setPathId: $pathId, needUpdate: $needUpdate")
        if (needUpdate) {
            RedDotManager.getInstance().updateView(this)
        }
    }

    override fun getPicUrl(): String? = picUrlObservable.get()

    override fun setPicUrl(picUrl: String?) {
        picUrlObservable.set(picUrl)
    }

    /**
     * The field starts at 1 and setShowType accepts only a non-null Int, so the non-null assertion
     * holds.
     */
    override fun getShowType(): Int = showTypeObservable.get()!!

    override fun setShowType(showType: Int) {
        showTypeObservable.set(showType)
    }

    override fun getNumber(): Int = numberObservable.get()!!

    override fun setNumber(number: Int) {
        numberObservable.set(number)
    }

    // 缓存的子视图
    private var normalView: View? = null
    /**
     * Cached number and picture children, created on first use by getInnerView and kept across
     * show-type switches.
     */
    private var numericView: TextView? = null
    private var picView: SimpleDraweeView? = null

    // 小红点位置
    private var locationType: Int = LOCATION_TOP_RIGHT

    /**
     * Mirrors whether the badge is shown; changes are recorded per path by isShownChangeCallback.
     */
    val mIsShown = ObservableBoolean(false)

    /**
     * Registered in init only after the first child is built, so every later setShowType with a
     * different value rebuilds the child and its placement.
     */
    private val showTypeChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            LiveLog.info(TAG, "onPropertyChanged: ShowType")
            adjustInnerViewType()
            adjustLayoutParams()
        }
    }

    private val numberChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            LiveLog.info(TAG, "onPropertyChanged: Number")
            // Attached only while the show type is 2 (see getInnerView), so other types ignore
            // number changes.
            numericView?.text = getNumber().toString()
        }
    }

    private val picUrlChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            LiveLog.info(TAG, "onPropertyChanged: PicUrl")
            // Attached only while the show type is 3; the new URL is loaded into the cached
            // picture view.
            picView?.let { setDraweeUrl(it, getPicUrl()) }
        }
    }

    /**
     * Throttles state records per path: the stored time is positive after a show and negative
     * after a hide. For example, a show stored at 1000 ms followed by a change at 1020 ms gives a
     * difference of 20, below 30, so nothing is recorded.
     */
    private val isShownChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if (TextUtils.isEmpty(mPathId))
                return
            val timeMs = SystemClock.elapsedRealtime()
            val lastTimeMs = pathTimestamps[mPathId]
            if (lastTimeMs != null && Math.abs(timeMs - lastTimeMs) < MIN_UPDATE_INTERVAL_MS) {
                return
            }
            if (mIsShown.get()) {
                mPathId?.let { pathTimestamps[it] = SystemClock.elapsedRealtime() }
            } else {
                mPathId?.let { pathTimestamps[it] = -SystemClock.elapsedRealtime() }
            }
        }
    }
    /**
     * Built from code, the view keeps the defaults: no path, isNeedGone true and
     * LOCATION_TOP_RIGHT.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        // Attributes are read by index (2 path, 1 isNeedGone, 0 location type) before init,
        // because init hides the view and places it using these values.
        val typedArray = context.obtainStyledAttributes(attrs, R2.styleable.SuperRedDotView)
        mPathId = typedArray.getString(2)
        isNeedGone = typedArray.getBoolean(1, true)
        locationType = typedArray.getInt(0, 0)
        typedArray.recycle()
        init()
    }

    /**
     * 调整视图显示的类型。
     */
    private fun adjustInnerViewType() {
        // getInnerView also moves the number and URL callbacks to the new type, so the container
        // holds exactly one child for the current type.
        val view = getInnerView(getShowType())
        if (view != null) {
            removeAllViews()
            addView(view)
            view.invalidate()
        }
    }

    /**
     * 调整视图位置显示
     */
    private fun adjustLayoutParams() {
        var rightMarginDp = 0
        var topMarginDp = 0
        // With no show type, gravity and margins stay as they are.
        val numType = showTypeObservable.get() ?: return
        // Negative margins pull the badge past the host's corner. For example, show type 2 at
        // LOCATION_TOP_RIGHT gives -12dp right and -10dp top, which become pixels below.
        when (locationType) {
            LOCATION_BOTTOM_LEFT -> {
                gravity = Gravity.BOTTOM or Gravity.LEFT
                // Returns before the margin step, so margins from an earlier placement are kept.
                return
            }
            LOCATION_TOP_RIGHT -> {
                gravity = Gravity.TOP or Gravity.RIGHT
                // A show type other than 1, 2 or 3 keeps both offsets at 0.
                when (numType) {
                    1 -> {
                        rightMarginDp = -8
                        topMarginDp = -8
                    }
                    2 -> {
                        rightMarginDp = -12
                        topMarginDp = -10
                    }
                    3 -> {
                        rightMarginDp = -12
                        topMarginDp = -12
                    }
                }
            }
            LOCATION_TOP_RIGHT_1 -> {
                gravity = Gravity.TOP or Gravity.RIGHT
                when (numType) {
                    1 -> {
                        rightMarginDp = -4
                        topMarginDp = -4
                    }
                    2 -> {
                        rightMarginDp = -12
                        topMarginDp = -6
                    }
                    3 -> {
                        rightMarginDp = -12
                        topMarginDp = -12
                    }
                }
            }
            // Locations 2 and 3 use the same -7dp offsets whatever the show type.
            LOCATION_TOP_RIGHT_2 -> {
                gravity = Gravity.TOP or Gravity.RIGHT
                rightMarginDp = -7
                topMarginDp = -7
            }
            LOCATION_TOP_RIGHT_3 -> {
                gravity = Gravity.TOP or Gravity.RIGHT
                rightMarginDp = -7
                topMarginDp = -7
            }
            LOCATION_TOP_RIGHT_4 -> {
                gravity = Gravity.TOP or Gravity.RIGHT
                when (numType) {
                    1 -> {
                        rightMarginDp = -4
                        topMarginDp = 0
                        // For dot and number types this location clears the top and right padding,
                        // which undoes the padding the picture case sets.
                        setPadding(paddingLeft, 0, 0, paddingBottom)
                    }
                    2 -> {
                        rightMarginDp = -7
                        topMarginDp = 0
                        setPadding(paddingLeft, 0, 0, paddingBottom)
                    }
                    3 -> {
                        // For the picture type the -7dp offset is applied as padding instead of
                        // margin, and the margins are reset to 0 afterwards.
                        topMarginDp = -7
                        rightMarginDp = -7
                        val rightMargin = DensityUtil.dpToPx(context, rightMarginDp.toFloat())
                        val topMargin = DensityUtil.dpToPx(context, topMarginDp.toFloat())
                        setPadding(paddingLeft, topMargin, rightMargin, paddingBottom)
                        topMarginDp = 0
                        rightMarginDp = 0
                    }
                }
            }
            LOCATION_RIGHT_CENTER -> {
                gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                // The only location with a positive margin: the badge sits 3dp in from the right
                // edge, centred vertically.
                rightMarginDp = 3
                topMarginDp = 0
            }
        }
        if (layoutParams == null) {
            // Creates default params so the margins have somewhere to go when none are set yet.
            layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        }
        val lp = layoutParams
        if (lp != null) {
            // Margins are written only when the params support them; other params keep the gravity
            // change alone.
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.rightMargin = DensityUtil.dpToPx(context, rightMarginDp.toFloat())
                lp.topMargin = DensityUtil.dpToPx(context, topMarginDp.toFloat())
            }
            requestLayout()
        } else {
            LiveLog.error(TAG, "adjustLayoutParams: --> Fail: $mPathId")
        }
    }

    /**
     * 初始化控件
     */
    private fun init() {
        // Runs from both constructors; the id must be taken before the manager ever sees this
        // view.
        mViewId = RedDotManager.getInstance().nextId()
        // Starts hidden; mIsShown's callback is not attached yet, so no timestamp is written here.
        hidden()
        mIsShown.addOnPropertyChangedCallback(isShownChangeCallback)
        // With the default show type 1 this builds the plain dot.
        val innerView = getInnerView(getShowType())
        innerView?.let { addView(innerView) }
        adjustLayoutParams()
        showTypeObservable.addOnPropertyChangedCallback(showTypeChangeCallback)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The manager knows this view only while it is attached to a window.
        RedDotManager.getInstance().registerView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RedDotManager.getInstance().unregisterView(this)
    }

    /**
     * 设置小红点的位置，位置的坐标可查看[LOCATION_TOP_RIGHT]
     */
    fun setLocationType(locationType: Int) {
        LiveLog.info(TAG, "setLocationType: $locationType")
        this.locationType = locationType
        // The new location takes effect at once for the current show type.
        adjustLayoutParams()
    }

    /**
     * 设置小红点是否显示。
     */
    fun setShown(needShown: Boolean) {
        // Without a path the flag stays unchanged, even though show and hidden still change
        // visibility.
        if (!TextUtils.isEmpty(mPathId)) {
            mIsShown.set(needShown)
        }
    }

    /**
     * 按照当前的[showType]获取相应的的视图，如果此视图没有缓存过，会重新实例化。
     */
    private fun getInnerView(showType: Int): View? {
        // Both callbacks are removed first and only the one for the requested type is re-added, so
        // repeated calls never stack duplicates.
        numberObservable.removeOnPropertyChangedCallback(numberChangeCallback)
        picUrlObservable.removeOnPropertyChangedCallback(picUrlChangeCallback)
        // Show type 2 is a number and 3 is a picture; any other value falls through to the plain
        // dot.
        if (showType == 2) {
            numberObservable.addOnPropertyChangedCallback(numberChangeCallback)
            if (numericView != null) {
                return numericView
            }
            numericView = TextView(context)
            numericView?.let {
                it.text = numberObservable.get().toString()
                it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                it.includeFontPadding = false
                val heightPx: Int = RED_DOT_HEIGHT_NUMBER_PX.toInt()
                if (it.layoutParams == null) {
                    it.layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, heightPx)
                } else {
                    it.layoutParams.width = LayoutParams.WRAP_CONTENT
                    it.layoutParams.height = heightPx
                }
                // Minimum width equals the height, so a single digit still gets a badge at least
                // as wide as it is tall.
                it.minimumWidth = heightPx
                it.gravity = Gravity.CENTER
                it.setTextColor(Color.WHITE)
                it.setBackgroundResource(R.drawable.reddot)
            }
            return numericView
        } else if (showType == 3) {
            picUrlObservable.addOnPropertyChangedCallback(picUrlChangeCallback)
            if (picView != null) {
                return picView
            }
            picView = SimpleDraweeView(context)
            picView?.let {
                val sizePx: Int = RED_DOT_HEIGHT_PIC_PX.toInt()
                if (it.layoutParams == null) {
                    it.layoutParams = LinearLayout.LayoutParams(sizePx, sizePx)
                } else {
                    it.layoutParams.width = sizePx
                    it.layoutParams.height = sizePx
                }
                it.minimumWidth = sizePx
                it.hierarchy.setPlaceholderImage(R.drawable.reddot_margin)
                it.hierarchy.setFailureImage(R.drawable.reddot_margin)
                it.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                it.hierarchy.setActualImageFocusPoint(PointF(0.5f, 0.5f))
                // Loads the URL current at creation; later changes arrive through
                // picUrlChangeCallback.
                setDraweeUrl(it, getPicUrl())
            }
            return picView
        }
        // Plain dot: a square of RED_DOT_HEIGHT_NORMAL_PX with the reddot background and no
        // callbacks.
        if (normalView != null) {
            return normalView
        }
        normalView = View(context)
        normalView?.let {
            val sizePx: Int = RED_DOT_HEIGHT_NORMAL_PX.toInt()
            if (it.layoutParams == null) {
                it.layoutParams = LinearLayout.LayoutParams(sizePx, sizePx)
            } else {
                it.layoutParams.width = sizePx
                it.layoutParams.height = sizePx
            }
            it.setBackgroundResource(R.drawable.reddot)
        }
        return normalView
    }

    private fun setDraweeUrl(view: SimpleDraweeView, url: String?) {
        // A null URL leaves the current image in place; otherwise the old controller is passed in
        // for reuse and animated images play on their own.
        if (url != null) {
            url.isNotEmpty()
            val uri: Uri = Uri.parse(url)
            val controller = Fresco.newDraweeControllerBuilder().setUri(uri).setOldController(view.controller).setAutoPlayAnimations(true).build()
            view.controller = controller
        }
    }

    override fun show() {
        // Visibility is set first, then mIsShown, which happens only when a path is set.
        visibility = View.VISIBLE
        setShown(true)
    }

    /**
     * The manager's visibility refresh always hides the badge; show brings it back.
     */
    override fun updateVisibility() = hidden()

    fun hidden() {
        if (isNeedGone) {
            // GONE frees the layout space; INVISIBLE keeps it.
            visibility = View.GONE
        } else {
            visibility = View.INVISIBLE
        }
        setShown(false)
    }

    companion object {

        /**
         * 小红点位于左下角 -1
         */
        const val LOCATION_BOTTOM_LEFT = -1

        /**
         * 默认显示到右上角外侧
         */
        const val LOCATION_TOP_RIGHT = 0

        /**
         * 显示到右上角
         */
        const val LOCATION_TOP_RIGHT_1 = 1

        /**
         * 在右上角外侧
         */
        const val LOCATION_TOP_RIGHT_2 = 2

        /**
         * 在右上角外侧
         */
        const val LOCATION_TOP_RIGHT_3 = 3

        /**
         * 显示到右上角内侧
         */
        const val LOCATION_TOP_RIGHT_4 = 4

        /**
         * 显示到右中部
         */
        const val LOCATION_RIGHT_CENTER = 5

        /**
         * 小红点尺寸
         */
        const val SMALL_RED_DOT_SIZE = 9f
        const val MEDIUM_RED_DOT_SIZE = 16f
        const val LARGE_RED_DOT_SIZE = 17f

        /**
         * Width of the throttle window in isShownChangeCallback, in milliseconds.
         */
        const val MIN_UPDATE_INTERVAL_MS = 30 //ms

        /**
         * Shared by every instance and keyed by path, so views with the same path throttle each
         * other.
         */
        val pathTimestamps = HashMap<String, Long>()

        /**
         * Read once on first use from the application's resources, already in pixels.
         */
        val RED_DOT_HEIGHT_NORMAL_PX by lazy {
            LiveAssistantApplication.getInstance().resources.getDimension(R.dimen.red_dot_height_normal)
        }

        /**
         * 需要注意的是，改变了此值，需要对[locationType]0和1的位置进行适配更改。
         */
        val RED_DOT_HEIGHT_NUMBER_PX by lazy {
            // Used as both the height and the minimum width of the number badge.
            LiveAssistantApplication.getInstance().resources.getDimension(R.dimen.red_dot_height_number)
        }

        /**
         * 需要注意的是，改变了此值，需要对[locationType]0和1的位置进行适配更改。
         */
        val RED_DOT_HEIGHT_PIC_PX by lazy {
            // Side length of the square picture badge.
            LiveAssistantApplication.getInstance().resources.getDimension(R.dimen.red_dot_height_pic)
        }
    }
}
