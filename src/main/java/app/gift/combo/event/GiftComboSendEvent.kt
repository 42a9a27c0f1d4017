/*
 * Combo-send event: the Event enum maps start, stop, click and send to eventName strings, and both
 * the buy request and the combo status may be null.
 */
package app.gift.combo.event

import app.gift.buy.core.GiftSendComboModule.ComboStatus
import app.gift.request.GiftBuyReq

class GiftComboSendEvent(
    event: Event,//事件
    val buyReq: GiftBuyReq?,//送礼参数
    val comboStatus: ComboStatus?//状态
) : BaseGiftEvent() {
    init {
        eventName = event.eventName
    }

    enum class Event(val eventName: String) {
        START("combo_start"),
        STOP("combo_stop"),
        CLICK("combo_click"),
        SEND("combo_send")
    }

    /**
     * The log text includes the status but leaves out buyReq.
     */
    override fun toString(): String {
        return "GiftComboSendEvent(eventName=$eventName, $comboStatus)"
    }
}
