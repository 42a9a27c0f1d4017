/*
 * Start and stop only forward to PkManager. Start first checks that the PK state machine exists
 * and, if it does not, only logs. Stop asks PkManager to stop polling whether or not the machine
 * exists.
 */
package com.tencent.liveassistant.feature.config

import app.media.LiveLog
import com.tencent.liveassistant.config.PkManager

/**
 * 直播中轮询PK状态：直播开始后开始、直播结束时停止；PK状态机未初始化（非摄像头直播）时不轮询
 */
class PkStatusPoller private constructor() {

    companion object {
        private const val TAG = "PkStatusPoller"

        @JvmField
        val instance = PkStatusPoller()
    }

    fun start() {
        if (!PkManager.isPkStatemachineInitial()) {
            LiveLog.debug(TAG, "pkLog start: no pk state machine")
            return
        }
        PkManager.startGetPkStatus(0L)
    }

    fun stop() {
        PkManager.stopGetPkStatus()
    }
}
