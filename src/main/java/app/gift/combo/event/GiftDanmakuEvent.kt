/*
 * Event for a finished purchase, with a nullable buy response and nullable report parameters; its
 * eventName comes from the single BUY_FINISH entry.
 */
package app.gift.combo.event

import app.gift.response.GiftBuyResponse
import jallera.model.GiftReportParams

class GiftDanmakuEvent(
    event: Event,
    val buyResp: GiftBuyResponse?,
    val danmakuDelegate: GiftReportParams?
) : BaseGiftEvent() {
    init {
        eventName = event.eventName
    }

    enum class Event(val eventName: String) {
        BUY_FINISH("buy_finish")
    }

    /**
     * Only the response is printed, not the report parameters.
     */
    override fun toString(): String {
        return "GiftDanmakuEvent(eventName=$eventName, $buyResp)"
    }
}
