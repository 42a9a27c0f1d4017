package com.tencent.liveassistant.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of items each shown by one plain layout: bindItem fills the row's view from its item and
 * position; onItemClick, when given, is called with the tapped row.
 */
class SimpleRecyclerAdapter<T>(
    private val items: MutableList<T>,
    private val layoutId: Int,
    private val onItemClick: ((view: View, item: T, position: Int) -> Unit)?,
    private val bindItem: (view: View, item: T, position: Int) -> Unit
) : RecyclerView.Adapter<SimpleRecyclerAdapter.Holder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        bindItem(holder.itemView, item, position)
        val click = onItemClick
        if (click != null) {
            holder.itemView.setOnClickListener { click(it, item, position) }
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
