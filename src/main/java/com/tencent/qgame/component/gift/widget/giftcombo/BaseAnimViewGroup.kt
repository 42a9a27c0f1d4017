/*
 * A RelativeLayout base for animated gift-combo views that keeps the two standard constructors and
 * changes only measurement, so every child is measured before RelativeLayout's own pass.
 */
package com.tencent.qgame.component.gift.widget.giftcombo

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.RelativeLayout

open class BaseAnimViewGroup : RelativeLayout {
    private var lastFrameTime: Long = 0
    private var frames: Int = 0
    private var fps: Int = 0
    private var fpsPaint: Paint? = null

    constructor(context: Context) : super(context)

    /**
     * Each child gets a measured size from this group's full specs first, so children already have
     * dimensions when RelativeLayout's own onMeasure applies its rules.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    protected fun printFps(canvas: Canvas?) {

    }

}
