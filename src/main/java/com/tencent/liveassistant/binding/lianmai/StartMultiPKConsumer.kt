/*
 * Handles a successful StartMultiPK response by logging it only, and leaves all panel state
 * untouched.
 */
package com.tencent.liveassistant.binding.lianmai

import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SStartMultiPKRsp
import io.reactivex.functions.Consumer
import app.media.LiveLog

internal object StartMultiPKConsumer : Consumer<SStartMultiPKRsp> {
    override fun accept(rsp: SStartMultiPKRsp) {
        LiveLog.info(LMMultiViewModel.TAG, "startMultiLM ok")
    }
}
