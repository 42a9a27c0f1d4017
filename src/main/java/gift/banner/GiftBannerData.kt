/*
 * Holds what one gift banner shows: sender, gift, combo counters, pay type and display flags.
 * Instances are made through newBuilder(), whose chained with* calls fill private builder fields
 * that build() copies onto a fresh object. Each instance also owns a priority queue of combo
 * sections ordered by BannerComparator. build() puts the instance itself in that queue when it has
 * a non-empty comboId, addComboSectionSet adds more sections, and getComboSectionSet reads them
 * back in priority order. getComboSection copies the combo counters into a GiftComboSection.
 */
package gift.banner

import app.gift.banner.BannerComparator
import app.gift.request.GiftBuyReq
import com.tencent.qgame.component.gift.data.model.gift.GiftInfo
import java.util.concurrent.PriorityBlockingQueue

class GiftBannerData {
    /**
     * Each constant carries an Int code: NORMAL is 0 and STAR_WAR is 1.
     */
    enum class BannerType(val code: Int){
        NORMAL(0),
        STAR_WAR(1)
    }

    override fun toString(): String {
        return "JalleRaData(giftId=$giftId, nick=$nick, content=$content, icon=$icon, giftImg=$giftImg, num=$num, price=$price, duration=$duration, sendTime=$sendTime, type=$type, uid=$uid, comboId=$comboId, comboCount=$comboCount, comboTotal=$comboTotal, giftNum=$giftNum, payType=$payType, selfGift=$selfGift ,forAll=$forAll forAllUids=$forAllUids, isGraffitiGift=$isGraffitiGift)"
    }

    var giftId = 0
    var nick: String? = null
    var uid: Long = 0L
    var content: String? = null
    var comboId: String? = null
    var comboCount = 0
    var comboTotal = 0
    var giftNum = 0
    var icon: String? = null
    var filterBanner = false
    var payType = GiftBuyReq.PayType.GIFT_PAY_TYPE_DIAMOND
    var giftImg: String? = null
    var imageUrl = ""
    var num = ""
    var price = 0
    var sendTime: Long = 0
    var duration = 0
    var type = 0
    var selfGift = false
    /**
     * Builder.build() assigns the builder's list reference here, so this is the same ArrayList
     * that was passed to withBoundary, not a copy.
     */
    var boundary = kotlin.collections.ArrayList<Int>()
    var rainFlag = false     //本次礼物是否需要下礼物雨
    var recvKolName: kotlin.String = ""
    var forAll = false
    var forAllUids: kotlin.collections.List<kotlin.Long> = kotlin.collections.emptyList()
    var bannerFlag = true   //是否允许横幅
    var bannerShowType = BannerType.NORMAL //横幅展示类型
    var anchorId: Long = 0
    var isGraffitiGift = false    //涂鸦礼物

    var giftInfo: GiftInfo? = null


    /**
     * The queue is created on first access and starts with capacity 10, growing past that since
     * PriorityBlockingQueue is unbounded. Elements come out in BannerComparator order rather than
     * insertion order.
     */
    private val comboSectionQueue: PriorityBlockingQueue<GiftBannerData> by lazy {
        PriorityBlockingQueue(10, BannerComparator())
    }


    // Drains the queue in priority order, then puts every section back
    fun getComboSectionSet(): List<GiftBannerData>{
        // If the queue is empty, the loop never runs and an empty list is returned, though reading
        // the property still creates the lazy queue.
        val tmpList = ArrayList<GiftBannerData>()
        var section = comboSectionQueue.poll()
        while (section != null){
            tmpList.add(section)
            section = comboSectionQueue.poll()
        }
        // Without this re-add, every read would empty the queue. For example, with sections A and
        // B queued, the caller gets them in comparator order and both remain queued afterward.
        comboSectionQueue.addAll(tmpList)
        return tmpList
    }


    fun addComboSectionSet(data: GiftBannerData) {
        // No duplicate check is done, so adding the same section twice makes it appear twice in
        // getComboSectionSet.
        comboSectionQueue.add(data)
    }


    /**
     * Each call returns a new GiftComboSection. This instance's comboCount is stored as
     * incrComboCount, while comboTotal is copied unchanged.
     */
    fun getComboSection(): GiftComboSection {
        return GiftComboSection().let {
            it.giftId = giftId
            it.comboId = comboId
            it.comboTotal = comboTotal
            it.incrComboCount = comboCount
            it
        }
    }


    class Builder {
        private var nick: String = ""
        private var uid: Long = 0L
        /**
         * Unlike the built class, where content, icon and nick start as null, the builder starts
         * them as empty strings. A built object only holds null content or icon if null is passed
         * explicitly.
         */
        private var content:String? = ""
        private var comboId:String? = null
        private var comboCount = 0
        private var comboTotal = 0
        private var giftNum = 0
        private var icon:String? = ""
        private var giftId = 0
        private var filterBanner = false
        private var payType = GiftBuyReq.PayType.GIFT_PAY_TYPE_DIAMOND
        private var giftImg: String? = null
        private var imageUrl = ""
        private var num = ""
        private var price = 0
        private var sendTime: Long = 0
        private var duration = 0
        private var type = 0
        private var selfGift = false
        private var boundary = arrayListOf<Int>()
        private var rainFlag = false
        private var recvKolName = ""
        /**
         * These two fields are only set together, through withForAll.
         */
        var forAll = false
        var forAllUids: List<Long> = emptyList()
        private var bannerFlag = true
        private var bannerShowType = BannerType.NORMAL
        private var anchorId: Long = 0
        private var graffitiGift = false


        fun withGiftId(giftId: Int) = apply {
            this.giftId = giftId
        }


        fun withBoundary(boundary: ArrayList<Int>) = apply {
            this.boundary = boundary
        }


        fun withContent(content: String?) = apply {
            this.content = content
        }


        fun withComboId(comboId: String?) = apply {
            this.comboId = comboId
        }


        fun withComboCount(comboCount: Int) = apply {
            this.comboCount = comboCount
        }


        fun withComboTotal(comboTotal: Int) = apply {
            this.comboTotal = comboTotal
        }


        fun withGiftNum(giftNum: Int) = apply {
            this.giftNum = giftNum
        }


        fun withNum(num: String) = apply {
            this.num = num
        }


        fun withType(type: Int) = apply {
            this.type = type
        }


        fun withPrice(price: Int) = apply {
            this.price = price
        }


        /**
         * Codes go through payTypeOf, so an unknown code such as 0 or 7 becomes the diamond pay
         * type rather than failing.
         */
        fun withPayTypeCode(payTypeCode: Int) = apply {
            this.payType = payTypeOf(payTypeCode)
        }


        fun withNick(nick: String) = apply {
            this.nick = nick
        }


        fun withIcon(icon: String?) = apply {
            this.icon = icon
        }


        fun withUid(uid: Long) = apply {
            this.uid = uid
        }

        fun withGraffitiGift(graffitiGift: Boolean) = apply {
            this.graffitiGift = graffitiGift
        }

        fun withGiftImg(giftImg: String?) = apply {
            this.giftImg = giftImg
        }


        fun withImageUrl(imageUrl: String) = apply {
            this.imageUrl = imageUrl
        }


        fun withRecvKolName(recvKolName: String) = apply {
            this.recvKolName = recvKolName
        }


        fun withSendTime(sendTime: Long) = apply {
            this.sendTime = sendTime
        }


        fun withDuration(duration: Int) = apply {
            this.duration = duration
        }


        fun withFilterBanner(filterBanner: Boolean) = apply {
            this.filterBanner = filterBanner
        }


        fun withRainFlag(rainFlag: Boolean) = apply {
            this.rainFlag = rainFlag
        }


        fun withSelfGift(selfGift: Boolean) = apply {
            this.selfGift = selfGift
        }


        fun withBannerFlag(bannerFlag: Boolean) = apply {
            this.bannerFlag = bannerFlag
        }


        fun withPayType(payType: GiftBuyReq.PayType) = apply {
            this.payType = payType
        }


        /**
         * Sets both values in one call so the flag and its uid list are always supplied together.
         */
        fun withForAll(forAll:Boolean, forAllUids: List<Long>) = apply {
            this.forAll = forAll
            this.forAllUids = forAllUids
        }


        fun withBannerShowType(bannerShowType: BannerType) = apply {
            this.bannerShowType = bannerShowType
        }


        fun withAnchorId(anchorId: Long) = apply {
            this.anchorId = anchorId
        }


        /**
         * Creates a new GiftBannerData on each call, so one builder can produce several
         * independent objects, although they share the same boundary list.
         */
        fun build() = GiftBannerData().also{
            it.nick = nick
            it.uid = uid
            it.content = content
            it.comboId = comboId
            it.comboCount = comboCount
            it.comboTotal = comboTotal
            it.giftNum = giftNum
            it.icon = icon
            it.giftId = giftId
            it.filterBanner = filterBanner
            it.payType = payType
            it.giftImg = giftImg
            it.imageUrl = imageUrl
            it.num = num
            it.price = price
            it.sendTime = sendTime
            it.duration = duration
            it.type = type
            it.selfGift = selfGift
            it.boundary = boundary
            it.rainFlag = rainFlag
            it.recvKolName = recvKolName
            // This check reads it.comboId, so it must come after the assignment above. A null or
            // empty comboId leaves the queue empty, and otherwise the object is queued as its own
            // first combo section by reference.
            if(!it.comboId.isNullOrEmpty()){
                it.comboSectionQueue.add(it)
            }
            it.forAll = forAll
            it.forAllUids = forAllUids
            it.bannerFlag = bannerFlag
            it.bannerShowType = bannerShowType
            it.anchorId = anchorId
            it.isGraffitiGift = graffitiGift
        }


        /**
         * Maps 1 to diamond, 2 to gold and 3 to pack. Any other value falls back to diamond, which
         * is also the builder's default.
         */
        private fun payTypeOf(payTypeCode: Int): GiftBuyReq.PayType {
            return when(payTypeCode){
                1 -> GiftBuyReq.PayType.GIFT_PAY_TYPE_DIAMOND
                2 -> GiftBuyReq.PayType.GIFT_PAY_TYPE_GOLD
                3 -> GiftBuyReq.PayType.GIFT_PAY_TYPE_PACK
                else -> GiftBuyReq.PayType.GIFT_PAY_TYPE_DIAMOND
            }
        }
    }


    companion object {
        /**
         * This lets Java callers write GiftBannerData.newBuilder() instead of going through the
         * Companion instance.
         */
        @JvmStatic
        fun newBuilder() = Builder()
    }

}
