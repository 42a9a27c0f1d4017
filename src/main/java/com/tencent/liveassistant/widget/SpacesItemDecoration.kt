package com.tencent.liveassistant.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtil

/**
 * Constructor values are pixels; use create to pass dp. Every item gets the same four margins
 * regardless of its position.
 */
class SpacesItemDecoration(
    private val leftDpx: Int,
    private val rightPx: Int,
    private val topPx: Int,
    private val bottomPx: Int
) : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * Creates a new instance of [SpacesItemDecoration] with the specified spacing in dp.
         *
         * @param context The context to be used for converting dp to pixels.
         * @param leftDp The left margin in dp.
         * @param rightDp The right margin in dp.
         * @param topDp The top margin in dp.
         * @param bottomDp The bottom margin in dp.
         * @return A new instance of [SpacesItemDecoration].
         */
        @JvmStatic
        fun create(context: Context, leftDp: Float, rightDp: Float, topDp: Float, bottomDp: Float) =
            SpacesItemDecoration(
                leftDpx = DensityUtil.dip2px(context, leftDp),
                rightPx = DensityUtil.dip2px(context, rightDp),
                topPx = DensityUtil.dip2px(context, topDp),
                bottomPx = DensityUtil.dip2px(context, bottomDp)
            )
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Example: left and right of 8 px leave 16 px between horizontal neighbours but only 8 px
        // at the list edges.
        outRect.left = leftDpx
        outRect.right = rightPx
        outRect.top = topPx
        outRect.bottom = bottomPx
    }
}
