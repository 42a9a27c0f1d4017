/*
 * Shows the entries of a "more" panel in a RecyclerView and turns a tap into a callback.
 * updateItemList replaces the entries and rebinds every row. Each bind sets the row's name and
 * icon URL and stores the row's position as a tag on its root view. The adapter itself handles
 * clicks on that root: onClick reads the stored position and passes the entry's jump URL, weex
 * flag, full-screen flag and id to the listener registered through setOnItemClickListener.
 */
package com.tencent.liveassistant.widget.live

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.liveassistant.R
import com.tencent.liveassistant.data.config.json.LiveMoreItem

/**
 * Live More Panel Adapter
 *
 * @see androidx.recyclerview.widget.RecyclerView.Adapter
 */
class LiveMoreAdapter(val mContext: Context, val mLiveType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    private val itemList: MutableList<LiveMoreItem> = mutableListOf()

    private var itemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LiveMoreViewHolder

        val moreItem = itemList[position]
        holder.nameText.text = moreItem.name
        holder.iconImage.setImageURI(moreItem.iconUrl)

        // The tag is written on every bind because recycled rows change position.
        holder.panelRoot.setOnClickListener(this)
        holder.panelRoot.tag = position
    }

    /**
     * Clicks on views without an Int tag are ignored, since the position is needed to find the
     * entry.
     */
    override fun onClick(v: View?) {
        if (null == v || v.tag !is Int ) {
            return
        }

        val position:Int = v.tag as Int

        // Only the panel root with id more_panel_root triggers the callback. That is the same view
        // whose tag and listener are set in onBindViewHolder.
        when (v!!.id) {
            R.id.more_panel_root -> {
                val liveMoreItem = itemList[position]
                itemClickListener?.let {
                    it.onItemClick(liveMoreItem.jumpUrl, liveMoreItem.isWeex, liveMoreItem.isFullScreen, liveMoreItem.id)
                }

                // After a click, all rows are rebound whether or not a listener was registered.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.live_more_panel_item, parent, false)
        return LiveMoreViewHolder(view)
    }

    /**
     * Replaces the entries entirely rather than merging them, so duplicates are removed only if
     * the caller leaves them out.
     */
    fun updateItemList(newItems: List<LiveMoreItem>) {
        itemList.clear()
        itemList.addAll(newItems)
        notifyDataSetChanged()
    }

    class LiveMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iconImage: SimpleDraweeView = itemView.findViewById<SimpleDraweeView>(R.id.more_panel_item_img)
        var nameText: TextView = itemView.findViewById<TextView>(R.id.more_panel_item_des)
        var panelRoot:View = itemView.findViewById<View>(R.id.more_panel_root)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    interface OnItemClickListener {
        /**
         * Item on click listener
         *
         * @param jumpUrl web url
         * @param isWeex is weex view
         * @param isFullScreen full screen if true
         * @param id id
         */
        fun onItemClick(jumpUrl: String, isWeex: Boolean, isFullScreen: Boolean, id:String)
    }

    companion object
}
