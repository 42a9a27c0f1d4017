/*
 * Contract for a queue of gift banners: entries are added, filtered, removed or cleared, and read
 * back through peek or poll.
 */
package app.gift.banner

import gift.banner.GiftBannerData

interface IGiftBannerQueue {

    fun addBannerData(bannerData: GiftBannerData)

    fun filterBanner()

    fun removeBannerData(bannerData: GiftBannerData)

    fun clear()

    fun peek(): GiftBannerData?

    fun poll(): GiftBannerData?

    fun size(): Int

}
