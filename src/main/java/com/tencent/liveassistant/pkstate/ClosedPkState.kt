/*
 * Swallows repeated close messages (134) while closed; any other message falls through to the
 * parent state.
 */
package com.tencent.liveassistant.pkstate

import android.os.Message

/**
 * pk关闭：重置的中间态，连麦仍在时回到视频聊天(67)，否则视频关闭(176)后回到未初始化
 */
class ClosedPkState : BasePkState() {

    override fun processMessage(msg: Message?): Boolean {
        when (msg?.what) {
            134 -> return true
        }
        return super.processMessage(msg)
    }
}
