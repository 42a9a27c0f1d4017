/*
 * Adds a header gap above list items where the section label changes, reading the sections list by
 * layout position, and hands header drawing to two optional callbacks. updateSections must fill
 * the list first; while it is empty no offsets are set and nothing is drawn.
 */
package com.tencent.qgame.presentation.widget.recyclerview

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SectionItemDecoration(
    private var onDrawSection: OnDrawSection? = null,
    private var onDrawOverSection: OnDrawOverSection? = null
) : RecyclerView.ItemDecoration() {
    companion object {
        const val TAG: String = "SectionItemDecoration"
    }

    private val sections = arrayListOf<String>()

    /**
     * 重新分类条目
     * @param sections 新的条目集合
     */
    fun updateSections(sections: List<String>) {
        // An empty update is ignored, so the previous labels stay in effect.
        if (sections.isEmpty()) return
        this.sections.clear()
        this.sections.addAll(sections)
    }

    interface OnDrawSection {

        val sectionHeight: Int

        /**
         * 条目绘制至 Canvas 时触发
         * @param canvas 画布
         * @param parent item's container
         * @param state see [RecyclerView.State]
         * @param sections 集合
         * @see [RecyclerView.ItemDecoration.onDraw]
         */
        fun drawSection(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State, sections: List<String>)
    }

    interface OnDrawOverSection {

        /**
         * 条目绘制至 Window
         * @param canvas 画布
         * @param parent item's container
         * @param state See [RecyclerView.State]
         * @param sections 集合
         * @see RecyclerView.ItemDecoration.onDrawOver
         */
        fun drawOverSection(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State, sections: List<String>)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (sections.isEmpty()) return
        // A view without RecyclerView layout params becomes -1 and gets no offset.
        val position = (view.layoutParams as? RecyclerView.LayoutParams)?.viewLayoutPosition ?: -1
        // Whenever labels exist the first item gets the gap, whatever its label; with no
        // onDrawSection the gap is 0.
        if (position == 0) {
            outRect.top = onDrawSection?.sectionHeight ?: 0
            return
        }
        // Positions past the end of the label list get no gap.
        if (position < 1 || position >= sections.size) return
        val i = sections[position]
        // For labels A, A, B only positions 0 and 2 get a gap; an empty label on either side
        // suppresses it.
        if (i.isNotEmpty() && sections[position - 1].isNotEmpty()) {
            if (i != sections[position - 1]) {
                outRect.top = onDrawSection?.sectionHeight ?: 0
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (sections.isEmpty()) return
        // onDraw paints beneath the item views and onDrawOver above them; both callbacks receive
        // the full label list.
        onDrawSection?.drawSection(c, parent, state, sections)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        if (sections.isEmpty()) return
        onDrawOverSection?.drawOverSection(canvas, parent, state, sections)
    }
}
