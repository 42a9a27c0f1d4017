/*
 * Builds a player-versus-player panel inside a live camera screen and redraws it from status
 * callbacks. Callers pass a numeric status, error code and optional status response to
 * updatePkPanelView, which picks one of several show* layouts or hands off to LiveCameraActivity
 * and PkManager. Network calls for rank info, the invite setting and the invite list run as Rx
 * subscriptions in one CompositeDisposable and write their results into shared fields that the
 * show* methods then render. doFirstInit must run before PK video or dialogs can reach the
 * activity, and onDestroy should run when the panel is torn down so pending requests are disposed.
 */
package com.tencent.liveassistant.widget.pk

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.net.Uri
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.R
import com.tencent.liveassistant.activity.LiveCameraActivity
import com.tencent.liveassistant.config.GlobalHintManager
import com.tencent.liveassistant.config.PkManager
import com.tencent.liveassistant.data.PkStatusInfoRsp
import com.tencent.liveassistant.databinding.CustomLongTextDialogBinding as CustomDialogLongTextBinding
import com.tencent.liveassistant.databinding.LivePkPanelBinding
import com.tencent.liveassistant.network.GetInviteList
import com.tencent.liveassistant.network.GetPkEntrInfo
import com.tencent.liveassistant.network.GetPkSetting
import com.tencent.liveassistant.network.SetPkSetting
import com.tencent.liveassistant.pkstate.PunishingWaitState
import com.tencent.liveassistant.util.AssistantReportUtil
import com.tencent.liveassistant.util.DialogUtil
import app.util.EmptyUtil
import com.tencent.liveassistant.webview.TransBrowserActivity
import com.tencent.liveassistant.webview.WebViewHelper
import com.tencent.liveassistant.widget.LinearLayoutManagerEx
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SInviteItem
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SPkStatusAnchorInfo
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder

import app.live.sdk.push.report.ReportEvent
import app.media.LiveLog
import app.util.DensityUtil

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * Custom layout that inflates the PK panel binding in every constructor and acts as the click
 * listener for all of its buttons; the panel's visible state is rebuilt on each updatePkPanelView
 * call rather than kept in one state field.
 */
class PKPanel : RelativeLayout, View.OnClickListener {

    //基础信息
    internal var mCurLevel: String? = null
    /**
     * Rank fields are filled only by getEntrInfo, and only when its response has rank_info; until
     * then they keep their defaults of 0 or null and are shown as such by updateMyScoreInfo.
     */
    internal var mCurScore: Int = 0
    internal var mCurRank: Int = 0
    internal var mTotalScore: Int = 0
    /**
     * Shown as plain text in leftScoreText, e.g. 120 is displayed as "120".
     */
    internal var mTotalBonus: Int = 0 //累计获得币数
    internal var mNextLevel: String? = null
    /**
     * Copied from the server response but not read anywhere in this class.
     */
    internal var mRankTrend: Int = 0

    // PK状态显示
    internal var mCurrentStatusDesc: String? = null
    /**
     * Last-known opponent info, merged field by field in updatePkPanelView so a response without
     * guest info keeps the previous avatar, nickname and id.
     */
    internal val mSPkStatusAnchorInfo = SPkStatusAnchorInfo()

    //正在请求邀请列表
    private var mIsRequesting = false

    //上次点击pk榜的时间，防止快速连续点击
    private var mLastClickPKInfoTimeStamp = 0L

    /**
     * Notified by closePanel; null means closing has no external effect beyond clearing a pending
     * error.
     */
    private var mListener: OnCloseListener? = null

    /**
     * One adapter instance for the whole panel lifetime; inviteFriend replaces its data on each
     * successful fetch.
     */
    private val mPkFriendAdapter = PKFriendAdapter()
    //展示邀请好友层
    private var mIsShowingFriendLayout = false

    /**
     * Same context passed to the constructor; used for dialogs, strings and the ranking page.
     */
    private var mContext: Context? = null
    private var mViewBinding: LivePkPanelBinding? = null
    private var mLiveCameraActivity: LiveCameraActivity? = null
    /**
     * Set by initPkData after it issues the first requests, so later calls skip the defensive
     * fetch even if those requests failed.
     */
    private var mHaveBeenInit: Boolean = false
    /**
     * Guards startPkView in the PKing layout so the opponent stream starts once; reset by
     * doFirstInit and showViewOfPKClose.
     */
    private var mHaveBeenPlayVideo: Boolean = false
    private val mSubscriptions: CompositeDisposable = CompositeDisposable()
    //自身PK设置
    internal var mAllowInvited = true //是否允许被邀请

    /**
     * All three constructors end in initView, so the binding is non-null for the whole life of the
     * panel and the !! reads below rely on that.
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

    //PK设置
    private fun getAllowInvite() {
        // The server flag is inverted here: allow_invited == 1 means invitations are off. Example:
        // allow_invited 1 gives mAllowInvited false; 0 gives true.
        mSubscriptions.add(GetPkSetting().execute()
                .subscribe({ sGetPkSettingRsp ->
                    mAllowInvited = sGetPkSettingRsp.allow_invited != 1
                    updateCouldInviteViews()
                    LiveLog.debug(TAG, "pkLog GetPkSetting allow_invited=${sGetPkSettingRsp.allow_invited},mAllowInvited=$mAllowInvited")
                }, { throwable ->
                    LiveLog.error(TAG, throwable, "getAllowInvite fail")
                }))
    }

    /**
     * Implemented by the host to react when the panel asks to be dismissed.
     */
    interface OnCloseListener {
        fun onPanelClosed()
    }

    /**
     * 获得我的积分等信息
     */
    private fun getEntrInfo() {
        // The view is refreshed even when rank_info is missing, so the score card then shows the
        // values already cached in the fields.
        mSubscriptions.add(GetPkEntrInfo().execute()
                .subscribe({ sGetPkEntrInfoRsp ->
                    if (sGetPkEntrInfoRsp?.rank_info != null) {
                        mTotalBonus = sGetPkEntrInfoRsp.total_bonus
                        mCurLevel = sGetPkEntrInfoRsp.rank_info?.cur_level
                        mCurScore = sGetPkEntrInfoRsp.rank_info?.cur_score ?: 0
                        mCurRank = sGetPkEntrInfoRsp.rank_info?.cur_rank ?: 0
                        mTotalScore = sGetPkEntrInfoRsp.rank_info?.total_score ?: 0
                        mNextLevel = sGetPkEntrInfoRsp.rank_info?.next_level
                        mRankTrend = sGetPkEntrInfoRsp.rank_info?.rank_trend ?: 0
                    }
                    updateMyScoreInfo(false)
                    LiveLog.debug(TAG, "pkLog getEntrInfo ok mTotalBonus=$mTotalBonus")
                }, { throwable ->
                    LiveLog.error(TAG, throwable, "getAllowInvite fail")
                }))
    }

    /**
     * Des:邀请中布局
     */
    private fun showViewOfInviting() {
        LiveLog.debug(TAG, "showViewOfInviting")

        // Throws if called before initView, which the constructors prevent.
        val viewBinding = mViewBinding!!

        viewBinding.bottomPanel.visibility = View.GONE
        viewBinding.emptyPanel.visibility = View.VISIBLE
        viewBinding.frameContainer.visibility = View.GONE

        viewBinding.ownerAvatar.visibility = View.VISIBLE
        // The opponent's avatar comes from the cached anchor info with a circle overlay and the
        // default header as placeholder.
        updateSimpleDraweeView(viewBinding.ownerAvatar, mSPkStatusAnchorInfo.face_url, R.drawable.live_circle, R.drawable.pk_pannel_default_header)
        viewBinding.pkStatusText.visibility = View.VISIBLE
        viewBinding.rightCrownImage.visibility = View.GONE
        viewBinding.levelText.text = mCurrentStatusDesc

        viewBinding.nameText.visibility = View.VISIBLE
        viewBinding.rightScoreText.visibility = View.VISIBLE
        viewBinding.rightScoreText.text = mSPkStatusAnchorInfo.nick_name

        // Starts the rotating match animation only if one is not already running, so repeated
        // status callbacks do not restart it.
        showMatchingAnimation(true, View.VISIBLE)

        viewBinding.pkStatusText.text = "邀请中"

        viewBinding.ownerAvatar.visibility = View.VISIBLE
        updateSimpleDraweeView(viewBinding.ownerAvatar, mSPkStatusAnchorInfo.face_url, R.drawable.live_circle, R.drawable.pk_pannel_default_header)
        viewBinding.nameText.text = "取消邀请"
    }

    /**
     * 连接中 布局
     */
    private fun showViewOfConnecting() {
        // Same frame as the inviting layout but without the status label, cancel text or
        // animation.
        LiveLog.debug(TAG, "showViewOfConnecting")

        val viewBinding = mViewBinding!!

        viewBinding.bottomPanel.visibility = View.GONE
        viewBinding.emptyPanel.visibility = View.VISIBLE
        viewBinding.frameContainer.visibility = View.GONE

        viewBinding.ownerAvatar.visibility = View.VISIBLE
        updateSimpleDraweeView(viewBinding.ownerAvatar, mSPkStatusAnchorInfo.face_url, R.drawable.live_circle, R.drawable.pk_pannel_default_header)
        viewBinding.pkStatusText.visibility = View.GONE
        viewBinding.rightCrownImage.visibility = View.GONE
        viewBinding.levelText.text = mCurrentStatusDesc

        viewBinding.nameText.visibility = View.GONE
        viewBinding.rightScoreText.visibility = View.VISIBLE
        viewBinding.rightScoreText.text = mSPkStatusAnchorInfo.nick_name
        showMatchingAnimation(false, View.GONE)
    }

    //匹配中 布局
    private fun showViewOfMatching() {
        // Unlike the inviting layout, no opponent is known yet, so the avatar and opponent name
        // are hidden.
        LiveLog.debug(TAG, "pkLog showViewOfMatching")

        val viewBinding = mViewBinding!!

        viewBinding.bottomPanel.visibility = View.GONE
        viewBinding.emptyPanel.visibility = View.VISIBLE
        viewBinding.frameContainer.visibility = View.GONE

        viewBinding.pkStatusText.visibility = View.VISIBLE
        viewBinding.rightCrownImage.visibility = View.GONE
        viewBinding.levelText.text = mCurrentStatusDesc

        viewBinding.nameText.visibility = View.VISIBLE
        viewBinding.rightScoreText.visibility = View.GONE
        // Cleared so text from an earlier inviting or connecting layout does not stay behind while
        // hidden.
        viewBinding.rightScoreText.text = ""
        showMatchingAnimation(true, View.VISIBLE)

        viewBinding.pkStatusText.text = "随机匹配中"

        viewBinding.ownerAvatar.visibility = View.GONE
        viewBinding.nameText.text = "取消匹配"
    }

    /**
     * pk错误
     */
    private fun showViewOfMatchFail() {
        // Shown for pending error code 1; the avatar shows a question image with no overlay and no
        // network load because the url is null.
        LiveLog.debug(TAG, "showViewOfMatchFail")

        val viewBinding = mViewBinding!!

        viewBinding.bottomPanel.visibility = View.GONE
        viewBinding.emptyPanel.visibility = View.VISIBLE
        viewBinding.frameContainer.visibility = View.GONE

        viewBinding.ownerAvatar.visibility = View.VISIBLE
        updateSimpleDraweeView(viewBinding.ownerAvatar, null, 0, R.drawable.live_pk_question_big)
        viewBinding.pkStatusText.visibility = View.GONE
        viewBinding.rightCrownImage.visibility = View.VISIBLE
        viewBinding.levelText.text = mCurrentStatusDesc

        viewBinding.nameText.visibility = View.VISIBLE
        viewBinding.nameText.text = "返回"
        viewBinding.rightScoreText.visibility = View.GONE
        viewBinding.rightScoreText.text = ""
        // Stops the rotation but leaves the VS image visible, unlike the other failure layouts
        // that hide it.
        showMatchingAnimation(false, View.VISIBLE)
    }

    /**
     * Shown for pending error codes 4 and 5; keeps the opponent's avatar and nickname, and the
     * name text becomes a back action.
     */
    private fun showViewOfInvitingFail() {
        LiveLog.debug(TAG, "pkLog showViewOfInvitingFail ")

        val viewBinding = mViewBinding!!

        viewBinding.bottomPanel.visibility = View.GONE
        viewBinding.emptyPanel.visibility = View.VISIBLE
        viewBinding.frameContainer.visibility = View.GONE

        viewBinding.ownerAvatar.visibility = View.VISIBLE
        updateSimpleDraweeView(viewBinding.ownerAvatar, mSPkStatusAnchorInfo.face_url, R.drawable.live_circle, R.drawable.pk_pannel_default_header)
        viewBinding.pkStatusText.visibility = View.GONE
        viewBinding.rightCrownImage.visibility = View.VISIBLE
        viewBinding.levelText.text = mCurrentStatusDesc

        viewBinding.nameText.visibility = View.VISIBLE
        viewBinding.nameText.text = "返回"
        viewBinding.rightScoreText.visibility = View.VISIBLE
        viewBinding.rightScoreText.text = mSPkStatusAnchorInfo.nick_name
        showMatchingAnimation(false, View.GONE)
    }


    /**
     * 关闭PK
     */
    private fun showViewOfPKClose() {
        // Resets the video and friend-list flags so the next PK can start the opponent stream
        // again and the next idle status shows the start layout.
        mHaveBeenPlayVideo = false
        mIsShowingFriendLayout = false
        mLiveCameraActivity?.stopPkView()
    }

    /**
     * 邀請好友列表
     */
    private fun showViewOfShowFriendList() {
        // Reached when the idle statuses 1 or 2 arrive while the friend list is open; the left
        // icon switches to a back arrow, which onClick uses to leave the list.
        LiveLog.debug(TAG, "pkLog showViewOfShowFriendList")

        val viewBinding = mViewBinding!!
        viewBinding.bottomPanel.visibility = View.GONE
        viewBinding.emptyPanel.visibility = View.GONE
        viewBinding.frameContainer.visibility = View.VISIBLE
        viewBinding.pkIcon.setImageResource(R.drawable.live_pk_left_back)
    }

    /**
     * 更新PK界面
     */
    fun updatePkPanelView(callBackType: Int, currentPkStatus: Int, errCode: Int, rsp: PkStatusInfoRsp?) {
        // Entry point for every status change; callBackType 1 triggers dialogs and badge clearing,
        // while 0 is used for local refreshes from clicks and the invite list callback.
        LiveLog.debug(TAG, "pkLog updatePkPanelView callBackType=$callBackType")

        // Runs only once per panel, so later calls cost nothing.
        initPkData()//防御性请求

        // Polling responses and pushed responses treat the status text differently below.
        val isPolling: Boolean = rsp?.isPolling ?: false
        //  更新PK状态
        mSPkStatusAnchorInfo.face_url = rsp?.guestInfo?.anchor_info?.face_url ?: mSPkStatusAnchorInfo.face_url
        mSPkStatusAnchorInfo.nick_name = rsp?.guestInfo?.anchor_info?.nick_name ?: mSPkStatusAnchorInfo.nick_name
        mSPkStatusAnchorInfo.anchor_id = rsp?.guestInfo?.anchor_info?.anchor_id ?: mSPkStatusAnchorInfo.anchor_id
        // Example: a polling response with a null description clears the text, while a pushed
        // response with a null or empty one leaves the old text in place.
        if (isPolling) {
            //轮询方式 更新文案覆盖 即使是null也覆盖
            mCurrentStatusDesc = rsp?.pk_status_desc
        } else if (!EmptyUtil.isNullOrNullString(rsp?.pk_status_desc)) {
            mCurrentStatusDesc = rsp?.pk_status_desc
        }

        updateCouldInviteViews()
        mLiveCameraActivity?.resumeVideoRate(PkViewHelper.isPKConnecting().toString())
        // Reset to the close icon on every update; showViewOfShowFriendList replaces it with the
        // back arrow afterwards when needed.
        mViewBinding!!.pkIcon.setImageResource(R.drawable.live_camera_pk_panel_close)

        // A new incoming invite (status 5 from callback type 1) drops any pending error so the
        // badge can be refreshed without it.
        if (callBackType == 1 && currentPkStatus == 5) {
            PkManager.clearErrorState(false)
            mLiveCameraActivity?.updateBadgeVisibility()
        }

        //存在待处理的错误时显示错误界面
        val pkCurrentStatus: Int
        var pkErrorCode = errCode
        // A pending error in PkManager overrides the passed status and code, forcing the error
        // branch 14. Example: status 1 with a stored error code 2 shows the connect failure
        // layout.
        if (PkManager.getErrorStateNeedHandle()) {
            pkCurrentStatus = 14
            pkErrorCode = PkManager.getLastErrorCode()
        } else {
            pkCurrentStatus = currentPkStatus
        }
        LiveLog.debug(TAG, "pkLog updatePkPanelView callBackType=$callBackType currentPkStatus=$currentPkStatus pkCurrentStatus=$pkCurrentStatus pkErrorCode=$pkErrorCode")
        //根据状态展示不同界面
        when (pkCurrentStatus) {
            // Statuses 1 and 2 both show the idle panel, or keep the friend list if it is open.
            1, 2 -> {
                if (mIsShowingFriendLayout) {
                    //邀请界面再初始化同样也是邀请界面
                    showViewOfShowFriendList()
                } else {
                    showViewOfInit(isPolling)
                }
            }
            3 -> showViewOfInviting()
            4 -> showViewOfMatching()
            5 -> showViewOfBeInviting(callBackType, rsp)
            6 -> showViewOfConnecting()
            // Every status from 7 to 11 goes to the same PKing handler.
            7, 8, 9, 10, 11 -> showViewOfPKing(rsp)
            12 -> showViewOfPunishWait(callBackType, rsp)
            13 -> showViewOfPKClose()
            // Error codes other than 1, 2, 4 and 5 change nothing in the panel.
            14 -> {
                if (pkErrorCode == 1) {
                    showViewOfMatchFail()
                } else if (pkErrorCode == 2) {
                    showViewOfConnectFail()
                } else if (pkErrorCode == 4 || pkErrorCode == 5) {
                    showViewOfInvitingFail()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Reacts to an error report without touching the panel layout; codes not listed here are
     * ignored.
     */
    fun handlePkErrorState(errCode: Int, errMsg: String?) {
        // Falls back to the generic network error text when no message is given; only the 4096 to
        // 4100 toasts use it.
        val finalMsg = errMsg ?: LiveAssistantApplication.getInstance().getString(R.string.err_network_error)
        when (errCode) {
            1, 2 -> {
                // Codes 1, 2, 4 and 5 only refresh the badge here; their panel layouts come from
                // updatePkPanelView once PkManager reports a pending error.
                mLiveCameraActivity?.updateBadgeVisibility()
            }
            //对方拒绝取消惩罚
            3 -> Toast.makeText(LiveAssistantApplication.getInstance(), "对方拒绝结束PK惩罚", Toast.LENGTH_SHORT).show()
            4, 5 -> {
                mLiveCameraActivity?.updateBadgeVisibility()
            }
            4096, 4098, 4099, 4100 -> Toast.makeText(LiveAssistantApplication.getInstance(), finalMsg, Toast.LENGTH_SHORT).show()
        }
    }


    //初始布局
    private fun showViewOfInit(isPolling: Boolean) {
        LiveLog.debug(TAG, "pkLog showViewOfInit")

        val viewBinding = mViewBinding!!

        // Idle layout: only the bottom score panel is shown.
        viewBinding.bottomPanel.visibility = View.VISIBLE
        viewBinding.emptyPanel.visibility = View.GONE
        viewBinding.frameContainer.visibility = View.GONE
        // A pushed update re-fetches rank info and animates the progress bar; a polling update
        // reuses the cached values without animation to avoid a request on every poll.
        if (!isPolling) {
            getEntrInfo()
        }
        updateMyScoreInfo(!isPolling)
    }

    /**
     * 收到邀请
     *
     * @param callBackType 回调数据类型
     */
    private fun showViewOfBeInviting(callBackType: Int, sPkStatusInfoRsp: PkStatusInfoRsp?) {

        LiveLog.debug(TAG, "pannelBeInviting do nothing")
        // An incoming invite hides and closes the panel; the invite dialog is shown only for
        // callback type 1, so local refreshes do not reopen it.
        visibility = View.GONE
        closePanel()
        if (callBackType == 1) {
            PkViewHelper.showBeInvitedDialog(mLiveCameraActivity, sPkStatusInfoRsp)
        }
    }

    /**
     * PK中
     */
    private fun showViewOfPKing(sPkStatusInfoRsp: PkStatusInfoRsp?) {
        // Only used for the log line.
        val status = PkViewHelper.getSimpleStatus(sPkStatusInfoRsp)
        LiveLog.debug(TAG, "pkLog showViewOfPKing $status")
        mIsShowingFriendLayout = false

        val playUrl = sPkStatusInfoRsp?.guestInfo?.anchor_info?.stream_url

        // The stream starts once per PK and only when a usable url is present; later statuses in
        // the 7 to 11 range just hide the panel.
        if (!mHaveBeenPlayVideo && !EmptyUtil.isNullOrNullString(playUrl)) {
            mHaveBeenPlayVideo = true

            mLiveCameraActivity?.startPkView(playUrl, sPkStatusInfoRsp)
        }
        this.visibility = View.GONE
        closePanel()
    }

    /**
     * 惩罚等待
     */
    private fun showViewOfPunishWait(callBackType: Int, sPkStatusInfoRsp: PkStatusInfoRsp?) {
        val status = PkViewHelper.getSimpleStatus(sPkStatusInfoRsp)
        LiveLog.debug(TAG, "pkLog showViewOfPunishWait $status")

        // Only callback type 1 acts; other callback types leave the panel as it is.
        if (callBackType == 1) {
            val playUrl = sPkStatusInfoRsp?.guestInfo?.anchor_info?.stream_url
            // Starts the stream without the mHaveBeenPlayVideo guard, so each type 1 callback here
            // may call startPkView again.
            if (!EmptyUtil.isNullOrNullString(playUrl)) {
                mLiveCameraActivity?.startPkView(playUrl, sPkStatusInfoRsp)
            }
            mIsShowingFriendLayout = false
            // Assumes PkManager's current state is a PunishingWaitState; the cast throws
            // otherwise, and the anchor id must be present for the dialog call.
            val punishingState = PkManager.getCurrentPkState() as PunishingWaitState
            if (!punishingState.isOwner) {
                PkViewHelper.showPunishWaitDialog(mContext, sPkStatusInfoRsp?.guestInfo?.anchor_info?.anchor_id!!, false)
            }
        }
    }

    /**
     * Must be called before status updates so video, badge and dialog calls have an activity; the
     * ?. calls silently skip while it is null.
     */
    fun doFirstInit(activity: LiveCameraActivity) {

        this.mLiveCameraActivity = activity
        mHaveBeenPlayVideo = false
    }

    override fun onClick(v: View) {
        // Read once per click and used by the ranking debounce below.
        val currentTimeMillis = System.currentTimeMillis()
        when (v.id) {

            //随机PK-按钮
            R.id.pk_start_random -> {
                AssistantReportUtil.reportEvent(ReportEvent("100160203"))
                PkManager.setup()
                // Mode 0 with id 0 starts a random match; the friend list item click uses mode 1
                // with the chosen anchor id.
                PkManager.startMatch(mLiveCameraActivity, 0, 0L)
            }
            R.id.pk_pannel_left_icon -> {
                val currentStateId = PkManager.getCurrentStateId()
                // The left icon is a back arrow only while the friend list is open in an idle
                // state; then it returns to the start layout, otherwise it closes the panel.
                if (mIsShowingFriendLayout && (currentStateId == 1 || currentStateId == 2)) {
                    mIsShowingFriendLayout = false
                    updatePkPanelView(0, PkManager.getCurrentStateId(), -1, null)
                } else {
                    closePanel()
                }
            }
            R.id.pk_pannel_close -> closePanel()
            R.id.pk_invite_friend -> {
                AssistantReportUtil.reportEvent(ReportEvent("100160204"))
                inviteFriend()
            }

            //可否被邀请-图标
            R.id.pk_could_invite_icon, R.id.pk_could_invite_txt -> setmAllowInvited(if (mAllowInvited) 1 else 0)

            //取消-按钮
            R.id.pk_pannel_status_cancel -> if (PkManager.getErrorStateNeedHandle()) {

                // With a pending error the cancel button acts as back: the error is cleared and
                // the panel redraws from PkManager's real state.
                mIsShowingFriendLayout = false
                //清理错误信息
                PkManager.clearErrorState(false)
                updatePkPanelView(0, PkManager.getCurrentStateId(), -1, null)

            } else if (mIsShowingFriendLayout) {
                PkManager.cancelInvite()
            } else {
                PkManager.cancelMatch()
            }
            //跳轉pk榜
            R.id.pk_pannel_begin_pk_info, R.id.pk_pannel_begin_root -> {
                mContext?.resources?.getColor(R.color.trans)

                // Clicks within 1000 ms of the last opened ranking page are ignored. Example: open
                // at t=0, a click at t=800 does nothing, a click at t=1200 opens it again; the
                // time is only stored when a page opens.
                if (currentTimeMillis - mLastClickPKInfoTimeStamp > 1000) {
                    AssistantReportUtil.reportEvent(ReportEvent("100160202"))
                    val isLand = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                    // The ranking page gets a 300 dp size, converted to pixels for the current
                    // density.
                    val dimension = DensityUtil.dpToPx(mContext, 300f)
                    TransBrowserActivity.openConfigFull(mContext, WebViewHelper.getInstance()
                            .getWeexConfig("pk_ranking"), isLand, false, -1, dimension)
                    mLastClickPKInfoTimeStamp = currentTimeMillis
                }


            }
            //PK需知
            R.id.pk_pannel_question -> {
                AssistantReportUtil.reportEvent(ReportEvent("100160205"))
                val builder = DialogUtil.createMessageDialog(mContext, "PK需知", "")
                val binding: CustomDialogLongTextBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_dialog_long_text, null, false)

                builder.setCustomContentView(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                builder.setPositiveButton("知道了", null)
                // The second button opens another dialog built by DialogUtil on top.
                builder.setNegativeButton("了解PK卡", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        DialogUtil.createCustomDialog(mContext).show()
                    }
                })

                builder.setCancelable(false)
                val PK_NEED_TO_KNOW = "pk_need_to_know"
                // The dialog body is a hint text looked up by key from GlobalHintManager; a null
                // hint leaves the text empty.
                val hintFormatString: String? = GlobalHintManager.getInstance().getHint(PK_NEED_TO_KNOW)
                binding.tvLongText.text = hintFormatString
                binding.tvLongText.movementMethod = ScrollingMovementMethod.getInstance()
                // Fewer lines in landscape so the scrolling text fits the shorter screen; the rest
                // scrolls via ScrollingMovementMethod.
                if (this@PKPanel.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    binding.tvLongText.maxLines = 11
                } else {
                    binding.tvLongText.maxLines = 20
                }
                builder.show()
            }
            else -> {
            }
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnCloseListener(listener: OnCloseListener) {
        this.mListener = listener
    }

    /**
     * The super call runs first so the view is already visible when the friend list is requested
     * again.
     */
    override fun setVisibility(visibility: Int) {
        //在好友列表隐藏的情况下切换为可见状态，则再次触发请求
        super.setVisibility(visibility)
        // Reopening the panel with the friend list active refreshes the list; inviteFriend's own
        // flag prevents overlapping requests.
        if (mIsShowingFriendLayout && visibility == VISIBLE) {
            LiveLog.debug(TAG, "pkLog friend layout hide to show, trigger req")
            inviteFriend()
        }
    }

    /**
     * Dismissing the panel also discards a pending error so it is not shown again the next time
     * the panel opens.
     */
    private fun closePanel() {
        if (PkManager.getErrorStateNeedHandle()) {
            mIsShowingFriendLayout = false
            PkManager.clearErrorState(false)
        }
        mListener?.onPanelClosed()
    }

    /**
     * Des:获取可邀请的好友列表
     */
    private fun inviteFriend() {
        // Only one invite-list request runs at a time; the flag is reset in both the success and
        // the error callback.
        if (!mIsRequesting) {
            mIsRequesting = true

            mSubscriptions.add(GetInviteList(1).execute()
                    .subscribe({ sGetInviteListRsp ->
                        LiveLog.debug(TAG, "pkLog get invite list: " + sGetInviteListRsp.invite_list)
                        // Set before redrawing so updatePkPanelView below picks the friend list
                        // layout when the state is idle.
                        mIsShowingFriendLayout = true
                        // An empty or missing list shows the title text in place of the list.
                        if (EmptyUtil.isEmptyCollection(sGetInviteListRsp.invite_list)) {
                            mViewBinding!!.recyclerView.visibility = View.GONE
                            mViewBinding!!.titleText.visibility = View.VISIBLE
                        } else {
                            mViewBinding!!.recyclerView.visibility = View.VISIBLE
                            mViewBinding!!.titleText.visibility = View.GONE
                            mPkFriendAdapter.setData(sGetInviteListRsp.invite_list!!)
                            AssistantReportUtil.reportEvent(ReportEvent("100160401"))
                        }
                        // Redraws with callback type 0 and no response, so no dialogs are
                        // triggered and the cached anchor info is kept.
                        updatePkPanelView(0, PkManager.getCurrentStateId(), -1, null)
                        mIsRequesting = false
                    }, Consumer { throwable ->
                LiveLog.warn(TAG, "pkLog get invite list error: $throwable")
                // The error toast appears only while the list was not yet shown; a failed refresh
                // of an open list keeps the old entries silently.
                if (!mIsShowingFriendLayout) {
                    Toast.makeText(LiveAssistantApplication.getInstance(), mContext?.getString(R.string.err_network_error), Toast.LENGTH_SHORT).show()
                }
                mIsRequesting = false
            }))
        }
    }

    /**
     * Des:连接错误界面
     */
    private fun showViewOfConnectFail() {

        // Shown for pending error code 2; same frame as the inviting failure layout.
        LiveLog.debug(TAG, "showViewOfConnectFail")

        val viewBinding = mViewBinding!!

        viewBinding.bottomPanel.visibility = View.GONE
        viewBinding.emptyPanel.visibility = View.VISIBLE
        viewBinding.frameContainer.visibility = View.GONE

        viewBinding.ownerAvatar.visibility = View.VISIBLE
        updateSimpleDraweeView(viewBinding.ownerAvatar, mSPkStatusAnchorInfo.face_url, R.drawable.live_circle, R.drawable.pk_pannel_default_header)
        viewBinding.pkStatusText.visibility = View.GONE
        viewBinding.rightCrownImage.visibility = View.VISIBLE
        viewBinding.levelText.text = mCurrentStatusDesc

        viewBinding.nameText.visibility = View.VISIBLE
        viewBinding.nameText.text = "返回"
        viewBinding.rightScoreText.visibility = View.VISIBLE
        viewBinding.rightScoreText.text = mSPkStatusAnchorInfo.nick_name
        showMatchingAnimation(false, View.GONE)
    }

    fun onDestroy() {
        // clear() disposes every pending request but leaves the container usable, so the panel
        // could still add new requests afterwards.
        this.mSubscriptions.clear()
    }

    //处理可否被邀请文案和状态
    private fun updateCouldInviteViews() {
        // The close image and countdown text double as the invite switch icon and its label.
        mViewBinding!!.closeImage.setImageResource(if (mAllowInvited) R.drawable.live_pk_switch_invite else R.drawable.live_pk_switch_invite_no)
        mViewBinding!!.countdownText.setText(if (mAllowInvited) R.string.live_pk_could_invite else R.string.live_pk_could_not_invite)
    }

    private fun setmAllowInvited(allowInvited: Int) {
        // Sends the raw value; on success the local flag uses the same inversion as
        // getAllowInvite, so sending 1 sets mAllowInvited to false.
        mSubscriptions.add(SetPkSetting(allowInvited).execute()
                .subscribe({
                    LiveLog.debug(TAG, "pkLog SetPkSetting ok")
                    mAllowInvited = allowInvited != 1
                    updateCouldInviteViews()
                }, { throwable ->
                    LiveLog.error(TAG, throwable, "pkLog setmAllowInvited fail")
                }))
    }

    /**
     * 更新积分卡信息
     *
     * @param isNeedAnim 是否需要进度条动画
     */
    private fun updateMyScoreInfo(isNeedAnim: Boolean) {
        // Reads only the cached rank fields, so it shows defaults until getEntrInfo has returned.
        val viewBinding = mViewBinding!!
        viewBinding.scoreProgressBar.updateScore(mTotalScore, mNextLevel, mCurScore, isNeedAnim)
        viewBinding.shadowImage.setImageResource(PkViewHelper.getPkClassIconBig(mCurLevel))
        // Example: rank 3 is shown as "3名".
        val name = String.format("%d名", mCurRank)
        viewBinding.timerText.text = name
        viewBinding.leftScoreText.text = "" + mTotalBonus
    }

    /**
     * Public so the host can prefetch; updatePkPanelView also calls it on every update.
     */
    fun initPkData() {
        if (mHaveBeenInit) {
            return
        }
        LiveLog.debug(TAG, "initPkData ...")
        getEntrInfo()
        getAllowInvite()
        mHaveBeenInit = true
    }

    private fun initView(context: Context) {
        mContext = context
        // Attaches the inflated layout directly to this panel.
        val viewBinding: LivePkPanelBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_pk_panel, this, true)
        mViewBinding = viewBinding
        // Every view routes to onClick, which dispatches on view id.
        viewBinding.dividerView.setOnClickListener(this)
        viewBinding.pkIcon.setOnClickListener(this)
        viewBinding.closeImage.setOnClickListener(this)
        viewBinding.countdownText.setOnClickListener(this)
        viewBinding.rightAvatarImage.setOnClickListener(this)
        viewBinding.leftPanel.setOnClickListener(this)
        viewBinding.confirmButton.setOnClickListener(this)
        viewBinding.trophyImage.setOnClickListener(this)
        viewBinding.nameText.setOnClickListener(this)
        viewBinding.startButton.setOnClickListener(this)

        viewBinding.recyclerView.layoutManager = LinearLayoutManagerEx(context, RecyclerView.VERTICAL, false)
        // Tapping a friend starts an invite match in mode 1 with that anchor's id.
        mPkFriendAdapter.setOnInviteItemClickListener(object : PKFriendAdapter.OnInviteItemClickListener {
            override fun onItemClick(item: SInviteItem) {
                AssistantReportUtil.reportEvent(ReportEvent("100160402"))
                PkManager.setup()
                PkManager.startMatch(mLiveCameraActivity, 1, item.anchor_id)
            }
        })
        viewBinding.recyclerView.adapter = mPkFriendAdapter

    }

    /**
     * 展示匹配动画
     */
    private fun showMatchingAnimation(needShowAnimation: Boolean, vsVisibility: Int) {
        val viewBinding = mViewBinding!!
        if (needShowAnimation) {
            // An existing animation is left running, so repeated calls keep one smooth rotation.
            if (viewBinding.vsImage.animation == null) {
                // Rotates around the image's own center (relative type 1 with pivots 0.5), one
                // full turn every 2000 ms, repeated without end and restarting at 0.
                val rotateAnimation = RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f)
                rotateAnimation.duration = 2000
                rotateAnimation.repeatCount = -1
                rotateAnimation.repeatMode = 1
                rotateAnimation.interpolator = LinearInterpolator()
                viewBinding.vsImage.startAnimation(rotateAnimation)
            }
            viewBinding.vsImage.visibility = vsVisibility
        } else {
            // Clearing here means the next show call builds and starts a fresh rotation.
            viewBinding.vsImage.clearAnimation()
            viewBinding.vsImage.visibility = vsVisibility
        }
    }

    /**
     * Des:封装更新头像
     */
    private fun updateSimpleDraweeView(simpleView: SimpleDraweeView, iconUrl: String?, overlayResId: Int, playceHolderResId: Int) {
        val viewBinding = mViewBinding!!
        // A null or empty url keeps the current controller and image, so the placeholder or the
        // last loaded face stays visible.
        if (!EmptyUtil.isNullOrNullString(iconUrl)) {
            val builder = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(iconUrl))
            // Passing the old controller lets Fresco reuse it rather than build a new one from
            // scratch.
            val controller = (builder.setOldController(viewBinding.ownerAvatar.controller) as PipelineDraweeControllerBuilder).build()
            viewBinding.ownerAvatar.controller = controller
        }
        // A zero overlay id clears the overlay, which the match failure layout uses to drop the
        // circle frame.
        if (overlayResId != 0) {
            val drawable = context.resources.getDrawable(overlayResId, null)
            viewBinding.ownerAvatar.overlay.add(drawable)
        } else {
            viewBinding.ownerAvatar.overlay.clear()
        }
        // A zero placeholder id removes the placeholder image.
        if (playceHolderResId != 0) {
            viewBinding.ownerAvatar.hierarchy.setPlaceholderImage(playceHolderResId)
        } else {
            viewBinding.ownerAvatar.hierarchy.setPlaceholderImage(null)
        }
        viewBinding.ownerAvatar.invalidate()
    }

    companion object {
        /**
         * Log tag shared by every log call in this panel.
         */
        private const val TAG = "PKPannel"
    }
}
