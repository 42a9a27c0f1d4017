/*
 * Page-jump event carrying an optional buy request and named by the single JUMP_PAGE entry;
 * toString shows both the name and the request.
 */
package app.gift.combo.event

import app.gift.request.GiftBuyReq

//普通礼物跳转event，可以与送礼区分；
class GiftJumpEvent(
    event: Event,
    val buyReq: GiftBuyReq?
) : BaseGiftEvent() {
    init {
        eventName = event.eventName
    }

    enum class Event(val eventName: String) {
        JUMP_PAGE("jump_page")
    }

    override fun toString(): String {
        return "GiftJumpEvent(eventName=$eventName, $buyReq)"
    }
}
