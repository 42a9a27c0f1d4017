/*
 * Fills each invite row from an SInviteItem: the avatar from face_url, the nickname, and a
 * fan-count line, with rows inflated from the context passed to the constructor. A tap on the
 * invite icon hands that row's item to the listener set through setItemClickListener.
 */
package com.tencent.liveassistant.widget.lm

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SInviteItem
import com.tencent.liveassistant.databinding.LmInviteFriendItemBinding
import com.tencent.liveassistant.widget.InviteFriendAdapter

/**
 * 连麦邀请好友列表：头像、昵称和粉丝数，点击邀请按钮发起连麦
 */
class LMFriendAdapter(private val mContext: Context) : InviteFriendAdapter<LmInviteFriendItemBinding>() {

    interface OnFriendItemClick {
        fun onItemClick(invite: SInviteItem)
    }

    private var mListener: OnFriendItemClick? = null

    fun setItemClickListener(listener: OnFriendItemClick) {
        mListener = listener
    }

    override fun inflate(parent: ViewGroup): LmInviteFriendItemBinding {
        return LmInviteFriendItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun bind(binding: LmInviteFriendItemBinding, item: SInviteItem) {
        // 绑定类的字段名与布局 id 不对应：inviteStatus 为昵称(txt_name)，nickname 为描述(txt_des)
        binding.avatar.setImageURI(item.face_url)
        binding.inviteStatus.text = item.nick_name
        binding.nickname.text = "粉丝 ${item.fans_num}"
        // The listener is read at click time, so a listener set after binding still receives the
        // tap; without one, the tap does nothing.
        binding.inviteIcon.setOnClickListener(View.OnClickListener { mListener?.onItemClick(item) })
    }
}
