/*
 * State held while this side's PK invite is outstanding. Message 33 moves on to mPreparingPkState
 * or mConnectingPkState, and 36 to mVideoChattingState or mUninitPkState, each chosen by
 * isLMConnected. Message 35 reports a denial, and 4100 reports a failed cancel-invite request.
 */
package com.tencent.liveassistant.pkstate

import android.os.Message

/**
 * 发起PK邀请状态
 */
class InvitingPkState : BasePkState() {

    override fun enter() {
        super.enter()
    }


    override fun processMessage(message: Message?): Boolean {
        when(message?.what) {
            33 -> {
                if (isLMConnected()) {
                    mPkStateMachine?.transitionToState(mPkStateMachine!!.mPreparingPkState)
                } else {
                    mPkStateMachine?.transitionToState(mPkStateMachine!!.mConnectingPkState)
                }
                return true
            }
            36 -> {
                if (isLMConnected()) {
                    mPkStateMachine?.transitionToState(mPkStateMachine?.mVideoChattingState!!)
                } else {
                    mPkStateMachine?.transitionToState(mPkStateMachine?.mUninitPkState!!)
                }
                return true
            }
            35 -> {
                if (isLMConnected()) {
                    // When connected, the denial is reported here before returning to
                    // mVideoChattingState.
                    mPkStateMachine?.onError(ErrorPkState.ERROR_CODE_INVITING_DENY,
                        message.obj as? String)
                    mPkStateMachine?.transitionToState(mPkStateMachine?.mVideoChattingState!!)
                } else {
                    // Deferring before the transition lets ErrorPkState receive the same message
                    // 35, report ERROR_CODE_INVITING_DENY and choose the resting state.
                    mPkStateMachine?.deferMessageInfo(message)
                    mPkStateMachine?.transitionToState(mPkStateMachine?.mErrorPkState!!)
                }
                return true
            }
            4100 -> {
                // No transition follows, so the machine stays in this state after the error is
                // reported.
                mPkStateMachine?.onError(ErrorPkState.ERROR_CODE_CANCEL_INVITE_WNS_FAILED,
                    message.obj as? String)
                return true
            }
            else -> return super.processMessage(message)
        }
    }

}
