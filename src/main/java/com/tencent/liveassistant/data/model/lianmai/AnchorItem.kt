package com.tencent.liveassistant.data.model.lianmai

/**
 * An anchor that can be invited to a multi-anchor link (co-hosting): who it is, its fans and popularity,
 * its link status, and whether it is picked in the invite list.
 */
class AnchorItem {
    var anchorId: Long? = 0
    var roomId: Long = 0
    var nick: String? = ""
    var faceUrl: String? = ""
    var popularity: Int = 0
    var fans: Int = 0
    var status: Int = 0
    var statusDesc: String? = ""
    var isChecked: Boolean = false
    var isEnable: Boolean = true
    var searchText: String = ""
}
