/*
 * Drives the multi-anchor co-streaming panel. It fills two server-fetched invite lists, a search
 * result list, a horizontal list of chosen anchors and a list of anchors in the current session,
 * and it reacts to status pushes. Row view models call back into the panel through small listener
 * objects, which change the selection held in LMMultiViewModel and then call updateAdapterStatus
 * to recompute each row's checked and enabled flags. onMultiPkResponse is the entry point for
 * session status: it stores the link and owner ids on the view model, rebuilds the session list
 * when it changed, and walks each anchor's minor status to show toasts and dialogs or to close the
 * session. statusProcessMap keeps repeated pushes of the same anchor status from repeating most
 * prompts, and all network calls go into one CompositeDisposable that onDestroy clears.
 */
package com.tencent.liveassistant.widget.lm

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.R
import com.tencent.liveassistant.account.AccountUtil
import com.tencent.liveassistant.activity.LiveCameraActivity
import com.tencent.liveassistant.binding.lianmai.AnchorItemModel
import com.tencent.liveassistant.binding.lianmai.AnchorItemViewModel
import com.tencent.liveassistant.binding.lianmai.ConnectItemViewModel
import com.tencent.liveassistant.binding.lianmai.LMMultiViewModel
import com.tencent.liveassistant.config.MultiPkManager
import com.tencent.liveassistant.data.model.lianmai.AnchorItem
import com.tencent.liveassistant.data.model.lianmai.ConnectItem
import com.tencent.liveassistant.databinding.MultiPanelBinding as LiveLmMultiPanelBinding
import com.tencent.liveassistant.network.GetMultiPKInviteList
import com.tencent.liveassistant.network.KickAnchor
import com.tencent.liveassistant.network.ReplyMultiPKInvite
import com.tencent.liveassistant.network.TransferOwner
import com.tencent.liveassistant.util.AssistantReportUtil
import com.tencent.liveassistant.util.DialogUtil
import com.tencent.liveassistant.widget.CustomDialog
import com.tencent.liveassistant.widget.GenericViewBindingListAdapter
import com.tencent.liveassistant.widget.LinearLayoutManagerEx
import com.tencent.liveassistant.widget.SpacesItemDecoration
import com.tencent.liveassistant.widget.pulltorefresh.PullToRefreshEx
import com.tencent.liveassistant.widget.pulltorefresh.PtrRefreshHeader
import com.tencent.jaltalor.component.wns.exception.WnsException
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SGetMultiPKStatusInfoRsp
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SMultiPKAnchorStatus
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SMultiPKInviteItem
import app.util.DensityUtil
import app.media.LiveLog
import app.media.SystemTimeUtil
import app.live.sdk.push.report.ReportEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

/** 多人连麦 */
class LMMultiPanel : RelativeLayout, View.OnClickListener {
    // 成员变量
    private lateinit var mContext: Context
    /**
     * Inflated in initView and handed to the view model together with the shared disposable
     * container.
     */
    private lateinit var mViewBinding: LiveLmMultiPanelBinding
    private lateinit var mViewModel: LMMultiViewModel
    private var mListener: OnCloseListener? = null
    /**
     * Adapters for the two invite tabs: the first is fed by request type 0 and shown in
     * secondList, the second by type 1 and shown in thirdList.
     */
    private lateinit var mInviteAdapter1: GenericViewBindingListAdapter<AnchorItem>
    private lateinit var mInviteAdapter2: GenericViewBindingListAdapter<AnchorItem>
    private lateinit var mSearchAdapter: GenericViewBindingListAdapter<AnchorItem>
    private lateinit var mSelectedListAdapter: GenericViewBindingListAdapter<AnchorItem>
    private lateinit var mConnectAdapter: GenericViewBindingListAdapter<ConnectItem>
    private var mLiveCameraActivity: LiveCameraActivity? = null
    private val mSubscriptions = CompositeDisposable()
    /**
     * Row data for the two invite tabs; updateAdapterStatus mutates these items in place before
     * passing them to the adapters again.
     */
    private val mInviteList1 = mutableListOf<AnchorItem>()
    private val mInviteList2 = mutableListOf<AnchorItem>()
    /**
     * In-flight guards, one per tab: set when a request starts and cleared on success or error, so
     * repeated refreshes don't stack requests.
     */
    private var mIsRequestFriendList1 = false
    private var mIsRequestFriendList2 = false
    /**
     * Current search hits; OnLMSearchListener replaces the whole list rather than mutating it,
     * hence var.
     */
    private var mSearchList = mutableListOf<AnchorItem>()
    /**
     * Copies of the last fetched invite lists that search filters over; tab 0 uses searchList1,
     * any other tab uses searchList2.
     */
    private val searchList1 = mutableListOf<AnchorItem>()
    private val searchList2 = mutableListOf<AnchorItem>()
    /**
     * Property initializers run before the constructor body, so these callback objects already
     * exist when initView hands them to the view model and adapters; each keeps a reference back
     * to this panel.
     */
    private val mOnLMBeginListener = OnLMBeginListener(this)
    private val mOnLMCheckListener = OnLMCheckListener(this)
    private val mOnLMEndListener = OnLMEndListener(this)
    private val mOnLMModeListener = OnLMModeListener(this)
    private val mOnLMDeleteListener = OnLMDeleteListener(this)
    private val mOnLMStartListener = OnLMStartListener(this)
    private val mOnLMSearchListener = OnLMSearchListener(this)
    private val mOnLMConnectActionListener = OnLMConnectActionListener(this)
    private var isShowConnected = false
    private var mInviteAnchorId = 0L
    /**
     * Set by OnLMModeListener from whether the view model entered MODE_LINKING.
     */
    private var isLastLinking = false
    // 判断状态是否需要处理
    private val statusProcessMap: MutableMap<String, Boolean> = mutableMapOf()
    // 上次房主id
    private var lastOwnerId = 0L
    /**
     * True when the owner id in the latest connecting-state push differs from the previous
     * non-zero one; read by minor status 50 to show the appointed-owner dialog.
     */
    private var isOwnerChange = false
    private var mTimeLoopSubscription: Disposable? = null
    /**
     * Created on the first showMenuPop and reused afterwards.
     */
    private var mMenuPop: LMMenuPop? = null
    /**
     * Last invite dialog shown; preCancelInvite dismisses it when the invite is withdrawn.
     */
    private var inviteDialog: CustomDialog? = null
    // 房间内未退出的主播列表
    private val anchorItemListInRoom: MutableList<AnchorItem> = mutableListOf()
    /**
     * Anchor statuses from the previous connect push, compared row by row in updateConnectList to
     * skip needless rebuilds.
     */
    private var lastRspList: List<SMultiPKAnchorStatus>? = null

    // 构造函数
    constructor(context: Context) : super(context) {
        // All three constructors funnel into initView, so the binding, view model and adapters
        // exist however the view is created.
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    override fun onClick(v: View) {
        when (v.id) {
        }
    }

    // 对外接口
    interface OnCloseListener {
        fun onClose()
    }

    /**
     * Forwards the listener to the view model instead of keeping it here.
     */
    fun setOnCloseListener(listener: OnCloseListener) {
        this.mViewModel.setOnCloseListener(listener)
    }

    /**
     * Reloads both invite lists and the view-model settings whenever the panel becomes visible
     * while in mode 0; other visibility changes, or other modes, only change visibility.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (isInMainPage() && visibility == View.VISIBLE) {
            this.initLMData()
        }
    }

    /**
     * Both calls are cheap to repeat: updateFriendList skips a tab whose request is still running.
     */
    private fun initLMData() {
        LiveLog.info(TAG, "initLMData ...")
        this.updateFriendList()
        this.mViewModel.initSetting()
    }

    /**
     * A null mode counts as not being on the main page.
     */
    private fun isInMainPage(): Boolean {
        val mode = this.mViewModel.mode.get()
        return mode != null && mode == 0
    }

    /**
     * Resets owner tracking so the next session's first owner is not seen as a change, then
     * restores the non-connected UI and lets the activity refresh its button.
     */
    private fun lmClosed() {
        this.lastOwnerId = 0L
        this.isOwnerChange = false
        this.mViewModel.endConnectModeUI()
        this.mLiveCameraActivity?.updateLmButtonState()
    }

    /**
     * Acts only when an invite dialog is currently showing: it toasts that the invite was
     * cancelled and dismisses the dialog.
     */
    private fun preCancelInvite() {
        if (this.inviteDialog != null && inviteDialog!!.isShowing) {
            Toast.makeText(LiveAssistantApplication.getInstance(), "邀请已取消", Toast.LENGTH_SHORT)
                .show()
            this.inviteDialog?.dismiss()
        }
    }

    /**
     * Recomputes the checked and enabled flags of every row in both invite lists and the search
     * results from the view model's selection and the anchors now in the room, then pushes all
     * lists to their adapters, the selected strip included.
     */
    private fun updateAdapterStatus() {
        val selectList = this.mViewModel.getSelectList()
        this.mSelectedListAdapter.setItems(selectList)

        // plus builds a new list but holds the same item objects, so the flag changes land on the
        // rows of mInviteList1, mInviteList2 and mSearchList.
        mInviteList1.plus(mInviteList2).plus(mSearchList).forEach {
            it.isChecked = false
            // 选中已经被选择的用户
            selectList.forEach { select ->
                if (select.anchorId == it.anchorId) {
                    it.isChecked = true
                }
            }
            it.isEnable = true
            // 已在房间内的人默认选中且不可操作
            if (it.status == 0 && anchorItemListInRoom.contains(it)) {
                it.isChecked = true
                it.isEnable = false
            }
        }

        this.mInviteAdapter1.setItems(mInviteList1)
        this.mInviteAdapter2.setItems(mInviteList2)

        // Search rows are the same objects as invite rows only if built from them; here they come
        // from the search copies, which share item objects with the invite lists.
        this.mSearchAdapter.setItems(this.mSearchList)
    }

    /**
     * Refreshes both invite tabs; each call is skipped if its own request is still running.
     */
    private fun updateFriendList() {
        this.updateFriendList(true)
        this.updateFriendList(false)
    }

    /**
     * Fetches one invite tab (request type 0 for first, 1 for second) and refreshes its rows, its
     * search copy, its empty state and its pull-to-refresh header.
     */
    private fun updateFriendList(first: Boolean) {
        if (first) {
            if (this.mIsRequestFriendList1) {
                return
            }
            this.mIsRequestFriendList1 = true
        } else {
            if (this.mIsRequestFriendList2) {
                return
            }
            this.mIsRequestFriendList2 = true
        }
        // Picks the list, adapter, search copy and refresh layout for the requested tab so that
        // one body serves both.
        val list = if (first) mInviteList1 else mInviteList2
        val adapter = if (first) this.mInviteAdapter1 else this.mInviteAdapter2
        val dataList = if (first) searchList1 else searchList2
        val refreshList = if (first) mViewBinding.refreshListOne else mViewBinding.refreshListTwo
        // The subscription joins mSubscriptions so onDestroy stops a pending response from
        // touching the views.
        this.mSubscriptions.add(
                GetMultiPKInviteList(if (!first) 1 else 0)
                        .execute()
                        .subscribe({ rsp ->
                            LiveLog.info(TAG, "updateFriendList " + first + " list: " + rsp.invite_list)
                            // The old rows are replaced wholesale; checked flags are restored
                            // afterwards by updateAdapterStatus from the view model's selection.
                            list.clear()
                            rsp.invite_list!!.apply {
                                list.addAll(change2AnchorItem(this))
                            }
                            adapter.setItems(list)
                            // The search copy is refilled from the same items, so a later search
                            // shows the freshest data.
                            dataList.clear()
                            dataList.addAll(list)
                            // Reports to the view model whether this tab came back empty.
                            this.mViewModel.updateListEmpty(list.size == 0, first)
                            if (first) {
                                this.mIsRequestFriendList1 = false
                            } else {
                                this.mIsRequestFriendList2 = false
                            }
                            // Only a refresh of the second tab prunes the selection: a selected
                            // anchor is dropped if it is absent from the new list or present with
                            // a non-zero status.
                            if (!first) {
                                // 刷新第二个列表，则同时检查当前选择的成员是否需要删除
                                val selList = this.mViewModel.getSelectList()
                                val removeList = mutableListOf<AnchorItem>()
                                selList.forEach { sel ->
                                    var hasSel = !list.contains(sel)
                                    list.forEach { jelly ->
                                        if (jelly == sel && jelly.status != 0) {
                                            hasSel = true
                                        }
                                    }
                                    if (hasSel) {
                                        removeList.add(sel)
                                    }
                                }
                                // Joins the removed nicknames with 、; for example A、B、 loses its
                                // trailing separator to become A、B before the suffix is added, and
                                // no toast is shown when no one was removed.
                                var msg = ""
                                removeList.forEach { anchor ->
                                    this@LMMultiPanel.mViewModel.removeAnchorItem(anchor)
                                    msg += (anchor.nick + "、")
                                }
                                if (msg.isNotEmpty()) {
                                    msg = msg.substring(0, msg.lastIndex) + "暂不可被邀请"
                                    Toast.makeText(LiveAssistantApplication.getInstance(), msg, Toast.LENGTH_SHORT).show()
                                }
                            }
                            // The rows were replaced, so the flags are recomputed for all lists.
                            updateAdapterStatus()
                            // Completes the header only if this layout is refreshing; a load
                            // started by setVisibility leaves it untouched.
                            val refreshEx = refreshList.takeIf { it.isRefreshing }
                            refreshEx?.refreshComplete()
                        }, {
                            // On failure the old rows stay, but the guard is released so a later
                            // refresh can retry.
                            LiveLog.warn(TAG, "updateFriendList " + first + " list error: " + it)
                            if (first) {
                                this.mIsRequestFriendList1 = false
                            } else {
                                this.mIsRequestFriendList2 = false
                            }
                            val refreshEx = refreshList.takeIf { it.isRefreshing }
                            refreshEx?.refreshComplete()
                        })
        )
    }

    /**
     * Wires the view model and all five lists; it must run before any other method because the
     * binding and every lateinit adapter are assigned here.
     */
    private fun initView(context: Context) {
        this.mContext = context
        // Null when the host is not LiveCameraActivity; then the safe calls skip button-state
        // updates and video-rate changes.
        this.mLiveCameraActivity = context as? LiveCameraActivity
        val layoutInflater = LayoutInflater.from(context)
        this.mViewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.live_lm_multi_panel, this, true)
        // The view model gets the panel's disposable container along with the binding.
        this.mViewModel = LMMultiViewModel(this.mContext, this.mViewBinding, this.mSubscriptions)
        this.mViewModel.onLMSearchListener = this.mOnLMSearchListener
        this.mViewModel.onLMStartListener = this.mOnLMStartListener
        this.mViewModel.onLMModeListener = this.mOnLMModeListener
        this.mViewModel.onLMBeginListener = this.mOnLMBeginListener
        this.mViewModel.onLMEndListener = this.mOnLMEndListener

        this.mViewBinding.setVariable(14, this.mViewModel)
        // First invite tab: its adapter goes into secondList, with pull-to-refresh on
        // refreshListOne.
        this.mInviteAdapter1 = this.genFriendAdapter(false)
        val secondRecyclerView = this.mViewBinding.secondList
        this.initInviteList(secondRecyclerView, mInviteAdapter1)
        val refreshOne = this.mViewBinding.refreshListOne
        this.initPullRefresh(refreshOne, true)

        this.mInviteAdapter2 = this.genFriendAdapter(false)
        val thirdRecyclerView = this.mViewBinding.thirdList
        this.initInviteList(thirdRecyclerView, mInviteAdapter2)
        val refreshTwo = this.mViewBinding.refreshListTwo
        this.initPullRefresh(refreshTwo, false)

        // Search results reuse the invite row layout, with the isSearch flag passed to the row
        // model.
        this.mSearchAdapter = this.genFriendAdapter(true)
        val fourthRecyclerView = this.mViewBinding.fourthList
        fourthRecyclerView.itemAnimator = null
        fourthRecyclerView.setHasFixedSize(true)
        val searchLayoutManager = LinearLayoutManagerEx(mContext, RecyclerView.VERTICAL, false)
        fourthRecyclerView.layoutManager = searchLayoutManager
        fourthRecyclerView.adapter = this.mSearchAdapter
        DensityUtil.dp2px(context, 25f).let {
            fourthRecyclerView.addItemDecoration(SpacesItemDecoration(0, 0, 0, it))
        }

        // Chosen anchors shown horizontally; each row's delete action goes to OnLMDeleteListener.
        this.mSelectedListAdapter = GenericViewBindingListAdapter(R.layout.live_lm_multi_selected_item) { itemBinding, itemAny, _ ->
            val itemViewModel = AnchorItemViewModel(itemAny)
            itemViewModel.onAnchorActionListener = this@LMMultiPanel.mOnLMDeleteListener
            itemBinding.setVariable(11, itemViewModel)
        }
        val fifthRecyclerView = this.mViewBinding.fifthList
        fifthRecyclerView.itemAnimator = null
        fifthRecyclerView.setHasFixedSize(true)
        val layoutManagerEx7 = LinearLayoutManagerEx(mContext, RecyclerView.HORIZONTAL, false)
        fifthRecyclerView.layoutManager = layoutManagerEx7
        fifthRecyclerView.adapter = this.mSelectedListAdapter
        DensityUtil.dp2px(context, 15f).let {
            fifthRecyclerView.addItemDecoration(SpacesItemDecoration(it, 0, 0, 0))
        }

        // Anchors in the current session; row actions open the owner menu through
        // OnLMConnectActionListener.
        this.mConnectAdapter = GenericViewBindingListAdapter(R.layout.live_lm_multi_connect_item) { itemBinding, itemAny, _ ->
            val itemViewModel = ConnectItemViewModel(itemAny)
            itemViewModel.onLMConnectActionListener = this@LMMultiPanel.mOnLMConnectActionListener
            itemBinding.setVariable(4, itemViewModel)
        }
        val firstRecyclerView = this.mViewBinding.firstList
        firstRecyclerView.itemAnimator = null
        firstRecyclerView.setHasFixedSize(true)
        val layoutManagerEx5 = LinearLayoutManagerEx(mContext, RecyclerView.VERTICAL, false)
        firstRecyclerView.layoutManager = layoutManagerEx5
        firstRecyclerView.adapter = this.mConnectAdapter
        DensityUtil.dp2px(context, 25f).let {
            firstRecyclerView.addItemDecoration(SpacesItemDecoration(0, 0, it, 0))
        }
    }

    /**
     * Success needs no local action here; errors show the server message if there is one and are
     * logged.
     */
    private fun transferOwner(linkId: String, anchorId: Long) {
        this.mSubscriptions.add(TransferOwner(linkId, anchorId).execute()
                .subscribe({ }, {
                    showWnsError(it)
                    LiveLog.warn(TAG, "transferOwner to " + anchorId + " error: " + it)
                }))
    }

    private fun initInviteList(recyclerView: RecyclerView, adapter: GenericViewBindingListAdapter<AnchorItem>) {
        // With no item animator, setItems redraws rows without change animations.
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)
        val layoutManagerEx4 = LinearLayoutManagerEx(this.mContext, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManagerEx4
        recyclerView.adapter = adapter
        DensityUtil.dp2px(recyclerView.context, 25f).let {
            recyclerView.addItemDecoration(SpacesItemDecoration(0, 0, 0, it))
        }
    }

    /**
     * The first flag is not read: pulling either tab calls updateFriendList() for both, and each
     * response completes only its own layout.
     */
    private fun initPullRefresh(refreshList: PullToRefreshEx, first: Boolean) {
        val pullRefreshHeader = PtrRefreshHeader(this.mContext, 1)
        refreshList.headerView = pullRefreshHeader
        refreshList.addPtrUIHandler(pullRefreshHeader)
        refreshList.setPtrHandler(object : PtrHandler {
            // Allows a pull only when the content can't scroll further up, using
            // PtrDefaultHandler's standard check.
            override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                this@LMMultiPanel.updateFriendList()
            }
        })
    }

    /**
     * Invite and search rows share one layout; isSearch goes to the row model, and checkbox
     * changes go to OnLMCheckListener.
     */
    private fun genFriendAdapter(isSearch: Boolean): GenericViewBindingListAdapter<AnchorItem> {
        return GenericViewBindingListAdapter(R.layout.live_lm_multi_invite_friend_item) { itemBinding, itemAny, _ ->
            val itemViewModel = AnchorItemModel(itemAny, isSearch)
            itemViewModel.onLMCheckListener = this@LMMultiPanel.mOnLMCheckListener
            itemBinding.setVariable(1, itemViewModel)
        }
    }

    /**
     * The menu is built once, and its callback reads linkId when an entry is chosen, so the
     * current session id is used rather than the one at creation; entry 0 kicks the row's anchor
     * and entry 1 transfers ownership to them.
     */
    private fun showMenuPop(view: View, connectItem: ConnectItem) {
        if (this.mMenuPop == null) {
            this.mMenuPop = LMMenuPop(this.mContext)
            this.mMenuPop?.menuChoose = { position, item ->
                when (position) {
                    0 -> {
                        val linkId = this@LMMultiPanel.mViewModel.linkId
                        this@LMMultiPanel.kickAnchor(linkId, item.anchorId!!)
                    }
                    1 -> {
                        val linkId = this@LMMultiPanel.mViewModel.linkId
                        this@LMMultiPanel.transferOwner(linkId, item.anchorId!!)
                    }
                }
            }
        }
        this.mMenuPop?.show(view, connectItem)
    }

    /**
     * Ignores pushes without control info or a major status, and stores the link and owner ids
     * before any later early return. Major 0 or 10 gathers the host and then the guests; with 10
     * the connect UI and list are updated before lastOwnerId moves, so both updateConnectList and
     * isOwnerChange compare against the previous owner. Major 20 closes the session, and any other
     * value only updates the ids.
     */
    fun onMultiPkResponse(rsp: SGetMultiPKStatusInfoRsp?) {
        val controlInfo = rsp?.control_info ?: return
        if (controlInfo.major_status == null) {
            return
        }
        val ownerId = controlInfo.owner_id
        val linkStartTs = controlInfo.link_start_ts
        val majorStatus = controlInfo.major_status?.cur_status
        // A missing link id becomes an empty string.
        val linkId = controlInfo.link_id ?: ""
        this.mViewModel.linkId = linkId
        this.mViewModel.ownerId = ownerId
        if (majorStatus == 0 || majorStatus == 10) {
            val statusList = mutableListOf<SMultiPKAnchorStatus>()
            rsp.host_info?.let{ statusList.add(it)}
            rsp.guests_ifo?.let{ statusList.addAll(it)}
            // With no anchors there is nothing to show, so the status walk is skipped.
            if (statusList.size == 0) {
                return
            }
            if (majorStatus == 10) {
                // Under major 10 the session list and timer are refreshed on every push;
                // updateConnectList itself decides whether the rows change.
                this@LMMultiPanel.mLiveCameraActivity?.updateLmButtonState()
                this.mViewModel.startConnectModeUI(linkStartTs)
                this.updateConnectList(statusList, ownerId)
                // 判断不是上次的房主
                isOwnerChange = lastOwnerId != 0L && ownerId != 0L && ownerId != lastOwnerId
                lastOwnerId = ownerId
            }
            val majorStatusValue = majorStatus!!
            // countDown is passed on to compute the invite dialog's remaining time.
            this.updateStatusList(majorStatusValue, statusList, ownerId, controlInfo.count_down)
        } else if (majorStatus == 20) {
            this.lmClosed()
        }
    }

    /**
     * Rebuilds the session rows only when needed: always on the first push, a size change, or an
     * unknown or changed owner; otherwise it compares each index for nickname, face URL and minor
     * status and rebuilds on any difference. The latest list is saved either way.
     */
    private fun updateConnectList(statusInfo: List<SMultiPKAnchorStatus>, ownerId: Long) {
        var isUpdate: Boolean
        var minorStatus: Int
        if (this.lastRspList == null || lastRspList?.size != statusInfo.size || lastOwnerId == 0L
                || lastOwnerId != ownerId) {
            isUpdate = true
        } else {
            // 与上次的列表逐项比较，有变化才刷新
            var isSame = true
            for (index in 0 until statusInfo.size) {
                val newNo = statusInfo[index]
                val lastNo = lastRspList!![index]
                if (lastNo != null) {
                    if (lastNo.anchor_info!!.nick_name != newNo.anchor_info!!.nick_name) {
                        isSame = false
                    } else if (lastNo.anchor_info!!.face_url != newNo.anchor_info!!.face_url) {
                        isSame = false
                    } else if (lastNo.link_info!!.minor_status!!.cur_status != newNo.link_info!!.minor_status!!.cur_status) {
                        isSame = false
                    }
                }
            }
            isUpdate = !isSame
        }
        if (isUpdate) {
            val connectList = mutableListOf<ConnectItem>()
            statusInfo.forEach { lastNo ->
                val no = ConnectItem()
                no.anchorId = lastNo.anchor_info!!.anchor_id
                no.nick = lastNo.anchor_info!!.nick_name
                no.faceUrl = lastNo.anchor_info!!.face_url
                no.isOwner = ownerId == lastNo.anchor_info!!.anchor_id
                // When the current user owns the session, every row except their own (rows without
                // an id included) is marked for processing, which per the existing note shows the
                // kick option; non-owners get none.
                if (ownerId == AccountUtil.getUid()) {
                    // 显示踢人
                    no.isProcess = (no.anchorId == null || no.anchorId != AccountUtil.getUid())
                } else {
                    no.isProcess = false
                }
                // A missing minor status throws here, before the adapter is updated.
                minorStatus = lastNo.link_info!!.minor_status!!.cur_status!!
                no.minorStatus = minorStatus
                connectList.add(no)
            }
            this.mConnectAdapter.setItems(connectList)
        }
        this.lastRspList = statusInfo
    }

    /**
     * Rebuilds the in-room list and reacts to each anchor's minor status; afterwards it shows the
     * accept/decline invite dialog if the current user was invited and time is left.
     */
    private fun updateStatusList(majorStatus: Int, statusInfo: List<SMultiPKAnchorStatus>, ownerId: Long, countDown: Int) {
        var isReceiveInvite = false
        var inviteAnchorId: Long = 0
        // 接受邀请的剩余倒计时
        var accpetCountDown: Long = 0
        var minorStatus: Int
        // Cleared and refilled on every push, so updateAdapterStatus and the invite dialog see
        // only the anchors in this push.
        this.anchorItemListInRoom.clear()
        statusInfo.forEach { lastNo ->
            val anchorId = lastNo.anchor_info?.anchor_id
            val isSelf = anchorId != null && anchorId == AccountUtil.getUid()
            val faceUrl = lastNo.anchor_info?.face_url
            val nick = lastNo.anchor_info?.nick_name
            val statusTS = lastNo.link_info?.minor_status?.status_ts!!
            val statusDesc = lastNo.link_info?.minor_status?.status_desc
            // 状态
            val key = anchorId.toString() + "+" + statusTS
            var isProcess = true
            if (this.statusProcessMap.containsKey(key)) {
                isProcess = false
            } else {
                this.statusProcessMap[key] = true
            }

            val anchorItem = AnchorItem()
            anchorItem.anchorId = anchorId
            anchorItem.faceUrl = faceUrl
            anchorItem.nick = nick
            this.anchorItemListInRoom.add(anchorItem)
            minorStatus = lastNo.link_info?.minor_status?.cur_status!!

            when (minorStatus) {
                // Minor 0 closes only while the major status is 0; under major 10 it is ignored.
                0 -> {
                    if (majorStatus == 0) {
                        lmClosed()
                    }
                }
                10 -> {
                    if (isSelf && isProcess) {
                        isReceiveInvite = true
                        inviteAnchorId = lastNo.link_info?.invite_anchor_id ?: 0
                        // Remaining time is countDown minus the time elapsed since the status
                        // timestamp, for example 30 - (1012 - 1000) = 18; the dialog below needs
                        // it to stay positive.
                        accpetCountDown = countDown - (SystemTimeUtil.getLiveAssistantTime() - statusTS)
                        // 被邀请
                    }
                }
                20 -> {
                    // 拒绝邀请
                    if (!isSelf && isProcess) {
                        // The toast is shown only to the anchor who sent the invite.
                        inviteAnchorId = lastNo.link_info?.invite_anchor_id ?: 0
                        if (inviteAnchorId == AccountUtil.getUid()) {
                            Toast.makeText(LiveAssistantApplication.getInstance(), nick + "已拒绝", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                // 超时无响应
                30 -> {
                    if (!isSelf && isProcess) {
                        inviteAnchorId = lastNo.link_info?.invite_anchor_id ?: 0
                        if (inviteAnchorId == AccountUtil.getUid()) {
                            Toast.makeText(LiveAssistantApplication.getInstance(), nick + "超时无应答", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                // 任命为房主
                50 -> {
                    // Not guarded by statusProcessMap; repeats are limited by isOwnerChange, which
                    // holds only on the push where the owner switched to someone new.
                    if (isSelf && isOwnerChange && ownerId == AccountUtil.getUid()) {
                        DialogUtil.createSingleTextButtonDialog(context, "你被任命为房主", "拥有 [踢人] [转移房主] 的权限", "知道了", null).show()
                    }
                }
                // 被踢出
                60 -> {
                    if (isProcess) {
                        if (isSelf) {
                            preCancelInvite()
                        }
                        // 房间中提示退出
                        if (this.mViewModel.isLinking && isSelf) {
                            val mMsg = "你已被踢出"
                            DialogUtil.createSingleTextButtonDialog(context, "", mMsg, "知道了", null).show()
                            if (isSelf) {
                                lmClosed()
                            }
                        }
                    }
                }
                // Closes only for the current user while linking, without a prompt.
                70 -> {
                    if (isProcess) {
                        if (this.mViewModel.isLinking) {
                            if (isSelf) {
                                lmClosed()
                            }
                        }
                    }
                }
                // 多人连麦解散
                80 -> {
                    // Runs on every push carrying this status, before the repeat check, so any
                    // open invite dialog is cancelled.
                    preCancelInvite()
                    if (isProcess) {
                        // 房间中提示退出
                        if (this.mViewModel.isLinking) {
                            val mMsg = "多人连麦已解散"
                            DialogUtil.createSingleTextButtonDialog(context, "", mMsg, "知道了", null).show()
                            if (isSelf) {
                                lmClosed()
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
        // The anchor count is the number of anchors in this push, host included.
        this.mViewModel.anchorCount = this.anchorItemListInRoom.size
        // All three must hold: a new status 10 for the current user, positive time left and a
        // known inviter.
        if (isReceiveInvite && accpetCountDown > 0 && inviteAnchorId > 0) {
            // Reported with the current uid in parameter slot 6 before the dialog is shown.
            AssistantReportUtil.reportEvent(ReportEvent("290039010149")
                    .setParamAt(6, AccountUtil.getUid().toString()))
            inviteDialog = DialogUtil.createLianmaiDialog(
                    context, this.anchorItemListInRoom, inviteAnchorId, accpetCountDown,
                    DialogInterface.OnClickListener { dialog, which ->
                        this.mLiveCameraActivity?.downgradeVideoRate(false, "ReplyMultiPk")
                        // Accept calls downgradeVideoRate(false) on the activity, then sends reply
                        // code 1 with the current stream and canvas info; the decline handler
                        // below sends code 2 with the same info.
                        this@LMMultiPanel.mSubscriptions.add(ReplyMultiPKInvite(this.mViewModel.linkId, 1, MultiPkManager.getStreamInfo(),
                                MultiPkManager.getPKCanvasInfo()).execute()
                                .subscribe({ }, {
                                    this@LMMultiPanel.showWnsError(it)
                                    LiveLog.warn(TAG, "ReplyMultiPKInvite accept error: " + it)
                                }))
                    },
                    DialogInterface.OnClickListener { dialog, which ->
                        this@LMMultiPanel.mSubscriptions.add(ReplyMultiPKInvite(this.mViewModel.linkId, 2, MultiPkManager.getStreamInfo(),
                                MultiPkManager.getPKCanvasInfo()).execute()
                                .subscribe({ }, {
                                    this@LMMultiPanel.showWnsError(it)
                                    LiveLog.warn(TAG, "ReplyMultiPKInvite deny error: " + it)
                                }))
                    })
            inviteDialog?.show()
        }
    }

    /**
     * Maps server invite entries to rows; the anchor id also fills the room id.
     */
    private fun change2AnchorItem(list: ArrayList<SMultiPKInviteItem>): List<AnchorItem> {
        val anchorItemList = mutableListOf<AnchorItem>()
        list.forEach {
            val anchorItem = AnchorItem()
            anchorItem.anchorId = it.anchor_id
            anchorItem.roomId = it.anchor_id
            anchorItem.nick = it.nick_name
            anchorItem.faceUrl = it.face_url
            anchorItem.popularity = it.cur_popularity
            anchorItem.fans = it.fans_num
            anchorItem.status = it.status
            anchorItem.statusDesc = it.status_desc
            anchorItemList.add(anchorItem)
        }
        return anchorItemList
    }

    /**
     * Copies id, room, nickname and face of each anchor into a session row; owner and status
     * fields are not set.
     */
    private fun change2ConnectItem(list: List<AnchorItem>): List<ConnectItem> {
        val connectItemList = mutableListOf<ConnectItem>()
        list.forEach {
            val connectItem = ConnectItem()
            connectItem.anchorId = it.anchorId
            connectItem.roomId = it.roomId
            connectItem.nick = it.nick
            connectItem.faceUrl = it.faceUrl
            connectItemList.add(connectItem)
        }
        return connectItemList
    }

    private fun kickAnchor(linkId: String, anchorId: Long) {
        this.mSubscriptions.add(KickAnchor(linkId, anchorId).execute()
                .subscribe({ }, {
                    showWnsError(it)
                    LiveLog.warn(TAG, "kick " + anchorId + " error: " + it)
                }))
    }

    /**
     * Formats seconds as mm:ss below an hour and as hh:mm:ss from 3600 up, for example 125 gives
     * 02:05 and 3725 gives 01:02:05.
     */
    private fun formatConnectedTime(connectedSeconds: Long): String {
        return if (connectedSeconds < 3600L) {
            String.format("%02d:%02d", connectedSeconds / 60, connectedSeconds % 60)
        } else {
            String.format(
                    "%02d:%02d:%02d",
                    connectedSeconds / 3600L,
                    (connectedSeconds % 3600L) / 60,
                    connectedSeconds % 60
            )
        }
    }

    /**
     * Only exceptions of this type carry a message to toast; other errors are only logged by the
     * callers.
     */
    private fun showWnsError(ex: Throwable) {
        if (ex is WnsException) {
            Toast.makeText(
                    LiveAssistantApplication.getInstance(),
                    ex.errorMsg,
                    Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * clear() disposes running requests but leaves the container usable; emptying statusProcessMap
     * means statuses seen before are handled again if the panel is reused.
     */
    fun onDestroy() {
        this.mSubscriptions.clear()
        this.statusProcessMap.clear()
    }

    /**
     * 搜索：在当前页签的好友列表中按昵称查找，空的搜索词不显示结果
     */
    private class OnLMSearchListener(private val panel: LMMultiPanel) : (String, Int) -> Unit {
        /**
         * Plain case-sensitive substring match, for example "ab" finds "abc" and "xab" but not
         * "b"; rows without a nickname never match, and an empty text gives no results.
         */
        override fun invoke(text: String, tab: Int) {
            val source = if (tab == 0) panel.searchList1 else panel.searchList2
            panel.mSearchList = source.filter { text.isNotEmpty() && it.nick?.contains(text) == true }.toMutableList()
            panel.mSearchList.forEach { it.searchText = text }
            panel.updateAdapterStatus()
        }
    }

    private class OnLMStartListener(private val panel: LMMultiPanel) : (List<AnchorItem>) -> Unit {
        /**
         * Starting only needs the row flags recomputed; the passed list is not read.
         */
        override fun invoke(anchorItemList: List<AnchorItem>) {
            panel.updateAdapterStatus()
        }
    }

    /**
     * 页面切换后按当前选择刷新列表的勾选
     */
    private class OnLMModeListener(private val panel: LMMultiPanel) : (Int) -> Unit {
        /**
         * Records whether the new mode is linking, then recomputes the row flags for the current
         * selection.
         */
        override fun invoke(mode: Int) {
            panel.isLastLinking = mode == LMMultiViewModel.MODE_LINKING
            panel.updateAdapterStatus()
        }
    }

    private class OnLMBeginListener(private val panel: LMMultiPanel) : () -> Unit {
        /**
         * Lets the hosting activity refresh its button when the session begins.
         */
        override fun invoke() {
            panel.mLiveCameraActivity?.updateLmButtonState()
        }
    }

    private class OnLMEndListener(private val panel: LMMultiPanel) : () -> Unit {
        /**
         * Session end from the view model goes through the same reset path as a close push.
         */
        override fun invoke() {
            panel.lmClosed()
        }
    }

    /**
     * 勾选或取消邀请的主播
     */
    private class OnLMCheckListener(private val panel: LMMultiPanel) : (AnchorItem, Boolean) -> Unit {
        /**
         * The selection lives in the view model; the panel only recomputes the flags afterwards,
         * which also refreshes the horizontal selected list.
         */
        override fun invoke(anchorItem: AnchorItem, checked: Boolean) {
            if (checked) {
                panel.mViewModel.addAnchorItem(anchorItem)
            } else {
                panel.mViewModel.removeAnchorItem(anchorItem)
            }
            panel.updateAdapterStatus()
        }
    }

    /**
     * 从已选列表中删除
     */
    private class OnLMDeleteListener(private val panel: LMMultiPanel) : (AnchorItem) -> Unit {
        override fun invoke(anchorItem: AnchorItem) {
            // Removing an anchor from the selected strip also unchecks the matching invite and
            // search rows through updateAdapterStatus.
            panel.mViewModel.removeAnchorItem(anchorItem)
            panel.updateAdapterStatus()
        }
    }

    /**
     * 连麦中的主播：房主打开踢人/转移房主菜单
     */
    private class OnLMConnectActionListener(private val panel: LMMultiPanel) : (Int, View, ConnectItem) -> Unit {
        override fun invoke(action: Int, view: View, connectItem: ConnectItem) {
            // The action code is not read; every action opens the menu at the tapped view.
            panel.showMenuPop(view, connectItem)
        }
    }

    companion object {
        private const val TAG = "LMMultiPanel"
    }
}
