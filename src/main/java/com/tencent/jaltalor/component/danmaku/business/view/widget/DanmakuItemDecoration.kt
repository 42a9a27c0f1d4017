/*
 * Sets the spacing around danmaku items in a RecyclerView. The position given at construction, not
 * each item's adapter position, picks the vertical rule: mode 0 pads the view evenly to fill a
 * text-line-based block, mode 1 uses half or a quarter of spacing, and any other mode adds spacing
 * below. Horizontal lists get spacing only on the right.
 */
package com.tencent.jaltalor.component.danmaku.business.view.widget

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.color.util.DanmakuUtils
import app.danmaku.binding.layouts.AppHolder
import app.danmaku.binding.layouts.DanmakuResources
import app.util.DensityUtil

class DanmakuItemDecoration @JvmOverloads constructor(private val spacing: Int, private var position: Int, private var vertical: Boolean = true) : RecyclerView.ItemDecoration() {

    fun setVertical(v: Boolean) {
        vertical = v
    }

    fun isVertical(): Boolean {
        return vertical
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (vertical) {
            when (position) {
                0 -> {
                    outRect.top = computeVerticalOffset(view)
                    outRect.bottom = computeVerticalOffset(view)
                }
                1 -> {
                    // The tag can hold either the resource id or the resolved string, and either
                    // one counts as a match. A match gets spacing / 4 instead of spacing / 2, so
                    // spacing 10 gives 2 instead of 5 because of integer division.
                    outRect.top = if (view.tag == DanmakuResources.StringRes.danmaku_tag_with_bg
                            || view.tag == AppHolder.application.getString(DanmakuResources.StringRes.danmaku_tag_with_bg))
                        spacing / 4 else spacing / 2
                    outRect.bottom = if (view.tag == DanmakuResources.StringRes.danmaku_tag_with_bg
                            || view.tag == AppHolder.application.getString(DanmakuResources.StringRes.danmaku_tag_with_bg)) spacing / 4 else spacing / 2
                }

                else -> {
                    outRect.bottom = spacing
                }
            }
        } else {
            outRect.right = spacing
        }

    }

    /**
     * Pads the view so that it reaches the smallest height of the form n * textSize + (n - 1) *
     * spacing + 2 * spacing that is not below its measured height. For example, textSize 30,
     * spacing 10 and a measured height of 95 give 50, then 90, then 130, so the offset is 35, and
     * half of that truncates to 17 on each side. Tagged views skip this and get spacing / 2.
     */
    private fun computeVerticalOffset(view: View): Int {
        if (view.tag == DanmakuResources.StringRes.danmaku_tag_with_bg
                || view.tag == AppHolder.application.getString(DanmakuResources.StringRes.danmaku_tag_with_bg)) {
            return spacing / 2
        }
        val viewIsTextView = view is TextView
        // Views that are not a TextView use the default danmaku size, converted from dp to pixels.
        var textSize = if (viewIsTextView) (view as TextView).textSize else DensityUtil.dp2pxFloat(view.context, DanmakuUtils.danmakuDefaultSizeDp.toFloat())
        //使用前需要先调用view.measure方法，否则测量数据无效
        view.measure(0, 0)
        //找到能容纳view高度的最少行数
        var n = 1
        while ((n * textSize + (n - 1) * spacing + spacing * 2) < view.measuredHeight) {
            n++
        }
        var offset = (n * textSize + (n - 1) * spacing + spacing * 2) - view.measuredHeight
        return (offset / 2).toInt()
    }
}
