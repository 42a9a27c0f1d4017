/*
 * Swallows repeats of the start message (80), switches to mClosedPkState on a close (134), and
 * hands every other message to the parent state.
 */
package com.tencent.liveassistant.pkstate

import android.os.Message

/**
 * pk中：等待pk进入结束阶段(96)
 */
class LivePkState : BasePkState() {

    override fun processMessage(msg: Message?): Boolean {
        when (msg?.what) {
            80 -> return true
            134 -> {
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mClosedPkState)
                return true
            }
        }
        return super.processMessage(msg)
    }
}
