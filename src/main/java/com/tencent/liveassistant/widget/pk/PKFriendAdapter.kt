package com.tencent.liveassistant.widget.pk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SInviteItem
import com.tencent.liveassistant.databinding.PkInviteFriendItemBinding

/**
 * PK邀请好友列表：头像、昵称、段位、排名和人气，点击条目邀请该主播PK
 */
class PKFriendAdapter : RecyclerView.Adapter<PKFriendAdapter.FriendHolder>() {

    interface OnInviteItemClickListener {
        fun onItemClick(item: SInviteItem)
    }

    private val mItems = ArrayList<SInviteItem>()
    private var mListener: OnInviteItemClickListener? = null

    fun setOnInviteItemClickListener(listener: OnInviteItemClickListener) {
        mListener = listener
    }

    fun setData(items: List<SInviteItem>) {
        mItems.clear()
        mItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendHolder {
        return FriendHolder(PkInviteFriendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: FriendHolder, position: Int) {
        val item = mItems[position]
        val binding = holder.binding
        // 绑定类的字段名与布局 id 不对应：classHint 为昵称(name)，anchorName 为段位(level_str)，status 为排名(rank)
        binding.avatar.setImageURI(item.face_url)
        binding.classHint.text = item.nick_name
        binding.classIcon.setImageResource(PkViewHelper.getPkClassIconSmall(item.cur_level))
        binding.anchorName.text = item.cur_level
        binding.status.text = "${item.cur_rank}名"
        binding.content.text = item.cur_popularity.toString()
        binding.root.setOnClickListener(View.OnClickListener { mListener?.onItemClick(item) })
    }

    class FriendHolder(val binding: PkInviteFriendItemBinding) : RecyclerView.ViewHolder(binding.root)
}
