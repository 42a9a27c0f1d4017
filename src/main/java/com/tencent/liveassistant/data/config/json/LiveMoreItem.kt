package com.tencent.liveassistant.data.config.json

/**
 * One entry of the live rooms' "more" panel: its name and icon, and the page it opens (a url or a weex
 * bundle, full screen or as a panel).
 */
data class LiveMoreItem(
    var id: String = "",
    var name: String = "",
    var iconUrl: String = "",
    var jumpUrl: String = "",
    var isWeex: Boolean = false,
    var isFullScreen: Boolean = false
)
