/*
 * State that takes failure messages, moves the machine to a resting state and reports an error
 * code. Each handled message goes to mVideoChattingState when isLMConnected, else mUninitPkState,
 * then calls onError with a code and message.obj cast to String, or null if it is not one. The
 * companion codes are also passed to onError by other states, as BeInvitingPkState and
 * InvitingPkState do with 4099, 4100 and 5.
 */
package com.tencent.liveassistant.pkstate

import android.os.Message

/**
 * PK 出错状态
 */
class ErrorPkState : BasePkState() {

    companion object {
        /**
         * Codes 1 to 5 are flow failures and 4096 upward are request failures; 4099 and 4100 equal
         * the message.what values that BeInvitingPkState and InvitingPkState handle.
         */
        const val ERROR_CODE_NO_ERROR = -1

        /**
         * 匹配失败
         */
        const val ERROR_CODE_MATCH_FAILED = 1

        /**
         * 连接失败
         */
        const val ERROR_CODE_CONNECTING_FAILED = 2

        /**
         * 处罚否决
         */
        const val ERROR_CODE_PUNISHMENT_DENY = 3

        /**
         * 邀请失败
         */
        const val ERROR_CODE_INVITING_FAILED = 4

        /**
         * 邀请被拒绝
         */
        const val ERROR_CODE_INVITING_DENY = 5

        /**
         * 开始匹配失败
         */
        const val ERROR_CODE_START_MATCH_WNS_FAILED = 4096

        /**
         * 取消匹配失败
         */
        const val ERROR_CODE_CANCEL_MATCH_WNS_FAILED = 4097

        /**
         * 处罚请求失败
         */
        const val ERROR_CODE_PUNISHMENT_WNS_FAILED = 4098

        /**
         * 被邀请请求失败
         */
        const val ERROR_CODE_BEINVITING_WNS_FAILED = 4099

        /**
         * 取消邀请请求失败
         */
        const val ERROR_CODE_CANCEL_INVITE_WNS_FAILED = 4100
    }

    override fun enter() {
        super.enter()
        if (mPkStateMachine?.currentScene == 1) {
            // mIsErrorStateNeedHandle is set only here, only when currentScene is 1, and nothing
            // in this class clears it.
            mPkStateMachine?.mIsErrorStateNeedHandle = true
        }
    }

    override fun exit() {
        super.exit()
    }

    override fun processMessage(message: Message?): Boolean {
        when(message?.what) {
            18 -> {
                if (isLMConnected()) {
                    mPkStateMachine?.transitionToState(mPkStateMachine?.mVideoChattingState!!)
                } else {
                    mPkStateMachine?.transitionToState(mPkStateMachine?.mUninitPkState!!)
                }
                mPkStateMachine?.onError(ERROR_CODE_MATCH_FAILED, message.obj as? String)
                // Unlike 34 and 35, messages 18 and 65 also pass on to BasePkState.processMessage
                // and return its result instead of true.
                return super.processMessage(message)
            }
            65 -> {
                if (isLMConnected()) {
                    mPkStateMachine?.transitionToState(mPkStateMachine?.mVideoChattingState!!)
                } else {
                    mPkStateMachine?.transitionToState(mPkStateMachine?.mUninitPkState!!)
                }
                mPkStateMachine?.onError(ERROR_CODE_CONNECTING_FAILED, message.obj as? String)
                return super.processMessage(message)
            }
            34 -> {
                if (isLMConnected()) {
                    mPkStateMachine?.transitionToState(mPkStateMachine?.mVideoChattingState!!)
                } else {
                    mPkStateMachine?.transitionToState(mPkStateMachine?.mUninitPkState!!)
                }
                mPkStateMachine?.onError(ERROR_CODE_INVITING_FAILED, message.obj as? String)
                return true
            }
            // InvitingPkState defers message 35 and moves here when not connected, so the denial
            // is reported from this state.
            35 -> {
                if (isLMConnected()) {
                    mPkStateMachine?.transitionToState(mPkStateMachine?.mVideoChattingState!!)
                } else {
                    mPkStateMachine?.transitionToState(mPkStateMachine?.mUninitPkState!!)
                }
                mPkStateMachine?.onError(ERROR_CODE_INVITING_DENY, message.obj as? String)
                return true
            }
            else -> return super.processMessage(message)
        }
    }

}
