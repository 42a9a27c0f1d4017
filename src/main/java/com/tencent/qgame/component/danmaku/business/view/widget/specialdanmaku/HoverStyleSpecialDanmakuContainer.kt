/*
 * Shows queued danmaku one at a time in a single-line text view, each for a timed interval, and
 * hides itself when no item is ready. addDanmakus appends to a concurrent queue and starts
 * consumeDanmaku if no loop is running. Each pass takes the head item, renders it through
 * singleDanmaku, then reposts itself after that item's duration. An item is taken only once its
 * endTime is at or below the bound set by updateTopDanmakuSerialNum, which restarts a stopped
 * loop. initSpecialDanmakuContainer must run before text can render, and releaseResource blocks
 * intake until the next init.
 */
package com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import com.tencent.qgame.component.danmaku.business.R
import app.danmaku.model.VideoDanmaku
import app.danmaku.medal.repository.NobleEffectRepositoryImpl
import com.tencent.qgame.component.danmaku.business.view.SingleDanmaku
import com.tencent.jaltalor.component.danmaku.business.view.style.BaseLayout
import com.tencent.jaltalor.component.danmaku.business.view.style.DefaultLayout
import com.tencent.jaltalor.component.danmaku.business.view.style.FixedHeightLayout
import com.tencent.qgame.component.danmaku.business.view.style.MutableDanmakuStyle
import app.color.util.DensityUtils
import com.tencent.jaltalor.component.danmaku.view.DraweeTextView
import app.util.Logger
import com.tencent.jaltalor.presentation.widget.hide
import com.tencent.jaltalor.presentation.widget.show
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.ConcurrentLinkedQueue
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.wrapContent

/**
 * 悬停样式的特殊弹幕容器
 * 只有一行显示
 */
class HoverStyleSpecialDanmakuContainer(context: Context) : _RelativeLayout(context), ISpecialDanmakuContainer {
    /**
     * Guards hoverLooping, which addDanmakus and updateTopDanmakuSerialNum check before starting a
     * loop.
     */
    @Volatile
    private var consumeLock: Any = Any()
    /**
     * Set by releaseResource and cleared by initSpecialDanmakuContainer; while it is set,
     * addDanmakus drops its input.
     */
    @Volatile
    private var isConsumerDestroy = false
    var danmuItemLineSpacing = 0
    /**
     * When false, the next consumeDanmaku pass hides the view and ends the loop instead of taking
     * an item.
     */
    var autoUpdate = true

    /**
     * 头顶弹幕的状态，正在播放由 consumeDanmaku 的自动循环维护
     */
    private var hoverLooping: Boolean = false
    private var currentHoverDanmakuSerialNum = 0L
    /**
     * Upper bound on the endTime of the next item. Starting at Long.MAX_VALUE lets every item play
     * until updateTopDanmakuSerialNum lowers it.
     */
    private var currentTopDanmakuSerialNum: Long = Long.MAX_VALUE
    private lateinit var danmakuContentView: DraweeTextView
    /**
     * Null until the first item is taken, so the padding and line spacing below are applied only
     * once.
     */
    private var danmakuContentViewCache: DraweeTextView? = null

    private val consumeDanmakuRunnable = Runnable { consumeDanmaku() }

    override var singleDanmaku: SingleDanmaku? = null
    private var renderTextSubscription: Disposable? = null
    //头顶弹幕队列
    private val hoverQueue = ConcurrentLinkedQueue<VideoDanmaku>()

    init {
        backgroundColorResource = R.color.white
        with(AnkoContext.createDelegate(this)) {
            danmakuContentView = ankoView({ DraweeTextView(it) }, 0) {
                gravity = Gravity.CENTER_VERTICAL//垂直居中
                includeFontPadding = false
                textColorResource = R.color.second_level_text_color//初始颜色
                textSizeDimen = R.dimen.normal_level_text_size//初始大小
            }.lparams(matchParent, wrapContent) {
                centerVertically()
            }
        }
    }

    private fun consumeDanmaku() {
        // 当前 SerialNum 已经匹配头顶播放的SerialNum
        var canHoverConsume = false
        // 读一次 头顶播放列表
        val next = hoverQueue.peek()

        // Example: with the bound at 100, a head item with endTime 120 stays queued and the loop
        // stops until the bound reaches 120.
        if (!autoUpdate || next == null || (next.endTime > currentTopDanmakuSerialNum)) {
            // 没有可播放的弹幕时隐藏并结束循环
            hide()
            danmakuContentView.text = null
            synchronized(consumeLock) {
                hoverLooping = false
            }
            return
        }

        val newestHoverItem = hoverQueue.poll()
        synchronized(consumeLock) {
            hoverLooping = true
        }
        currentHoverDanmakuSerialNum = newestHoverItem.endTime

        // If singleDanmaku is null the text is not updated, yet the view is still shown for the
        // full duration. Only the latest subscription is kept for releaseResource to dispose.
        renderTextSubscription = singleDanmaku?.renderText(newestHoverItem)?.subscribe({
            danmakuContentView.text = it
        }, ConsumeErrorHandler.instance)
        //修改已经展示的弹幕
        danmakuContentView.background = null
        // The 4dp padding replaces the style padding set in initSpecialDanmakuContainer. With a
        // multiplier of 0, each line's height is the font's recommended spacing plus
        // danmuItemLineSpacing pixels.
        danmakuContentViewCache = (danmakuContentViewCache ?: danmakuContentView.apply {
            //设置首尾等高
            danmakuContentView.padding = this@HoverStyleSpecialDanmakuContainer.dip(4f)
            //设置行间距
            danmakuContentView.setLineSpacing(danmakuContentView.paint.getFontMetrics(null) + danmuItemLineSpacing, 0f)
        })

        // barrageTime is in seconds; a value of 6 gives 6000 ms. A missing entry or a value of 0
        // or less keeps 4000 ms.
        var duration = DEFAULT_DURATION
        newestHoverItem.nobleLevel.let {
            if (NobleEffectRepositoryImpl.cacheNobleBarrageInfo.containsKey(it)) {
                if (NobleEffectRepositoryImpl.cacheNobleBarrageInfo[it]?.barrageTime ?: 0 > 0) {
                    duration = (NobleEffectRepositoryImpl.cacheNobleBarrageInfo[it]?.barrageTime
                            ?: 4) * 1000
                }
            }
        }

        show()
        // The pass reschedules itself, so the loop runs until the check above finds no playable
        // item.
        postDelayed(consumeDanmakuRunnable, duration.toLong())
    }

    override fun initSpecialDanmakuContainer(showType: Int, widgetSingle: Boolean): SingleDanmaku? {
        isConsumerDestroy = false
        // Type 0 and unknown values use DefaultLayout and type 1 uses FixedHeightLayout. Type 2
        // sets a fixed container background and chooses its style by widgetSingle.
        val danmuItemStyle = when (showType) {
            0 -> {
                DefaultLayout()

            }
            1 -> {
                FixedHeightLayout()

            }
            2 -> {
                setBackgroundColor(Color.parseColor("#990C0C0F"))
                if (widgetSingle) {
                    MutableDanmakuStyle()
                } else {
                    BaseLayout()
                }
            }
            else -> DefaultLayout()
        }
        // Style paddings are in dp and are converted to pixels here.
        danmakuContentView.setPadding(DensityUtils.dpToPx(context, danmuItemStyle.paddingLeft), DensityUtils.dpToPx(context, danmuItemStyle.paddingTop),
            DensityUtils.dpToPx(context, danmuItemStyle.paddingRight), DensityUtils.dpToPx(context, danmuItemStyle.paddingBottom))
        // Each call replaces any previous SingleDanmaku.
        singleDanmaku = SingleDanmaku(context, showType = showType)
        return singleDanmaku
    }

    override fun addDanmakus(videoDanmakus: List<VideoDanmaku>) {
        if (isConsumerDestroy) {
            return
        }
        if (videoDanmakus.isNotEmpty()) {
            hoverQueue.addAll(videoDanmakus)
            // A pass starts directly only when no loop is running; otherwise the running loop
            // reaches the new items through its reposts.
            val looping = synchronized(consumeLock) { hoverLooping }
            if (!looping) {
                consumeDanmaku()
            }
        }
    }

    fun updateTopDanmakuSerialNum(serialNum: Long) {
        // Setting the same value again does nothing.
        if (currentTopDanmakuSerialNum == serialNum) return
        currentTopDanmakuSerialNum = serialNum
        var hoverStart: Boolean
        synchronized(consumeLock) {
            // A pass is posted only when the loop is stopped and the head item now falls within
            // the new bound. While a loop runs, a new bound only takes effect at its next pass.
            hoverStart = !hoverLooping &&
                hoverQueue.size > 0 &&
                serialNum >= hoverQueue.peek().endTime
        }
        if (hoverStart) {
            post(consumeDanmakuRunnable)
        }
    }

    /**
     * Reposted passes that are still pending find the queue empty and hide the view.
     */
    override fun releaseResource() {
        renderTextSubscription?.dispose()
        renderTextSubscription = null
        isConsumerDestroy = true
        hoverQueue.clear()
    }

    /**
     * One shared instance logs a fixed message and drops the throwable; on failure the text view
     * keeps its previous text.
     */
    private class ConsumeErrorHandler : Consumer<Throwable> {
        companion object {
            val instance = ConsumeErrorHandler()
        }

        override fun accept(e: Throwable?) {
            Logger.e(TAG, "consumeDanmaku error")
        }
    }

    companion object {
        private const val TAG = "HoverStyleSpecialDanmakuContainer"
        // 默认弹幕时长 4 s
        private const val DEFAULT_DURATION = 4000
    }
}
