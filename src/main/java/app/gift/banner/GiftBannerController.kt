/*
 * Manages at most two gift banners that are created lazily inside bannerContainer. The first is
 * type 1 and the second is SECOND_BANNER_TYPE, with a spacer view placed before it. Callers ask
 * findIdleBanner or getAvailableBanner for a banner to play. When both banners are busy, the first
 * one is taken over unless it is forbidden. Combo sections go to whichever existing banner accepts
 * them. All methods share giftBannerList, which keeps creation order, so index 0 is always the
 * type-1 banner.
 */
package app.gift.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.util.DensityUtil
import com.tencent.qgame.component.gift.widget.giftcombo.AnimProjectileView
import gift.banner.GiftComboSection
import io.reactivex.disposables.CompositeDisposable

class GiftBannerController constructor(private val rxJavaSubscription: CompositeDisposable,
                                       private val activity: Activity,
                                       private val bannerContainer: LinearLayout,
                                       private val animGiftRainView: AnimProjectileView,
                                       private val bannerViewListener: GiftBannerView.GiftBannerViewListener?,
                                       private val bannerShowListener: GiftBannerView.BannerShowListener?,
                                       private val bannerViewClickListener: GiftBannerView.BannerViewClickListener?) {

    companion object {
        private const val TAG = "JalleRaController"
        /**
         * 第二个横幅
         */
        private const val SECOND_BANNER_TYPE = 2
    }

    /**
     * Grows only through findIdleBanner, which stops creating at two, so the list never holds more
     * than two banners.
     */
    private val giftBannerList by lazy { ArrayList<GiftBannerView>() }

    /**
     * 拼接礼物队列数据
     *
     * @return 是否找到拼接数据的Banner
     */
    fun addComboSection(comboSections: List<GiftComboSection>?): Boolean {
        // Returns on the first banner that accepts the sections; an empty list or no taker gives
        // false.
        giftBannerList.forEach {
            if (it.addComboSection(comboSections)) {
                return true
            }
        }
        return false
    }

    /**
     * 获取可用的banner
     */
    fun getAvailableBanner(): GiftBannerView? {
        var bannerView = findIdleBanner()
        if (bannerView == null) {
            // findIdleBanner returns null only once two banners exist, so index 0 always exists
            // here.
            val secondBannerView = giftBannerList[0]
            if (!secondBannerView.isForbidden) {
                bannerView = secondBannerView
            }
        }
        // Whichever banner is picked, idle or taken over, is stopped before it is handed back; a
        // null result means the first banner is forbidden.
        bannerView?.stopBanner()
        return bannerView
    }

    /**
     * 获取显示空闲banner
     */
    fun findIdleBanner(): GiftBannerView? {
        giftBannerList.forEach {
            // A banner counts as idle only if it is both unused and not set for gift rain.
            if (!it.isUsed && !it.canPlayGiftRain) {
                return it
            }
        }
        val currentSize = giftBannerList.size
        // Example: an empty list creates type 1, one banner creates type 2, and two busy banners
        // give null.
        return if (currentSize < 2) createGiftBanner(if (currentSize == 0) {
            1
        } else {
            SECOND_BANNER_TYPE
        }) else null
    }

    /**
     * 获取当前使用Banner
     */
    fun getCurrentBanner(): GiftBannerView {
        val bannerView = findIdleBanner()
        // The fallback reuses the first banner without the forbidden check that getAvailableBanner
        // applies.
        return bannerView ?: giftBannerList[0]
    }

    /**
     * 禁止正在使用的banner
     */
    fun forbidIdleBanners() {
        giftBannerList.forEach {
            // Skips banners that are already forbidden or not in use, so only used,
            // not-yet-forbidden banners get forbiddenBanner.
            if (it.isForbidden || !it.isUsed) return@forEach
            it.forbiddenBanner()
        }
    }

    fun stopBanner(bannerView: GiftBannerView) {
        /**
         * 还原横幅状态
         */
        bannerView.restoreBanner()
    }

    /**
     * 创建Banner
     */
    private fun createGiftBanner(bannerType: Int): GiftBannerView {
        val giftBannerView = GiftBannerView(activity, bannerType,
                rxJavaSubscription,
                bannerViewListener,
                bannerShowListener,
                bannerViewClickListener)
        giftBannerView.setAnimGiftRain(animGiftRainView)
        /**
         * 第二个Banner前增加一个间隔View
         */
        if (bannerType == SECOND_BANNER_TYPE) {
            // The 10dp-high spacer is added to the container before the second banner's view, so
            // it sits between the two banners.
            val view = View(activity)
            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dpToPx(activity, 10f).toInt())
            bannerContainer.addView(view, layoutParams)
        }
        /**
         * 动态添加Banner视图
         */
        bannerContainer.addView(giftBannerView.getGiftBanner())
        // The banner is added to the list after its view is added to the container, so list order
        // matches the order of views in the container.
        giftBannerList.add(giftBannerView)
        return giftBannerView
    }

    /**
     * 停止整个动画
     */
    fun stopAllBanners() {
        // Each banner is destroyed, but giftBannerList itself is not cleared.
        giftBannerList.forEach {
            it.destroy()
        }
    }

}
