/*
 * Immutable graffiti gift result whose giftCount and giftPrice maps are keyed by Int.
 */
package app.gift.response

data class GraffitiGiftResponse(
    val balance: Long,
    val msg: String,
    val barrageContent: String,
    val giftCount: Map<Int, Int>,
    val giftPrice: Map<Int, Int>,
    val nick: String,
    val faceUrl: String,
    val msgTime: Long,
    val tips: String
) {
    /**
     * Overrides the generated data class text to use the GraffitiGiftRsp label.
     */
    override fun toString(): String {
        return "GraffitiGiftRsp(balance=$balance, msg=$msg, barrageContent=$barrageContent, giftCount=$giftCount" +
                ", giftPrice=$giftPrice, nick=$nick, faceUrl=$faceUrl, msgTime=$msgTime, tips=$tips)"
    }
}
