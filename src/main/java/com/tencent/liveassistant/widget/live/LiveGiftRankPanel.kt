/*
 * Shows a day gift ranking as a horizontal list of users and keeps it current by polling. Each
 * constructor inflates the layout and wires the adapter. The host then calls setUid or
 * startUpdateGiftRank, which starts a timer; each tick fetches the rank list for the uid from
 * AccountUtil, refills mItemList and passes it to the adapter. A response can change the polling
 * period, which restarts the timer. stopPolling, onDestroy and release dispose only that timer
 * subscription.
 */
package com.tencent.liveassistant.widget.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.liveassistant.R
import com.tencent.liveassistant.activity.LiveCameraActivity
import com.tencent.liveassistant.account.AccountUtil
import com.tencent.liveassistant.databinding.LiveGiftRankPanelBinding as LiveGiftRankPannelBinding
import com.tencent.liveassistant.network.GetRankList
import com.tencent.liveassistant.util.AssistantReportUtil
import com.tencent.liveassistant.widget.quaterel.QuateRelHelper
import app.media.LiveLog
import app.util.rx.SchedulerProvider
import app.live.sdk.push.report.ReportEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 礼物榜
 */
class LiveGiftRankPanel : RelativeLayout, View.OnClickListener {

    companion object {
        private const val TAG = "LiveGiftRankPanel"

    }

    /**
     * 轮询拉取实时榜单队列 订阅
     */
    var mLoopSubscription: Disposable? = null
    /**
     * 当前循环进行到第多少次
     */
    var mPollingLoopCount: Long = 0

    /**
     * Null when the context is not a LiveCameraActivity, so rank clicks then do nothing.
     */
    private var mActivity: LiveCameraActivity? = null

    /**
     * Polling period in seconds; it is replaced by any positive refresh_interval from the server
     * that differs from it.
     */
    var mRefreshInterval: Long = 10

    private lateinit var mViewBinding: LiveGiftRankPannelBinding
    private lateinit var mAdapter: LiveGiftRankAdapter
    private lateinit var mContext: Context
    private var mLastClickPKInfoTimeStamp: Long = 0

    var landscape = false

    /**
     * 礼物榜实时榜请求协议返回的榜单数据
     */
    val mItemList = mutableListOf<LiveGiftUserItem>()

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    fun stopPolling() {
        mLoopSubscription?.dispose()
    }

    fun onDestroy() {
        stopPolling()
    }

    // the names the camera screen calls: release = onDestroy, setUid(delay) starts the polling
    fun release() = onDestroy()

    fun setUid(initialDelay: Long) = startUpdateGiftRank(initialDelay)

    /**
     * Accepts a click only if it comes more than 1000 ms after the last accepted click; rejected
     * clicks do not move the timestamp, so tapping every 600 ms opens the list on the first tap
     * and again on the third.
     */
    override fun onClick(v: View?) {
        val timeStamp = System.currentTimeMillis()
        if (null != v && v.id == R.id.rank_all && v.visibility == View.VISIBLE
            && timeStamp - mLastClickPKInfoTimeStamp > 1000
        ) {
            mActivity?.openRankList()
            mLastClickPKInfoTimeStamp = timeStamp
        }
    }

    private fun initView(context: Context) {
        mContext = context
        mActivity = context as? LiveCameraActivity
        // The last argument attaches the inflated layout directly to this RelativeLayout.
        mViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.live_gift_rank_pannel,
            this,
            true
        )

        mAdapter = LiveGiftRankAdapter(context)
        mAdapter.setOnItemClickListener(object : LiveGiftRankAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, userId: Long) {
                //点击头像，数据上报
                AssistantReportUtil.reportEvent(ReportEvent("100140203"))
                // Item clicks first report the event, then open the user's card for the tapped
                // userId, using the current landscape flag.
                QuateRelHelper.show(mContext, userId, true, landscape, true)
            }

        })

        mViewBinding.list.adapter = mAdapter
        // With no item animator, each polled refresh redraws the list without change animations.
        mViewBinding.list.itemAnimator = null
        mViewBinding.list.setHasFixedSize(true)
        mViewBinding.list.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        mViewBinding.icon.setOnClickListener(this)
    }

    /**
     * 开始礼物榜定时轮询
     *
     * @param initialDelay 开始延迟
     */
    fun startUpdateGiftRank(initialDelay: Long) {
        // The first tick comes after initialDelay seconds and later ticks every mRefreshInterval
        // seconds. The result replaces mLoopSubscription, so stopPolling only reaches the newest
        // timer.
        mLoopSubscription = Observable.interval(
            initialDelay,
            mRefreshInterval,
            TimeUnit.SECONDS,
            SchedulerProvider.timerScheduler()
        )
            .subscribe {
                mPollingLoopCount++
                var authorUid = AccountUtil.getUid()
                GetRankList(
                    authorUid, 4, 1, 20
                ).execute()
                    .subscribe({ response ->
                        mItemList.clear()
                        // If day_rank or its list is null, the cleared list stays empty and the
                        // adapter gets an empty ranking.
                        response.day_rank?.list?.forEach {
                            mItemList.add(LiveGiftUserItem(it.uid, it.nick, it.face_url, it.score))
                        }
                        mAdapter.updateRankList(mItemList)
                        //得到服务器返回的时间间隔，如果有变化就重新轮询
                        val newRefreshInterval = response.refresh_interval.toLong()
                        // Example: with the period at 10 and a response of 30, the timer is
                        // disposed and restarted, ticking every 30 s after initialDelay. A
                        // response of 0 or 10 leaves it running.
                        if (newRefreshInterval > 0 && newRefreshInterval != mRefreshInterval) {
                            stopPolling()
                            LiveLog.info(
                                TAG,
                                "pkLog startUpdateGiftRank change interval : $mRefreshInterval --->  $newRefreshInterval"
                            )
                            mRefreshInterval = newRefreshInterval
                            // The restart uses the original initialDelay, so the next fetch waits
                            // that long again rather than the new period.
                            startUpdateGiftRank(initialDelay)
                        }
                    }, { throwable ->
                        LiveLog.warn(TAG, "startUpdateGiftRank throwable =$throwable")
                    })
            }
    }
}
