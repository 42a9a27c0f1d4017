/*
 * Only 67 is swallowed here; every other message, including 176, is left to the parent state.
 */
package com.tencent.liveassistant.pkstate

import android.os.Message

/**
 * 连麦视频聊天中：可发起或收到pk邀请，视频关闭(176)后回到未初始化
 */
class VideoChattingState : BasePkState() {

    override fun processMessage(msg: Message?): Boolean {
        when (msg?.what) {
            67 -> return true
        }
        return super.processMessage(msg)
    }
}
