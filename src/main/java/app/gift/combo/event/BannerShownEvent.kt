/*
 * Event for a shown gift banner; its eventName is built from the combo value and the banner's
 * giftId.
 */
package app.gift.combo.event

import gift.banner.GiftBannerData

data class BannerShownEvent(val combo: Int, val data: GiftBannerData) : BaseGiftEvent() {
    init {
        eventName = "banner_show: $combo ${data.giftId}"    //通过eventName来区分是哪个bannerview
    }
}
