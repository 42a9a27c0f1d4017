/*
 * Banner click event whose eventName comes from a fixed enum entry, one per banner kind, together
 * with an openID and a position.
 */
package app.gift.combo.event

class BannerViewClickEvent(event: Event, val openID: String, val position: String) :
    BaseGiftEvent() {
    init {
        eventName = event.eventName
    }

    enum class Event(val eventName: String) {
        GIFT_BANNER("gift_banner_module_gift_banner"),
        GUARDIAN_BANNER("gift_banner_module_guardian_banner")
    }
}
