/*
 * Handles PK messages while no PK is set up: each known msg.what code moves the owning state
 * machine straight to the matching state or reports an error, and returns true. Codes 33 and 17
 * both lead to the connecting state. Any other code returns false.
 */
package com.tencent.liveassistant.pkstate

import android.os.Message

/**
 *  description: 未初始化状态
 */
class UninitPkState : BasePkState() {

    /**
     * A null msg gives a null what, which matches no branch and returns false. If mPkStateMachine
     * is null, the ?. skips the call and its !! argument, yet the branch still returns true.
     */
    override fun processMessage(msg: Message?): Boolean {
        when (msg?.what) {
            48 -> {// 被邀请PK
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mBeInvitingPkState)
                return true
            }

            16 -> {// 开始匹配
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mMatchingPkState)
                return true
            }

            32 -> {// 开始邀请PK
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mInvitingPkState)
                return true
            }

            33 -> {// 开始建立连接
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mConnectingPkState)
                return true
            }

            17 -> {// 开始建立连接
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mConnectingPkState)
                return true
            }

            64 -> {// 匹配结果
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mPreparingPkState)
                return true
            }

            67 -> {// 视频聊天
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mVideoChattingState)
                return true
            }

            80 -> {// Pk中
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mLivePkState)
                return true
            }

            96 -> {// Pk完成中
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mFinishingPkState)
                return true
            }

            112 -> {// Pk已完成
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mFinishedPkState)
                return true
            }

            128 -> {// Pk结果惩罚中
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mPunishingState)
                return true
            }

            // msg.obj is passed only if it is a String; otherwise onError gets null.
            4096 -> {// 当前无可用PK对象
                mPkStateMachine?.onError(
                    4096, msg.obj as? String
                )
                return true
            }

            // Each of the four failure codes is reported to onError as its own code.
            4097, 4098, 4100, 4099 -> {// 请求连麦失败
                mPkStateMachine?.onError(
                    msg.what, msg.obj as? String
                )
                return true
            }
        }
        // Reached for any code not listed above, so this state does not consume it.
        return false
    }
}
