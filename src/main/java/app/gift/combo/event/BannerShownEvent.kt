package app.gift.combo.event

import gift.banner.JalleRaData

/**
 * Data class equality covers only combo and data; eventName is left out.
 */
data class BannerShownEvent(val combo: Int, val data: JalleRaData) : BaseGiftEvent() {
    init {
        eventName = "banner_show: $combo ${data.giftId}"    //通过eventName来区分是哪个bannerview
    }
}
