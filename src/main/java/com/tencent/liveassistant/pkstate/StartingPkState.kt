/*
 * Dispatches message codes received at pk start: most codes just move the machine to one matching
 * state, codes 65, 34 and 18 can defer the message before moving to the error state, and codes
 * 4096 to 4100 only report an error. Codes 34 and 18 branch on isLMConnected, going to video
 * chatting instead of the error state when it is true. Every handled code returns true; the rest
 * go to the base class.
 */
package com.tencent.liveassistant.pkstate

import android.os.Message

import com.tencent.liveassistant.util.AssistantReportUtil

import app.live.sdk.push.report.ReportEvent

/**
 *    Class: pk开始状态，根据收到的消息切换到对应的pk状态
 */
class StartingPkState() : BasePkState() {

    override fun enter() {
        super.enter()
    }


    override fun processMessage(msg: Message?): Boolean {

        when (msg?.what) {
            32 -> {
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mInvitingPkState)
                return true
            }

            48 -> {
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mBeInvitingPkState)
                return true
            }

            // Deferring comes before the transition, here and in the other branches that go to the
            // error state.
            65 -> {
                mPkStateMachine?.deferMessageInfo(msg)
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mErrorPkState)
                return true
            }

            64 -> {
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mPreparingPkState)
                return true
            }

            80 -> {
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mLivePkState)
                return true
            }
            96 -> {
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mFinishingPkState)
                return true
            }
            112 -> {
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mFinishedPkState)
                return true
            }
            128 -> {
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mPunishingState)
                return true
            }
            // The transition is requested first, and only then is sendMessage called with an empty
            // string and 176.
            176 -> {
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mVideoChatClosedState)
                mPkStateMachine?.sendMessage("", 176)
                return true
            }
            67 -> {
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mVideoChattingState)
                return true
            }
            // When isLMConnected is true, reports error 5 with the String payload (null if obj is
            // not a String) and goes to video chatting; otherwise the message is deferred and the
            // machine goes to the error state.
            34 -> {
                if(isLMConnected()){
                    mPkStateMachine?.run {
                        onError(5, msg.obj as? String)
                    }
                    mPkStateMachine?.transitionToState(mPkStateMachine!!.mVideoChattingState)
                }else{
                    mPkStateMachine?.deferMessageInfo(msg)
                    mPkStateMachine?.transitionToState(mPkStateMachine!!.mErrorPkState)
                }
                return true
            }
            // Same branching as 34, but the connected case reports error 1 and the not-connected
            // case also reports an event after the transition.
            18 -> {
                if(isLMConnected()){
                    mPkStateMachine?.run {
                        onError(1, msg.obj as? String)
                    }
                    mPkStateMachine?.transitionToState(mPkStateMachine!!.mVideoChattingState)
                }else{
                    mPkStateMachine?.deferMessageInfo(msg)
                    mPkStateMachine?.transitionToState(mPkStateMachine!!.mErrorPkState)
                    AssistantReportUtil.reportEvent(ReportEvent("100160303"));
                }
                return true
            }
            // Each of the five codes is reported as its own error code and causes no transition. A non-String obj
            // is passed as null.
            4096,
            4097,
            4098,
            4100,
            4099-> {
                mPkStateMachine?.run {
                    onError(msg.what, msg.obj as? String)
                }
                return true
            }


        }
        // A null message matches no branch, since msg?.what is null, so it also ends up here.
        return super.processMessage(msg)
    }
}
