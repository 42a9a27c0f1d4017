package com.tencent.liveassistant.data.model.game

/**
 * The zones and servers of a game: osId 1 is a mobile game (Android servers), 2 a PC game; latestGameRoles
 * are the roles the user played last.
 */
class AreaGameZone {
    var osId: Int = 0
    var zoneName: String = ""
    var zoneIdAndroid: Int = 0
    var platformIdAndroid: Int = 0
    val serversAndroid: MutableList<AreaGameServer> = ArrayList()
    val serversPc: MutableList<AreaGameServer> = ArrayList()
    val latestGameRoles: MutableList<AreaGameRole> = ArrayList()

    /**
     * The server with this partition in the list of the given os (1 Android, 2 PC), else null.
     */
    fun getGameServer(osId: Int, partitionId: Int): AreaGameServer? {
        val servers = when (osId) {
            1 -> serversAndroid
            2 -> serversPc
            else -> return null
        }
        return servers.firstOrNull { it.partitionId == partitionId }
    }

    override fun toString(): String = "osId=$osId,zoneName=$zoneName,zoneIdAndroid=$zoneIdAndroid," +
            "platformIdAndroid=$platformIdAndroid,serversAndroid=${serversAndroid.size},serversPc=${serversPc.size}," +
            "latestGameRoles=${latestGameRoles.size}"
}
