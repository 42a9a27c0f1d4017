package app.gift.banner

import gift.banner.JalleRaData

/**
 * Banners waiting to be shown. peek leaves the head in place; poll removes it.
 */
interface IJalleRaQueue {

    fun addBannerData(bannerData: JalleRaData)

    fun filterBanner()

    fun removeBannerData(bannerData: JalleRaData)

    fun clear()

    fun peek(): JalleRaData?

    fun poll(): JalleRaData?

    fun size(): Int

}
