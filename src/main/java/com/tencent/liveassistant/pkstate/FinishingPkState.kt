/*
 * Swallows a repeated 96 while scoring, switches to mClosedPkState on a close (134), and leaves
 * other messages to the parent; the safe call skips the switch when no machine is set.
 */
package com.tencent.liveassistant.pkstate

import android.os.Message

/**
 * pk即将结束（算分中）：等待pk结果(112)
 */
class FinishingPkState : BasePkState() {

    override fun processMessage(msg: Message?): Boolean {
        when (msg?.what) {
            96 -> return true
            134 -> {
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mClosedPkState)
                return true
            }
        }
        return super.processMessage(msg)
    }
}
