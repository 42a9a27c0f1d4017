/*
 * Draws a quarter-dial combo picker: a translucent filled circle with the selected slot cut out, a
 * stroked ring with a highlighted arc, and three ruler-circle bitmaps labelled from
 * supportComboNums, with a draggable child ComboBtnView sitting on one of three slots of a 95 dp
 * arc centred at (135, 135) dp. onMeasure fixes the widget size and builds every drawing rect
 * once; onDecoded later builds the three labelled bitmaps. ViewDragHelper clamps drags and snaps
 * releases to a slot, taps on a slot slide the button there, and a tap elsewhere dismisses the
 * button. Each switch goes through switchComboArea, which swaps the shared rect and matrix fields
 * that onDraw and onTouchEvent read, so slot state lives only in those fields.
 */
package com.tencent.qgame.component.gift.widget.giftcombo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import com.tencent.qgame.component.gift.R
import com.tencent.qgame.component.gift.data.model.gift.GiftDetailEntity
import app.util.DensityUtil
import app.util.ImageUtil
import app.util.SinkLogger
import java.util.ArrayList
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Lengths in the companion object are dp and are multiplied by density before use; onMeasure must
 * run before onDraw, since onDraw force-unwraps the rects that initLength creates.
 */
class GiftComboView : BaseAnimViewGroup, ImageUtil.ResourceDecodeCallback {

    /**
     * 面板里的组合点击按钮
     */
    var comboBtnView: ComboBtnView

    /**
     * Paints the "x<count>" labels onto the copied ruler bitmaps in onDecoded.
     */
    private val drawSText2BitmapUtil: DrawSText2BitmapUtil
    /**
     * 背面 弧形铺满内容的区域
     */
    private var outerArcRect: RectF? = null
    /**
     * 正面 当前选中组合数对应的弧形绘制区域
     */
    private var innerArcRect: RectF? = null

    /**
     * 背面 用 DST_OUT 挖去的当前选中组合数对应的区域
     */
    private var outerAreaRect: RectF? = null

    /**
     * 组合数1 时正面弧形绘制的区域
     */
    private var innerAreaRect: RectF? = null

    /**
     * 正面 外圈弧线的区域
     */
    private var innerRingRect: RectF? = null

    /**
     * Stroke arc shown while slot 2 is selected; innerTenAreaRect is the stroke arc for slot 3.
     */
    private var innerOneArcRect: RectF? = null
    private var innerTenAreaRect: RectF? = null
    /**
     * Cut-out ovals for slots 1, 2 and 3 in turn: outerOneAreaRect, innerTwentyArcRect and
     * innerTwentyAreaRect, as switchComboArea assigns them to outerAreaRect.
     */
    private var outerOneAreaRect: RectF? = null
    private var innerTwentyArcRect: RectF? = null
    private var innerTwentyAreaRect: RectF? = null

    /**
     * The last 50 dp on the right and at the bottom of the widget, where the gradients fade the
     * drawing out.
     */
    private var rightGradientRect: RectF? = null
    private var bottomGradientRect: RectF? = null

    /**
     * False until the first onLayout centres the button on slot 1; afterwards layout keeps the
     * position the drag helper gave it. resetState clears it.
     */
    private var childLaidOut: Boolean = false
    /**
     * Null until onDecoded runs; onDraw skips each missing bitmap.
     */
    private var oneBitmap: Bitmap? = null
    private var tenBitmap: Bitmap? = null
    private var twentyBitmap: Bitmap? = null
    /**
     * onDecoded reads indices 0 to 2, so the list needs at least three entries.
     */
    private var supportComboNums: ArrayList<Int> = GiftDetailEntity.sDefaultSupportComboNum

    /**
     * Shared across frames: onDraw changes their xfermode, shader and style and must set them back
     * before it returns.
     */
    private var bitmapPaint: Paint = Paint()
    private var strokePaint: Paint = Paint()
    private var areaPaint: Paint = Paint()

    /**
     * 控件宽度，单位 dp
     */
    private var comboRadius: Float = 190.toFloat()
    /**
     * Overwritten from display metrics in the constructor; 3 holds only until then.
     */
    private var density = 3F

    /**
     * DST_OUT erases the destination by the source alpha; it carves the selected slot and fades
     * the edges. srcInXfermode is never set on a paint here.
     */
    private var dstOutXfermode: PorterDuffXfermode
    private var srcInXfermode: PorterDuffXfermode

    /**
     * 绘制组合数1 标尺圆图片的Matrix
     */
    private var oneDownerMatrix: Matrix? = null
    /**
     * 绘制组合数10 标尺圆图片的Matrix
     */
    private var tenDownerMatrix: Matrix? = null
    /**
     * 绘制组合数20 标尺圆图片的Matrix
     */
    private var twentyDownerMatrix: Matrix? = null
    /**
     * Scratch matrix reused by every lazy matrix below; each one copies it before returning so
     * they do not share state.
     */
    private val baseMatrix: Matrix = Matrix()
    /**
     * 组合数1 标尺圆比例
     */
    private var oneScale = 1F
    /**
     * 组合数10 标尺圆比例
     */
    private var tenScale = 1F
    /**
     * 组合数20 标尺圆比例
     */
    private var twentyScale = 1F

    /**
     * Holds switchComboArea, which onTouchEvent also calls for taps.
     */
    private var dragCallback: ComboDragHelperCallback

    /**
     * Sensitivity 1.0 keeps the default touch slop.
     */
    private val viewDragHelper: ViewDragHelper

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        density = context.resources.displayMetrics.density
        strokePaint.style = Paint.Style.STROKE
        strokePaint.isAntiAlias = true
        strokePaint.strokeWidth = strokeWidth * density
        strokePaint.color = context.applicationContext.resources.getColor(R.color.combo_back_line_color_non_alpha)

        areaPaint.style = Paint.Style.FILL
        areaPaint.isAntiAlias = true
        areaPaint.color = context.applicationContext.resources.getColor(R.color.combo_back_area_color_non_alpha)

        bitmapPaint.isAntiAlias = true

        dstOutXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        srcInXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        drawSText2BitmapUtil = DrawSText2BitmapUtil(context)
        comboBtnView = ComboBtnView(context, attrs)
        // 120 dp square, so its half size matches enlargeRadius (60 dp), the point forwarded taps
        // are moved to.
        comboBtnView.layoutParams = FrameLayout.LayoutParams(DensityUtil.dp2px(context, 120F), DensityUtil.dp2px(context, 120F))
        addView(comboBtnView)
        dragCallback = ComboDragHelperCallback()
        viewDragHelper = ViewDragHelper.create(this, 1.0f, dragCallback)
    }

    /**
     * Each frame of a settle moves the button one step; invalidate schedules the next frame until
     * continueSettling returns false.
     */
    override fun computeScroll() {
        if (viewDragHelper.continueSettling(true)) {
            invalidate()
        }
    }

    /**
     * Both layers span only the comboRadius square, so whatever DST_OUT erases stays inside its
     * layer and never reaches content drawn beneath this view.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // 1. 绘制背面视图
        if (outerAreaRect == null) {
            // resetState nulls the current slot fields, so a draw after a reset falls back to slot
            // 1.
            outerAreaRect = outerOneAreaRect
        }
        if (innerArcRect == null) {
            innerArcRect = innerAreaRect
        }

        // 1.1 绘制弧形铺满内容的区域
        canvas?.saveLayerAlpha(0F, 0F, comboRadius * density, comboRadius * density, 128, Canvas.ALL_SAVE_FLAG)
        // useCenter with a 360° sweep fills the whole oval; the layer alpha of 128 makes the fill
        // half-transparent.
        canvas?.drawArc(outerArcRect!!, 0f, 360f, true, areaPaint)

        // 1.2 用 DST_OUT 挖去当前选中的区域
        areaPaint.xfermode = dstOutXfermode
        // areaPaint still holds DST_OUT here, so the gradient rects below erase rather than paint.
        canvas?.drawArc(outerAreaRect!!, 0f, 360f, true, areaPaint)

        // 1.3 右侧和底部的渐变淡出
        areaPaint.shader = bgRightGradient
        // Erasure grows from none at comboRadius - 50 dp to the paint's alpha at comboRadius - 25
        // dp, and CLAMP keeps it to the edge.
        canvas?.drawRect(rightGradientRect!!, areaPaint)
        areaPaint.shader = bgBottomGradient
        canvas?.drawRect(bottomGradientRect!!, areaPaint)
        // Reset before restore so the next frame starts with a plain fill paint.
        areaPaint.xfermode = null
        areaPaint.shader = null
        canvas?.restore()

        // 2. 绘制正面视图标尺 ，相当于 2.1 与 2.2
        canvas?.saveLayerAlpha(0F, 0F, comboRadius * density, comboRadius * density, 204, Canvas.ALL_SAVE_FLAG)

        // 2.1 绘制正面视图标尺 渐变
        strokePaint.shader = innerBottomGradient
        // The ring and the selected arc share innerBottomGradient, which fades strokes from the
        // paint colour to transparent toward the bottom.
        canvas?.drawArc(innerRingRect!!, 0f, 360f, false, strokePaint)
        canvas?.drawArc(innerArcRect!!, 0f, 360f, false, strokePaint)

        // 2.2 右侧渐变淡出
        strokePaint.xfermode = dstOutXfermode
        // FILL_AND_STROKE makes the erase cover the whole rect rather than just its outline.
        strokePaint.style = Paint.Style.FILL_AND_STROKE
        strokePaint.shader = innerRightGradient
        canvas?.drawRect(rightGradientRect!!, strokePaint)
        // Returns strokePaint to the plain stroke state the next frame expects.
        strokePaint.xfermode = null
        strokePaint.shader = null
        strokePaint.style = Paint.Style.STROKE
        canvas?.restore()

        // 3.1 绘制三个组合数的标尺圆
        canvas?.save()

        // 3.2 绘制position1位置的标尺圆环
        if (oneBitmap != null) {
            // Resolving the lazy matrix here freezes oneScale at its current value; after
            // onDecoded this is the decoded scale.
            if (oneDownerMatrix == null) {
                oneDownerMatrix = oneDownerMatrixLazy
            }
            // Each bitmap is drawn through the matrix of the current slot, so a slot switch only
            // needs the matrix fields swapped.
            canvas?.drawBitmap(oneBitmap!!, oneDownerMatrix!!, bitmapPaint)
        }

        // 3.3 绘制position2位置的标尺圆环
        if (tenBitmap != null) {
            if (tenDownerMatrix == null) {
                tenDownerMatrix = tenDownerMatrixLazy
            }
            canvas?.drawBitmap(tenBitmap!!, tenDownerMatrix!!, bitmapPaint)
        }

        // 3.4 绘制position3位置的标尺圆环
        if (twentyBitmap != null) {
            if (twentyDownerMatrix == null) {
                twentyDownerMatrix = twentyDownerMatrixLazy
            }
            canvas?.drawBitmap(twentyBitmap!!, twentyDownerMatrix!!, bitmapPaint)
        }
        canvas?.restore()

        printFps(canvas)
    }

    /**
     * Interception is left to the drag helper, which claims the gesture once a drag on the button
     * passes the touch slop.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return viewDragHelper.shouldInterceptTouchEvent(ev)
    }

    /**
     * Only a child's first placement is computed; later passes re-apply its current bounds so a
     * dragged or settled button does not jump back.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            if (childLaidOut) {
                getChildAt(i).layout(getChildAt(i).left, getChildAt(i).top, getChildAt(i).right, getChildAt(i).bottom)
            } else {
                // The flag flips on the first child, so any later child in the same pass keeps its
                // bounds instead.
                childLaidOut = true
                getChildAt(i).layout((oneDownerCenter.first - getChildAt(i).measuredWidth.toFloat() * 0.5f).toInt(),
                        (oneDownerCenter.second - getChildAt(i).measuredHeight.toFloat() * 0.5f).toInt(),
                        (oneDownerCenter.first - getChildAt(i).measuredWidth.toFloat() * 0.5f).toInt() + getChildAt(i).measuredWidth,
                        (oneDownerCenter.second - getChildAt(i).measuredHeight.toFloat() * 0.5f).toInt() + getChildAt(i).measuredHeight)
            }
        }
    }

    /**
     * comboRadius becomes the measured width in dp, e.g. 570 px at density 3 gives 190 dp;
     * initLength keeps rects built on an earlier pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        comboRadius = MeasureSpec.getSize(widthMeasureSpec) / density
        initLength()
    }

    /**
     * Always returns true, so this view consumes every event it receives.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (viewDragHelper.viewDragState != ViewDragHelper.STATE_DRAGGING) {
            // Which matrix oneDownerMatrix holds tells which position is selected. The touch point
            // is rotated about (outerRadius, outerRadius) by 90°, 45° or 0°, so the selected
            // button lands on twentyUpperCenter. For example, oneDownerCenter (40, 135) dp turns
            // 90° to (135, 40) dp and can then be tested against clickEnlargeAreaRect. Null, until
            // the ruler bitmap is decoded, is position 1.
            if (oneDownerMatrix == null || oneDownerMatrix == oneDownerMatrixLazy) {
                val distance = floatArrayOf(event.x, event.y)
                oneEnlargeMatrix.mapPoints(distance)
                if (clickEnlargeAreaRect.contains(distance[0], distance[1])) {
                    // Moves the event to the centre of the 120 dp button in the button's own
                    // coordinates, so the button sees a hit on itself.
                    event.setLocation(enlargeRadius * density, enlargeRadius * density)
                    if (comboBtnView.dispatchTouchEvent(event)) return true
                } else {
                    // Outside the strip the button gets a cancel so it drops any pressed state;
                    // the action is then restored for the code below.
                    val originEvent = event.action
                    event.action = MotionEvent.ACTION_CANCEL
                    comboBtnView.dispatchTouchEvent(event)
                    event.action = originEvent
                }

            } else if (oneDownerMatrix == oneMiddleMatrix) {
                val distance = floatArrayOf(event.x, event.y)
                tenEnlargeMatrix.mapPoints(distance)
                if (clickEnlargeAreaRect.contains(distance[0], distance[1])) {
                    event.setLocation(enlargeRadius * density, enlargeRadius * density)
                    if (comboBtnView.dispatchTouchEvent(event)) return true
                } else {
                    val originEvent = event.action
                    event.action = MotionEvent.ACTION_CANCEL
                    comboBtnView.dispatchTouchEvent(event)
                    event.action = originEvent
                }
            } else if (oneDownerMatrix == oneUpperMatrix) {
                val distance = floatArrayOf(event.x, event.y)
                twentyEnlargeMatrix.mapPoints(distance)
                if (clickEnlargeAreaRect.contains(distance[0], distance[1])) {
                    event.setLocation(enlargeRadius * density, enlargeRadius * density)
                    if (comboBtnView.dispatchTouchEvent(event)) return true
                } else {
                    val originEvent = event.action
                    event.action = MotionEvent.ACTION_CANCEL
                    comboBtnView.dispatchTouchEvent(event)
                    event.action = originEvent
                }
            }
        }


        // Every ACTION_DOWN returns in this block, so processTouchEvent below only receives later
        // events.
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Squared-distance test against a 40 dp circle; at density 3 a down at (70, 70) dp is
            // about 3 dp from tenMiddleCenter (67.8, 67.8) and selects slot 2.
            if ((event.x - oneDownerCenter.first) * (event.x - oneDownerCenter.first) + (event.y - oneDownerCenter.second) * (event.y - oneDownerCenter.second)
                    < btnRadius * density * (btnRadius * density)) {
                SinkLogger.i(logTag, "click one area")
                dragCallback.switchComboArea(1)
                // Sizes the target by height on both axes, which matches the square button.
                viewDragHelper.smoothSlideViewTo(comboBtnView,
                        (oneDownerCenter.first - comboBtnView.height.toFloat() * 0.5f).toInt(),
                        (oneDownerCenter.second - comboBtnView.height.toFloat() * 0.5f).toInt())
                invalidate()
                return true
            } else if ((event.x - tenMiddleCenter.first) * (event.x - tenMiddleCenter.first) + (event.y - tenMiddleCenter.second) * (event.y - tenMiddleCenter.second)
                    < btnRadius * density * (btnRadius * density)) {
                SinkLogger.i(logTag, "click ten area")
                dragCallback.switchComboArea(2)
                viewDragHelper.smoothSlideViewTo(comboBtnView,
                        (tenMiddleCenter.first - comboBtnView.height.toFloat() * 0.5f).toInt(),
                        (tenMiddleCenter.second - comboBtnView.height.toFloat() * 0.5f).toInt())
                invalidate()
                return true
            } else if ((event.x - twentyUpperCenter.first) * (event.x - twentyUpperCenter.first) + (event.y - twentyUpperCenter.second) * (event.y - twentyUpperCenter.second)
                    < btnRadius * density * (btnRadius * density)) {
                SinkLogger.i(logTag, "click twenty area")
                dragCallback.switchComboArea(3)
                viewDragHelper.smoothSlideViewTo(comboBtnView,
                        (twentyUpperCenter.first - comboBtnView.height.toFloat() * 0.5f).toInt(),
                        (twentyUpperCenter.second - comboBtnView.height.toFloat() * 0.5f).toInt())
                invalidate()
                return true
            } else {
                SinkLogger.i(logTag, "click dialog blank area dismiss")
                // A down outside all three slot circles closes the button.
                comboBtnView.dismiss(true)
                return true
            }
        }
        // Moves, ups and cancels go to the drag helper, which drags the captured button and calls
        // onViewReleased.
        viewDragHelper.processTouchEvent(event)
        return true
    }

    /**
     * The decode reports through onDecoded or onError on this view.
     */
    fun setSupportComboNum(list: ArrayList<Int>) {
        supportComboNums = list

        ImageUtil.loadResourceAsync(context.resources, R.drawable.gift_combo_btn_not_select, this, false)

        comboBtnView.setSupportComboNum(list)
    }

    /**
     * Each rect is built only while null, so a later measure with a new width keeps the first
     * values. Slot 3's rects mirror slot 1's: innerAreaRect spans (78.75, 41.25)-(268.75, 227.5)
     * dp and innerTenAreaRect spans (41.25, 78.75)-(227.5, 268.75) dp.
     */
    private fun initLength() {
        // Insetting by half the stroke keeps the whole 2.5 dp stroke of the 270 dp circle inside
        // the view.
        innerRingRect = innerRingRect ?: RectF(strokeWidth * 0.5F * density, strokeWidth * 0.5F * density, (outerRadius * 2 - 0.5F * strokeWidth) * density, (outerRadius * 2 - 0.5F * strokeWidth) * density)
        outerArcRect = outerArcRect ?: RectF(strokeWidth * 1F * density, strokeWidth * 1F * density, (outerRadius * 2 - 1F * strokeWidth) * density, (outerRadius * 2 - 1F * strokeWidth) * density)
        innerAreaRect = innerAreaRect ?: RectF((btnRadius * 2 - strokeWidth * 0.5F) * density, (btnRadius + 0.5F * strokeWidth) * density, (outerRadius * 2 - strokeWidth * 0.5F) * density, (outerRadius * 2 - btnRadius - strokeWidth) * density)
        outerOneAreaRect = outerOneAreaRect ?: RectF((btnRadius * 2) * density, (btnRadius + 1F * strokeWidth) * density, (outerRadius * 2 - 1F * strokeWidth) * density, (outerRadius * 2 - btnRadius - 1.5F * strokeWidth) * density)
        innerTenAreaRect = innerTenAreaRect ?: RectF((btnRadius + strokeWidth * 0.5F) * density, (btnRadius * 2 - strokeWidth * 0.5F) * density, (outerRadius * 2 - btnRadius - strokeWidth) * density, (outerRadius * 2 - strokeWidth * 0.5F) * density)
        innerTwentyAreaRect = innerTwentyAreaRect ?: RectF((btnRadius + 1F * strokeWidth) * density, (btnRadius * 2) * density, (outerRadius * 2 - btnRadius - 1.5F * strokeWidth) * density, (outerRadius * 2 - strokeWidth * 1F) * density)
        // 20 * sqrtTwo is about 28.28, so this oval spans about (67.03, 67.03)-(255.78, 255.78)
        // dp.
        innerOneArcRect = innerOneArcRect ?: RectF((20 * sqrtTwo + 40 - strokeWidth * 0.5F) * density,
                (40 + 20 * sqrtTwo - 0.5F * strokeWidth) * density,
                (20 * sqrtTwo + 230 - strokeWidth * 1.0F) * density,
                (230 + 20 * sqrtTwo - strokeWidth * 1.0F) * density)
        innerTwentyArcRect = innerTwentyArcRect ?: RectF((20 * sqrtTwo + 40) * density,
                (40 + 20 * sqrtTwo) * density,
                (20 * sqrtTwo + 230 - strokeWidth * 1.5F) * density,
                (230 + 20 * sqrtTwo - strokeWidth * 1.5F) * density)
        // Starts on slot 1 when nothing is selected yet or after resetState.
        outerAreaRect = outerAreaRect ?: outerOneAreaRect
        innerArcRect = innerArcRect ?: innerAreaRect
        // Matrices wait for the bitmap so the lazy ones do not freeze the scales at 1 before
        // onDecoded sets them.
        if (oneBitmap != null) {
            oneDownerMatrix = oneDownerMatrix ?: oneDownerMatrixLazy
            tenDownerMatrix = tenDownerMatrix ?: tenDownerMatrixLazy
            twentyDownerMatrix = twentyDownerMatrix ?: twentyDownerMatrixLazy
        }
        // Sized from comboRadius, so it needs the width set in onMeasure.
        rightGradientRect = rightGradientRect ?: RectF((comboRadius - 50) * density, 0F, comboRadius * density, comboRadius * density)
        bottomGradientRect = bottomGradientRect ?: RectF(0F, (comboRadius - 50) * density, comboRadius * density, comboRadius * density)
    }

    /**
     * Returns to slot 1: nulled fields fall back to slot 1 in onDraw and initLength, and
     * onTouchEvent treats a null oneDownerMatrix as slot 1.
     */
    fun resetState() {
        oneDownerMatrix = null
        tenDownerMatrix = null
        twentyDownerMatrix = null
        innerArcRect = null
        outerAreaRect = null

        comboBtnView.setComboBtnBitmap(1)
        // Makes the next layout re-centre the button on oneDownerCenter.
        childLaidOut = false
        viewDragHelper.cancel()
        // isInLayout exists only from API 18, so older devices always request a layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
            if(!isInLayout){
                requestLayout()
            }
        } else {
            requestLayout()
        }
    }

    /**
     * Rejects an empty bitmap before its width is used as a divisor below.
     */
    override fun onDecoded(bitmap: Bitmap?, resId: Int) {
        if (bitmap != null && bitmap.width != 0 && bitmap.height != 0) {
            SinkLogger.v(logTag, "load btn not select success")
            // Label box inside the bitmap: a 160 x 160 bitmap gives Rect(10, 40, 150, 120).
            val bgArea = Rect((bitmap.width * 0.0625).toInt(), (bitmap.height * 0.25).toInt(), (bitmap.width * 0.9375).toInt(), (bitmap.height * 0.75).toInt())

            // A parse failure falls back to white text.
            val textColor = try {
                Color.parseColor("#FFD980")
            } catch (e: Throwable) {
                SinkLogger.e(logTag, "" + e, e)
                Color.WHITE
            }
            // Each scale maps the bitmap width to a ruler diameter minus stroke: at density 3 a
            // 150 px bitmap gives oneScale = 37.5 * 3 * 2 / 150 = 1.5. Height uses the same scale,
            // so the ruler stays centred only for a square bitmap.
            oneScale = (btnRadius - strokeWidth) * density * 2F / bitmap.width
            tenScale = (middleRadius - strokeWidth) * density * 2F / bitmap.width
            twentyScale = (upperRadius - strokeWidth) * density * 2F / bitmap.width
            // A mutable copy per label, so the three counts are not drawn over each other.
            val bitmapOne = bitmap.copy(bitmap.config, true)
            drawSText2BitmapUtil.drawText2Bitmap(bitmapOne, "x" + supportComboNums[0], textColor, bgArea)
            oneBitmap = bitmapOne

            val bitmapTen = bitmap.copy(bitmap.config, true)
            drawSText2BitmapUtil.drawText2Bitmap(bitmapTen, "x" + supportComboNums[1], textColor, bgArea)
            tenBitmap = bitmapTen

            val bitmapTwenty = bitmap.copy(bitmap.config, true)
            drawSText2BitmapUtil.drawText2Bitmap(bitmapTwenty, "x" + supportComboNums[2], textColor, bgArea)
            twentyBitmap = bitmapTwenty
            // postInvalidate queues the redraw through the view's handler, so this works whichever
            // thread delivers the callback.
            postInvalidate()
        }
    }

    /**
     * On failure the bitmaps stay null and onDraw draws no rulers.
     */
    override fun onError(throwable: Throwable?, resId: Int) {
        SinkLogger.e(logTag, "load Image From Local Error")
    }

    /**
     * Passes the click straight to the button.
     */
    fun click() {
        SinkLogger.d(logTag, "click")
        comboBtnView.click()
    }

    /**
     * 拖动组合按钮的回调
     */
    inner class ComboDragHelperCallback : ViewDragHelper.Callback() {

        /**
         * Only the combo button can be dragged.
         */
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return child == comboBtnView
        }

        /**
         * mainLeft keeps the button centre on or inside the 95 dp circle at its current height;
         * mainRight keeps centre x + centre y within 190 dp. At density 3 with a 360 px button and
         * top 225 px, mainLeft = 405 - 285 - 180 = -60 and mainRight = 390 - 225 - 180 = -15, a
         * centre x of 40 to 55 dp. The vertical centre uses width, which assumes a square child;
         * past 95 dp vertically sqrt yields NaN, which toInt turns into 0.
         */
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // 将按钮限制在大圆内：横向范围由当前纵向位置决定
            val mainLeft: Int = (outerRadius * density).toInt() -
                    sqrt((bigRadius * 1.0 * density).pow(2) -
                            (outerRadius * density - (child.top.toDouble() + child.width * 0.5f) * 1.0).pow(2)).toInt() -
                    (child.width * 0.5f).toInt()
            val mainRight = ((outerRadius - strokeWidth * 2) * density).toInt() - child.top - (child.width * 0.5f).toInt()
            return min(max(left, mainLeft), mainRight)
        }

        /**
         * Mirror of the horizontal clamp, with left and top swapped.
         */
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // 将按钮限制在大圆内：纵向范围由当前横向位置决定
            val mainTop: Int = (outerRadius * density).toInt() -
                    sqrt((bigRadius * 1.0 * density).pow(2) -
                            (outerRadius * density - (child.left.toDouble() + child.width * 0.5f) * 1.0).pow(2)).toInt() -
                    (child.width * 0.5f).toInt()
            val mainBottom = ((outerRadius - strokeWidth * 2) * density).toInt() - child.left - (child.width * 0.5f).toInt()
            return min(max(top, mainTop), mainBottom)
        }

        /**
         * A range above zero lets the helper's slop check treat this axis as draggable.
         */
        override fun getViewHorizontalDragRange(child: View): Int {
            return measuredWidth - child.measuredWidth
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return measuredHeight - child.measuredHeight
        }

        /**
         * Tells the button when a drag starts and when motion ends, including after a settle.
         */
        override fun onViewDragStateChanged(state: Int) {
            super.onViewDragStateChanged(state)
            when (state) {
                ViewDragHelper.STATE_DRAGGING -> comboBtnView.setDragging(true)
                // 正在滑动
                ViewDragHelper.STATE_SETTLING -> {
                }
                // View 已经停止
                ViewDragHelper.STATE_IDLE -> comboBtnView.setDragging(false)
            }
        }

        /**
         * Velocity is ignored; the centre height picks the slot. At density 3 the cut-offs are
         * tenMiddleCenter.y - 10 = 57.8 dp and 125 dp, so a centre at 50 dp goes to slot 3, at 100
         * dp to slot 2 and at 130 dp to slot 1.
         */
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            if (releasedChild.top + releasedChild.height * 0.5f < tenMiddleCenter.second - density * 10) {
                SinkLogger.i(logTag, "drag to twenty area")
                switchComboArea(3)
                viewDragHelper.settleCapturedViewAt((twentyUpperCenter.first - releasedChild.height * 0.5f).toInt(), (twentyUpperCenter.second - releasedChild.height * 0.5f).toInt())
                // Starts the settle loop that computeScroll keeps going.
                this@GiftComboView.invalidate()
            } else if (releasedChild.top + releasedChild.height * 0.5f < oneMiddleCenter.second - density * 10) {
                SinkLogger.i(logTag, "drag to ten area")
                switchComboArea(2)
                viewDragHelper.settleCapturedViewAt((tenMiddleCenter.first - releasedChild.height * 0.5f).toInt(), (tenMiddleCenter.second - releasedChild.height * 0.5f).toInt())
                this@GiftComboView.invalidate()
            } else {
                SinkLogger.i(logTag, "drag to one area")
                switchComboArea(1)
                viewDragHelper.settleCapturedViewAt((oneDownerCenter.first - releasedChild.height * 0.5f).toInt(), (oneDownerCenter.second - releasedChild.height * 0.5f).toInt())
                this@GiftComboView.invalidate()
            }
        }

        /**
         * Sets the button image, the stroke arc, the cut-out and all three ruler matrices as one
         * set; onDraw and onTouchEvent read only these fields. Values other than 1, 2 and 3 change
         * nothing.
         */
        fun switchComboArea(position: Int) {
            when (position) {
                // The selected ruler takes oneScale on the 95 dp arc; the other two shrink and
                // move outward, e.g. in slot 2 the ruler at index 0 uses twentyScale at (35, 135)
                // dp.
                2 -> {
                    comboBtnView.setComboBtnBitmap(2)
                    innerArcRect = innerOneArcRect
                    outerAreaRect = innerTwentyArcRect
                    oneDownerMatrix = oneMiddleMatrix
                    tenDownerMatrix = tenMiddleMatrix
                    twentyDownerMatrix = twentyMiddleMatrix
                }
                3 -> {
                    comboBtnView.setComboBtnBitmap(3)
                    innerArcRect = innerTenAreaRect
                    outerAreaRect = innerTwentyAreaRect
                    oneDownerMatrix = oneUpperMatrix
                    tenDownerMatrix = tenUpperMatrix
                    twentyDownerMatrix = twentyUpperMatrix
                }
                1 -> {
                    comboBtnView.setComboBtnBitmap(1)
                    innerArcRect = innerAreaRect
                    outerAreaRect = outerOneAreaRect
                    // Resolving these lazies fixes their scale at whatever value oneScale holds
                    // right now.
                    oneDownerMatrix = oneDownerMatrixLazy
                    tenDownerMatrix = tenDownerMatrixLazy
                    twentyDownerMatrix = twentyDownerMatrixLazy
                }
            }
        }
    }

    companion object {

        /**
         * The numeric constants below are dp; bigRadius equals outerRadius - btnRadius, the radius
         * of the arc the button slides on.
         */
        val logTag = "GiftComboViewKt"
        /**
         * 线宽
         */
        val strokeWidth: Float = 2.5F
        /**
         * 中心按钮半径
         */
        val btnRadius: Int = 40
        /**
         * 标尺十
         */
        val middleRadius: Int = 35
        /**
         * 标尺二十
         */
        val upperRadius: Int = 25
        /**
         * 按钮点击区域半径
         */
        val centerRadius: Int = 40
        /**
         * 点击按钮放大半径
         */
        val enlargeRadius: Int = 60
        /**
         * 外圈半径
         */
        val outerRadius: Int = 135
        /**
         * 大标尺圆
         */
        val bigRadius: Int = 95

        /**
         * Used in initLength's arc rects: 20 * sqrtTwo is about 28.28 dp.
         */
        val sqrtTwo = 1.4142F
    }

    //region initParam

    private val innerRightGradient: LinearGradient by lazy {
        // Built on first draw, so it uses comboRadius from the first measure; DST_OUT with it
        // erases strokes more toward the right edge.
        LinearGradient(density * (comboRadius - 50), 0f, (comboRadius - 25) * density,
                0f, context.applicationContext.resources.getColor(R.color.trans), strokePaint.color, Shader.TileMode.CLAMP)
    }

    private val innerBottomGradient: LinearGradient by lazy {
        LinearGradient(0f, (comboRadius - 50) * density, 0f,
                (comboRadius - 25) * density, strokePaint.color, context.applicationContext.resources.getColor(R.color.trans), Shader.TileMode.CLAMP)
    }

    /**
     * Transparent to opaque under DST_OUT, so the fill disappears toward the right edge;
     * bgBottomGradient does the same downward.
     */
    private val bgRightGradient: LinearGradient by lazy {
        LinearGradient(density * (comboRadius - 50), 0f, (comboRadius - 25) * density,
                0f, context.applicationContext.resources.getColor(R.color.trans), areaPaint.color, Shader.TileMode.CLAMP)
    }

    private val bgBottomGradient: LinearGradient by lazy {
        LinearGradient(0f, (comboRadius - 50) * density, 0f,
                (comboRadius - 25) * density, context.applicationContext.resources.getColor(R.color.trans), areaPaint.color, Shader.TileMode.CLAMP)
    }

    /**
     * An 80 dp wide strip centred at x = 135 dp over the full height; touches are rotated into
     * this strip before testing.
     */
    private val clickEnlargeAreaRect by lazy {
        RectF(twentyUpperCenter.first - centerRadius * density,
                0F,
                twentyUpperCenter.first + centerRadius * density,
                comboRadius * density)
    }
    //endregion

    //region 动画常量
    private val oneUpperCenter by lazy { Pair(upperRadius * density, outerRadius * density) }
    /**
     * Slot centres: one* on the left at y = 135 dp, twenty* at the top at x = 135 dp, ten* on
     * diagonals.
     */
    private val oneMiddleCenter by lazy { Pair(middleRadius * density, outerRadius * density) }
    /**
     * Slot 1 button centre, (40, 135) dp, 95 dp left of the dial centre.
     */
    private val oneDownerCenter by lazy { Pair(btnRadius * density, outerRadius * density) }
    /**
     * Ten ruler 100 dp from the dial centre at 40°: about (58.4, 70.7) dp. tenDownerCenter at 50°
     * is about (70.7, 58.4) dp, so the ruler sits toward whichever side the button is not on.
     */
    private val tenUpperCenter by lazy { Pair(
            ((outerRadius - (outerRadius - middleRadius) * cos(40.0 / 180 * Math.PI)) * density).toFloat(),
            ((outerRadius - (outerRadius - middleRadius) * sin(40.0 / 180 * Math.PI)) * density).toFloat()) }
    private val tenMiddleCenter by lazy { Pair(
            ((outerRadius - (outerRadius - btnRadius) * cos(45.0 / 180 * Math.PI)) * density).toFloat(),
            ((outerRadius - (outerRadius - btnRadius) * sin(45.0 / 180 * Math.PI)) * density).toFloat()) }
    /**
     * Used while slot 1 is selected, tilting the ten ruler toward the top and away from the
     * button.
     */
    private val tenDownerCenter by lazy { Pair(
            ((outerRadius - (outerRadius - middleRadius) * cos(50.0 / 180 * Math.PI)) * density).toFloat(),
            ((outerRadius - (outerRadius - middleRadius) * sin(50.0 / 180 * Math.PI)) * density).toFloat()) }
    /**
     * Slot 3 button centre, (135, 40) dp; the middle and downer variants move the small ruler to y
     * = 35 and y = 25 dp.
     */
    private val twentyUpperCenter by lazy { Pair(outerRadius * density, btnRadius * density) }
    private val twentyMiddleCenter by lazy { Pair(outerRadius * density, middleRadius * density) }
    private val twentyDownerCenter by lazy { Pair(outerRadius * density, upperRadius * density) }

    /**
     * setScale resets baseMatrix first; the translation then puts the scaled bitmap's centre on
     * the target, since its half width is (radius - stroke) * density.
     */
    private val oneUpperMatrix: Matrix by lazy {
        baseMatrix.setScale(twentyScale, twentyScale)
        baseMatrix.postTranslate(oneUpperCenter.first - (upperRadius - strokeWidth) * density,
                oneUpperCenter.second - (upperRadius - strokeWidth) * density)

        // Copied because baseMatrix is rewritten by the next lazy that runs.
        return@lazy Matrix(baseMatrix)
    }
    private val oneMiddleMatrix: Matrix by lazy {
        baseMatrix.setScale(twentyScale, twentyScale)
        baseMatrix.postTranslate(oneMiddleCenter.first - (upperRadius - strokeWidth) * density,
                oneMiddleCenter.second - (upperRadius - strokeWidth) * density)

        return@lazy Matrix(baseMatrix)
    }
    /**
     * Slot 1 ruler at full button size; the log prints the scale frozen here.
     */
    private val oneDownerMatrixLazy: Matrix  by lazy {
        SinkLogger.d(logTag, "" + oneScale)
        baseMatrix.setScale(oneScale, oneScale)
        baseMatrix.postTranslate(oneDownerCenter.first - (btnRadius - strokeWidth) * density, oneDownerCenter.second
                - (btnRadius - strokeWidth) * density)

        return@lazy Matrix(baseMatrix)
    }
    /**
     * Used in slot 3, with the ten ruler moved toward the left and away from the button at the
     * top.
     */
    private val tenUpperMatrix: Matrix by lazy {
        baseMatrix.setScale(tenScale, tenScale)
        baseMatrix.postTranslate(tenUpperCenter.first - (middleRadius - strokeWidth) * density, tenUpperCenter.second
                - (middleRadius - strokeWidth) * density)

        return@lazy Matrix(baseMatrix)
    }
    private val tenMiddleMatrix: Matrix by lazy {
        baseMatrix.setScale(oneScale, oneScale)
        baseMatrix.postTranslate(tenMiddleCenter.first - (btnRadius - strokeWidth) * density, tenMiddleCenter.second
                - (btnRadius - strokeWidth) * density)

        return@lazy Matrix(baseMatrix)
    }
    /**
     * Slot 1 placement of the ten ruler at 50°.
     */
    private val tenDownerMatrixLazy: Matrix by lazy {
        baseMatrix.setScale(tenScale, tenScale)
        baseMatrix.postTranslate(tenDownerCenter.first - (middleRadius - strokeWidth) * density,
                tenDownerCenter.second - (middleRadius - strokeWidth) * density)

        return@lazy Matrix(baseMatrix)
    }
    /**
     * Slot 3: the ruler at index 2 becomes the big one on the button's top position.
     */
    private val twentyUpperMatrix: Matrix by lazy {
        baseMatrix.setScale(oneScale, oneScale)
        baseMatrix.postTranslate(twentyUpperCenter.first - (btnRadius - strokeWidth) * density, twentyUpperCenter.second
                - (btnRadius - strokeWidth) * density)

        return@lazy Matrix(baseMatrix)
    }
    private val twentyMiddleMatrix: Matrix by lazy {
        baseMatrix.setScale(twentyScale, twentyScale)
        baseMatrix.postTranslate(twentyMiddleCenter.first - (upperRadius - strokeWidth) * density,
                twentyMiddleCenter.second - (upperRadius - strokeWidth) * density)

        return@lazy Matrix(baseMatrix)
    }
    private val twentyDownerMatrixLazy: Matrix by lazy {
        baseMatrix.setScale(twentyScale, twentyScale)
        baseMatrix.postTranslate(twentyDownerCenter.first - (upperRadius - strokeWidth) * density,
                twentyDownerCenter.second - (upperRadius - strokeWidth) * density)

        return@lazy Matrix(baseMatrix)
    }

    /**
     * Zero rotation: slot 3 already sits in the test strip.
     */
    private val twentyEnlargeMatrix: Matrix by lazy {
        baseMatrix.setRotate(0f, outerRadius * density, outerRadius * density)
        return@lazy Matrix(baseMatrix)
    }

    /**
     * A 45° clockwise turn about (135, 135) dp takes tenMiddleCenter to about (135, 40) dp.
     */
    private val tenEnlargeMatrix: Matrix by lazy {
        baseMatrix.setRotate(45f, outerRadius * density, outerRadius * density)
        return@lazy Matrix(baseMatrix)
    }

    /**
     * A 90° turn about the dial centre takes slot 1's centre (40, 135) dp to (135, 40) dp.
     */
    private val oneEnlargeMatrix: Matrix by lazy {
        baseMatrix.setRotate(90f, outerRadius * density, outerRadius * density)
        return@lazy Matrix(baseMatrix)
    }

    //endregion
}
