/*
 * Defines a danmaku source whose lifecycle, network and dispatch hooks all default to no-ops, so
 * subclasses override only the callbacks they need.
 */
package app.danmaku.source.ws

import app.danmaku.model.VideoLatestDanmakus
import app.websocket.constant.WsConst

open class BaseDanmakuSource {

    open fun startLoad() {}

    open fun stopLoad() {}

    open fun dispatchVideoDanmakus(detail: VideoLatestDanmakus) {}

    open fun handleVideoDanmakus(detail: VideoLatestDanmakus) {}

    open fun pause() {}

    open fun resume() {}

    open fun onNetConnect(type: WsConst.NetType) {}

    open fun onNetDisconnect() {}
}
