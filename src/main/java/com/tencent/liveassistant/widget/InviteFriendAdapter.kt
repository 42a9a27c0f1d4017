/*
 * Base adapter for invite-friend lists. It keeps the invite items and a holder per row, while a
 * subclass supplies the row binding through inflate and fills it through bind.
 */
package com.tencent.liveassistant.widget

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SInviteItem

/**
 * 邀请好友列表（连麦、PK）：服务端下发的邀请条目，每行由 inflate 生成绑定、bind 填充
 */
abstract class InviteFriendAdapter<B : ViewDataBinding> : RecyclerView.Adapter<InviteFriendAdapter.FriendHolder<B>>() {

    private val mItems = ArrayList<SInviteItem>()

    fun setData(items: List<SInviteItem>) {
        // Copies the items, replacing the old ones, and redraws every row.
        mItems.clear()
        mItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendHolder<B> = FriendHolder(inflate(parent))

    override fun onBindViewHolder(holder: FriendHolder<B>, position: Int) {
        // Passes the item at the row's position; bind is not given the position itself.
        bind(holder.binding, mItems[position])
    }

    /** 生成一行的绑定 */
    protected abstract fun inflate(parent: ViewGroup): B

    /** 用条目填充一行，并设置点击 */
    protected abstract fun bind(binding: B, item: SInviteItem)

    class FriendHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
}
