/*
 * Collects everything needed to send one gift, and works out the derived values from the gift's
 * own data. Callers get a Builder from builder(), set values by chained calls, then call build().
 * build() uses a GiftInfo that was passed in, or else looks one up by giftId through
 * BaseSceneComponent.giftProvider. A found GiftInfo supplies the price, images, flags, boundary,
 * pay type and combo counts in place of the builder's own values. The combo fields comboId,
 * comboIncrease, comboTotal and comboStatus are never set by the builder and can only be assigned
 * on the built object; cloneObj copies a built request field by field.
 */
package app.gift.request

import gift.scene.BaseSceneComponent
import com.tencent.qgame.component.gift.data.model.gift.GiftDetailEntity
import com.tencent.qgame.component.gift.data.model.gift.GiftInfo

/**
 * The constructor is private, so instances come only from Builder.build() or cloneObj().
 */
class GiftBuyReq private constructor() {

    var buyScene: BuyScene = BuyScene.LIVE_VIDEO_ROOM
    var anchorId: Long = 0
    var giftInfo: GiftInfo? = null
    var vid = ""
    var giftId = 0
    var giftNum = 0
    var payType: PayType = PayType.GIFT_PAY_TYPE_DIAMOND
    var supportCombo = true
    var comboId = ""
    var comboIncrease = 0
    var comboTotal = 0
    /**
     * DEFAULT marks an ordinary request and END marks the end of a combo; the builder always
     * leaves it at DEFAULT.
     */
    var comboStatus: GiftComboStatus = GiftComboStatus.DEFAULT
    var broadcast = ""
    var anchorLotteryId = ""
    var highLightId = ""
    var uid: Long = 0
    var nick = ""
    var icon = ""
    var duration = 0
    var type = 0
    var price = 0
    var giftImg: String? = null
    var imageUrl = ""
    var bannerFlag = false
    var rainFlag = false
    /**
     * Comes from GiftInfo.boundary when a gift was resolved, otherwise from Builder.boundary().
     */
    var boundary: ArrayList<Int> = ArrayList()
    var recvKolUid: Long = 0
    var recvKolName = ""
    var forAll = false
    var forAllUIDs: List<Long> = mutableListOf()
    //扩展字段
    var ext: Any? = null

    var playTime = 0L
    /**
     * Filled in only by build(), from the gift's own list or else from
     * GiftDetailEntity.sDefaultSupportComboNum.
     */
    var supportComboNums :ArrayList<Int> = ArrayList()
    /**
     * 发送场景
     */
    enum class BuyScene(value: Int) {
        /**
         * 视频直播间
         */
        LIVE_VIDEO_ROOM(0),

        /**
         * 语音直播间
         */
        LIVE_VOICE_ROOM(1),

        /**
         * 视频回放
         */
        DEMAND_VIDEO(2)
    }

    /**
     * The integer value is the code that fromValue matches against, both for GiftInfo.type and for
     * Builder.payType(Int).
     */
    enum class PayType(val value: Int) {
        /**
         * 使用钻石支付
         */
        GIFT_PAY_TYPE_DIAMOND(1),

        /**
         * 使用金币支付
         */
        GIFT_PAY_TYPE_GOLD(2),

        /**
         * 使用礼包支付
         */
        GIFT_PAY_TYPE_PACK(3)
    }

    /**
     * Integer codes for the combo state that a request reports.
     */
    enum class GiftComboStatus(val value: Int) {
        /**
         * 普通请求
         */
        DEFAULT(0),

        /**
         * 表示Combo结束
         */
        END(1)
    }

    /**
     * Prints giftInfo last, using GiftInfo's own toString.
     */
    override fun toString(): String {
        return "GiftBuyReq(buyScene=$buyScene, anchorId=$anchorId, vid='$vid', giftId=$giftId, giftNum=$giftNum, payType=$payType, supportCombo=$supportCombo, comboId='$comboId', comboIncrease=$comboIncrease, comboTotal=$comboTotal, comboStatus=$comboStatus, broadcast='$broadcast', anchorLotteryId='$anchorLotteryId', highLightId='$highLightId', uid=$uid, nick='$nick', icon='$icon', duration=$duration, type=$type, price=$price, giftImg=$giftImg, imageUrl='$imageUrl', bannerFlag=$bannerFlag, rainFlag=$rainFlag, boundary=$boundary, recvKolUid=$recvKolUid, recvKolName='$recvKolName', forAll=$forAll, forAllUIDs=$forAllUIDs, ext=$ext, supportComboNums=$supportComboNums, giftInfo=${giftInfo})"
    }


    /**
     * Assigns each field directly, so the copy shares the same giftInfo, boundary, forAllUIDs and
     * ext objects as the source.
     */
    fun cloneObj(): GiftBuyReq {
        val req = GiftBuyReq()
        req.buyScene = buyScene
        req.anchorId = anchorId
        req.giftInfo = giftInfo
        req.vid = vid
        req.giftId = giftId
        req.giftNum = giftNum
        req.payType = payType
        req.supportCombo = supportCombo
        req.comboId = comboId
        req.comboIncrease = comboIncrease
        req.comboTotal = comboTotal
        req.comboStatus = comboStatus
        req.broadcast = broadcast
        req.anchorLotteryId = anchorLotteryId
        req.highLightId = highLightId
        req.uid = uid
        req.nick = nick
        req.icon = icon
        req.duration = duration
        req.type = type
        req.price = price
        req.giftImg = giftImg
        req.imageUrl = imageUrl
        req.bannerFlag = bannerFlag
        req.rainFlag = rainFlag
        req.boundary = boundary
        req.recvKolUid = recvKolUid
        req.recvKolName = recvKolName
        req.forAll = forAll
        req.forAllUIDs = forAllUIDs
        req.ext = ext
        return req
    }

    companion object {
        /**
         * Maps a pay code to its PayType and treats null or any unknown code as diamond; for
         * example 2 gives GIFT_PAY_TYPE_GOLD, while 7 or null gives GIFT_PAY_TYPE_DIAMOND.
         */
        fun fromValue(value: Int?): PayType {
            return when (value) {
                PayType.GIFT_PAY_TYPE_DIAMOND.value -> PayType.GIFT_PAY_TYPE_DIAMOND
                PayType.GIFT_PAY_TYPE_GOLD.value -> PayType.GIFT_PAY_TYPE_GOLD
                PayType.GIFT_PAY_TYPE_PACK.value -> PayType.GIFT_PAY_TYPE_PACK
                else -> PayType.GIFT_PAY_TYPE_DIAMOND
            }
        }

        /**
         * JvmStatic lets Java callers write GiftBuyReq.builder() without going through Companion.
         */
        @JvmStatic
        fun builder() = Builder()
    }

    /**
     * Holds the pending values; each setter returns the same Builder through apply, so calls can
     * be chained in any order before build().
     */
    class Builder {

        private var buyScene: BuyScene = BuyScene.LIVE_VIDEO_ROOM
        private var anchorId = 0L
        private var giftInfo: GiftInfo? = null
        private var vid = ""
        private var giftId = 0
        private var giftNum = 0
        /**
         * Nullable so that build() can tell an unset pay type apart; if it is unset and no gift is
         * resolved, the pay type falls back to diamond.
         */
        private var payType: PayType? = null
        private var supportCombo = true
        private var broadcast = ""
        private var anchorLotteryId = ""
        private var highLightId = ""
        private var uid = 0L
        private var nick = ""
        private var icon = ""
        private var duration = 0
        private var type = 0
        private var price = 0
        private var giftImg: String? = null
        private var imageUrl = ""
        private var bannerFlag = false
        private var rainFlag = false
        private var boundary :ArrayList<Int> = ArrayList()
        private var recvKolUid = 0L
        private var recvKolName = ""
        private var forAll = false
        /**
         * A val list whose contents are replaced by forAllUIDs(); the same list object is handed
         * to the built request.
         */
        private val forAllUIDs = mutableListOf<Long>()
        private var ext: Any? = null
        private var playTime = 0L
        fun buyScene(buyScene: BuyScene) = apply { this.buyScene = buyScene }
        fun giftId(giftId: Int) = apply { this.giftId = giftId }
        fun rainFlag(rainFlag: Boolean) = apply { this.rainFlag = rainFlag }
        fun uid(uid: Long) = apply { this.uid = uid }
        fun price(price: Int) = apply { this.price = price }
        fun imageUrl(imageUrl: String) = apply { this.imageUrl = imageUrl }
        fun nick(nick: String) = apply { this.nick = nick }
        fun recvKolName(recvKolName: String) = apply { this.recvKolName = recvKolName }
        fun vid(vid: String) = apply { this.vid = vid }
        fun boundary(boundary: ArrayList<Int>) = apply { this.boundary = boundary }
        fun broadcast(broadcast: String) = apply { this.broadcast = broadcast }
        fun giftImg(giftImg: String?) = apply { this.giftImg = giftImg }
        /**
         * Converts the code at once through fromValue, so an unknown code is stored as diamond.
         */
        fun payType(value: Int) = apply { this.payType = fromValue(value) }
        fun icon(icon: String) = apply { this.icon = icon }
        fun type(type: Int) = apply { this.type = type }
        fun bannerFlag(bannerFlag: Boolean) = apply { this.bannerFlag = bannerFlag }
        fun forAll(forAll: Boolean) = apply { this.forAll = forAll }
        fun giftNum(giftNum: Int) = apply { this.giftNum = giftNum }
        fun supportCombo(supportCombo: Boolean) = apply { this.supportCombo = supportCombo }
        fun duration(duration: Int) = apply { this.duration = duration }
        fun playTime(playTime: Long) = apply { this.playTime = playTime }
        fun recvKolUid(recvKolUid: Long) = apply { this.recvKolUid = recvKolUid }
        fun highLightId(highLightId: String) = apply { this.highLightId = highLightId }
        fun anchorId(anchorId: Long) = apply { this.anchorId = anchorId }
        fun giftInfo(giftInfo: GiftInfo) = apply { this.giftInfo = giftInfo }
        fun anchorLotteryId(anchorLotteryId: String) = apply { this.anchorLotteryId = anchorLotteryId }
        /**
         * Clears the list and then adds all the given ids, so a second call replaces the ids
         * rather than appending to them, and the caller's list is not kept.
         */
        fun forAllUIDs(uids: List<Long>) = apply {
            forAllUIDs.clear()
            forAllUIDs.addAll(uids)
        }

        fun ext(ext: Any) = apply {
            this.ext = ext
        }

        /**
         * The steps run in a fixed order: the gift is resolved from giftId, then the price is
         * worked out from the gift, then the price config is looked up using that total price.
         */
        fun build(): GiftBuyReq {
            val giftBuyReq = GiftBuyReq()
            giftBuyReq.buyScene = buyScene
            giftBuyReq.anchorId = anchorId
            giftBuyReq.vid = vid
            giftBuyReq.giftId = giftId
            // 优先取外层传过来的
            giftBuyReq.giftInfo = giftInfo ?: BaseSceneComponent.giftProvider?.getGift(giftBuyReq.giftId)
            giftBuyReq.giftNum = giftNum
            // Combo is on only when the resolved gift has comboFlag set and the caller did not
            // switch it off; with no resolved gift it is always false.
            giftBuyReq.supportCombo = giftBuyReq.giftInfo?.comboFlag == true && supportCombo
            giftBuyReq.broadcast = broadcast
            giftBuyReq.anchorLotteryId = anchorLotteryId
            giftBuyReq.highLightId = highLightId

            giftBuyReq.uid = uid
            giftBuyReq.nick = nick
            giftBuyReq.icon = icon
            giftBuyReq.playTime = playTime
            // With a gift resolved, the total price is the unit price times the count (unit 10 and
            // giftNum 5 give 50); the builder's price, images, flags, boundary and payType are
            // ignored.
            giftBuyReq.giftInfo?.let {
                giftBuyReq.price = it.price * giftBuyReq.giftNum
                giftBuyReq.giftImg = it.panelOrImageUrl
                giftBuyReq.bannerFlag = it.bannerFlag
                giftBuyReq.rainFlag = it.rainFlag
                giftBuyReq.imageUrl = it.imageUrl
                giftBuyReq.boundary = it.boundary
                giftBuyReq.payType = fromValue(it.type)
                giftBuyReq.supportComboNums = it.supportComboNums
            } ?: run {
                giftBuyReq.price = price
                giftBuyReq.giftImg = giftImg
                giftBuyReq.bannerFlag = bannerFlag
                giftBuyReq.rainFlag = rainFlag
                giftBuyReq.imageUrl = imageUrl
                giftBuyReq.boundary = boundary
                giftBuyReq.payType = payType ?: fromValue(null)
                giftBuyReq.supportComboNums = GiftDetailEntity.sDefaultSupportComboNum
            }

            // The config is keyed by the total price, so it depends on the branch above; if it is
            // found, its duration and type override the builder's values.
            val giftPriceConfig = BaseSceneComponent.giftProvider?.getGiftConfig(giftBuyReq.price)
            giftPriceConfig?.run {
                giftBuyReq.duration = this.duration
                giftBuyReq.type = this.type
            } ?: run {
                giftBuyReq.duration = duration
                giftBuyReq.type = type
            }


            giftBuyReq.recvKolUid = recvKolUid
            giftBuyReq.recvKolName = recvKolName

            // The built request holds the builder's own mutable list rather than a copy.
            giftBuyReq.forAllUIDs = forAllUIDs
            giftBuyReq.forAll = forAll

            giftBuyReq.ext = ext
            return giftBuyReq
        }

    }
}
