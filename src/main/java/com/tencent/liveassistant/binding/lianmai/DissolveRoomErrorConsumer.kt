/*
 * Shows a short "解散失败" toast and logs a warning under the view model's tag when a DissolveRoom
 * request fails.
 */
package com.tencent.liveassistant.binding.lianmai

import android.widget.Toast
import com.tencent.liveassistant.LiveAssistantApplication
import io.reactivex.functions.Consumer
import app.media.LiveLog

/**
 * 连麦错误处理
 */
internal object DissolveRoomErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Toast.makeText(LiveAssistantApplication.getInstance(), "解散失败", Toast.LENGTH_SHORT).show()
        LiveLog.warn(LMMultiViewModel.TAG, "DissolveRoom error: $error")
    }
}
