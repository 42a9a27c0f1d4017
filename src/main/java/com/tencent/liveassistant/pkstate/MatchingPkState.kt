/*
 * On entering, reports an event; then handles codes 19, 17 and 4097 itself, returning true for
 * those three, and hands every other code to the base class.
 */
package com.tencent.liveassistant.pkstate

import android.os.Message

import com.tencent.liveassistant.util.AssistantReportUtil

import app.live.sdk.push.report.ReportEvent

/**
 *    Class: 执行pk时，发起/同意pk，并等待pk匹配成功
 */
class MatchingPkState() : BasePkState() {

    override fun enter() {
        super.enter()
        AssistantReportUtil.reportEvent(ReportEvent("100160301"));
    }


    override fun processMessage(msg: Message?): Boolean {

        when (msg?.what) {
            19 -> {

                // When the machine is null the whole call is skipped, so the !! argument is never
                // evaluated.
                mPkStateMachine?.transitionToState(mPkStateMachine!!.mUninitPkState)
                return true
            }

            17 -> {

                mPkStateMachine?.transitionToState(mPkStateMachine!!.mConnectingPkState)
                AssistantReportUtil.reportEvent(ReportEvent("100160302"));
                return true
            }

            4097 -> {

                mPkStateMachine?.run {
                    // A non-String obj is passed to onError as null.
                    onError(4097, msg?.obj as? String)
                }
                return true
            }
        }

        return super.processMessage(msg)
    }
}
