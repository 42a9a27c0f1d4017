/*
 * Places a column in rootView with the guardian slot above the normal banner slot, plus a
 * full-screen projectile view drawn over both. Normal banner data is first offered to the banner
 * controller to merge into a banner already playing the same combo; otherwise it is queued and
 * started as soon as the controller reports an idle banner. This presenter is passed to both
 * controllers as their listener, so the next queued item is started from clearComboSections, and
 * the next guardian item from onBannerHidden. Guardian data has its own first-in, first-out queue.
 * onDestroy empties both queues and stops every banner.
 */
package lib.live.app.component.gift.combo.presenter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.gift.banner.GiftBannerController
import app.gift.banner.GiftBannerQueue
import app.gift.banner.GiftBannerView
import app.gift.banner2.GiftGuardianBannerView
import app.gift.banner2.GiftGuardianController
import app.gift.combo.IGiftBanner
import app.gift.combo.event.BannerShownEvent
import com.tencent.qgame.component.gift.widget.giftcombo.AnimProjectileView
import gift.banner.GiftComboSection
import gift.banner.GiftBannerData
import gift.guardian.GuardianBannerData
import gift.subscribe.GiftEventObserver
import gift.subscribe.GiftSubscriberManager
import java.util.LinkedList

/**
 * 礼物横幅模块：收到的礼物排队（GiftBannerQueue），有空闲横幅时按队列顺序播放；
 * 同一连击的后续数据并入正在播放或排队中的横幅。守护横幅按到达顺序在守护横幅位播放。
 */
class GiftBannerPresenter(
    private val eventObserver: GiftEventObserver,
    subscriberManager: GiftSubscriberManager,
    activity: Activity,
    rootView: FrameLayout,
    bannerViewClickListener: GiftBannerView.BannerViewClickListener?
) : IGiftBanner, GiftBannerView.GiftBannerViewListener, GiftBannerView.BannerShowListener,
    GiftGuardianBannerView.GuardianBannerListener {

    private val bannerQueue = GiftBannerQueue()
    private val guardianQueue = LinkedList<GuardianBannerData>()
    /**
     * Set only by setRecvBannerVisible; while false, addBannerData drops data flagged
     * filterBanner, and other data still goes through.
     */
    private var recvBannerVisible = true

    private val bannerLayout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    private val guardianContainer = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    private val bannerContainer = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    /**
     * Added to rootView after bannerLayout in init, so it draws on top of the banners and fills
     * the whole root.
     */
    private val animGiftRainView = AnimProjectileView(activity)

    /**
     * Receives this presenter twice, as its banner view listener and as its show listener.
     */
    private val giftBannerController = GiftBannerController(subscriberManager.disposable, activity, bannerContainer,
        animGiftRainView, this, this, bannerViewClickListener)
    private val guardianController = GiftGuardianController(subscriberManager.disposable, activity, guardianContainer,
        this, bannerViewClickListener)

    init {
        // The order of these two calls sets the vertical order: guardian banners on top, normal
        // banners below.
        bannerLayout.addView(guardianContainer)
        bannerLayout.addView(bannerContainer)
        rootView.addView(bannerLayout, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT))
        rootView.addView(animGiftRainView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun addBannerData(bannerData: GiftBannerData) {
        if (!recvBannerVisible && bannerData.filterBanner) return
        // 连击数据先交给正在播放同一连击的横幅
        if (!bannerData.comboId.isNullOrEmpty() && giftBannerController.addComboSection(sectionsOf(bannerData))) return
        // Reached when the data has no comboId or the controller did not take its sections; the
        // first section of a new combo, for example, is queued here.
        bannerQueue.addBannerData(bannerData)
        // Tries to start it at once; if no banner is idle, the data waits in the queue until
        // clearComboSections is called.
        playNextBanner()
    }

    private fun playNextBanner() {
        if (bannerQueue.peek() == null) return
        // The idle banner is looked up before poll, so data is never taken out of the queue
        // without a banner to show it.
        val banner = giftBannerController.findIdleBanner() ?: return
        val bannerData = bannerQueue.poll() ?: return
        banner.refreshData(bannerData, sectionsOf(bannerData))
        banner.playBanner()
    }

    private fun sectionsOf(bannerData: GiftBannerData): List<GiftComboSection> =
        bannerData.getComboSectionSet().map { it.getComboSection() }

    /**
     * Returns null when the queue gives no data for comboId, so nothing is mapped.
     */
    override fun queryComboSections(comboId: String?): List<GiftComboSection>? =
        bannerQueue.getBannerDataByComboIdAndRemove(comboId)?.let { sectionsOf(it) }

    /**
     * 横幅播放结束（或被还原）后调用：播放队列中的下一条
     */
    override fun clearComboSections() {
        playNextBanner()
    }

    override fun onBannerShow(seq: Int, data: GiftBannerData) {
        eventObserver.eventNotify(BannerShownEvent(seq, data))
    }

    override fun addGuardianBanner(bannerData: GuardianBannerData) {
        guardianQueue.add(bannerData)
        playNextGuardianBanner()
    }

    private fun playNextGuardianBanner() {
        if (guardianQueue.isEmpty()) return
        // Slot 1 is asked first, and slot 2 only when slot 1 has no free banner; with neither
        // free, the data stays queued until onBannerHidden.
        val banner = guardianController.getAvailableGuardianBanner(1)
            ?: guardianController.getAvailableGuardianBanner(2) ?: return
        // The queue was checked as non-empty above, so poll returns its head.
        banner.playGuardianBanner(guardianQueue.poll())
    }

    /**
     * 横幅在退场动画结束回调中通知后才隐藏自身，下一条延到主线程下一轮再播放
     */
    override fun onBannerHidden(banner: GiftGuardianBannerView) {
        bannerLayout.post { playNextGuardianBanner() }
    }

    override fun setBannerViewVisible(visible: Boolean) {
        // GONE hides both slots and frees their space, but the queues keep filling and playing.
        bannerLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 关闭时丢弃排队中和之后收到的他人礼物横幅（filterBanner）
     */
    override fun setRecvBannerVisible(visible: Boolean) {
        recvBannerVisible = visible
        if (!visible) {
            // Only queued data is filtered here; a banner already playing is left to finish.
            bannerQueue.filterBanner()
        }
    }

    override fun setBannerPosToTop(topPos: Int) {
        (bannerLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = topPos
            bannerLayout.layoutParams = it
        }
    }

    override fun onDestroy() {
        // The queues are cleared before the banners are stopped, so any playNext call made
        // afterwards finds nothing to start.
        bannerQueue.clear()
        guardianQueue.clear()
        giftBannerController.stopAllBanners()
        guardianController.stopAllRecvBanner()
    }
}
