package com.tencent.liveassistant.data.model.game

/**
 * One game role of the user in a partition (server); ext is handed on with the role when it is bound.
 */
class AreaGameRole {
    var partitionId: Int = 0
    var roleId: String = ""
    var roleName: String = ""
    var ext: Map<String, String>? = null

    override fun toString(): String = "partitionId=$partitionId,roleId=$roleId,roleName=$roleName,ext=$ext"
}
