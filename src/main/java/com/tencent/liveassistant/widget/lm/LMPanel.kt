/*
 * Drives a panel view that lists invitable anchors, toggles whether this anchor accepts
 * invitations, and mirrors PK state changes pushed from outside. The host stores the latest status
 * with onPkResponse and reports each numeric state through onPkStatusChanged, which picks
 * showViewOf* methods to switch between the main page (invite list and invite switch) and the
 * friend page (connected anchor, timer, mic button). Network requests and the connection timer are
 * Rx subscriptions gathered in mSubscriptions, so onDestroy must be called to dispose them. Clicks
 * go through onClick and onItemClick to PkManager. mCurrentPageId, isShowConnected and
 * mLmBackState are the shared state that decide which refreshes run and what the left icon does.
 */
package com.tencent.liveassistant.widget.lm

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.R
import com.tencent.liveassistant.activity.LiveCameraActivity
import com.tencent.liveassistant.config.PkManager
import com.tencent.liveassistant.data.PkStatusInfoRsp
import com.tencent.liveassistant.databinding.LiveLmPanelBinding
import com.tencent.liveassistant.network.GetInviteList
import com.tencent.liveassistant.network.GetPkSetting
import com.tencent.liveassistant.network.SetPkSetting
import com.tencent.liveassistant.pkstate.PunishingWaitState
import com.tencent.liveassistant.util.AssistantReportUtil
import app.util.EmptyUtil
import com.tencent.liveassistant.widget.LinearLayoutManagerEx
import com.tencent.liveassistant.widget.pk.PkViewHelper
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SGetInviteListRsp
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SGetPkSettingRsp
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SInviteItem
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SSetPkSettingRsp
import com.facebook.drawee.backends.pipeline.Fresco
import app.util.rx.SchedulerProvider
import app.live.sdk.push.report.ReportEvent
import app.media.LiveLog
import app.media.SystemTimeUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class LMPanel : RelativeLayout, View.OnClickListener, LMFriendAdapter.OnFriendItemClick {

    /**
     * STATUS_* values are stored in mLmBackState and PAGE_* values in mCurrentPageId.
     */
    companion object {
        private const val TAG = "LMPanel"

        const val STATUS_IDLE = 0
        const val STATUS_ACTIVE = 1

        const val PAGE_MAIN = 0
        const val PAGE_FRIEND = 1

    }

    /**
     * STATUS_IDLE while the left icon shows the close image, STATUS_ACTIVE while it shows the back
     * image; onClick uses it to choose between closing the panel and returning to the main page.
     */
    private var mLmBackState = STATUS_IDLE

    /**
     * True during states 7 to 12; onClick then ignores the PK button, so no second PK match is
     * started.
     */
    private var mIsPking = false

    /**
     * Guards showViewOfConnected so the connected layout and timer are built once per connection;
     * states 1, 2 and 16 and the not-connected branch of states 3 and 6 reset it.
     */
    private var isShowConnected = false

    /**
     * Cached anchor id used by the recall and PK buttons; 0 means unknown, and showMainLayout
     * resets it to 0.
     */
    private var mInviteAnchorId = 0L


    interface OnCloseListener {
        fun onClose()
    }

    /**
     * Latest status from onPkResponse, read only by getInviteAnchorId as a fallback source of the
     * guest anchor id.
     */
    private var mPkStatusInfoRsp: PkStatusInfoRsp? = null

    /**
     * Holds every request and the timer; cleared in onDestroy.
     */
    private val mSubscriptions = CompositeDisposable()

    /**
     * True when invitations are accepted, the inverse of the server flag; stays true until
     * GetPkSetting answers.
     */
    internal var mAllowInvited: Boolean = true

    private var mContext: Context? = null

    private lateinit var mViewBinding: LiveLmPanelBinding

    private var mListener: OnCloseListener? = null

    private lateinit var mLMFriendAdapter: LMFriendAdapter

    /**
     * Null when the hosting context is not a LiveCameraActivity; the startPkView and stopPkView
     * calls are then skipped through safe calls.
     */
    private var mLiveCameraActivity: LiveCameraActivity? = null

    //默认显示主页面
    private var mCurrentPageId = PAGE_MAIN

    /**
     * Re-entry flag: set before the request and cleared in both success and error callbacks, so
     * repeated refreshes do not stack requests.
     */
    private var mIsRequestFriendList = false

    /**
     * Same re-entry rule as mIsRequestFriendList, for GetPkSetting.
     */
    private var mIsRequestAllowInvite = false

    /**
     * Written at the end of every onPkStatusChanged call.
     */
    private var mLastPkState = -1

    /**
     * Per-second connection timer, kept apart so it can be removed from mSubscriptions, which also
     * disposes it, without touching the network requests.
     */
    private var mTimeLoopSubscription: Disposable? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Each time the panel becomes visible on the main page, both the invite list and the invite
     * setting are reloaded; on the friend page nothing is reloaded.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (isInMainPage()) {
            if (visibility == View.VISIBLE) {
                initPkData()
            }
        }
    }

    /**
     * clear disposes pending requests and the timer but leaves the composite usable.
     */
    fun onDestroy() {
        mSubscriptions.clear()
    }


    private fun initView(context: Context) {
        mContext = context
        mLiveCameraActivity = context as? LiveCameraActivity
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToParent true, so the layout becomes this view's child.
        mViewBinding = DataBindingUtil.inflate(inflater, R.layout.live_lm_panel, this, true)

        mViewBinding.divider.setOnClickListener(this)

        mViewBinding.closeImage.setOnClickListener(this)

        mViewBinding.iconImage.setOnClickListener(this)

        mViewBinding.subtitleText.setOnClickListener(this)

        mViewBinding.cameraImage.setOnClickListener(this)
        mViewBinding.arrowImage.setOnClickListener(this)
        mViewBinding.micImage.setOnClickListener(this)


        // Item animations are off and the size is fixed; the adapter content is replaced as a
        // whole through setData.
        mViewBinding.recyclerView.itemAnimator = null
        mViewBinding.recyclerView.setHasFixedSize(true)
        mViewBinding.recyclerView.layoutManager = LinearLayoutManagerEx(mContext, RecyclerView.VERTICAL, false)
        mLMFriendAdapter = LMFriendAdapter(context)
        mLMFriendAdapter.setItemClickListener(this)
        mViewBinding.recyclerView.adapter = mLMFriendAdapter

        // The banner plays an animated webp from the app assets, started automatically by the
        // Fresco controller.
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(Uri.parse("asset:///lm_invite_light.webp"))
            .setAutoPlayAnimations(true)
            .build()
        mViewBinding.bannerImage.controller = controller
    }

    private fun isInMainPage(): Boolean {
        return mCurrentPageId == PAGE_MAIN
    }

    private fun initPkData() {
        LiveLog.debug(TAG, "initPkData ...")
        updateFriendList()
        updateAllowInvite()
    }

    /**
     * Lazily fills the cache from the guest anchor of the last status response; if that is missing
     * too, returns 0 and tries again on the next call.
     */
    private fun getInviteAnchorId(): Long {
        if (mInviteAnchorId == 0L) {
            mInviteAnchorId = mPkStatusInfoRsp?.guestInfo?.anchor_info?.anchor_id ?: 0L
        }
        return mInviteAnchorId
    }


    /**
     * Used for states 3 and 6 before the link is up: moves to the friend page with host and guest
     * avatars, hides camera and mic, and puts the close icon on the left.
     */
    private fun showViewOfConnecting(pkStatusInfoRsp: PkStatusInfoRsp?) {
        LiveLog.debug(TAG, "pkLog showViewOfConnecting")
        showInvitingLayout(pkStatusInfoRsp)
        mViewBinding.giftImage.visibility = View.VISIBLE
        mViewBinding.giftImage.setImageURI(pkStatusInfoRsp?.hostInfo?.anchor_info?.face_url)
        mViewBinding.avatarImage.setImageURI(pkStatusInfoRsp?.guestInfo?.anchor_info?.face_url)
        mViewBinding.bannerImage.visibility = View.VISIBLE
        mViewBinding.settingImage.visibility = View.GONE
        mViewBinding.countText.text = "正在连麦中..."
        mViewBinding.arrowImage.visibility = View.VISIBLE

        AssistantReportUtil.reportEvent(ReportEvent("290039010079"))

        mViewBinding.cameraImage.visibility = View.GONE
        mViewBinding.micImage.visibility = View.GONE

        showLeftIconClose()
    }

    /**
     * Only swaps the mic button image; the layout itself comes from the preceding
     * showViewOfConnected call.
     */
    private fun showViewOfPKWait(pkStatusInfoRsp: PkStatusInfoRsp?) {
        LiveLog.debug(TAG, "pkLog showViewOfPKing" + PkViewHelper.getSimpleStatus(pkStatusInfoRsp))
        mViewBinding.micImage.setImageResource(R.drawable.lm_pkwait_btn)
    }

    /**
     * Also asks the activity to show the guest stream; a null url is passed on unchanged.
     */
    private fun showViewOfPKing(pkStatusInfoRsp: PkStatusInfoRsp?) {
        LiveLog.debug(TAG, "pkLog showViewOfPKing " + PkViewHelper.getSimpleStatus(pkStatusInfoRsp))
        mViewBinding.micImage.setImageResource(R.drawable.lm_pking_btn)
        val guestPkUrl: String? = pkStatusInfoRsp?.guestInfo?.anchor_info?.stream_url

        mLiveCameraActivity?.startPkView(guestPkUrl, pkStatusInfoRsp)
    }

    /**
     * The current PkManager state is cast to PunishingWaitState, so this must only run while that
     * state is current; on the non-owner side the guest anchor id must be non-null for the dialog.
     */
    private fun showViewOfPunishWait(pkStatusInfoRsp: PkStatusInfoRsp?) {
        LiveLog.debug(TAG, "pkLog showViewOfPunishWait " + PkViewHelper.getSimpleStatus(pkStatusInfoRsp))
        val guestPkUrl: String? = pkStatusInfoRsp?.guestInfo?.anchor_info?.stream_url
        // Unlike showViewOfPKing, the PK view starts here only when the guest stream url is
        // present.
        if (!EmptyUtil.isNullOrNullString(guestPkUrl)) {
            mLiveCameraActivity?.startPkView(guestPkUrl, pkStatusInfoRsp)
        }
        if (!(PkManager.getCurrentPkState() as PunishingWaitState).isOwner) {
            PkViewHelper.showPunishWaitDialog(mContext, pkStatusInfoRsp?.guestInfo?.anchor_info?.anchor_id!!, true)
        }
    }

    /**
     * Builds the connected layout and starts the elapsed-time counter, once until isShowConnected
     * is reset; later calls for states 7 to 15 only let the caller swap the mic image.
     */
    private fun showViewOfConnected(pkStatusInfoRsp: PkStatusInfoRsp?) {
        LiveLog.debug(TAG, "pkLog showViewOfConnected")
        if (!isShowConnected) {
            isShowConnected = true

            AssistantReportUtil.reportEvent(ReportEvent("290039120029"))
            showInvitingLayout(pkStatusInfoRsp)
            showLeftIconClose()
            mViewBinding.giftImage.visibility = View.VISIBLE
            mViewBinding.bannerImage.visibility = View.VISIBLE
            mViewBinding.giftImage.setImageURI(pkStatusInfoRsp?.hostInfo?.anchor_info?.face_url)
            mViewBinding.avatarImage.setImageURI(pkStatusInfoRsp?.guestInfo?.anchor_info?.face_url)
            mViewBinding.bannerImage.visibility = View.VISIBLE
            mViewBinding.settingImage.visibility = View.GONE
            mViewBinding.arrowImage.visibility = View.VISIBLE
            mViewBinding.cameraImage.visibility = View.GONE

            // Disposes any earlier timer before a new one starts, so two timers never write
            // countText.
            mTimeLoopSubscription?.run {
                mSubscriptions.remove(this)
            }


            // 防止出现负数.
            val curTime: Long = SystemTimeUtil.getWnsConnectTime()
            // connect_start_ts must be non-null here and is divided by 1000 before the
            // subtraction. Example: curTime 5000 and connect_start_ts 4990000 give 10, so the
            // counter starts at 00:10; a start later than curTime clamps to 0.
            val startTimestamp: Long = pkStatusInfoRsp?.connect_start_ts!! / 1000

            var time = curTime - startTimestamp
            if (time <= 0) {
                time = 0
            }

            val startTime = time
            // Ticks 0, 1, 2 and so on each second on the io scheduler and updates the text on the
            // main thread, showing startTime plus the tick count.
            mTimeLoopSubscription = Observable.interval(0, 1, TimeUnit.SECONDS, SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    override fun accept(sec: Long) {
                        val tTime: Long = startTime + sec
                        mViewBinding.countText.text = formatConnectedTime(tTime)
                    }
                })
            mTimeLoopSubscription?.run {
                mSubscriptions.add(this)
            }
            mViewBinding.micImage.visibility = View.VISIBLE
            mViewBinding.micImage.setImageResource(R.drawable.lm_startpk_btn)

            val guestPkUrl: String? = pkStatusInfoRsp?.guestInfo?.anchor_info?.stream_url
            mLiveCameraActivity?.startPkView(guestPkUrl, pkStatusInfoRsp)
        }
    }

    private fun showViewOfBeInviting(pkStatusInfoRsp: PkStatusInfoRsp?) {
        LiveLog.debug(TAG, "pkLog showViewOfBeInviting")
        PkViewHelper.showBeInvitedDialog(mLiveCameraActivity, pkStatusInfoRsp)
    }

    /**
     * Minutes and seconds under an hour, otherwise hours, minutes and seconds. Example: 125 gives
     * "02:05" and 3725 gives "01:02:05".
     */
    private fun formatConnectedTime(time: Long): String {
        if (time < 3600) {
            return String.format("%02d:%02d", time / 60, time % 60)
        } else {
            return String.format("%02d:%02d:%02d", time / 3600, time % 3600 / 60, time % 3600 % 60)
        }
    }


    /**
     * Shows the error text in countText, restores the setting and camera images and sets the back
     * icon, so the left icon then returns to the main page.
     */
    private fun showViewOfConnectingFail(message: String) {
        LiveLog.debug(TAG, "pkLog showViewOfInvitingFail")
        mViewBinding.giftImage.visibility = View.GONE
        mViewBinding.bannerImage.visibility = View.GONE
        mViewBinding.settingImage.visibility = View.VISIBLE
        mViewBinding.countText.text = message
        mViewBinding.arrowImage.visibility = View.GONE
        mViewBinding.cameraImage.visibility = View.VISIBLE

        showLeftIconBack()
    }

    /**
     * Marks the left icon as back, making onClick call showMainLayout instead of closePanel.
     */
    private fun showLeftIconBack() {
        mViewBinding.closeImage.setImageResource(R.drawable.live_pk_left_back)
        mLmBackState = STATUS_ACTIVE
    }

    /**
     * Marks the left icon as close, making onClick call closePanel.
     */
    private fun showLeftIconClose() {
        mViewBinding.closeImage.setImageResource(R.drawable.live_camera_pk_panel_close)
        mLmBackState = STATUS_IDLE

    }


    /**
     * A non-empty list shows the RecyclerView and hides titleText; an empty or null list does the
     * opposite. The error toast appears only on the main page.
     */
    private fun updateFriendList() {
        if (mIsRequestFriendList)
            return
        mIsRequestFriendList = true
        val subscriptions = GetInviteList(2)
            .execute()
            .subscribe(object : Consumer<SGetInviteListRsp> {
                override fun accept(t: SGetInviteListRsp) {
                    LiveLog.debug(TAG, "pkLog get invite list: ${t.invite_list}")
                    if (!EmptyUtil.isEmptyCollection(t.invite_list)) {
                        mViewBinding.recyclerView.visibility = View.VISIBLE
                        mViewBinding.titleText.visibility = View.GONE
                        mLMFriendAdapter.setData(t.invite_list!!)
                    } else {
                        mViewBinding.recyclerView.visibility = View.GONE
                        mViewBinding.titleText.visibility = View.VISIBLE
                    }
                    mIsRequestFriendList = false
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    LiveLog.warn(TAG, "pkLog get invite list error: $t")
                    if (isInMainPage()){
                        Toast.makeText(LiveAssistantApplication.getInstance(), mContext?.getString(R.string.err_network_error), Toast.LENGTH_SHORT).show()
                    }
                    mIsRequestFriendList = false
                }
            })
        mSubscriptions.add(subscriptions)
    }


    /**
     * Shared error handler for setAllowInvited: logs and shows a failure toast, leaving
     * mAllowInvited and the icons unchanged.
     */
    private object SetAllowInvitedErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            LiveLog.warn(TAG, t, "pkLog setAllowInvited fail")
            Toast.makeText(LiveAssistantApplication.getInstance(), "设置失败！", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Both the icon and the subtitle follow mAllowInvited, so this must run after every change of
     * it.
     */
    private fun updateCouldInviteViews() {
        mViewBinding.iconImage.setImageResource(if (mAllowInvited) R.drawable.live_pk_switch_invite else R.drawable.live_pk_switch_invite_no)
        mViewBinding.subtitleText.setText(if (mAllowInvited) R.string.live_pk_could_invite else R.string.live_pk_could_not_invite)
    }

    /**
     * Maps each numeric PK state to view updates; states outside the branches change nothing but
     * are still recorded in mLastPkState.
     */
    fun onPkStatusChanged(newPkState: Int, pkStatusInfoRsp: PkStatusInfoRsp) {
        when (newPkState) {
            // States 1, 2 and 16 return to the main page and clear the connected and PK flags; 16
            // also stops the PK view and hides the mic button.
            1, 2, 16 -> {

                if (newPkState == 16) {
                    mLiveCameraActivity?.stopPkView()
                    mViewBinding.micImage.visibility = View.GONE
                }

                // State 1 right after PkManager's last state 14 keeps the current layout.
                if (!(newPkState == 1 &&
                                PkManager.getLastStateId() == 14)){
                    showMainLayout()
                }
                isShowConnected = false
                mIsPking = false
            }
            // States 3 and 6 use PkViewHelper.isLMConnected to choose between the connecting view
            // and the connected view with the PK-wait mic image.
            3, 6 -> {
                if (!PkViewHelper.isLMConnected()) {
                    showViewOfConnecting(pkStatusInfoRsp)
                    isShowConnected = false
                    mIsPking = false
                } else {
                    showViewOfConnected(pkStatusInfoRsp)
                    showViewOfPKWait(pkStatusInfoRsp)
                }
            }
            5 -> {
                showViewOfBeInviting(pkStatusInfoRsp)
            }
            // 7 to 11 show the PK view, 12 the punish wait, 13 and 15 the start-PK image again; 14
            // only clears mIsPking.
            7, 8, 9, 10, 11 -> {
                showViewOfConnected(pkStatusInfoRsp)
                showViewOfPKing(pkStatusInfoRsp)
                mIsPking = true
            }
            12 -> {
                showViewOfConnected(pkStatusInfoRsp)
                showViewOfPunishWait(pkStatusInfoRsp)
                mIsPking = true
            }
            13 -> {
                showViewOfConnected(pkStatusInfoRsp)
                showViewOfPKClose()
                mIsPking = false
            }
            14 -> {
                mIsPking = false
            }
            15 -> {
                showViewOfConnected(pkStatusInfoRsp)
                showViewOfPKClose()
                mIsPking = false
            }
        }

        mLastPkState = newPkState
    }

    private fun showViewOfPKClose() {
        mViewBinding.micImage.setImageResource(R.drawable.lm_startpk_btn)
    }

    /**
     * Stores the status without updating the views; it is read later by getInviteAnchorId.
     */
    fun onPkResponse(pkStatusInfoRsp: PkStatusInfoRsp) {
        mPkStatusInfoRsp = pkStatusInfoRsp
    }


    /**
     * Resets the page and cached anchor, reloads the list and setting, and disposes the timer;
     * isShowConnected is reset only by onPkStatusChanged.
     */
    private fun showMainLayout() {
        mCurrentPageId = PAGE_MAIN
        mInviteAnchorId = 0L
        mViewBinding.frameLayout.visibility = View.VISIBLE
        mViewBinding.middleLayout.visibility = View.GONE
        showLeftIconClose()
        initPkData()
        mTimeLoopSubscription?.run {
            mSubscriptions.remove(this)
        }
        mViewBinding.hintText.text = resources.getString(R.string.lm_panel_title)
    }

    /**
     * Leaving the main page also stops setVisibility from reloading data.
     */
    private fun showInvitingLayout(pkStatusInfoRsp: PkStatusInfoRsp?) {
        mCurrentPageId = PAGE_FRIEND
        mViewBinding.frameLayout.visibility = View.GONE
        mViewBinding.middleLayout.visibility = View.VISIBLE
        mViewBinding.hintText.text = pkStatusInfoRsp?.guestInfo?.anchor_info?.nick_name
    }

    /**
     * Codes 1, 2, 4 and 5 while not connected report an event and show the error inline with a
     * back icon instead of a toast; any other code, or a connected state, gives a toast.
     */
    fun onPkError(errCode: Int, errMsg: String) {
        var showToast = true
        when (errCode) {
            1, 2, 4, 5 -> {
                if (!PkManager.getCurrentPkState().isLMConnected()) {
                    AssistantReportUtil.reportEvent(ReportEvent("290039130029"))
                    showToast = false
                }
            }
        }
        if (showToast) {
            Toast.makeText(LiveAssistantApplication.getInstance(), errMsg, Toast.LENGTH_SHORT).show()
        } else {
            showViewOfConnectingFail(errMsg)
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.lm_could_invite_icon, R.id.lm_could_invite_txt -> {
                // Toggles the setting: while allowed it sends 1, meaning not allowed, and
                // otherwise 0; mAllowInvited changes only after the server succeeds.
                setAllowInvited(if (mAllowInvited) 1 else 0)
            }
            R.id.lm_panel_close -> {
                closePanel()
            }
            R.id.lm_panel_recall -> {
                //重新匹配
                AssistantReportUtil.reportEvent(ReportEvent("290039020039"))
                // Matches again with the cached or fallback anchor id, which can be 0 when neither
                // is known.
                PkManager.startMatch(mLiveCameraActivity, 2, getInviteAnchorId())
            }

            R.id.lm_panel_pk -> {
                //发起PK
                AssistantReportUtil.reportEvent(ReportEvent("290039020089"))
                // Ignored while a PK is running, as tracked by mIsPking.
                if (!mIsPking){
                    PkManager.startMatch(mLiveCameraActivity, 3, getInviteAnchorId())
                }
            }
            R.id.lm_panel_hangup -> {
                // While still connecting the invite is cancelled; otherwise the running video chat
                // is stopped.
                if (PkViewHelper.isLMConnecting()) {
                    PkManager.cancelInvite()
                } else {
                    PkManager.stopVideoChat()
                }
                AssistantReportUtil.reportEvent(ReportEvent("290039020079"))
            }
            R.id.lm_panel_left_icon -> {
                // The left icon's action follows mLmBackState: close the panel when idle, else go
                // back to the main page.
                if (mLmBackState == STATUS_IDLE) {
                    closePanel()
                } else {
                    showMainLayout()
                }
            }
            else -> {
                //no - op
            }
        }
    }

    fun setOnCloseListener(listener: OnCloseListener) {
        mListener = listener
    }

    /**
     * 关闭面板
     */
    private fun closePanel() {
        mListener?.onClose()
    }

    /**
     * Remembers the chosen anchor so the recall and PK buttons target it too; PkManager.setup runs
     * before startMatch.
     */
    override fun onItemClick(invite: SInviteItem) {
        AssistantReportUtil.reportEvent(ReportEvent("290039020029"))
        mInviteAnchorId = invite.anchor_id
        PkManager.setup()
        PkManager.startMatch(mLiveCameraActivity, 2, invite.anchor_id)
    }

    /**
     * Server value 1 sets mAllowInvited to false; any other value sets it to true.
     */
    private fun updateAllowInvite() {
        if (mIsRequestAllowInvite)
            return
        mIsRequestAllowInvite = true
        val subscribe = GetPkSetting().execute().subscribe(object : Consumer<SGetPkSettingRsp> {
            override fun accept(t: SGetPkSettingRsp) {
                mAllowInvited = t.allow_invited != 1
                updateCouldInviteViews()
                mIsRequestAllowInvite = false
                LiveLog.debug(TAG, "pkLog GetPkSetting allow_invited=${t.allow_invited},mAllowInvited=${mAllowInvited}")
            }
        }, object : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                mIsRequestAllowInvite = false
                LiveLog.error(TAG, t, "pkLog updateAllowInvite fail")
            }
        })
        mSubscriptions.add(subscribe)
    }

    // allowInvited 为 1 表示不允许被邀请
    private fun setAllowInvited(allowInvited: Int) {
        // On success mAllowInvited follows the sent value with the same rule as updateAllowInvite:
        // sending 1 gives false, sending 0 gives true.
        val subscribe = SetPkSetting(allowInvited).execute().subscribe(object : Consumer<SSetPkSettingRsp> {
            override fun accept(t: SSetPkSettingRsp) {
                LiveLog.debug(TAG, "pkLog SetPkSetting ok")
                mAllowInvited = (allowInvited != 1)
                updateCouldInviteViews()
            }
        }, SetAllowInvitedErrorHandler)
        mSubscriptions.add(subscribe)
    }

}
