/*
 * Turns a successful gift purchase into a banner message and report parameters, then announces it.
 * The init block subscribes to buy events, and each successful one reaches generateDanmaku.
 * generateDanmaku stores the response, builds the text and the params, and passes the gift cost to
 * the optional color delegate. setGiftColor writes that value into the params and posts a
 * BUY_FINISH event, so nothing is posted before a purchase has been handled.
 */
package app.gift.buy.core

import android.content.Context
import android.os.SystemClock
import app.gift.combo.BaseGiftModule
import app.gift.combo.event.BuyEvent
import app.gift.combo.event.GiftDanmakuEvent
import app.gift.request.GiftBuyReq
import app.gift.response.GiftBuyResponse
import jallera.GiftBannerResources
import jallera.model.GiftReportParams
import gift.subscribe.GiftEventSubscriber
import gift.subscribe.GiftEventObserver
import gift.subscribe.GiftSubscriberManager
import java.util.concurrent.ConcurrentHashMap

internal class GiftDanmakuModule(
        private val eventObserver: GiftEventObserver,
        private val subscriberManager: GiftSubscriberManager,
        private val ctx: Context,
        var uid: Long = -1,
        var nickname: String = "",
        private val giftColorDelegate: IGetGiftColorDelegate?) : GiftModuleBase(eventObserver, subscriberManager), BaseGiftModule {

    /**
     * Builds the module with no color delegate, so generateDanmaku never forwards the cost and
     * setGiftColor must be called from outside.
     */
    constructor(eventObserver: GiftEventObserver,
                subscriberManager: GiftSubscriberManager,
                ctx: Context) : this(eventObserver, subscriberManager, ctx, -1, "", null)

    interface IGetGiftColorDelegate {
        fun setGiftColor(giftColor: Int)
    }

    /**
     * Response of the latest handled purchase; while it is null, setGiftColor posts nothing.
     */
    var buyResp: GiftBuyResponse? = null
    var danmakuDelegate: GiftReportParams? = null

    init {
        subscriberManager.addSubscriber(object : GiftEventSubscriber() {
            override fun onBuySuccess(event: BuyEvent) {
                if (event.isSuccess) {
                    generateDanmaku(event.buyReq, event.buyResp)
                }
            }
        })
    }

    fun setGiftColor(giftColor: Int) {
        // The value lands in count of the params from the latest purchase; before any purchase it
        // is dropped.
        danmakuDelegate?.count = giftColor

        val resp = buyResp ?: return
        eventObserver.eventNotify(GiftDanmakuEvent(GiftDanmakuEvent.Event.BUY_FINISH, resp, danmakuDelegate))
    }

    private fun generateDanmaku(buyReq: GiftBuyReq?, buyResponse: GiftBuyResponse?) {
        // A success event that lacks either object is ignored and leaves the previous state
        // unchanged.
        if (buyReq == null || buyResponse == null) {
            return
        }
        buyResp = buyResponse

        // The template that names the receiver is chosen only when a KOL name is set; the gift
        // name may be null in both templates.
        if (buyReq.recvKolName.isNotEmpty()) {
            buyResponse.danmuString = String.format(ctx.resources.getString(GiftBannerResources.ResString.gift_banner_message_with_kol), buyResponse.nick, buyReq.recvKolName, buyResponse.num, buyReq.giftInfo?.name)
        } else {
            buyResponse.danmuString = String.format(ctx.resources.getString(GiftBannerResources.ResString.gift_banner_message), buyResponse.nick, buyResponse.num, buyReq.giftInfo?.name)
        }

        val delegate = GiftReportParams()
        delegate.status = 7
        delegate.endTime = SystemClock.uptimeMillis()
        delegate.sessionId = buyResponse.danmuString
        delegate.startTime = uid
        delegate.reportType = buyResponse.nick
        delegate.duration = buyResponse.anchorId
        delegate.reported = true

        with(ConcurrentHashMap<String, String>()) {
            put("giftId", buyResponse.giftId.toString())
            // Combo keys are added only for combo purchases; gn is the total gift count, so
            // comboTotal 3 and num 2 give "6".
            if (buyResponse.comboTotal > 0) {
                put("cs", 1.toString())
                put("cid", buyResponse.comboId.toString())
                put("cn", buyResponse.comboTotal.toString())
                put("ct", buyResponse.comboTotal.toString())
                put("gn", (buyResponse.comboTotal * buyResponse.num).toString())
                put("giftCost", buyResponse.giftCost.toString())
                if (buyReq.recvKolName.isNotEmpty()) {
                    put("kn", buyReq.recvKolName)
                }
            }
            // An empty broadcast is left out of the map.
            if (buyResponse.broadcast.isNotEmpty()) {
                put("c", buyResponse.broadcast)
            }
            delegate.extraParams = this
        }
        danmakuDelegate = delegate

        // The gift cost goes back out through the delegate; without a delegate no event is posted
        // here.
        giftColorDelegate?.setGiftColor(buyResponse.giftCost)
    }
}
