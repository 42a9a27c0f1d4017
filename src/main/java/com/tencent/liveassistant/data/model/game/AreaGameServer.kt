package com.tencent.liveassistant.data.model.game

/**
 * One server of a game zone as the area service lists it: index is its place in that list.
 */
class AreaGameServer {
    var index: Int = 0
    var serverName: String = ""
    var zoneName: String = ""
    var partitionId: Int = 0

    override fun toString(): String = "index=$index,serverName=$serverName,zoneName=$zoneName,partitionId=$partitionId"
}
