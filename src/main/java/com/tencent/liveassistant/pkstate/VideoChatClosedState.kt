/*
 * A 176 arriving here moves the machine to mUninitPkState; a close (134) is swallowed, and
 * anything else goes to the parent state.
 */
package com.tencent.liveassistant.pkstate

import android.os.Message

/**
 * 视频聊天已关闭：StartingPkState 切到本状态后再发一次 176，由本状态回到未初始化
 */
class VideoChatClosedState : BasePkState() {

    override fun processMessage(msg: Message?): Boolean {
        when (msg?.what) {
            176 -> {
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mUninitPkState)
                return true
            }
            134 -> return true
        }
        return super.processMessage(msg)
    }
}
