/*
 * Inflates a connection entry panel into this RelativeLayout and routes its clicks by view id. The
 * close and left icons notify the registered OnCloseListener. The double button hides the panel
 * and asks the hosting LiveCameraActivity to show its panel. The multi button first reports an
 * event, then either hides the panel and opens the multi panel, or shows a toast when
 * MultiPkManager.hasMultiPKAuth() is false. The host calls only take effect when the panel's
 * context is a LiveCameraActivity.
 */
package com.tencent.liveassistant.widget.lm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.R
import com.tencent.liveassistant.account.AccountUtil
import com.tencent.liveassistant.activity.LiveCameraActivity
import com.tencent.liveassistant.config.MultiPkManager
import com.tencent.liveassistant.databinding.LiveLmPrePanelBinding
import com.tencent.liveassistant.util.AssistantReportUtil
import app.live.sdk.push.report.ReportEvent

class LMPrePanel : RelativeLayout, View.OnClickListener {
    private var mContext: Context? = null
    private lateinit var mViewBinding: LiveLmPrePanelBinding
    private var mListener: OnCloseListener? = null
    /**
     * This is null when the context is not a LiveCameraActivity, which turns the show calls in
     * onClick into no-ops.
     */
    private var mLiveCameraActivity: LiveCameraActivity? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        mContext = context
        mLiveCameraActivity = mContext as? LiveCameraActivity
        // Because attachToRoot is true, the layout's views become children of this panel.
        mViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.live_lm_pre_panel, this, true
        )
        mViewBinding.closeIcon.setOnClickListener(this)
        mViewBinding.divider.setOnClickListener(this)
        mViewBinding.leftButton.setOnClickListener(this)
        mViewBinding.rightButton.setOnClickListener(this)
    }

    private fun closePanel() {
        mListener?.onClose()
    }

    override fun onClick(v: View) {
        // Clicks from any id not listed here fall to the empty branch and do nothing.
        when (v.id) {
            R.id.lm_pre_panel_close -> closePanel()
            R.id.lm_pre_double -> {
                // The panel is hidden before the host is asked, and nothing here makes it visible
                // again.
                visibility = GONE
                mLiveCameraActivity?.showLmPanel()
            }
            R.id.lm_pre_multi -> {
                // The report runs before the permission check, so it is sent whether or not the
                // multi panel opens; the user's uid goes into parameter slot 6.
                AssistantReportUtil.reportEvent(
                    ReportEvent("290039010119").setParamAt(
                        6,
                        AccountUtil.getUid().toString()
                    )
                )
                if (MultiPkManager.hasMultiPKAuth()) {
                    visibility = GONE
                    mLiveCameraActivity?.showLmMultiPanel()
                } else {
                    // The application context lets the toast outlive this view.
                    Toast.makeText(
                        LiveAssistantApplication.getInstance(),
                        MultiPkManager.noMultiPKAuthDesc(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            R.id.lm_pre_panel_left_icon -> closePanel()
            else -> {
            }
        }
    }

    /**
     * Only one listener is kept, and a later call replaces it; until one is set, close clicks have
     * no effect.
     */
    fun setOnCloseListener(listener: OnCloseListener) {
        mListener = listener
    }

    interface OnCloseListener {
        fun onClose()
    }

    companion object {
        private const val TAG = "LMPrePanel"
    }
}
