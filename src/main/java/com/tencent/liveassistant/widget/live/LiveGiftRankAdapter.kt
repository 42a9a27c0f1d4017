/*
 * Shows a ranked list of gift senders in a RecyclerView and reports taps on a row. updateRankList
 * replaces the whole list and triggers a full rebind. During binding, each row gets styling based
 * on its position, an avatar loaded through Fresco, a formatted gift value, and its position
 * stored as a tag on the clickable panel. The adapter is that panel's click listener: onClick
 * reads the tag back and passes the position and user id to the listener registered through
 * setOnItemClickListener.
 */
package com.tencent.liveassistant.widget.live

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.liveassistant.R
import com.facebook.drawee.backends.pipeline.Fresco

class LiveGiftRankAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    /**
     * Holds the ranking in display order. Index 0 is drawn as first place.
     */
    private val itemList: MutableList<LiveGiftUserItem> = mutableListOf()

    /**
     * Stays null until setOnItemClickListener is called. Until then, clicks are silently ignored.
     */
    private var itemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LMViewHolder
        
        val item = itemList[position]
        // Holders are recycled, so every branch sets the medal visibility, the avatar ring and the
        // score background. A row first bound at position 0 and later reused at position 5 would
        // otherwise keep its first-place medal.
        when (position) {
            0 -> {
                holder.rankImage.visibility = View.VISIBLE
                holder.rankImage.setImageResource(R.drawable.gift_rank_1)
                loadIcon(holder.iconImage, item.iconUrl, R.drawable.gift_rank_circle_1, R.drawable.gift_rank_default_icon)
                holder.scoreText.setBackgroundResource(R.drawable.gift_rank_rect_1)
            }
            1 -> {
                holder.rankImage.visibility = View.VISIBLE
                holder.rankImage.setImageResource(R.drawable.gift_rank_2)
                loadIcon(holder.iconImage, item.iconUrl, R.drawable.gift_rank_circle_2, R.drawable.gift_rank_default_icon)
                holder.scoreText.setBackgroundResource(R.drawable.gift_rank_rect_2)
            }
            2 -> {
                holder.rankImage.visibility = View.VISIBLE
                holder.rankImage.setImageResource(R.drawable.gift_rank_3)
                loadIcon(holder.iconImage, item.iconUrl, R.drawable.gift_rank_circle_3, R.drawable.gift_rank_default_icon)
                holder.scoreText.setBackgroundResource(R.drawable.gift_rank_rect_3)
            }

            else -> {
                holder.rankImage.visibility = View.GONE
                loadIcon(holder.iconImage, item.iconUrl, R.drawable.gift_rank_circle_default, R.drawable.gift_rank_default_icon)
                holder.scoreText.setBackgroundResource(R.drawable.gift_rank_rect_default)
            }
        }

       // Gift values below 10000 are shown exactly; larger ones are shown in units of 10000 (see
       // changeGiftValueToString).
       holder.scoreText.text = changeGiftValueToString(item.giftValue.toLong())

       // The position saved here is what onClick later uses to look up the item, so it must be
       // refreshed on every bind.
       holder.panelRoot.tag = position
       holder.panelRoot.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        if (null == v || v.tag !is Int) {
            return
        }
        val position: Int = v.tag as Int

        // The lookup uses the position saved at the last bind. The list is only replaced through
        // updateRankList, which triggers a full rebind.
        itemClickListener?.let {
            val item = itemList[position]
            it.onItemClick(position, item.userId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.live_gift_rank_item, parent, false)
        return LMViewHolder(view)
    }

    class LMViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rankImage: ImageView = itemView.findViewById<ImageView>(R.id.rank_img)
        var iconImage: SimpleDraweeView = itemView.findViewById<SimpleDraweeView>(R.id.git_rank_icon_img)
        var scoreText: TextView = itemView.findViewById<TextView>(R.id.git_rank_item_score)
        var panelRoot: View = itemView.findViewById<View>(R.id.panel_root)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    interface OnItemClickListener {
        /**
         * item click listener
         *
         * @param pos item index
         * @param uid user id
         */
        fun onItemClick(pos:Int, uid:Long)

    }

    /**
     * For example, 9999 gives "9999". 15000 gives 1.5, which the %.0f format rounds to "2万". 12345
     * gives 1.2345, which becomes "1万".
     */
    fun changeGiftValueToString(value:Long): String {
        var giftValueDes = ""
        if (value < 10000) {
            giftValueDes = String.format("%d",value)
        } else {
            val floatVale: Double = value / 10000.0
            giftValueDes = String.format("%.0f万", floatVale)
        }
        return giftValueDes
    }

    /**
     * Passing the old controller lets Fresco reuse it when a recycled view gets a new image.
     */
    private fun loadIcon(iconView: SimpleDraweeView?, iconUrl: String?, imageResId: Int, placeHolderResId:Int) {
        val uri = Uri.parse(iconUrl)
        val controller = Fresco.newDraweeControllerBuilder().setUri(uri)
                .setOldController(iconView!!.getController())
                .build()
        iconView.setController(controller)


        // The background drawable is the coloured ring behind the avatar. A resource id of 0
        // clears it, so no ring is left over from an earlier binding.
        if (0 != imageResId) {
            iconView.hierarchy.setBackgroundImage(iconView.context?.resources?.getDrawable(imageResId, null))
        }else{
            iconView.hierarchy.setBackgroundImage(null)
        }

        // The placeholder stays visible until the image has loaded. An id of 0 removes it.
        if (0 != placeHolderResId) {
            iconView.hierarchy.setPlaceholderImage(placeHolderResId)
        } else {
            iconView.hierarchy.setPlaceholderImage(null)
        }

        iconView.invalidate()
    }

    /**
     * Clears and refills the list, then forces every visible row to rebind. This also resets the
     * position tags used by onClick.
     */
    fun updateRankList(list: List<LiveGiftUserItem>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }
}
