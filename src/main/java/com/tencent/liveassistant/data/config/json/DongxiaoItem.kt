package com.tencent.liveassistant.data.config.json

/**
 * One entry of the camera's beauty list: its kind ("美妆", "动效" or "手势"), order, the effect
 * package (zip url, the folder it unpacks into) and its icon; entries for a newer AEKit than the
 * app's are left out by the reader.
 */
class DongxiaoItem {
    var type: String? = null
    var name: String? = null
    var filename: String? = null
    var zipUrlAndroid: String? = null
    var iconUrl: String? = null
    var priority: Int = 0
    var aekitVersion: Int = 0
}
