/*
 * State entered when a PK invite has been received. Entry schedules message 51 after a countdown
 * and exit cancels it, so the timeout can only fire while this state is active. Handled messages
 * pick their next state by isLMConnected, and unhandled ones fall through to BasePkState.
 */
package com.tencent.liveassistant.pkstate

import android.os.Message

/**
 * 被邀请PK状态
 */
class BeInvitingPkState : BasePkState() {

    override fun enter() {
        super.enter()
        // If the machine, its mPkStatusInfoRsp or countDown is null, the delay falls back to
        // 25000; for example, no response yet gives 25000.
        val countDown = mPkStateMachine?.mPkStatusInfoRsp?.countDown ?: 25000L
        // 倒计时结束后发出消息 51
        mPkStateMachine?.sendMessageDelayed(51, countDown)
    }

    override fun exit() {
        super.exit()
        // Removing 51 keeps a pending timeout from reaching whatever state comes next.
        mPkStateMachine?.removeMessageInfo(51)
    }

    override fun processMessage(message: Message?): Boolean {
        when(message?.what) {
            17 -> {
                if (isLMConnected()) {
                    mPkStateMachine?.transitionToState(mPkStateMachine?.mPreparingPkState!!)
                } else {
                    mPkStateMachine?.transitionToState(mPkStateMachine!!.mConnectingPkState)
                }
                return true
            }
            50 -> {
                if (isLMConnected()) {
                    mPkStateMachine?.transitionToState(mPkStateMachine?.mVideoChattingState!!)
                } else {
                    mPkStateMachine?.transitionToState(mPkStateMachine?.mUninitPkState!!)
                }
                return true
            }
            // The timeout is handled exactly like message 50.
            51 -> {
                if (isLMConnected()) {
                    mPkStateMachine?.transitionToState(mPkStateMachine?.mVideoChattingState!!)
                } else {
                    mPkStateMachine?.transitionToState(mPkStateMachine?.mUninitPkState!!)
                }
                return true
            }
            4099 -> {
                // Only the error is reported: the machine stays here, and the timeout set in enter
                // stays pending.
                mPkStateMachine?.onError(ErrorPkState.ERROR_CODE_BEINVITING_WNS_FAILED,
                    message.obj as? String)
                return true
            }
            else -> return super.processMessage(message)
        }
    }
}
