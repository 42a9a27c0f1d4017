/*
 * Holds a PK status response from the protocol layer and converts it into the audience-side
 * AnchorPkStatus model. The secondary constructor copies fields from SGetPkStatusInfoRsp: control
 * info, host and guest info, and both card status blocks. updateRspStatus can later replace the
 * status fields in place. changeToAnchorPkStatus builds a fresh output each call, filling host and
 * guest card lists and enriching each card from the gift repository. It needs pkStatus to be
 * non-null, set either by the response constructor or by updateRspStatus, otherwise the !! on it
 * throws.
 */
package com.tencent.liveassistant.data

import app.danmaku.medal.repository.GiftRepositoryImpl
import app.media.LiveLog
import com.tencent.jaltalor.component.anchorpk.audience.QuateRelInfo
import com.tencent.jaltalor.component.anchorpk.audience.CardList as AnchorCardList
import com.tencent.jaltalor.component.anchorpk.audience.AnchorInfo
import com.tencent.jaltalor.component.anchorpk.audience.AnchorPkStatus
import com.tencent.jaltalor.component.anchorpk.audience.CardUpdateInfo
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SGetPkStatusInfoRsp
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SPkCardStatusInfo
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SPkStatusInfo
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SStatusInfo

class PkStatusInfoRsp {

    var pk_id: String? = null
    var matchStatus: SStatusInfo? = null
    var isShow = false
    var pkId: String? = null
    var countDown: Long? = 0L
    /**
     * The response constructor overwrites this 1000 default with polling_gap, which becomes null
     * when control info or polling_gap is absent.
     */
    var interval: Int? = 1000
    var pkStartTime: Long? = 0L
    var pkEndTime: Long? = 0L
    var pkPunishTime: Long? = 0
    var hostInfo: SPkStatusInfo? = null
    var guestInfo: SPkStatusInfo? = null
    var pk_status_desc: String? = null
    var sceneType:Int? = 0
    var connect_start_ts:Long? = 0 //链接开始时间
    var connect_id:String? = null//链接id

    /**
     * Set to true by the response constructor; afterwards only updateRspStatus changes it.
     */
    var isPolling = false
    var pkStatus: SStatusInfo? = null
    var hostCardInfo: SPkCardStatusInfo? = null
    var guestCardInfo: SPkCardStatusInfo? = null


    constructor() {

    }

    /**
     * Every control_info read is null-safe. If control_info is missing, countDown falls back to 0L
     * while the timestamps, interval, sceneType and pkStatus become null.
     */
    constructor(rsp: SGetPkStatusInfoRsp) {
        isPolling = true
        isShow = rsp.control_info?.has_pk_entrance == 1
        pkId = rsp.control_info?.pk_id
        countDown = rsp.control_info?.count_down?.toLong() ?: 0L
        interval = rsp.control_info?.polling_gap
        pkStartTime = rsp.control_info?.start_ts
        pkEndTime = rsp.control_info?.end_ts
        pkPunishTime = rsp.control_info?.punishment_end_ts
        hostInfo = rsp.host_info
        guestInfo = rsp.guest_info
        pkStatus = rsp.control_info?.pk_status
        // Match status is read from the host side only; the guest's match_info is not consulted
        // here.
        matchStatus = rsp.host_info?.match_info?.match_status
        pk_status_desc = pkStatus?.status_desc
        sceneType = rsp.control_info?.scene_type
        connect_start_ts = rsp.control_info?.connect_start_ts
        pkId = rsp.control_info?.pk_id
        connect_id = rsp.control_info?.connect_id
        hostCardInfo = rsp.host_pk_card_status_info
        guestCardInfo = rsp.guest_pk_card_status_info
    }

    /**
     * Appends to the given list rather than replacing it, so each call needs a fresh list. If info
     * is null, nothing is written and the list keeps its defaults.
     */
    private fun changeToCardList(cardList: AnchorCardList, info: SPkCardStatusInfo?) {
        info?.let {
            cardList?.version = it.ver
            cardList?.freezeScore = it.freeze_score
            info?.cards?.forEach {
                val cardInfo = QuateRelInfo()
                cardInfo.startTime = it.send_ts
                // cardTime and startTime both take send_ts.
                cardInfo.cardTime = it.send_ts
                cardInfo.endTime = it.end_ts
                cardInfo.id = it.id
                cardInfo.cardNo = it.card_no
                cardInfo.anchorId = it.send_uid
                cardInfo.faceUrl = it.face_url
                cardInfo.nickName = it.nick_name
                fillCardExtraInfo(cardInfo)
                cardList.cards.add(cardInfo)
            }
        }
    }

    /**
     * Missing anchor ids, scores and results default to 0 and a missing pkId to an empty string,
     * while face URL, nickname and pkLevel stay null.
     */
    fun changeToAnchorPkStatus(): AnchorPkStatus {

        val anchorPkStatus = AnchorPkStatus().also { anchorPkStatus ->
            anchorPkStatus.pkId = pkId ?: ""
            // Throws NullPointerException if pkStatus is null, for example after a
            // default-constructed instance was never updated.
            anchorPkStatus.pkStatus = statusChange(pkStatus!!.cur_status)

            anchorPkStatus.hostAnchor = AnchorInfo().also { anchorInfo ->
                anchorInfo.anchorId = hostInfo?.anchor_info?.anchor_id ?: 0
                anchorInfo.faceUrl = hostInfo?.anchor_info?.face_url
                anchorInfo.nickName = hostInfo?.anchor_info?.nick_name
                anchorInfo.totalScore = hostInfo?.match_info?.total_score ?: 0
                anchorInfo.totalBufferScore = hostInfo?.match_info?.buff_score ?: 0
                anchorInfo.pkResult = hostInfo?.match_info?.pk_result ?: 0
                anchorInfo.pkLevel = hostInfo?.match_info?.pk_level
            }

            anchorPkStatus.guestAnchor = AnchorInfo().also { anchorInfo ->
                anchorInfo.anchorId = guestInfo?.anchor_info?.anchor_id ?: 0
                anchorInfo.faceUrl = guestInfo?.anchor_info?.face_url
                anchorInfo.nickName = guestInfo?.anchor_info?.nick_name
                anchorInfo.totalScore = guestInfo?.match_info?.total_score ?: 0
                anchorInfo.totalBufferScore = guestInfo?.match_info?.buff_score ?: 0
                anchorInfo.pkResult = guestInfo?.match_info?.pk_result ?: 0
                anchorInfo.pkLevel = guestInfo?.match_info?.pk_level
            }

            anchorPkStatus.cardUpdate = CardUpdateInfo()
            // currentList carries the host's cards and nextList the guest's, each built from its
            // own card status info.
            anchorPkStatus.cardUpdate.currentList = AnchorCardList()
            val hostCardList = anchorPkStatus.cardUpdate.currentList
            changeToCardList(hostCardList!!, hostCardInfo)
            anchorPkStatus.cardUpdate.nextList = AnchorCardList()
            val guestCardList = anchorPkStatus.cardUpdate.nextList
            changeToCardList(guestCardList!!, guestCardInfo)
        }
        return anchorPkStatus
    }

    override fun toString(): String {
        return "PkStatusInfoRsp(isPolling=$isPolling, pkStatus=$pkStatus, matchStatus=$matchStatus, isShow=$isShow, pkId=$pkId, countDown=$countDown, interval=$interval, pkStartTime=$pkStartTime, pkEndTime=$pkEndTime, pkPunishTime=$pkPunishTime, hostInfo=$hostInfo, guestInfo=$guestInfo, pk_status_desc=$pk_status_desc)"
    }

    /**
     * Looks the card up by id in the gift repository. Fields are filled only for gifts with
     * isPkCardGift equal to 1. Any other result leaves the card's display fields at their defaults
     * and logs a warning.
     */
    private fun fillCardExtraInfo(cardInfo: QuateRelInfo) {
        val gift = GiftRepositoryImpl.getInstance().getGift(cardInfo.id)
        if (gift != null && gift.isPkCardGift == 1) {
            cardInfo.staticImageUrl = gift.imageUrl
            cardInfo.appearAnimUrl = gift.pkCardInfo?.effect_webp_url
            cardInfo.hasShelter = gift.pkCardInfo?.freeze_score ?: false
            cardInfo.hasProgress = gift.pkCardInfo?.show_count_down ?: false
            cardInfo.cardType = gift.pkCardInfo?.card_type ?: 0
            // Effect text and sender text come from two keys of card_desc, each falling back to an
            // empty string.
            cardInfo.content = gift.pkCardInfo?.card_desc?.get("card_effect_desc") ?: ""
            cardInfo.description = gift.pkCardInfo?.card_desc?.get("user_send_desc") ?: ""
            cardInfo.price = gift.price
            cardInfo.remark = gift.desc ?: ""
        }else{
            LiveLog.warn("PkStatusInfoRsp", "fillCardExtraInfo no cardId $cardInfo.cardId")
        }
    }

    /**
     * The description prefers the PK status and falls back to the match status. For example, with
     * pkStatus null and a match status whose status_desc is "x", pk_status_desc becomes "x".
     * Anchor and card info are left untouched.
     */
    fun updateRspStatus(pkStatus: SStatusInfo?, matchStatus:SStatusInfo?, isPolling: Boolean) {
        this.pkStatus = pkStatus
        this.matchStatus = matchStatus
        this.pk_status_desc = pkStatus?.status_desc ?: matchStatus?.status_desc
        this.isPolling = isPolling
    }


    // Known status codes are kept as they are, anything else becomes 0
    private fun statusChange(s: Int) : Int {
        // For example, 40 returns 40, while 35 or -1 returns 0.
        return when (s) {
            10 -> 10
            20 -> 20
            30 -> 30
            40 -> 40
            50 -> 50
            60 -> 60
            70 -> 70
            80 -> 80
            90 -> 90
            else -> {
                0
            }
        }
    }
}
