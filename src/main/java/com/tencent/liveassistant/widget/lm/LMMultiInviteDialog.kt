/*
 * Shows a confirm dialog for an invitation, with the inviting anchor's avatar and nick at the top
 * and the other anchors' avatars in a horizontal list. The reject button counts down once per
 * second through a Handler, and the dialog dismisses itself when the count runs out. The caller
 * supplies the accept and reject listeners. Timing out only dismisses the dialog, without invoking
 * onCancel.
 */
package com.tencent.liveassistant.widget.lm

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.liveassistant.R
import com.tencent.liveassistant.account.AccountUtil
import com.tencent.liveassistant.data.model.lianmai.AnchorItem
import com.tencent.liveassistant.databinding.MultiInviteDialogBinding as CustomDialogLmMultiInviteBinding
import com.tencent.liveassistant.widget.CustomDialog
import com.tencent.liveassistant.widget.LinearLayoutManagerEx
import com.tencent.liveassistant.widget.SimpleRecyclerAdapter
import kotlin.jvm.internal.Ref

/**
 * countDown is in milliseconds, and the anchor whose id equals inviteAnchorId fills the header.
 */
class LMMultiInviteDialog constructor(
        private val ctx: Context,
        private val anchorItemList: List<AnchorItem>,
        private val inviteAnchorId: Long,
        private val countDown: Long,
        private val onConfirm: DialogInterface.OnClickListener,
        val onCancel: DialogInterface.OnClickListener)
    : CustomDialog(ctx, R.style.CustomDialog) {

    private lateinit var mViewBinding: CustomDialogLmMultiInviteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.custom_dialog_lm_multi_invite, null, false)

        val restList: MutableList<String> = mutableListOf()
        // The inviter fills the header and the current user is left out, so the list holds only
        // the remaining anchors; a missing face URL becomes an empty string, so that anchor still
        // gets a slot.
        anchorItemList.forEach {
            if (it.anchorId == inviteAnchorId) {
                mViewBinding.inviteAvatar.setImageURI(it.faceUrl)
                mViewBinding.inviteHint.text = it.nick
            } else if (it.anchorId != AccountUtil.getUid()) {
                restList.add(it.faceUrl ?: "")
            }
        }

        // The list is hidden when no other anchors remain, for example when the list holds only
        // the inviter and the current user.
        if (restList.size > 0) {
            mViewBinding.inviteList.visibility = View.VISIBLE
            val adapter = SimpleRecyclerAdapter(restList.toMutableList(), R.layout.custom_dialog_lm_multi_invite_item, null) { view: View, faceUrl: String, _: Int ->
                view.findViewById<SimpleDraweeView>(R.id.face).setImageURI(faceUrl)
            }
            mViewBinding.inviteList.run {
                itemAnimator = null
                setHasFixedSize(true)
                layoutManager = LinearLayoutManagerEx(ctx, RecyclerView.HORIZONTAL, false)
                this.adapter = adapter
            }
        } else {
            mViewBinding.inviteList.visibility = View.GONE
        }
        setCustomContentView(mViewBinding.root, -1, -2)

        setCanceledOnTouchOutside(false)

        val title = "是否接受邀请"
        setTitle(title)
        setMessage("")

        val countDownRef = Ref.LongRef()
        // Milliseconds are truncated to whole seconds, so 15500 becomes 15.
        countDownRef.element = (countDown / 1000)
        // 每隔1s更新一下倒计时
        val handler = @SuppressLint("HandlerLeak")
        object : Handler() {
            override fun handleMessage(msg: Message) {
                // Once the dialog is no longer showing, no further message is posted, which ends
                // the loop.
                if (!isShowing) return
                val remain: Long = countDownRef.element
                // The count is decremented before labelling: starting at 3, the button reads 2s,
                // 1s and 0s, and the next tick, about three seconds after the first, dismisses the
                // dialog.
                countDownRef.element --
                if (remain > 0) {
                    val cancel: String = "拒绝" + String.format("(%ds)", countDownRef.element)
                    setNegativeButton(cancel, onCancel)
                    sendEmptyMessageDelayed(1, 1000)
                } else {
                    dismiss()
                }
            }
        }
        // The first tick runs right away, so the reject label is set without waiting a second.
        handler.sendEmptyMessage(1)

        setPositiveButton("接受", onConfirm)
    }

    companion object {
        private const val TAG = "LMMultiInviteDialog"
    }
}
