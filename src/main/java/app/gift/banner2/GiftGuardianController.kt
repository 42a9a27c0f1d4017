/*
 * Keeps a small pool of guardian gift banners inside one LinearLayout and hands out an idle banner
 * of the requested type. Banners are created lazily, at most two: first a type 1, then a type 2.
 * Each new view is appended to the container and kept in giftBannerList for reuse. All banners
 * share the caller's CompositeDisposable and listeners, and stopAllRecvBanner stops every banner
 * currently in use.
 */
package app.gift.banner2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.gift.banner.GiftBannerView
import app.util.DensityUtil
import io.reactivex.disposables.CompositeDisposable

class GiftGuardianController(
    private val rxJavaSubscription: CompositeDisposable,
    private val activity: Activity,
    private val bannerContainer: LinearLayout,
    private val guardianBannerListener: GiftGuardianBannerView.GuardianBannerListener?,
    private val bannerViewClickListener: GiftBannerView.BannerViewClickListener?
) {
    private val giftBannerList: MutableList<GiftGuardianBannerView> by lazy { mutableListOf<GiftGuardianBannerView>() }

    /**
     * 生成对应的 banner
     */
    private fun createGiftBanner(bannerType: Int): GiftGuardianBannerView {
        val banner = GiftGuardianBannerView(activity, bannerType, rxJavaSubscription, guardianBannerListener, bannerViewClickListener)
        // The 10 dp spacer is added before the type 2 view, so it sits between that view and the
        // type 1 banner already in the container.
        if (bannerType == spacerType) {
            bannerContainer.addView(
                View(activity), ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DensityUtil.dpToPx(activity, 10f).toInt())
            )
        }
        bannerContainer.addView(banner.getGuardianBanner())
        giftBannerList.add(banner)
        return banner
    }

    /**
     * 关闭所有 banner
     */
    fun stopAllRecvBanner() {
        for (it in giftBannerList) {
            if (it.isUsed) {
                it.stopGuardianBanner(true)
            }
        }
    }

    /**
     * 获取对应的 banner
     */
    fun getAvailableGuardianBanner(bannerType: Int): GiftGuardianBannerView? {
        for (it in giftBannerList) {
            if (bannerType == it.bannerType && !it.isUsed) {
                return it
            }
        }
        // 生成 banner 限制
        if (giftBannerList.size < 2
            && bannerType == (if (giftBannerList.size == 0) 1 else 2)) {
            return createGiftBanner(bannerType)
        }
        return null
    }

    companion object {
        private const val TAG = "JalleRaController"

        private const val spacerType = 2
    }
}
