/*
 * Backs a RecyclerView of game tags. updateGameTag or clear replaces the held list and triggers a
 * full rebind. Each bound row shows the item's name, shows or hides its image according to hasTag,
 * and stores its adapter position in the root view's tag. The adapter is also the click listener
 * for every row: it reads that stored position back and passes the matching item to the registered
 * OnItemClickListener.
 */
package com.tencent.liveassistant.widget.gametag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.liveassistant.R

import java.util.ArrayList

class GameTagAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    private var mItemClickListener: OnItemClickListener? = null
    private val mItemList: MutableList<GameTagAdapterItem> = ArrayList()

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * have no effect until this is called again.
     */
    fun updateGameTag(list: List<GameTagAdapterItem>) {
        mItemList.clear()
        mItemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val contentView = LayoutInflater.from(parent.context)
                .inflate(R.layout.live_game_tag_item,
                        parent,
                        false)
        return GameTagViewHolder(contentView)
    }

    override fun getItemCount(): Int {
        return mItemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val gameTagViewHolder = holder as GameTagViewHolder
        val item = mItemList[position]
        if (item.hasTag) {
            gameTagViewHolder.itemImage.visibility = View.VISIBLE
        } else {
            gameTagViewHolder.itemImage.visibility = View.GONE
        }
        gameTagViewHolder.itemText.text = item.name
        // One listener instance serves all rows; the position set as the tag on the next line is
        // the only way onClick knows which row was tapped.
        gameTagViewHolder.itemRoot.setOnClickListener(this)
        gameTagViewHolder.itemRoot.tag = position
    }

    override fun onClick(view: View?) {
        // Views without an Int tag are ignored. The size check skips a stale position, for example
        // one left over from a row bound before clear or a shorter update.
        if (view?.tag is Int) {
            val position = view.tag as Int
            when (view.id) {
                R.id.game_tag_item_root -> {
                    if (position < mItemList.size)
                        mItemClickListener?.onItemClick(mItemList[position])
                }
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mItemClickListener = listener
    }

    fun clear() {
        mItemList.clear()
        notifyDataSetChanged()
    }

    class GameTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemImage: ImageView = itemView.findViewById(R.id.game_tag_item_img)
        var itemText: TextView = itemView.findViewById(R.id.game_tag_item_text)
        var itemRoot: View = itemView.findViewById(R.id.game_tag_item_root)
    }

    interface OnItemClickListener {
        fun onItemClick(item: GameTagAdapterItem)
    }
}
