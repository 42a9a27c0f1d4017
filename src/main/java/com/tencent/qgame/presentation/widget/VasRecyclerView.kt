/*
 * RecyclerView that claims it can always scroll vertically and holds a DST_IN paint.
 */
package com.tencent.qgame.presentation.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class VasRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {
    // Always reports that vertical scrolling is possible
    override fun canScrollVertically(direction: Int): Boolean {
        // Parents that ask whether it can scroll up or down therefore never see it as resting at
        // an edge.
        return true
    }

    /**
     * With DST_IN, drawing with this paint keeps existing pixels only where it draws, scaled by
     * the paint's alpha.
     */
    private val paint = Paint().apply {
        // 设置该Paint对象的转换模式为DST_IN
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        // 设置该Paint对象的颜色
        color = Color.parseColor("#71000000")
    }
}
