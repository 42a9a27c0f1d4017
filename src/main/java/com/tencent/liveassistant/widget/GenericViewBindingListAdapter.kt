/*
 * Adapter that inflates every row from one data-binding layout and hands each binding, item and
 * position to the bindItem function. It holds its own copy of the items, which setItems replaces
 * as a whole.
 */
package com.tencent.liveassistant.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of items each shown by one data-bound layout: bindItem gets the row's binding, its item and
 * its position, and sets the row's variables.
 */
class GenericViewBindingListAdapter<T>(
    private val layoutId: Int,
    private val bindItem: (itemBinding: ViewDataBinding, item: T, position: Int) -> Unit
) : RecyclerView.Adapter<GenericViewBindingListAdapter.BindingHolder>() {

    private val items: MutableList<T> = ArrayList()

    fun setItems(newItems: List<T>) {
        items.clear()
        // Copies the list, so later changes to the caller's list are not seen until the next
        // setItems; every row then rebinds.
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun getItems(): List<T> = items

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        bindItem(holder.binding, items[position], position)
        // Applies the variables bindItem set now rather than on the next frame, so the row is
        // measured with its content.
        holder.binding.executePendingBindings()
    }

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
