/*
 * Mutable holder for one gift purchase result, filled field by field after construction. Every
 * field has a default, so unset numbers read as zero and nullable strings as null. The exceptions
 * are giftPayType, which starts at 1, and broadcast and toastContent, which start empty.
 */
package app.gift.response

class GiftBuyResponse {
    var giftId = 0
    var balance: Long = 0
    var giftCost = 0
    var msg: String? = null
    var danmuString: String? = null
    var bannerString: String? = null
    var num = 0
    var comboId: String? = null
    var comboTotal = 0
    var anchorId: Long = 0
    var nick: String? = null
    var icon: String? = null
    var sendTime: Long = 0
    var giftPayType = 1
    var broadcast = ""
    var fgScore = 0
    var toastContent = ""
    var delayTime: Long = 0
    var payload: Any? = null

    /**
     * The text uses the GiftBuyResp label and leaves out payload.
     */
    override fun toString(): String {
        return "GiftBuyResp(giftId=$giftId, balance=$balance, giftCost=$giftCost, msg=$msg, danmuString=$danmuString" +
                ", bannerString=$bannerString, num=$num, comboId=$comboId, comboTotal=$comboTotal, anchorId=$anchorId" +
                ", nick=$nick, icon=$icon, sendTime=$sendTime, giftPayType=$giftPayType, broadcast='$broadcast'" +
                ", fgScore=$fgScore, toastContent=$toastContent, delayTime=$delayTime)"
    }
}
