/*
 * Shows one gift combo banner that slides in from the left, counts through combo numbers and
 * slides out to the right. refreshData loads the gift data and any first combo sections.
 * playBanner then runs the entrance animation, and its end either shows one number or starts
 * playComboSection. playComboSection shows numbers on RxJava timers, pulls further sections
 * through checkMoreCombo, and hands over to stopBanner, which delays the exit animation.
 * comboCurCount, comboCurSection, comboSectionList and flags such as isUsed, isForbidden and
 * isStopAnimDelay are shared by these steps, and clearing compositeDisposable cancels whatever
 * step is pending. Self combos can also launch a gift-rain animation from the gift image's
 * position.
 */
package app.gift.banner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.gift.R
import gift.anim.interpolator.ComboScaleInterpolator
import gift.anim.interpolator.OvershootInterpolator
import gift.anim.interpolator.RampInterpolator
import app.gift.combo.event.BannerViewClickEvent
import gift.banner.GiftBannerData
import gift.banner.GiftComboSection
import app.gift.ui.databinding.GiftBannerModuleGiftBannerBinding
import app.binding.image.GiftFrescoImageUtil
import app.gift.banner3.GiftBannerViewModel
import app.util.DensityUtil
import app.util.SinkLogger
import app.util.RxObservableUtil
import app.util.rx.SchedulerProvider
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.image.CloseableImage
import com.tencent.qgame.component.gift.widget.giftcombo.AnimProjectileView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 *
 * 礼物连送横幅View
 */
class GiftBannerView(private val activity: Activity,
                     val bannerType: Int,
                     private val rxJavaSubscription: CompositeDisposable,
                     private val listener: GiftBannerViewListener?,
                     private val onShowListener: BannerShowListener?,
                     private val bannerViewClickListener: BannerViewClickListener?) {

    companion object {
        const val TAG            = "JalleRaView"
        const val BANNER_TYPE_GIFT = 0x01
        const val BANNER_TYPE_GUARDIAN = 0x02

        /**
         * Durations are in milliseconds. DURATION_SHORT is the entrance length and is also
         * subtracted from the display duration in stopBanner, while DURATION_BEGIN is used as the
         * exit animation length.
         */
        const val DURATION_SHORT = 600L
        const val DURATION_MEDIUM= 650L
        /**
         * Upper bound on the gap between counted numbers, and the gap used when no section is
         * current.
         */
        const val RAIN_INTERVAL_DEFAULT = 350L
        const val DURATION_BEGIN = 800L
        const val COMBO_DELAY = 500L
        const val POWER_LEVEL_1 = 1
        const val POWER_LEVEL_2 = 2
        const val POWER_LEVEL_3 = 3
        const val POWER_LEVEL_4 = 4
        const val POWER_LEVEL_5 = 5
        const val POWER_LEVEL_6 = 6
        const val POWER_LEVEL_7 = 7

        /**
         * Given in dp and converted by DensityUtil in setup; only guardian banners get it as a top
         * margin.
         */
        const val OFFSET_DP = -20f //横幅view的y轴偏移量
    }

    /**
     * Held by curBannerModel, which starts as GIFT_BANNER.
     */
    enum class BannerModel(value: Int) {
        GIFT_BANNER(0),
        GUARDIAN_BANNER(1)
    }

    /**
     * getGiftImage calls it on the main thread, and only with a non-null bitmap.
     */
    interface BitmapCallBack {
        fun onBitmapLoaded(bitmap: Bitmap?)
    }

    /**
     * checkMoreCombo calls queryComboSections when the local queue is empty; clearComboSections is
     * called from restoreBanner and when the exit animation ends.
     */
    interface GiftBannerViewListener {
        fun queryComboSections(comboId: String?): List<GiftComboSection>?
        fun clearComboSections()
    }


    /**
     * Screen width in pixels from initToXDelta; the exit animation moves the banner to this
     * translationX.
     */
    private var displayWidth = 0
    /**
     * Measured width of priceLayout taken in refreshData, or 0 when there is no binding.
     */
    var bannerWidth = 0
    //动画参数
    private var fromXDelta = 0
    /**
     * The entrance moves translationX from fromXDelta (-500dp in pixels) to toXDelta (0).
     */
    private var toXDelta = 0


    /**
     * Built once in playBanner and reused; set to null when a self combo cuts a running entrance,
     * so the next call rebuilds it.
     */
    private var bannerBegin //动画
            : AnimatorSet? = null
    private var bannerEnd //动画
            : AnimatorSet? = null
    private var guardianBannerBeg: AnimatorSet? = null
    private var guardianBannerEnd: AnimatorSet? = null


    /**
     * Set true by refreshData, playBanner and forbiddenBanner, and false when the exit ends or
     * restoreBanner runs; addComboSection rejects input while it is false.
     */
    @Volatile
    var isUsed = false


    /**
     * Set by forbiddenBanner; while true, playBanner calls for other senders return at once.
     */
    @Volatile
    var canPlayGiftRain: Boolean = false

    var anchorId: Long = 0// 收礼ID
    var uid: Long = 0


    /**
     * addComboSection accepts a batch only when its first section carries this id, and a non-empty
     * value makes getPowerLevel ask the view model for a level.
     */
    var comboId: String? = null

    //是否是自己的连送
    var comboBySelf: Boolean = false

    /**
     * comboCurCount is the next number to show: playNumber() draws it and then increments it.
     */
    var comboCurSection: GiftComboSection? = null
    var comboCurCount: Int = 0
    /**
     * Mirrors the isSelfCombo argument of playBanner. While true, the entrance end shows a single
     * number and playComboSection returns at once. The exit animation clears it.
     */
    var isForbidden = false
    /**
     * True only while stopBanner's timer is waiting; addComboSection uses it to cancel the exit
     * and resume counting.
     */
    var isStopAnimDelay = false
    /**
     * Pending power-level lookup from playNumber, disposed before each new one so a late result
     * for an older number is never drawn.
     */
    private var disposable: Disposable? = null
    /**
     * FIFO queue of sections; checkMoreCombo takes from index 0.
     */
    private val comboSectionList: MutableList<GiftComboSection?> by lazy {
        ArrayList<GiftComboSection?>()
    }
    /**
     * Display time in ms from bannerData; stopBanner waits duration minus 600, e.g. 3000 gives
     * 2400.
     */
    var duration: Int = 0
    var durationEachCombo = 0L

    //连送礼物雨============================================
    private var giftNum = 0//连送礼物数
    /**
     * Launch point for the gift rain: the gift image's window x, and its window y minus the
     * parent's window y.
     */
    private var animRainX = 0
    private var animRainY = 0
    /**
     * elapsedRealtime of the last launched rain; setAnimGiftRain resets it to 0.
     */
    private var lastPlayRainTime = 0L
    /**
     * 连送礼物雨动画View
     */
    private var animGiftRainView: AnimProjectileView? = null
    var imageUrl: String = ""//获得礼物图片地址
    private var giftId = 0//礼物ID
    private var bannerData: GiftBannerData? = null

    /**
     * Inflated once in setup; viewModel is created on the first refreshData and kept for later
     * data.
     */
    private var viewBinding: GiftBannerModuleGiftBannerBinding? = null

    private var viewModel: GiftBannerViewModel? = null

    var curBannerModel: BannerModel = BannerModel.GIFT_BANNER

    /**
     * Spreads 3000ms over the section's increment, capped at 350ms. With an increment of 5 the gap
     * is 600, so 350 is used; with 20, the most recvComboFilter allows, it is 150.
     */
    private fun getEachComboAnimShowTime(): Long {
        return if (comboCurSection != null) {
            val curComboCount = comboCurSection?.incrComboCount ?: 1
            val tempInterval = 3000 / curComboCount.toLong()
            if (tempInterval > RAIN_INTERVAL_DEFAULT) {
                RAIN_INTERVAL_DEFAULT
            } else {
                tempInterval
            }
        } else {
            RAIN_INTERVAL_DEFAULT
        }
    }

    /**
     * Holds the combo-step and delayed-stop timers. Image loads go to the caller's
     * rxJavaSubscription instead, so clearing this one never cancels a rain bitmap.
     */
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * 根据连送礼物数获得礼物雨类型
     *
     * @return [1->0,2~10->1,11~100->2,101~599->3,600~->4]
     */
    private fun getGiftRainType(): Int {
        // giftNum comes from refreshData; a value of 1 or less leaves level 0, which makes
        // playGiftRain return. For example, 99 gives 2 and 600 gives 4.
        var level = 0
        if (giftNum > 1) {
            level = when { giftNum <= 10 -> 1
                            giftNum <= 100 -> 2
                            giftNum < 600 -> 3
                            else -> 4
            }
        }
        return level
    }

    /**
     * 播放连送礼物雨动画
     */
    private fun playGiftRain() {
        // Taken before the image load so the 400ms check in the callback covers the load time.
        val startTime = SystemClock.elapsedRealtime()//进入单次循环时间（排除间隔时间）
        val powerLevel = getGiftRainType()
        // Rain is only for the sender's own combo, with a level above 0 and a rain view supplied
        // through setAnimGiftRain.
        if (!comboBySelf || powerLevel == 0 || animGiftRainView == null) {
            return
        }
        val giftImgPos = intArrayOf(0, 0)
        viewBinding?.giftImageView?.getLocationInWindow(giftImgPos)

        // A zero or negative coordinate on either axis skips this rain.
        if (giftImgPos[0] <= 0 || giftImgPos[1] <= 0) {
            return
        }

        // Stays 0,0 when the root has no View parent, leaving y as the plain window y.
        val parentLoc = intArrayOf(0, 0)
        (viewBinding?.root?.parent as? View)?.getLocationInWindow(parentLoc)

        setAnimGiftPos(giftImgPos[0], giftImgPos[1], parentLoc[1])

        getGiftImage(object : BitmapCallBack {
            override fun onBitmapLoaded(bitmap: Bitmap?) {
                val curTime =  SystemClock.elapsedRealtime()
                //排除等待时间
                val duration = curTime - startTime
                /**
                 * 图片加载不超过400ms，且距上次播放超过500ms时才播放
                 */
                if (duration <= 400L &&
                        startTime - lastPlayRainTime > 500L) {
                    // Example: startTime 1000 and load done at 1300 gives 300, which passes; but a
                    // previous rain at 700 gives 1000-700=300, below 500, so nothing launches.
                    lastPlayRainTime = curTime
                    animGiftRainView?.launch(animRainX, animRainY, powerLevel, bitmap)
                }
           }
        })
    }

    /**
     * Draws comboCurCount and then advances it, so the next timer tick shows the following number.
     */
    private fun playNumber() {
        playNumber(comboCurCount)
        comboCurCount++
    }

    /**
     * Takes at most one section per call, asking the listener only when the queue is empty.
     * Returns false when there is no section or the count has already passed that section's total.
     */
    private fun checkMoreCombo(): Boolean {
        // 缓存集合中无数据时从外面查询。
        // list不为空的时候下面已经能取出数据了，不需要再查询一次
        if (comboSectionList.isEmpty()) {
            // Queried sections go through addComboSection, so they are dropped while isUsed is
            // false or when their comboId differs.
            val comboSections = listener?.queryComboSections(comboId)
            addComboSection(comboSections)
        }

        comboCurSection = if (comboSectionList.isNotEmpty()) {
            comboSectionList.removeAt(0)
        } else {
            null
        }
        // The cap is applied before durationEachCombo is recomputed, so the interval never drops
        // below 3000/20 = 150ms.
        comboCurSection =  recvComboFilter(comboCurSection)
        durationEachCombo = getEachComboAnimShowTime()
        if (comboCurSection != null) {
            if (comboCurCount <= comboCurSection!!.comboTotal) {
                // Restarts the count at the section's first new number: comboTotal 15 with
                // incrComboCount 5 gives 11, so 11 to 15 are shown.
                comboCurCount = comboCurSection!!.comboTotal - comboCurSection!!.incrComboCount + 1
                return true
            }else{
                return false
            }
        } else {
            return false
        }
    }
    /**
     * Resets flags only; it does not touch visibility, animations or pending timers.
     */
    fun restoreBanner() {
        SinkLogger.i(TAG, "restoreBanner bannerType=$bannerType")
        canPlayGiftRain = false
        isUsed = false
        listener?.clearComboSections()
    }

    fun playBanner() {
        playBanner(false)
    }

    fun stopBanner() {
        stopBanner(false)
    }

    /**
     * Returns true for any accepted batch, even when every section is stale. A section is kept
     * only if its comboTotal has not been passed by comboCurCount. Batches are refused while the
     * exit animation runs.
     */
    fun addComboSection(sections: List<GiftComboSection>?): Boolean {
        if (sections == null){
            return false
        }
        /**
         * 已超时动画，不再接收连送数
         */
        if (!isUsed || bannerEnd?.isRunning == true || sections.size <= 0 || sections[0].comboId != comboId) {
            return false//错误数据，return
        }
        var hasAnySection = false
        for (section in sections) {
            if (comboCurCount <= section.comboTotal) {
                comboSectionList.add(section)
                hasAnySection = true
            }
        }
        // 如果动画在延迟状态，则开始下一次动画
        if (hasAnySection && isStopAnimDelay) {
            compositeDisposable.clear()
            playComboSection(false)
        }
        return true
    }

    /**
     * 连送时由viewModel按当前连送数计算能量级别，否则为1
     */
    private fun getPowerLevel(isCombo: Boolean, curComboCount: Int): Int {
        return if (isCombo) {
            viewModel?.getLevel(curComboCount) ?: 1
        } else {
            1
        }
    }

    /**
     * 自己送礼后，立刻播放
     *
     * @param isSelfCombo
     */
    fun playBanner(isSelfCombo: Boolean) {
        //不是自己送礼，并且收到其他人连送消息，如果canRain，直接返回
        if (!isSelfCombo && canPlayGiftRain) {
            return
        }

        // Cancels any pending combo step or delayed stop before the banner restarts.
        compositeDisposable.clear()

        isUsed = true
        isStopAnimDelay = false
        isForbidden = isSelfCombo


        // For other senders, the next section is pulled so comboCurCount starts at its first new
        // number. For a self combo, a running entrance or exit is ended with its listeners removed
        // so their end callbacks do not fire, and it is nulled so it is rebuilt.
        if (!isSelfCombo) {
            checkMoreCombo()
        } else {
            if (bannerBegin?.isStarted == true) {
                if (bannerBegin?.isRunning == true) {
                    bannerBegin?.run {
                        removeAllListeners()
                        end()
                        bannerBegin = null
                    }
                }
            }
            if (bannerEnd?.isStarted == true) {
                if (bannerEnd?.isRunning == true) {
                    bannerEnd?.run {
                        removeAllListeners()
                        end()
                        bannerEnd = null
                    }
                }
            }
        }

        if (bannerBegin == null) {
            val animSet = AnimatorSet()
            val view = getGiftBanner()
            animSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    SinkLogger.i(TAG, "play banner $bannerType")
                    view?.visibility = View.VISIBLE
                }

                // A self combo shows one number without calling onBannerShow; otherwise counting
                // starts immediately, since the first section has no delay.
                override fun onAnimationEnd(animation: Animator?) {
                    if (isForbidden) {
                        playNumber(comboCurCount, false)
                    } else {
                        playComboSection(true)
                    }
                }
            })

            val alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
                interpolator = RampInterpolator()
            }
            val translateAnim = ObjectAnimator.ofFloat(view, "translationX", fromXDelta.toFloat(),
                    toXDelta.toFloat()).apply {
                interpolator = ComboScaleInterpolator()
            }

            animSet.apply {
                playTogether(alphaAnim, translateAnim)
                duration = DURATION_SHORT
            }

            bannerBegin = animSet

        }

        bannerBegin?.start()


        // The current count is drawn while the entrance is still running, before any timer tick.
        val isCombo = isForbidden || !TextUtils.isEmpty(comboId)
        val chargeLevel = getPowerLevel(isCombo, comboCurCount)
        viewBinding?.comboTextView?.setTextAndDraw("" + comboCurCount, chargeLevel)
    }

    /**
     * Order matters: comboCurCount is set to 1 and isUsed to true before addComboSection, so the
     * passed sections pass its checks and any whose total is at least 1 are queued.
     */
    fun refreshData(bannerData: GiftBannerData, sections: List<GiftComboSection>?) {
        if(viewModel == null){
            viewModel = GiftBannerViewModel(bannerData, activity)
        }

        this.bannerData = bannerData

        imageUrl = bannerData.imageUrl
        giftId = bannerData.giftId

        bannerData.giftImg?.let {
            viewBinding?.giftImageView?.playGif(it)
        }


        getGiftBanner()?.alpha = 1f
        viewBinding?.setVariable(GiftBannerViewModel.getBannerVersion(), viewModel)

        viewModel?.bind(bannerData)

        isUsed = true
        duration = bannerData.duration
        anchorId = bannerData.anchorId
        uid = bannerData.uid
        comboId = bannerData.comboId
        comboBySelf = bannerData.rainFlag
        // An empty num counts as one gift; for example "66" gives 66, which getGiftRainType maps
        // to rain level 2.
        giftNum = if (TextUtils.isEmpty(bannerData.num)) 1 else bannerData.num.toString().toInt()
        comboCurCount = 1
        comboCurSection = null
        comboSectionList.clear()
        addComboSection(sections)
        durationEachCombo = getEachComboAnimShowTime()
        bannerWidth = viewBinding?.priceLayout?.measuredWidth ?: 0


    }

    /**
     * Cancels pending steps and resets the animated views. Removing listeners keeps animations
     * that finish later from changing state. Image loads in rxJavaSubscription are left to its
     * owner.
     */
    fun destroy() {
        disposable?.dispose()
        compositeDisposable.clear()
        viewBinding?.lightView?.reset()
        animGiftRainView?.reset()
        bannerEnd?.removeAllListeners()
        bannerBegin?.removeAllListeners()

    }

    /**
     * Hides the banner and sets canPlayGiftRain so later playBanner calls for other senders are
     * ignored. Returns false without changes when a self combo already holds the banner.
     */
    fun forbiddenBanner(): Boolean {
        return if (!isForbidden) {
            compositeDisposable.clear()
            isUsed = true
            canPlayGiftRain = true
            isStopAnimDelay = false
            getGiftBanner()?.visibility = View.INVISIBLE
            true
        } else {
            false
        }
    }

    /**
     * 停止横幅动画
     * @param stopImmediately 是否立即停止，否则延迟(duration - 600)ms后停止
     */
    fun stopBanner(stopImmediately: Boolean) {
        // Built once and reused. Its end listener is what returns the banner to unused: it hides
        // it, clears the listener's sections and resets isForbidden.
        if (bannerEnd == null) {
            val animSet = AnimatorSet()
            val view = getGiftBanner()
            animSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    SinkLogger.i(TAG, "stop banner $bannerType")
                    isUsed = false
                    view?.visibility = View.INVISIBLE
                    listener?.clearComboSections()
                    isForbidden = false
                }

            })

            val alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
            val translateAnim = ObjectAnimator.ofFloat(view, "translationX",
                    toXDelta.toFloat(), displayWidth.toFloat())

            translateAnim.interpolator = OvershootInterpolator()

            animSet.apply {
                playTogether(alphaAnim, translateAnim)
                duration = DURATION_BEGIN
            }

            bannerEnd = animSet
        }

        // Cancels combo steps and any earlier stop timer, so only this stop stays pending.
        compositeDisposable.clear()

        // While this is true, addComboSection can cancel the timer below and keep counting.
        isStopAnimDelay = true
        val delay = if(stopImmediately) {
            0
        }else{
            duration - DURATION_SHORT.toInt()
        }


        compositeDisposable.add(Observable.timer(delay.toLong(), TimeUnit.MILLISECONDS, SchedulerProvider.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Long> {
                    isStopAnimDelay = false
                    bannerEnd?.start()
                    viewBinding?.lightView?.stopAnimation()
                }, Consumer<Throwable> { throwable: Throwable ->
                    SinkLogger.e(TAG, "stopBanner $throwable")
                }))
    }

    // 单组连送数最多按20计
    private fun recvComboFilter(nextComboSection: GiftComboSection?): GiftComboSection? {
        if (nextComboSection != null) {
            nextComboSection.incrComboCount = if (nextComboSection.incrComboCount <= 20) nextComboSection.incrComboCount else 20
        }
        return nextComboSection
    }

    /**
     * Runs as a chain: each timer tick shows one number and schedules the next call. With no data,
     * e.g. refreshData without sections, the first call finds comboCurCount 1 above total 0, gets
     * no more sections, shows 1 once and stops.
     */
    fun playComboSection(isFirstComboSection: Boolean) {
        if (isForbidden) {
            return
        }
        if (comboCurCount > (comboCurSection?.comboTotal ?: 0)) {
            if (!checkMoreCombo()) {
                if (isFirstComboSection && comboCurSection == null) playNumber()
                stopBanner()
                return
            }
        }
        //第一组不延迟，之后按每组动画时长延迟
        val delay = if (isFirstComboSection) 0L else durationEachCombo

        SinkLogger.i(TAG, "ready to play combosection, isFirstComboSection = $isFirstComboSection, delay = $delay")

        compositeDisposable.add(Observable.timer(delay, TimeUnit.MILLISECONDS, SchedulerProvider.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Long> {
                    playNumber()
                    playComboSection(false)
                },
                        Consumer<Throwable> { throwable: Throwable ->
                            SinkLogger.e(TAG, "playComboSection $throwable")
                        }))

    }

    /**
     * Reads the default display's width in pixels and fixes the entrance start at -500dp.
     */
    private fun initToXDelta(context: Activity) {
        // Get display metrics
        val wm = context.windowManager
        val display = wm.defaultDisplay
        val dm = DisplayMetrics()
        display.getMetrics(dm)
        displayWidth = dm.widthPixels
        // Set anim default params
        fromXDelta = DensityUtil.dp2px(context.applicationContext, -500f).toInt()
        toXDelta = 0
    }

    fun getGiftBanner(): View? = viewBinding?.root

    /**
     * Inflates the layout with no parent, sets its layout params and keeps it invisible until an
     * entrance starts. measure(0,0) measures with no size limit, which later gives refreshData a
     * width for priceLayout. Clicks on the background are forwarded only while the root is
     * visible.
     */
    private fun setup(context: Context, bannerType: Int) {
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        if (bannerType == BANNER_TYPE_GUARDIAN) {
            lp.topMargin = DensityUtil.dp2px(context, OFFSET_DP).toInt()
        }

        if (viewBinding == null) {
            viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.gift_banner_module_gift_banner, null, false)
            viewBinding?.run {
                root.layoutParams = lp
                root.measure(0, 0)
                root.visibility = View.INVISIBLE
                backgroundLayout.setOnClickListener {
                    if(viewBinding?.root?.visibility == View.VISIBLE) {
                        bannerViewClickListener?.onGiftSend(context, anchorId, uid,
                                100090101, 10009, null)
                    }
                }
            }
        }
    }

    /**
     * Subtracting the parent's y makes the launch point relative to the parent.
     */
    private fun setAnimGiftPos(x: Int, y: Int, parentY: Int) {
        animRainX = x
        animRainY = y - parentY
    }

    /**
     * Clearing the last time lets the first rain on the new view play without the 500ms wait.
     */
    fun setAnimGiftRain(view: AnimProjectileView) {
        lastPlayRainTime = 0L
        animGiftRainView = view
    }

    /**
     * A failed load is only logged and a null bitmap is ignored, so no rain is launched in either
     * case.
     */
    private fun getGiftImage(callBack: BitmapCallBack?) {
        if (callBack == null) {
            return
        }
        rxJavaSubscription.add(GiftFrescoImageUtil.getBitmapObservable(imageUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { closeableReferenceCloseableImage: CloseableReference<CloseableImage> ->
                    val bitmap = GiftFrescoImageUtil.getBitmap(closeableReferenceCloseableImage)
                    if (bitmap != null) callBack.onBitmapLoaded(bitmap)
                },
                        Consumer<Throwable> { throwable: Throwable ->
                            SinkLogger.e(TAG, "getGiftImage $throwable")
                        }))
    }

    /**
     * Sets the count and tries a rain launch at once. The number is drawn only after the power
     * level arrives through RxObservableUtil, and disposing the previous lookup means only the
     * newest number is drawn.
     */
    fun playNumber(num: Int, notify: Boolean = true) {
        comboCurCount = num
        playGiftRain()
        disposable?.dispose()
        disposable = RxObservableUtil.getRxObservable {
            getPowerLevel(isForbidden || !TextUtils.isEmpty(comboId), num)
        }.subscribe(Consumer {
            viewBinding?.run {
                comboTextView.setTextAndDraw("" + num, it)
                comboTextView.playAnimation()
                this@GiftBannerView.viewModel?.onNumberChanged(num)
            }

            if(notify){
                bannerData?.let {
                    onShowListener?.onBannerShow(num, it)
                }
            }

        }, Consumer<Throwable> { throwable ->
            SinkLogger.e(TAG, "getPowerLevel error " + throwable.message)
        })
    }

    /**
     * Called from playNumber with the shown number when notify is true and bannerData is set.
     */
    interface BannerShowListener {
        fun onBannerShow(seq: Int, data: GiftBannerData)
    }

    /**
     * Called from the background click in setup with this banner's anchorId and uid.
     */
    interface BannerViewClickListener {
        fun onGiftSend(context: Context, anchorId: Long, uid: Long, sceneId: Long, sourceId: Long, event: BannerViewClickEvent?)
    }

    /**
     * Both run at construction, so the view and the animation offsets exist before refreshData or
     * playBanner.
     */
    init {
        setup(activity, bannerType)
        initToXDelta(activity)
    }

}
