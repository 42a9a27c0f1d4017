/*
 * Fills each row of a PK invite list from an SInviteItem and passes a tap on a row to the listener
 * given to setOnInviteItemClickListener. The base InviteFriendAdapter calls inflate to build a row
 * binding and bind to fill it for an item.
 */
package com.tencent.liveassistant.widget.pk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SInviteItem
import com.tencent.liveassistant.databinding.PkInviteFriendItemBinding
import com.tencent.liveassistant.widget.InviteFriendAdapter

/**
 * PK邀请好友列表：头像、昵称、段位、排名和人气，点击条目邀请该主播PK
 */
class PKFriendAdapter : InviteFriendAdapter<PkInviteFriendItemBinding>() {

    interface OnInviteItemClickListener {
        fun onItemClick(item: SInviteItem)
    }

    /**
     * Null until set, and a tap before then does nothing.
     */
    private var mListener: OnInviteItemClickListener? = null

    fun setOnInviteItemClickListener(listener: OnInviteItemClickListener) {
        mListener = listener
    }

    override fun inflate(parent: ViewGroup): PkInviteFriendItemBinding {
        return PkInviteFriendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bind(binding: PkInviteFriendItemBinding, item: SInviteItem) {
        // 绑定类的字段名与布局 id 不对应：classHint 为昵称(name)，anchorName 为段位(level_str)，status 为排名(rank)
        binding.avatar.setImageURI(item.face_url)
        binding.classHint.text = item.nick_name
        binding.classIcon.setImageResource(PkViewHelper.getPkClassIconSmall(item.cur_level))
        binding.anchorName.text = item.cur_level
        // The rank gets the 名 suffix, so a rank of 3 shows as "3名".
        binding.status.text = "${item.cur_rank}名"
        binding.content.text = item.cur_popularity.toString()
        // Set again on every bind, so a recycled row reports the item it now shows.
        binding.root.setOnClickListener(View.OnClickListener { mListener?.onItemClick(item) })
    }
}
