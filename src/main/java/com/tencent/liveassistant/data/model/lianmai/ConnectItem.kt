package com.tencent.liveassistant.data.model.lianmai

/**
 * An anchor in the current multi-anchor link: whether it owns the room, whether this user may act on it
 * (kick), and its link status.
 */
class ConnectItem {
    var anchorId: Long? = null
    var roomId: Long = 0
    var nick: String? = ""
    var faceUrl: String? = ""
    var isOwner: Boolean = false
    var isProcess: Boolean = false
    var minorStatus: Int = 0
}
