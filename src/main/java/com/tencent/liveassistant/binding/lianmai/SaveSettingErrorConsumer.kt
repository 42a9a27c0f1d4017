/*
 * Shows a "保存失败" toast and logs a warning when saving the invite setting fails, so the setting
 * screen stays open.
 */
package com.tencent.liveassistant.binding.lianmai

import android.widget.Toast
import com.tencent.liveassistant.LiveAssistantApplication
import io.reactivex.functions.Consumer
import app.media.LiveLog

internal object SaveSettingErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Toast.makeText(LiveAssistantApplication.getInstance(), "保存失败", Toast.LENGTH_SHORT).show()
        LiveLog.warn(LMMultiViewModel.TAG, "saveSetting error: $error")
    }
}
