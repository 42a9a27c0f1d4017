/*
 * Plays special danmaku as views placed in horizontal lanes inside a non-scrolling fading scroll
 * view. Incoming items are sorted into three priority queues, and consumption waits until 2.5 s
 * after initSpecialDanmakuContainer. After that, each consume takes the highest-priority item on
 * the main thread, picks the lowest free lane bit and shows a pooled or new view. When a view's
 * end callback runs, it frees its lane, returns the view to a bounded pool and consumes again, so
 * playback drives itself. initSpecialDanmakuContainer must run before items are added, and
 * releaseResource stops consumption and clears queues, lanes and views.
 */
package com.tencent.jaltalor.component.danmaku.business.view.widget.specialdanmaku

import android.content.Context
import android.content.res.Configuration
import android.os.Looper
import android.os.SystemClock
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.danmaku.binding.layouts.AppHolder
import app.danmaku.model.VideoDanmaku
import com.tencent.qgame.component.danmaku.business.view.SingleDanmaku
import com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.ISpecialDanmakuContainer
import com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.itemview.BaseSpecialDanmakuView
import com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.itemview.god.GodPreBgEndUtil
import com.tencent.qgame.presentation.widget.HorizontalFadingScrollView
import com.tencent.jaltalor.presentation.widget.hide
import com.tencent.jaltalor.presentation.widget.show
import java.util.TreeMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.random.Random
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.forEachChild
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent

class HorizontalStyleSpecialDanmakuContainer(context: Context) : HorizontalFadingScrollView(context),
    ISpecialDanmakuContainer {

    companion object {
        const val TAG = "HorizontalStyleSpecialDanmakuContainer"

        /**
         * 单行播放
         */
        const val showTypeSingle = 1

        /**
         * Upper bound for specifiedBallisticsMax; larger values are clamped to it.
         */
        private const val maxBallisticsLimit = 5
        //弹道从上到下标记
        private const val ballisticTop = 1 shl 1
        /**
         * Lane bits run from top (bit 1) to bottom (bit 4). Bit 0 has no constant and is placed by
         * the else branch in startDanmakuPlay as a top-aligned lane.
         */
        private const val ballisticCenter = 1 shl 2
        private const val ballisticBottomMargin = 1 shl 3
        private const val ballisticBottom = 1 shl 4

        /**
         * Cap on idle views kept for reuse; the oldest one is recycled when the pool is full.
         */
        private const val maxRecycledViews = 8

        /**
         * The low-priority queue stops accepting items once its size exceeds this; the other
         * queues have no cap.
         */
        private const val queueLimit = 50

        /**
         * Number of queues created in init; only indexes 0 to 2 receive items.
         */
        private const val defaultBallisticsCount = 4

        //弹道队列索引 高优先级队列
        private const val queueForced = 0
        //弹道队列索引 普通优先级队列
        private const val queueNormal = 1
        //弹道队列索引 低优先级队列
        private const val queueLow = 2

        /**
         * Milliseconds after initSpecialDanmakuContainer before consumption starts.
         */
        private const val coldStartThreshold = 2500L
        private const val durationLowMs = 7000L
        private const val durationMidMs = 8500L
        private const val durationHighMs = 10000L

        /**
         * Picks a random duration by orientation: landscape gives 8500 up to but excluding 10000
         * ms, and portrait gives 7000 up to 8500 ms.
         */
        @JvmStatic
        fun getDanmakuPlayDuration(): Long {
            val orientation = AppHolder.application.resources.configuration.orientation
            return if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Random.nextLong(durationMidMs, durationHighMs)
            } else {
                Random.nextLong(durationLowMs, durationMidMs)
            }
        }
    }

    override var singleDanmaku: SingleDanmaku? = null

    private lateinit var danmakuRoot: RelativeLayout

    private var specialGodPreBgUtil = GodPreBgEndUtil()

    private val recycledViews = ConcurrentLinkedQueue<BaseSpecialDanmakuView>()
    @Volatile
    private var consumeLock = Object()
    @Volatile
    private var isConsumerDestroy = false

    @Volatile
    var specifiedBallisticsMax: Int = 3
        set(value) {
            field = if (value > maxBallisticsLimit) maxBallisticsLimit else value
        }

    /**
     * Set once the cold start wait is over; until then addDanmakus only queues items and schedules
     * delayRunnable.
     */
    private var coldStartFlag = false
    private var coldStartTime = 0L
    /**
     * Non-zero once delayRunnable is posted, so later adds in the same window don't post it again.
     */
    private var coldDelayTime = 0L
    //弹道占用情况标记
    @Volatile
    private var usedBallistics = 0
    //存放弹幕数据的优先级队列
    private val danmakuQueue = TreeMap<Int, ConcurrentLinkedQueue<VideoDanmaku>>()

    /**
     * Returns the lowest clear bit of usedBallistics. With 0b011 it tries 1 and 2, finds both
     * taken and returns 4 (ballisticCenter); with 0 it returns 1.
     */
    private fun getEmptyBallistic(): Int {
        var ballistic = 1//从上到下降序排列
        while (usedBallistics and ballistic != 0) {
            ballistic = ballistic shl 1
        }
        return ballistic
    }

    /**
     * Runs when the cold start delay ends and opens consumption even if no further danmaku arrive.
     */
    private val delayRunnable = Runnable {
        coldStartFlag = true
        consumeDanmaku()
    }

    init {
        clipToPadding = false
        clipChildren = false
        isEnableScrolling = false
        isHorizontalScrollBarEnabled = false
        isFillViewport = true

        //prepare
        repeat(defaultBallisticsCount) {
            // The queues must exist before addDanmakus runs, because it adds through safe calls
            // and would drop items for a missing key.
            danmakuQueue[it] = ConcurrentLinkedQueue()
        }

        // The root RelativeLayout fills this view, and lane positions are set through its layout
        // rules. Clipping is off so animated views may draw outside bounds.
        AnkoContext.createDelegate(this).apply {
            danmakuRoot = relativeLayout {
                clipToPadding = false
                clipChildren = false
            }.apply {
                layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
            }
        }
    }

    override fun initSpecialDanmakuContainer(showType: Int, widgetSingle: Boolean): SingleDanmaku? {
        // Per-session reset: clears the destroy flag set by releaseResource and restarts the cold
        // start timer.
        isConsumerDestroy = false
        danmakuRoot.show()
        singleDanmaku = SingleDanmaku(context, showType)
        specialGodPreBgUtil.preLoadEndBg()
        coldDelayTime = 0L
        coldStartTime = SystemClock.elapsedRealtime()
        coldStartFlag = false
        return singleDanmaku
    }

    override fun addDanmakus(videoDanmakus: List<VideoDanmaku>) {
        if (isConsumerDestroy) return

        if (videoDanmakus.isNotEmpty()) {
            videoDanmakus.forEach { danmaku ->
                when {
                    // Branch order matters: a pinned item goes to the forced queue even if it also
                    // matches the normal rule.
                    danmaku.isPinned -> {
                        danmakuQueue[queueForced]?.add(danmaku)
                    }
                    danmaku.isTtSource || danmaku.isVideoType || danmaku.nobleLevel >= 7 -> {
                        danmakuQueue[queueNormal]?.add(danmaku)
                    }
                    else -> {
                        // Only the low queue is capped; items beyond the limit are dropped.
                        if ((danmakuQueue[queueLow]?.size ?: 0) <= queueLimit) {
                            danmakuQueue[queueLow]?.add(danmaku)
                        }
                    }
                }
            }
            //开启消费者
            if (coldStartFlag) {
                consumeDanmaku()
            } else if (SystemClock.elapsedRealtime() - coldStartTime > coldStartThreshold) {
                coldStartFlag = true
                consumeDanmaku()
            } else if (coldDelayTime <= 0L) {
                // Waits only for the rest of the window, at least 1 ms. For example, 1000 ms after
                // init this gives 2500 − 1000 = 1500 ms.
                coldDelayTime = (coldStartThreshold - (SystemClock.elapsedRealtime() - coldStartTime)).coerceAtLeast(1L)
                AppHolder.danmakuBusiness.mainHandler.postDelayed(delayRunnable, coldDelayTime)
            }
        }
    }

    override fun releaseResource() {
        isConsumerDestroy = true
        // Cancels a pending cold start so it can't consume after release.
        AppHolder.danmakuBusiness.mainHandler.removeCallbacks(delayRunnable)
        usedBallistics = 0
        singleDanmaku = null
        danmakuQueue.forEach { (_, queue) ->
            queue.clear()
        }

        danmakuRoot.hide()

        danmakuRoot.forEachChild {
            (it as? BaseSpecialDanmakuView)?.recycleDanmakuView()
        }

        // Children are recycled before they are removed; pooled views are recycled too but stay in
        // the pool.
        danmakuRoot.removeAllViews()
        recycledViews.forEach {
            it.recycleDanmakuView()
        }
    }

    private fun danmakuAnimStartAction(view: BaseSpecialDanmakuView) {

    }

    private fun danmakuAnimEndAction(view: BaseSpecialDanmakuView) {
        // Clears this view's lane bit so getEmptyBallistic can hand that lane out again.
        usedBallistics = usedBallistics and view.currentBallistics.inv()
        danmakuRoot.removeView(view)
        // Keeps the pool at no more than 8 views by recycling the oldest first.
        if (recycledViews.size >= maxRecycledViews) {
            recycledViews.remove().recycleDanmakuView()
        }
        recycledViews.add(view)
        // Each finished animation pulls the next item, which keeps playback going without a timer.
        consumeDanmaku()
    }

    private fun consumeDanmaku() {
        synchronized(consumeLock) {
            if (isBallisticFull() || isConsumerDestroy) return
            // Off the main thread the play step is posted. startDanmakuPlay posts again and
            // rechecks state when it runs, because lanes may fill or release may happen in
            // between.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                startDanmakuPlay()
            } else {
                AppHolder.danmakuBusiness.mainHandler.post {
                    startDanmakuPlay()
                }
            }
        }
    }

    private fun isBallisticFull(): Boolean {
        // Full when bits 0 to max−1 are all set. With max 3, used 7 gives 7 + 1 == 8.
        return (usedBallistics + 1) == 1 shl specifiedBallisticsMax
    }

    private fun startDanmakuPlay() {
        AppHolder.danmakuBusiness.mainHandler.post {
            if (isBallisticFull() || isConsumerDestroy) return@post
            tryGetPlayDanmaku()?.let { danmaku ->
                //有undo弹幕会优先复用View
                val reuseView = recycledViews.firstOrNull {
                    BaseSpecialDanmakuView.shouldDisplay(
                        danmaku,
                        it.specialDanmakuSubType
                    )
                }

                //view不够
                val danmakuView = reuseView ?: kotlin.run {
                    BaseSpecialDanmakuView.createView(context, danmaku, ::danmakuAnimStartAction, ::danmakuAnimEndAction)
                }

                //a new or rest view is ready to play danmaku
                danmakuView?.let {
                    val lp = RelativeLayout.LayoutParams(wrapContent, wrapContent)
                    //弹道顺序：从上到下
                    when (getEmptyBallistic()) {
                        ballisticTop -> {
                            it.currentBallistics = ballisticTop
                            lp.topMargin = context.dip(50)
                        }
                        ballisticCenter -> {
                            it.currentBallistics = ballisticCenter
                            lp.addRule(RelativeLayout.CENTER_IN_PARENT)
                        }
                        ballisticBottomMargin -> {
                            it.currentBallistics = ballisticBottomMargin
                            lp.bottomMargin = context.dip(50)
                            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        }
                        ballisticBottom -> {
                            it.currentBallistics = ballisticBottom
                            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        }
                        else -> {
                            it.currentBallistics = 1
                            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        }
                    }
                    it.layoutParams = lp
                    // Marks the lane as taken before the view is shown, so the next consume picks
                    // another lane.
                    usedBallistics = usedBallistics or it.currentBallistics
                    // Takes a reused view out of the pool so it isn't handed out twice; this has
                    // no effect for a new view.
                    recycledViews.remove(it)
                    danmakuRoot.addView(it)
                    it.handleDanmakuAndPreAnimPlay(danmaku, singleDanmaku)
                }
            }
        }
    }

    private fun tryGetPlayDanmaku(): VideoDanmaku? {
        // TreeMap iterates keys in ascending order: forced, then normal, then low. The return
        // inside the inline forEach leaves the method with the first head found.
        danmakuQueue.forEach { (_, queue) ->
            if(!queue.isEmpty()){
                return queue.poll()
            }
        }
        return null
    }
}
