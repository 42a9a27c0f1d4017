/*
 * Shows a dialog that lists PK card details in a RecyclerView, with a title and description above
 * a single confirm button. onCreate inflates the binding, sizes the list for the current
 * orientation and attaches the adapter. Each show() either renders the cached PkCardDetailInfo or
 * fetches it through GetPkCardDetailInfo, and a successful fetch is cached and passed to
 * updateView. dismiss() cancels any pending fetch, so a later show() starts a new one.
 */
package com.tencent.liveassistant.widget.pkcard

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.LiveLog
import app.live.sdk.push.report.ReportEvent
import app.util.DensityUtil
import com.tencent.liveassistant.R
import com.tencent.liveassistant.databinding.CustomDialogPkcardBinding
import com.tencent.liveassistant.network.GetPkCardDetailInfo
import com.tencent.liveassistant.util.AssistantReportUtil
import com.tencent.liveassistant.widget.CustomDialog
import com.tencent.liveassistant.widget.SpacesItemDecoration
import com.tencent.jaltalor.component.gift.data.model.gift.PkCardDetailInfo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * 功能描述：PkCard 弹窗页面
 */
class PkCardDetailDialog(private val ctx: Context) : CustomDialog(ctx, R.style.JaltaLorDialog) {
    companion object {
        private const val TAG = "PkCardDetailDialog"
    }
    private lateinit var mViewBinding: CustomDialogPkcardBinding
    private lateinit var mAdapter: PkCardDetailAdapter
    /**
     * clear(), not dispose(), is used on dismiss, so this container still accepts new
     * subscriptions when the dialog is shown again.
     */
    private var mCompositeSubscription = CompositeDisposable()
    /**
     * Stays null until a fetch returns non-null data; after that, show() renders this value and
     * makes no further request.
     */
    private var mPkCardDetailInfo: PkCardDetailInfo? = null

    private fun loadData() {
       mCompositeSubscription.add(GetPkCardDetailInfo().execute()
           .subscribe(Consumer {
                // A null result or an error leaves the cache empty, so the next show() retries the
                // fetch.
                if (it != null) {
                    mPkCardDetailInfo = it
                    updateView(it)
                }
            }, Consumer<Throwable> {
                LiveLog.warn(TAG, "GetPkCardDetailInfo error: ${it.message}")
            }))
    }

    override fun dismiss() {
        super.dismiss()
        // Disposes an unfinished request so its callback cannot update a dialog that is no longer
        // showing.
        mCompositeSubscription.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LiveLog.info(TAG, "PkCardDetailDialog onCreate")
        mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_dialog_pkcard, null, false)
        // The orientation is read once, at creation: the list is 100 dp tall in landscape and 300
        // dp otherwise, and it is not resized if the device rotates later.
        val orientation = ctx.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏时 动态修改高度
            mViewBinding.pkCardList.layoutParams.height = DensityUtil.dp2px(ctx, 100.0f)
        } else {
            mViewBinding.pkCardList.layoutParams.height = DensityUtil.dp2px(ctx, 300.0f)
        }
        mAdapter = PkCardDetailAdapter()
        mViewBinding.pkCardList.setHasFixedSize(true)
        mViewBinding.pkCardList.isVerticalFadingEdgeEnabled = false
        mViewBinding.pkCardList.addItemDecoration(SpacesItemDecoration.create(ctx, 0f, 5f, 0f, 17f))
        mViewBinding.pkCardList.layoutManager = LinearLayoutManager(ctx)
        mViewBinding.pkCardList.adapter = mAdapter

        setCustomContentView(mViewBinding.root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(false)
        centerMessage()
        setPositiveButton("知道了", null).useSingleButton()
        setTitle("神力PK卡")
        setMessage("")
    }

    override fun show() {
        // super.show() runs onCreate on the first show, which initializes the lateinit binding and
        // adapter that updateView needs, so it must come first.
        super.show()

        // updateView returns Unit, which is non-null, so loadData() runs only when no cached info
        // exists.
        mPkCardDetailInfo?.let { updateView(it) } ?: loadData()

        // The report is sent on every show, whether the data came from the cache or from a new
        // fetch.
        AssistantReportUtil.reportEvent(ReportEvent("230040011029"))
    }

    private fun updateView(pkCardDetailInfo: PkCardDetailInfo) {
        // This replaces the placeholder title that onCreate set.
        setTitle(pkCardDetailInfo.pk_card_title)
        mAdapter.setData(pkCardDetailInfo)
        mViewBinding.pkCardDesc.text = pkCardDetailInfo.pk_card_desc
    }
}
