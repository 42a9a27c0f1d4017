/*
 * Swallows a repeated pk result (112), moves to mClosedPkState on a close (134), and passes every
 * other message up to the parent state.
 */
package com.tencent.liveassistant.pkstate

import android.os.Message

/**
 * pk已结束：等待进入惩罚(128)
 */
class FinishedPkState : BasePkState() {

    override fun processMessage(msg: Message?): Boolean {
        when (msg?.what) {
            112 -> return true
            134 -> {
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mClosedPkState)
                return true
            }
        }
        return super.processMessage(msg)
    }
}
