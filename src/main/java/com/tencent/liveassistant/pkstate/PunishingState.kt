/*
 * Swallows repeated 128, hands a close (134) to mClosedPkState, and on an early-end request (129)
 * marks the requesting side and moves to mPunishingWaitState; other messages go to the parent.
 */
package com.tencent.liveassistant.pkstate

import android.os.Message

/**
 * 惩罚中：一方申请提前结束惩罚(129，obj 为是否本方申请)进入惩罚等待
 */
class PunishingState : BasePkState() {

    override fun processMessage(msg: Message?): Boolean {
        when (msg?.what) {
            128 -> return true
            129 -> {
                // setOwner runs before the transition so the wait state already knows the side; a
                // null or non-Boolean obj counts as not ours.
                mPkStateMachine?.mPunishingWaitState?.setOwner(msg.obj as? Boolean ?: false)
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mPunishingWaitState)
                return true
            }
            134 -> {
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mClosedPkState)
                return true
            }
        }
        return super.processMessage(msg)
    }
}
