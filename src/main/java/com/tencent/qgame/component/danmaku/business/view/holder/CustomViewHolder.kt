/*
 * Shows danmaku items through custom views that outside code registers per Context. Registration
 * and lookup share a lock-guarded static map that holds each adapter weakly, keyed by the
 * Context's hashCode. When an item is bound, the holder first reuses a view cached under the
 * item's data.width. If that misses, it asks the adapters registered for its own root layout's
 * context, in registration order, and the first one that accepts creates the view. The chosen view
 * becomes the single child of the root layout before the adapter binds the item into it.
 */
package com.tencent.qgame.component.danmaku.business.view.holder

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuStyle
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuView as ItemStyle
import danmaku.BaseDanmaku
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class CustomViewHolder constructor(private val rootLayout: FrameLayout, style: DanmakuStyle, itemStyle: ItemStyle) : DanmakuStyleViewHolder<BaseDanmaku>(rootLayout, style, itemStyle) {

    companion object {
        // 以Context的hashCode为key保存已注册的自定义View适配器
        private val customHolderViewMap: ConcurrentHashMap<Int, ArrayList<WeakReference<CustomViewAdapter>>> = ConcurrentHashMap()
        private val lock = Object()

        /**
         * Registering the same adapter twice adds two entries, and lookup then checks it twice.
         */
        fun registerViewAdapter(context: Context, viewAdapter: CustomViewAdapter ) {
            synchronized(lock) {
                if (null == customHolderViewMap[context.hashCode()]) {
                    customHolderViewMap[context.hashCode()] = ArrayList()
                }
                customHolderViewMap[context.hashCode()]?.add(WeakReference(viewAdapter))
            }
        }

        /**
         * This removes every entry whose referent equals the adapter; contexts with no entry are
         * ignored.
         */
        fun unregisterViewAdapter(context: Context, viewAdapter: CustomViewAdapter) {
            synchronized(lock) {
                customHolderViewMap[context.hashCode()]?.let {
                    val it = it.iterator()
                    while (it.hasNext()) {
                        val next = it.next()
                        if (next.get() == viewAdapter) {
                            it.remove()
                        }
                    }
                }
            }
        }
    }

    /**
     * The cache is per holder and keyed by data.width, and a newer adapter match replaces the
     * entry under the same key.
     */
    private val viewMap = SparseArray<InnerHolder>()

    override fun bindData(baseDanmaku: BaseDanmaku) {
        getInnerHolder(baseDanmaku)?.apply {
            // Views are swapped only when the root does not already show this view, so repeated
            // binds of the same type keep the view attached.
            if (rootLayout.getChildAt(0) != view) {
                rootLayout.removeAllViews()
                rootLayout.addView(view)
            }
            viewAdapter.bindView(view, baseDanmaku)
        }
    }

    private fun getInnerHolder(baseDanmaku: BaseDanmaku): InnerHolder? {
        // A cached holder is reused only if its adapter still accepts the item; otherwise the
        // registered adapters are searched again.
        viewMap[baseDanmaku.data.width]?.takeIf { it.viewAdapter.accepts(baseDanmaku) }?.also {
            return it
        }
        synchronized(lock) {
            // A context with no registrations, or no accepting adapter, yields null, and bindData
            // then leaves the layout unchanged.
            customHolderViewMap[rootLayout.context.hashCode()]?.forEach {
                val adapter = it.get()
                if (null !== adapter && adapter.accepts(baseDanmaku)) {
                    val holder = InnerHolder(baseDanmaku.data.width, adapter.createView(rootLayout.context), adapter)
                    viewMap.put(baseDanmaku.data.width, holder)
                    return holder
                }
            }
        }
        return null
    }

    inner class InnerHolder constructor(val danmakuId: Int, val view: View, val viewAdapter: CustomViewAdapter)
}
