/*
 * Danmaku load listener that ignores loaded danmaku and the elements helper, for places where a
 * listener is required.
 */
package com.tencent.liveassistant.widget

import app.danmaku.loader.DanmakuLoadListener
import app.danmaku.model.VideoLatestDanmakus
import app.danmaku.helper.DanmakuElementsHelper

class NoOpElementListener : DanmakuLoadListener {
    override fun onDanmakuLoaded(detail: VideoLatestDanmakus) {
        //no op
    }

    override fun setElementsHelper(danmakuElementsHelper: DanmakuElementsHelper?) {
        //no op
    }
}
