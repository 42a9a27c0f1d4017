package com.tencent.liveassistant.danmaku

import android.content.res.Configuration
import android.view.View
import app.danmaku.model.VideoDanmaku
import app.media.LiveLog
import com.tencent.liveassistant.widget.quaterel.QuateRelHelper
import danmaku.text.listener.DanmakuViewBinder
import danmaku.text.model.DanmakuModel

/**
 * What a tap on a live comment does in the live rooms: the card of the viewer who sent it.
 */
object DanmakuClickListener : DanmakuViewBinder {
    private const val TAG = "DanmakuClickListener"

    override fun bindView(view: View, data: Any, showData: DanmakuModel) {
        // A comment's time field carries its sender's uid.
        val uid = (showData as? VideoDanmaku)?.time ?: 0L
        LiveLog.info(TAG, "danmaku click from $data, uid = $uid")
        if (uid > 0) {
            val isLand = view.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            QuateRelHelper.show(view.context, uid, false, isLand, true)
        }
    }

    override fun bindView(view: View, data: Any, showData: DanmakuModel, extra: Any) {
        bindView(view, data, showData)
    }
}
