/*
 * Contract for a banner module that toggles banner and receive-banner visibility, sets a top
 * position, and accepts guardian or gift banner data.
 */
package app.gift.combo

import gift.banner.GiftBannerData
import gift.guardian.GuardianBannerData

interface IGiftBanner : BaseGiftModule {
    fun setBannerViewVisible(visible: Boolean)
    fun setRecvBannerVisible(visible: Boolean)
    fun setBannerPosToTop(topPos: Int)
    fun addGuardianBanner(bannerData: GuardianBannerData)
    fun addBannerData(bannerData: GiftBannerData)
}
