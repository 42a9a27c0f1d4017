/*
 * Carries the inputs of a graffiti gift send request as immutable values: gift pairs, target user,
 * room type, extension maps and voice options.
 */
package app.gift.request

data class GraffitiGiftReq(
    val gifts: List<Pair<Int, Int>>,
    val targetUser: Long,
    val roomType: Int,
    val ext: Map<String, String>,
    val barrageExtSecret: String,
    val barrageExt: Map<String, String>,
    val graffitiInfo: String,
    val baseRadio: Int,
    val needVoiceParams: Boolean,
    val voiceForAll: Boolean,
    val voiceNick: String,
    val voiceUid: Long,
    val voiceUidList: ArrayList<Long>,
)
