/*
 * Logs a failed GetMultiPKSetting request as a warning, with no message shown to the user.
 */
package com.tencent.liveassistant.binding.lianmai

import io.reactivex.functions.Consumer
import app.media.LiveLog

internal object InitSettingErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        LiveLog.warn(LMMultiViewModel.TAG, "initSetting error: $error")
    }
}
