/*
 * Swallows 64 without a transition, switches to mClosedPkState on a close (134), and hands every
 * other message to the parent state.
 */
package com.tencent.liveassistant.pkstate

import android.os.Message

/**
 * 准备pk态：匹配成功，等待pk开始(80)
 */
class PreparingPkState : BasePkState() {

    override fun processMessage(msg: Message?): Boolean {
        when (msg?.what) {
            64 -> return true
            134 -> {
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mClosedPkState)
                return true
            }
        }
        return super.processMessage(msg)
    }
}
