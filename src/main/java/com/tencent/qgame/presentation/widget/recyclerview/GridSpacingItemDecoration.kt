/*
 * Gives each grid item horizontal offsets from its column so columns share spacing, plus topOffset
 * above every row after the first.
 */
package com.tencent.qgame.presentation.widget.recyclerview

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    val spanCount: Int
    , private val spacing: Int
    , private val topOffset: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView
        , state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        // With spanCount 3 and spacing 30, columns get left/right 0/20, 10/10 and 20/0.
        outRect.left = spacing * column / spanCount
        outRect.right = spacing - spacing * (column + 1) / spanCount
        if (position >= spanCount) {
            outRect.top = topOffset
        }
    }
}
