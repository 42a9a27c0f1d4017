/*
 * Holds a start or stop flag with optional pid, game appid, tips text and a from-check flag. Each
 * constructor fills a different subset of these, and the fields it skips keep their empty-string
 * or false defaults.
 */
package com.tencent.liveassistant.beat.event

import com.tencent.jaltalor.component.wns.listener.WnsListener

class LiveThirdPartyEvent : WnsListener {
    var isStart = false
    var pid: String = ""
    var gameAppid: String = ""
    var tips: String = ""
    var isFromCheck = false

    constructor(isStart: Boolean, pid: String, gameAppid: String) {
        this.isStart = isStart
        this.pid = pid
        this.gameAppid = gameAppid
    }

    constructor(isStart: Boolean) {
        this.isStart = isStart
    }

    constructor(isStart: Boolean, isFromCheck: Boolean, tips: String) {
        this.isStart = isStart
        this.isFromCheck = isFromCheck
        this.tips = tips
    }

    /**
     * The string fields are quoted, so an unset value still shows as '' and is not lost.
     */
    override fun toString(): String {
        return "LiveThirdPartyEvent(isStart=$isStart, isFromCheck=$isFromCheck, pid='$pid', gameAppid='$gameAppid', tips='$tips')"
    }
}
