/*
 * Shows a fixed list of four stickers in a RecyclerView and reports which one the user taps.
 * Binding attaches this adapter as the click handler of each item's root view and stores the
 * item's position in the view's tag. The click handler reads that tag back to find the sticker. It
 * then forwards the sticker to the listener set through setOnItemClickListener.
 */
package com.tencent.liveassistant.widget.live

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.liveassistant.R
import com.tencent.liveassistant.data.model.sticker.StickerItem

class StickerPanelAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    /**
     * Filled once in init and never changed afterwards, so getItemCount always returns 4.
     */
    private val itemList: MutableList<StickerItem> = ArrayList()

    init {
        itemList.add(StickerItem(0, 0))
        itemList.add(StickerItem(1, 0))
        itemList.add(StickerItem(2, 1))
        itemList.add(StickerItem(3, 1))
    }

    private var itemClickListener: OnItemClickListener? = null


    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only ever returns a StickerViewHolder.
        var vh: StickerViewHolder = holder as StickerViewHolder
        var sticker = itemList[position]
        vh.rootView.setOnClickListener(this)
        // The tag holds the position at bind time, so onClick can look up the sticker without
        // keeping a reference to the holder.
        vh.rootView.tag = position

        vh.imageView.setImageResource(sticker.resId)

    }

    override fun onClick(v: View?) {

        // Views without an Int tag are ignored, as is a missing view.
        if (v != null && v.tag is Int) {
            val position = v.tag as Int
            // If no listener has been set, taps are dropped silently.
            if (v.id == R.id.sticker_panel_item_root && itemClickListener != null) {
                itemClickListener?.onItemClick(itemList[position])
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var view: View = LayoutInflater.from(parent.context).inflate(R.layout.sticker_panel_item, parent, false)

        return StickerViewHolder(view)
    }

    /**
     * Replaces any earlier listener, so only one receives clicks.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    companion object {
    }

    interface OnItemClickListener {
        fun onItemClick(item: StickerItem)
    }
    class StickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.sticker_panel_item_img)
        var rootView: View = itemView.findViewById(R.id.sticker_panel_item_root)
    }

}
