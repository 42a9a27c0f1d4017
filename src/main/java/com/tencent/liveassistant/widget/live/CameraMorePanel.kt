/*
 * Builds the camera screen's "more" panel: a grid of camera toggles and entries, plus sub-layouts
 * for reminders, danmu filtering, sharing, stream quality and hand-gesture effects. initView
 * inflates the layout, wires the grid, quality and gesture lists, and restores the saved danmu
 * mask. The host then calls resume to fetch the reminder count and share document, and calls
 * onDestroy to drop them. Grid taps go through the adapter listener to the host LiveCameraActivity
 * or to showSubLayout, and the back and close controls run hideAllSubPanel and closePanel. Every
 * change to the danmu mask in mDanmuFilterValue is copied to SpUtil and to DanmakuFilter.
 */
package com.tencent.liveassistant.widget.live

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.R
import com.tencent.liveassistant.activity.LiveCameraActivity
import com.tencent.liveassistant.business.ProgramReminder as LiveReminder
import com.tencent.liveassistant.data.LiveVideoRateCtDes
import com.tencent.liveassistant.data.model.live.BeanBeautyMotionEffect
import com.tencent.liveassistant.data.model.live.Dongxiao
import com.tencent.liveassistant.databinding.CameraMorePanelBinding as LiveCameraMorePanelBinding
import com.tencent.liveassistant.network.GetAssistantShareDoc
import com.tencent.liveassistant.config.MultiPkManager
import com.tencent.liveassistant.service.LiveService
import com.tencent.liveassistant.util.AssistantReportUtil
import com.tencent.liveassistant.util.BeautyDownloadPathUtil
import com.tencent.liveassistant.util.SpUtil
import com.tencent.liveassistant.webview.BrowserActivity
import com.tencent.liveassistant.webview.WebViewHelper
import com.tencent.liveassistant.widget.VideoRateDesListAdapter as LiveVideoRateCtDesListAdapter
import com.tencent.liveassistant.widget.SpacesItemDecoration
import com.tencent.liveassistant.widget.pk.PkViewHelper
import com.tencent.liveassistant.widget.recyclerview.SpacingItemDecoration
import com.tencent.liveassistant.wxapi.ShareCallback as WXSendMessageCallback
import com.tencent.jaltalor.live.protocol.JaltaLorShareDoc.SGetAssistantShareDocRsp
import com.tencent.rtmp.TXLivePusher
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import danmaku.util.DanmakuFilter
import app.util.DensityUtil
import app.media.LiveLog
import app.live.sdk.push.report.ReportEvent
import live.push.machine.LiveManager

/**
 * Handles clicks on its own views through onClick, and receives the reminder count through
 * onReminderResult.
 */
class CameraMorePanel : RelativeLayout, View.OnClickListener, LiveReminder.ReminderCallback {

    /**
     * Set once in initView and used for inflating, dp conversion and opening the feedback page.
     */
    private lateinit var mContext: Context
    private lateinit var mViewBinding: LiveCameraMorePanelBinding

    private var mOnCloseListener: OnCloseListener? = null
    /**
     * Null when the context is not a LiveCameraActivity, and then every mActivity?. call is
     * skipped.
     */
    private var mActivity: LiveCameraActivity? = null
    private lateinit var mAdapter: CameraMorePanelAdapter

    /**
     * Danmu type bitmask, with one bit each for 0x1, 0x2, 0x4 and 0x8. initView loads it from
     * SpUtil and onClick toggles it one bit at a time.
     */
    private var mDanmuFilterValue: Int = 0x0

    /**
     * Created lazily in resume and kept across later resumes.
     */
    private var mLiveReminder: LiveReminder? = null

    /**
     * updateHandImpl sends gesture templates here. While it is null, gesture choices are still
     * saved to preferences but no template is set.
     */
    private var mLivePusher: TXLivePusher? = null
    /**
     * The last id given to showSubLayout, or -1 until a sub-layout is first opened.
     * hideAllSubPanel reads it to send the gesture report only when leaving sub-layout 12.
     */
    private var mLastFromId = -1
    /**
     * Decides whether a sub-layout's back control returns to the grid (MODE_PANEL) or closes the
     * whole panel. The value is also handed to OnCloseListener.
     */
    private var mMode: Int = MODE_PANEL
    private var mIsPortrait: Boolean = false
    private var mGameAppId: String = ""
    /**
     * The last successful share-document response. A failed request leaves it null, or leaves the
     * previous response in place.
     */
    private var mSGetAssistantShareDocRsp: SGetAssistantShareDocRsp? = null
    private lateinit var mHandGestureAdapter: CameraHandGestureAdapter
    /**
     * Holds the share-document request so onDestroy can dispose it.
     */
    private val mSubscriptions = CompositeDisposable()

    /**
     * initView replaces this instance. Because every constructor runs initView first, listeners
     * set later through setOnPicItemClickListener reach the replacement.
     */
    private var mPicAdapter: LiveVideoRateCtDesListAdapter = LiveVideoRateCtDesListAdapter()

    /**
     * One instance of each listener is reused for every share dialog.
     */
    private var mShareQQListener: IUiListener = ShareQqListener()
    private var mShareWechatListener: WXSendMessageCallback = ShareWechatListener()

    /**
     * All three constructors run initView, so the panel is fully wired however it is created.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * 获取分享的文档信息
     */
    private fun queryAssistantShareDocInfo() {
        // The room id is read at call time. An empty id means no room yet, so nothing is
        // requested.
        val mRoomId = LiveManager.getInstance().roomId
        if (TextUtils.isEmpty(mRoomId)) {
            return
        }
        LiveLog.debug(TAG, "queryAssistantShareDocInfo")
        // Adding the request to mSubscriptions lets onDestroy dispose it before the callback
        // stores a response.
        mSubscriptions.add(
            GetAssistantShareDoc(0, mRoomId).execute().subscribe(
                Consumer {
                    mSGetAssistantShareDocRsp = it
                    LiveLog.info(TAG, "queryAssistantShareDocInfo ok$it")
                },
                ShareDocErrorLogger
            )
        )
    }

    /**
     * Writes the same preference key that isHandOpen reads. apply() saves in the background.
     */
    private fun setHandOpen(open: Boolean) {
        LiveAssistantApplication.getInstance()
            .getSharedPreferences("sp_name_meiyan", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("key_hand_switch", open)
            .apply()
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch.
        val id = view?.id
        var report: ReportEvent? = null
        when (id) {
            R.id.more_panel_close, R.id.more_panel_left_icon -> closePanel()

            // In MODE_PANEL the back control returns to the grid. In any other mode the sub-layout
            // is all that is shown, so the panel closes.
            R.id.more_panel_sub_left_icon -> if (mMode == MODE_PANEL) {
                hideAllSubPanel()
            } else {
                closePanel()
            }

            R.id.share_qq_friend -> {
                AssistantReportUtil.reportEvent(ReportEvent("100050302"))
                // ark stays null unless the cached response has support_ark set. With no response
                // cached, the friend share opens without it.
                var ark: String? = null
                mSGetAssistantShareDocRsp?.let {
                    if (it.support_ark!!) {
                        ark = it.ark_info
                    }
                }
                mActivity?.openShareDialog("1", ark, mShareQQListener, mShareWechatListener)
            }
            //QQ空间
            R.id.share_qzone -> {
                AssistantReportUtil.reportEvent(ReportEvent("100050303"))
                // Each share button passes its own type string, "1" to "4", with the same two
                // listeners. Only type "1" ever carries ark data.
                mActivity?.openShareDialog("2", "", mShareQQListener, mShareWechatListener)
            }
            R.id.share_wechat_friend -> {
                AssistantReportUtil.reportEvent(ReportEvent("100050304"))
                mActivity?.openShareDialog("3", "", mShareQQListener, mShareWechatListener)
            }
            //朋友圈
            R.id.share_wechat_circle -> {
                AssistantReportUtil.reportEvent(ReportEvent("100050305"))
                mActivity?.openShareDialog("4", "", mShareQQListener, mShareWechatListener)
            }

            R.id.more_panel_sub_remind_btn -> mLiveReminder?.showReminderConfirm(context)

            R.id.more_panel_danmu_filter_type_ed, R.id.more_panel_danmu_filter_type_system,
            R.id.more_panel_danmu_filter_type_user, R.id.more_panel_danmu_filter_type_zs -> {
                // Each type flips one bit with xor, and calls applyDanmuFilter only when that bit
                // becomes set. Example: mask 5 (0101), a tap on the user type flips 0x2 to give 7
                // (0111), so applyDanmuFilter(0x2) runs. A second tap gives 5 again and no apply
                // call; the cleared bit only reaches DanmakuFilter through the full mask below.
                when (id) {
                    R.id.more_panel_danmu_filter_type_ed -> {
                        mDanmuFilterValue = mDanmuFilterValue xor 0x4
                        report = mActivity?.buildReportEvent("100050203")
                        if (mDanmuFilterValue and 0x4 == 0x4) {
                            mActivity?.applyDanmuFilter(0x4)
                        }
                    }
                    R.id.more_panel_danmu_filter_type_system -> {
                        mDanmuFilterValue = mDanmuFilterValue xor 0x1
                        report = mActivity?.buildReportEvent("100050201")
                        if (mDanmuFilterValue and 0x1 == 0x1) {
                            mActivity?.applyDanmuFilter(0x1)
                        }
                    }
                    R.id.more_panel_danmu_filter_type_user -> {
                        mDanmuFilterValue = mDanmuFilterValue xor 0x2 //010
                        report = mActivity?.buildReportEvent("100050202")
                        if (mDanmuFilterValue and 0x2 == 0x2) {
                            mActivity?.applyDanmuFilter(0x2)
                        }
                    }
                    R.id.more_panel_danmu_filter_type_zs -> {
                        mDanmuFilterValue = mDanmuFilterValue xor 0x8
                        report = mActivity?.buildReportEvent("100050204")
                        if (mDanmuFilterValue and 0x8 == 0x8) {
                            mActivity?.applyDanmuFilter(0x8)
                        }
                    }
                }

                // The checkboxes are redrawn from the new mask before reporting and saving.
                updateCheckBox(mDanmuFilterValue)
                // report is null when there is no activity, so only the report is skipped. Its
                // first parameter is the whole new mask in decimal, such as "7".
                report?.run {
                    setFirstParam(mDanmuFilterValue.toString() + "")
                    AssistantReportUtil.reportEvent(this)
                }

                // Saved under the same file and key that initView reads, so the choice survives a
                // restart. DanmakuFilter always receives the whole mask, not just the changed bit.
                SpUtil.putInt("sp_name_danmu_filter_info", "danmu_filter", mDanmuFilterValue)
                DanmakuFilter.setFilterFlags(mDanmuFilterValue)
            }
        }
    }

    fun setGameAppId(gameAppId: String) {
        mGameAppId = gameAppId
    }

    fun setLivePusher(livePusher: TXLivePusher?) {
        mLivePusher = livePusher
    }

    fun setMode(mode: Int) {
        mMode = mode
    }

    fun setOnCloseListener(onCloseListener: OnCloseListener) {
        mOnCloseListener = onCloseListener
    }

    fun setOnPicItemClickListener(listener: LiveVideoRateCtDesListAdapter.OnRateSelectedListener) {
        mPicAdapter.setOnRateSelectedListener(listener)
    }

    /**
     * Can run on every resume: the reminder object is created only once, but its program id and
     * both queries are refreshed each time, so a new room id is picked up.
     */
    fun resume() {
        if (mLiveReminder == null) {
            mLiveReminder = LiveReminder(this)
        }
        mLiveReminder?.setProgramId(LiveManager.getInstance().roomId)
        mLiveReminder?.queryProgramReminderInfo()
        queryAssistantShareDocInfo()
        mContext as LiveCameraActivity
    }

    /**
     * clear() disposes the pending request but leaves the container usable, so a later resume can
     * add new requests.
     */
    fun onDestroy() {
        mSubscriptions.clear()
        mLiveReminder?.onDestroy()
    }

    /**
     * Syncs the gesture list with the host's cameraLevel and then re-applies the stored choice.
     * setSelectedName picks the position by name, and updateHandImpl pushes that item, so position
     * 0 turns effects off.
     */
    fun onAfterLiveStart() {
        var index = 0
        val currentHandList = mActivity?.cameraLevel?.handItemList
        //初始化数据
        mHandGestureAdapter.setItems(currentHandList)
        mHandGestureAdapter.setSelectedName(mActivity?.cameraLevel?.currentHandName)
        //根据 name 初始化选中项，并把选中效果展示给 SDK

        index = mHandGestureAdapter.selectedPosition
        updateHandImpl(index, mHandGestureAdapter.selectItem as Dongxiao)
    }

    /**
     * The list and the selected position are handed to the quality adapter together.
     */
    fun setVideoRateList(rates: List<LiveVideoRateCtDes>?, position: Int) {
        mPicAdapter.updateRates(rates, position)
    }

    fun setItemIdSelect(id: Int, select: Boolean) {
        mAdapter.setItemIdSelect(id, select)
    }

    fun setItemDisable(id: Int, isEnable: Boolean) {
        mAdapter.setItemDisable(id, isEnable)
    }

    fun switchItemId(id: Int) {
        mAdapter.switchItemId(id)
    }

    // the names the camera screen calls
    fun setItemSelected(id: Int, select: Boolean) = setItemIdSelect(id, select)

    fun setItemEnabled(id: Int, isEnable: Boolean) = setItemDisable(id, isEnable)

    /**
     * The id is ignored and the whole grid is rebound.
     */
    fun refreshItem(id: Int) = mAdapter.notifyDataSetChanged()

    fun isHandEffectOn(): Boolean = isHandOpen()

    /**
     * This no-argument form reruns onAfterLiveStart, which reloads the list from cameraLevel
     * before applying it.
     */
    fun updateHandImpl() = onAfterLiveStart()

    /**
     * Defaults to false when nothing has been written, so gesture effects count as off until
     * updateHandImpl stores a choice.
     */
    fun isHandOpen(): Boolean {
        return LiveAssistantApplication.getInstance()
            .getSharedPreferences("sp_name_meiyan", Context.MODE_PRIVATE)
            .getBoolean("key_hand_switch", false)
    }

    /**
     * Swaps the grid for one sub-layout chosen by fromId: 5 focusPanel, 6 toolRow, 7 settingsRow,
     * 8 exposurePanel and 12 quickRow, each with its own subtitle. Any other id still hides
     * bottomPanel and shows gridRow, but with none of these rows visible. Id 13 then closes the
     * panel and opens the host's danmaku panel.
     */
    fun showSubLayout(fromId: Int) {
        mLastFromId = fromId
        mViewBinding.bottomPanel.visibility = View.GONE
        mViewBinding.gridRow.visibility = View.VISIBLE
        mViewBinding.focusPanel.visibility = if (fromId == 5) View.VISIBLE else View.GONE
        mViewBinding.toolRow.visibility = if (fromId == 6) View.VISIBLE else View.GONE
        mViewBinding.settingsRow.visibility = if (fromId == 7) View.VISIBLE else View.GONE
        mViewBinding.exposurePanel.visibility = if (fromId == 8) View.VISIBLE else View.GONE
        mViewBinding.quickRow.visibility = if (fromId == 12) View.VISIBLE else View.GONE
        // The icon follows the same mode rule as the back control in onClick.
        if (mMode == MODE_PANEL) {
            mViewBinding.helpIcon.setImageResource(R.drawable.icon_arrow_back)
        } else {
            mViewBinding.helpIcon.setImageResource(R.drawable.icon_close_for_camera)
        }
        when (fromId) {
            5 -> mViewBinding.subtitleText.setText(R.string.share_reminder_count_remain_text)
            6 -> {
                // The checkboxes are redrawn in case the mask changed while this layout was
                // hidden.
                updateCheckBox(mDanmuFilterValue)
                mViewBinding.subtitleText.setText(R.string.danmu_filter_title)
            }
            7 -> mViewBinding.subtitleText.text = "分享"
            8 -> mViewBinding.subtitleText.text = "开播画质"
            12 -> {
                mViewBinding.subtitleText.text = "手势魔法"
                AssistantReportUtil.reportEvent(ReportEvent("290047020389"))
            }
            13 -> {
                closePanel()
                mActivity?.danmakuPanel?.show()
            }
            else -> {
            }
        }
    }

    private fun hideAllSubPanel() {
        // Sends the gesture report only when leaving sub-layout 12. The second parameter is "0"
        // when the first (no-effect) item is selected, and the selected item's name otherwise.
        if (12 == mLastFromId) {
            if (mHandGestureAdapter.selectedIndex == 0) {
                AssistantReportUtil.reportEvent(ReportEvent("290047020419").setFirstParam("1").setParamAt(1, "0"))
            } else {
                AssistantReportUtil.reportEvent(ReportEvent("290047020419").setFirstParam("1").setParamAt(1, mHandGestureAdapter.selectItemName))
            }
        }
        mViewBinding.gridRow.visibility = View.GONE
        mViewBinding.settingsRow.visibility = View.GONE
        mViewBinding.bottomPanel.visibility = View.VISIBLE
    }

    private fun closePanel() {
        // hideAllSubPanel runs first so the panel reopens on the grid. The listener gets mMode so
        // the host knows which kind of panel closed.
        hideAllSubPanel()
        visibility = View.GONE
        mOnCloseListener?.onPanelClosed(mMode)
    }

    /**
     * Each checkbox shows the inverse of isFilterFlagSet for its bit: 0x1 beauty, 0x2 night, 0x4
     * flash and 0x8 mirror. The log prints both the field and the argument in binary.
     */
    private fun updateCheckBox(danmuFilterValue: Int) {
        LiveLog.debug(TAG, String.format("updateCheckBox mDanmuFilterValue = %s,danmuFilterValue = %s,", Integer.toBinaryString(mDanmuFilterValue), Integer.toBinaryString(danmuFilterValue)))
        mViewBinding.beautyCheckBox.isChecked = !DanmakuFilter.isFilterFlagSet(danmuFilterValue, 0x1)
        mViewBinding.nightCheckBox.isChecked = !DanmakuFilter.isFilterFlagSet(danmuFilterValue, 0x2)
        mViewBinding.flashCheckBox.isChecked = !DanmakuFilter.isFilterFlagSet(danmuFilterValue, 0x4)
        mViewBinding.mirrorCheckBox.isChecked = !DanmakuFilter.isFilterFlagSet(danmuFilterValue, 0x8)
    }

    private fun initView(context: Context) {
        mContext = context
        // A safe cast, so any other context type leaves mActivity null.
        mActivity = context as? LiveCameraActivity
        // The portrait flag is read once at construction and fixed into the gesture adapter.
        mIsPortrait = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        mHandGestureAdapter = CameraHandGestureAdapter(context, mIsPortrait)
        mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.live_camera_more_panel, this, true)

        // Item 3 starts switched when LiveService.isMute() returns false.
        val mutedCamera = !LiveService.isMute()
        mAdapter = CameraMorePanelAdapter(context)
        if (mutedCamera) {
            mAdapter.switchItemId(3)
        }
        // != false treats a missing activity the same as mirror enabled, so item 2 starts
        // switched.
        if (mActivity?.isMirrorEnabled != false) {
            mAdapter.switchItemId(2)
        }

        // The second argument is true when the front camera is enabled or there is no activity.
        mAdapter.setItemDisable(2, mActivity?.isFrontCameraEnabled != false)
        mViewBinding.filterList.adapter = mAdapter
        // Because of !!, construction needs a LiveCameraActivity context, or it throws a
        // NullPointerException here.
        val isLandscape = mActivity?.isLandscape!!
        // The grid uses 3 columns in landscape and 4 otherwise. The decoration gets the same count
        // so its 20dp spacing lines up with the columns.
        val spanCount = if (isLandscape) 3 else 4
        val layoutManager = GridLayoutManager(context, spanCount)

        // With no item animator, toggled items redraw without change animations.
        mViewBinding.filterList.itemAnimator = null
        val spacingInPixels = DensityUtil.dp2px(mContext, 20.0f)
        mViewBinding.filterList.setHasFixedSize(true)
        mViewBinding.filterList.layoutManager = layoutManager
        mViewBinding.filterList.addItemDecoration(SpacingItemDecoration(spacingInPixels, if (isLandscape) 3 else 4))


        mViewBinding.separator.setOnClickListener(this)
        mViewBinding.closeIcon.setOnClickListener(this)
        mViewBinding.helpIcon.setOnClickListener(this)
        mViewBinding.leftRow.setOnClickListener(this)
        mViewBinding.centerRow.setOnClickListener(this)
        mViewBinding.footerRow.setOnClickListener(this)
        mViewBinding.rightRow.setOnClickListener(this)
        mViewBinding.doneButton.setOnClickListener(this)
        mViewBinding.titleText.text = context.getString(R.string.share_reminder_count_remain_formatter, 0)

        // Defaults to 0, so on first run no bits are set.
        mDanmuFilterValue = SpUtil.getInt("sp_name_danmu_filter_info", "danmu_filter", 0x0)
        updateCheckBox(mDanmuFilterValue)
        // These checkbox clicks are handled by onClick.
        mViewBinding.flashCheckBox.setOnClickListener(this)
        mViewBinding.beautyCheckBox.setOnClickListener(this)
        mViewBinding.nightCheckBox.setOnClickListener(this)
        mViewBinding.mirrorCheckBox.setOnClickListener(this)

        // A fresh adapter replaces the one created by the field initializer.
        mPicAdapter = LiveVideoRateCtDesListAdapter()
        mViewBinding.ratioList.adapter = mPicAdapter
        val layoutManager1 = LinearLayoutManager(mContext)
        layoutManager1.orientation = LinearLayoutManager.VERTICAL
        layoutManager1.stackFromEnd = false
        mViewBinding.ratioList.itemAnimator = null
        mViewBinding.ratioList.setHasFixedSize(true)
        mViewBinding.ratioList.layoutManager = layoutManager1

        mViewBinding.effectList.adapter = mHandGestureAdapter

        val layoutManager2 = LinearLayoutManager(mContext)
        layoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        layoutManager2.stackFromEnd = false
        mViewBinding.effectList.itemAnimator = null
        mViewBinding.effectList.setHasFixedSize(true)
        mViewBinding.effectList.layoutManager = layoutManager2

        val spaceItemDecore = SpacesItemDecoration(0, DensityUtil.dp2px(mContext, 20.0f), 0, 0)
        mViewBinding.effectList.addItemDecoration(spaceItemDecore)

        // Gesture taps apply the effect first, then store its name in cameraLevel, then save
        // cameraLevel.
        mHandGestureAdapter.setItemClickListener(object : BaseEffectAdapter.ItemClickListener<Any> {
            override fun onItemClick(position: Int, view: View?, data: Any?) {
                updateHandImpl(position, data as BeanBeautyMotionEffect)

                mActivity?.cameraLevel?.run {
                    currentHandName = mHandGestureAdapter.selectItemName
                }
                try {
                    // Only fields marked with @Expose are serialized. A null cameraLevel is
                    // written as the JSON text null.
                    val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                    val contentData = gson.toJson(mActivity?.cameraLevel)
                    // 本地保存一份
                    LiveAssistantApplication.getInstance()
                        .getSharedPreferences("sp_name_meiyan", Context.MODE_PRIVATE).edit()
                        .putString("key_meiyan_level_v3", contentData)
                        .apply()
                } catch (e: Exception) {
                    // A failed save is only logged, and the effect already applied stays active.
                    e.printStackTrace()
                }
            }
        })

        // Dispatches on the position value; select is not used.
        mAdapter.setOnItemClickListener(object : CameraMorePanelAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, select: Boolean) {
                when (position) {
                    1 -> {
                        mActivity?.switchCamera()
                        AssistantReportUtil.reportEvent(ReportEvent("100140209"))
                    }
                    2 -> {
                        // The report is chosen from the mirror state after the toggle.
                        mActivity?.toggleMirror()
                        if (mActivity?.isMirrorEnabled != false) {
                            AssistantReportUtil.reportEvent(ReportEvent("100140210"))
                        } else {
                            AssistantReportUtil.reportEvent(ReportEvent("100140211"))
                        }
                    }
                    3 -> {
                        mActivity?.toggleMute()
                        if (mActivity?.isMuted != false) {
                            AssistantReportUtil.reportEvent(ReportEvent("100140213"))
                        } else {
                            AssistantReportUtil.reportEvent(ReportEvent("100140212"))
                        }
                    }
                    4 -> {
                        AssistantReportUtil.reportEvent(ReportEvent("100140214"))
                        // Cover changes, like quality changes, are blocked while any of
                        // isPKConnecting, isPKConnected, isLMConnecting, isLMConnected or
                        // isMultiPKing is true.
                        if (PkViewHelper.isPKConnecting() || PkViewHelper.isPKConnected()
                            || PkViewHelper.isLMConnecting() || PkViewHelper.isLMConnected() || MultiPkManager.isMultiPKing()) {
                            Toast.makeText(LiveAssistantApplication.getInstance(), "连麦和PK时无法修改直播封面哦", Toast.LENGTH_SHORT).show()
                        } else {
                            // Passes the host's room_cover view to the host's own onClick, so the
                            // cover flow is the same as tapping that view.
                            mActivity?.run { onClick(findViewById(R.id.room_cover)) }
                        }
                    }
                    5 -> {
                        AssistantReportUtil.reportEvent(ReportEvent("100140215"))
                        showSubLayout(5)
                    }
                    6 -> {
                        AssistantReportUtil.reportEvent(ReportEvent("100140216"))
                        showSubLayout(6)
                    }
                    7 -> {
                        AssistantReportUtil.reportEvent(ReportEvent("100140217"))
                        showSubLayout(7)
                    }
                    8 -> {
                        AssistantReportUtil.reportEvent(ReportEvent("100140220").setSummary(mGameAppId))
                        if (PkViewHelper.isPKConnecting() || PkViewHelper.isPKConnected()
                            || PkViewHelper.isLMConnecting() || PkViewHelper.isLMConnected() || MultiPkManager.isMultiPKing()) {
                            Toast.makeText(LiveAssistantApplication.getInstance(), "连麦和PK时无法调整画质哦", Toast.LENGTH_SHORT).show()
                        } else {
                            showSubLayout(8)
                        }
                    }
                    9 -> {
                        // The panel closes before the browser opens. The landscape flag falls back
                        // to false without an activity.
                        closePanel()
                        BrowserActivity.openUrlInMode(mContext,
                            WebViewHelper.getInstance().getUrl("feed_back"),
                            mActivity?.isLandscape ?: false)
                        AssistantReportUtil.reportEvent(ReportEvent("100110406"))
                    }
                    10 -> {
                        // With an activity whose front camera is enabled, item 10 is deselected
                        // again and a toast is shown. Otherwise toggleFlashLight runs, which is
                        // skipped when there is no activity.
                        if (mActivity != null && mActivity?.isFrontCameraEnabled != false) {
                            mAdapter.setItemIdSelect(10, false)
                            Toast.makeText(LiveAssistantApplication.getInstance(), "前置摄像头无法使用闪光灯", Toast.LENGTH_SHORT).show()
                        } else {
                            mActivity?.toggleFlashLight()
                        }
                    }//判断前后置摄像头
                    // Stickers check only the connected and multi-PK states, not the connecting
                    // ones.
                    11 -> if (PkViewHelper.isPKConnected() || PkViewHelper.isLMConnected() || MultiPkManager.isMultiPKing()) {
                        Toast.makeText(LiveAssistantApplication.getInstance(), "连麦和PK时不允许使用贴纸功能", Toast.LENGTH_SHORT).show()
                    } else {
                        AssistantReportUtil.reportEvent(ReportEvent("290047010019").setFirstParam("3"))
                        closePanel()
                        mActivity?.showStickerPanel()
                    }
                    12 -> {
                        showSubLayout(12)
                    }
                    13 -> {
                        showSubLayout(13)
                    }
                }
            }
        })
    }

    /**
     * Toasts use the application context and appear only while mActivity is set. Cancel does
     * nothing.
     */
    private inner class ShareQqListener : IUiListener {

        override fun onComplete(o: Any) {
            if (mActivity != null) {
                Toast.makeText(LiveAssistantApplication.getInstance(), "分享成功", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onError(uiError: UiError) {
            if (mActivity != null) {
                Toast.makeText(LiveAssistantApplication.getInstance(), "分享失败", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onCancel() {

        }
    }

    private inner class ShareWechatListener : WXSendMessageCallback {

        override fun onSuccess() {
            if (mActivity != null) {
                Toast.makeText(LiveAssistantApplication.getInstance(), "分享成功", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onError(errCode: Int, errorString: String) {
            if (mActivity != null) {
                val toastContent =
                    if (errCode == -3 && TextUtils.equals(errorString, "WX not Install")) "分享失败:微信未安装" else "分享失败"
                Toast.makeText(LiveAssistantApplication.getInstance(), toastContent, Toast.LENGTH_SHORT).show()
            }
        }

        override fun onCancel() {

        }
    }

    /**
     * Fills the title with the same formatter that initView fills with 0. availableSystemClockTime
     * is not used here.
     */
    override fun onReminderResult(remainAvailableCount: Int, availableSystemClockTime: Long) {
        mViewBinding.titleText.text =
            context.getString(R.string.share_reminder_count_remain_formatter, remainAvailableCount)

    }

    interface OnCloseListener {

        /**
         * Receives the panel's mMode at the moment it closes.
         */
        fun onPanelClosed(mode: Int)

    }

    /**
     * Only logs the failure, leaving any cached response unchanged, so sharing proceeds without
     * ark data.
     */
    private object ShareDocErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            LiveLog.info(TAG, "queryAssistantShareDocInfo failed throwable = $t")
        }
    }

    /**
     * Position 0 is the no-effect item: the template is cleared and the switch is saved as off.
     * Any other position shows a hint toast only while the sp_name_common flag is still true, then
     * clears the flag so the hint appears once. updateAecState runs after either branch.
     */
    private fun updateHandImpl(pos: Int, dongxiao: BeanBeautyMotionEffect) {
        if (pos == 0) {
            mLivePusher?.setHandTmpl(null)
            setHandOpen(false)
        } else {
            if (SpUtil.getBoolean("sp_name_common", "key_need_show_hand_gesture_hint", true)) {
                Toast.makeText(LiveAssistantApplication.getInstance(), "摆出手势，触发相应特效", Toast.LENGTH_LONG).show()
                SpUtil.putBoolean("sp_name_common", "key_need_show_hand_gesture_hint", false)
            }
            // The template path is built from the item's root and sub folder names.
            mLivePusher?.setHandTmpl(BeautyDownloadPathUtil.getSubPath(dongxiao.rootFolderName, dongxiao.subFolderName))
            setHandOpen(true)
        }
        mActivity?.updateAecState()
    }

    /**
     * Only MODE_PANEL is ever compared, so MODE_SUB and any other value behave the same.
     */
    companion object {
        private const val TAG = "CameraMorePanel"
        const val MODE_PANEL = 0
        const val MODE_SUB = 1
    }
}

// the danmu filter mask under the names this panel uses (a set bit filters that kind out)
private fun DanmakuFilter.Companion.setFilterFlags(flags: Int) = setFilterFlagsInternal(flags)
/**
 * isFilterFlagSet negates isMasked, and updateCheckBox negates it again, so each checkbox shows
 * isMasked's result for its bit.
 */
private fun DanmakuFilter.Companion.isFilterFlagSet(flags: Int, flag: Int) = !isMasked(flags, flag)
