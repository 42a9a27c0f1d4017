/*
 * Only 17 and 33 are taken here, with no transition; every other message falls through to the
 * parent state.
 */
package com.tencent.liveassistant.pkstate

import android.os.Message

/**
 * 连接pk态：等待双方视频连接建立，结果由父状态（StartingPkState）按服务端状态切换
 */
class ConnectingPkState : BasePkState() {

    override fun processMessage(msg: Message?): Boolean {
        when (msg?.what) {
            // 连接中重复的状态
            17, 33 -> return true
        }
        return super.processMessage(msg)
    }
}
