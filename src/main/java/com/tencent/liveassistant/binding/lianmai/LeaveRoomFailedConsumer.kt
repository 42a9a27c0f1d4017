/*
 * Shows a "退出失败" toast and logs a warning when a LeaveRoom request fails, used on the non-owner's
 * exit path.
 */
package com.tencent.liveassistant.binding.lianmai

import android.widget.Toast
import com.tencent.liveassistant.LiveAssistantApplication
import io.reactivex.functions.Consumer
import app.media.LiveLog

internal object LeaveRoomFailedConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Toast.makeText(LiveAssistantApplication.getInstance(), "退出失败", Toast.LENGTH_SHORT).show()
        LiveLog.warn(LMMultiViewModel.TAG, "LeaveRoom error: $error")
    }
}
