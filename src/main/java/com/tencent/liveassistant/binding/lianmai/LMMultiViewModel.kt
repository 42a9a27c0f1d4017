/*
 * A data-binding view model for the multi-anchor link panel, which tracks the selected anchors,
 * the panel mode and the invite-acceptance settings. Clicks and check changes from the bound views
 * call into it, and it sends network requests whose results update its ObservableFields and views.
 * Every mode change goes through one property callback, which sets the title, back icon, selection
 * visibility and keyboard, so callers only have to set the mode. While a link is active,
 * isLinking, linkId and ownerId are kept together, and a one-second timer shows the elapsed link
 * time. All requests and the timer are added to the caller's CompositeDisposable, so disposing it
 * cancels them.
 */
package com.tencent.liveassistant.binding.lianmai

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.Toast
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.R
import com.tencent.liveassistant.account.AccountUtil
import com.tencent.liveassistant.config.MultiPkManager
import com.tencent.liveassistant.data.model.lianmai.AnchorItem
import com.tencent.liveassistant.databinding.MultiPanelBinding as LiveLmMultiPanelBinding
import com.tencent.liveassistant.network.DissolveRoom
import com.tencent.liveassistant.network.GetMultiPKSetting
import com.tencent.liveassistant.network.InviteMultiPK
import com.tencent.liveassistant.network.LeaveRoom
import com.tencent.liveassistant.network.SetMultiPKSetting
import com.tencent.liveassistant.network.StartMultiPK
import com.tencent.liveassistant.util.AssistantReportUtil
import com.tencent.liveassistant.util.DialogUtil
import com.tencent.liveassistant.util.SpUtil
import com.tencent.liveassistant.widget.lm.LMMultiPanel
import com.tencent.jaltalor.component.wns.exception.WnsException
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SDissolveRoomRsp
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SGetMultiPKSettingRsp
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SInviteMultiPKRsp
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SLeaveRoomRsp
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SSetMultiPKSettingRsp
import io.reactivex.Observable as RxObservable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import app.util.rx.SchedulerProvider
import app.media.LiveLog
import app.media.SystemTimeUtil
import app.live.sdk.push.report.ReportEvent
import java.util.concurrent.TimeUnit

/**
 * The caller owns the subscriptions and the binding, and the view model never clears or replaces
 * them.
 */
class LMMultiViewModel(
    private val context: Context,
    private val mViewBinding: LiveLmMultiPanelBinding,
    private val subscriptions: CompositeDisposable
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Holds the anchors chosen for the next invite or start; it is emptied whenever the mode
     * becomes MODE_LINKING.
     */
    private val selectList = mutableListOf<AnchorItem>()

    var mode: ObservableField<Int> = ObservableField(MODE_IDLE)
    var tab: ObservableField<Int> = ObservableField(0)
    var tabCheck: ObservableField<Boolean> = ObservableField(true)
    var layoutCheck: ObservableField<Boolean> = ObservableField(false)
    var isShowSelectedList: ObservableField<Boolean> = ObservableField(false)
    var isShowBackIcon: ObservableField<Boolean> = ObservableField(false)
    var searchNick: ObservableField<String> = ObservableField("")
    var title: ObservableField<String> = ObservableField("多人连麦")
    var startText: ObservableField<String> = ObservableField("邀请连麦")
    var list1Empty: ObservableField<Boolean> = ObservableField(false)
    var list2Empty: ObservableField<Boolean> = ObservableField(false)

    // The same fields under the names the panel's bindings read them: the port layout's
    // (FriendPanelBinding) and the land layout's (LiveMultiPanelBinding), same local field ids.
    val showBackIcon get() = isShowBackIcon
    /**
     * Each alias returns the same ObservableField instance, so a write through either name reaches
     * the same value.
     */
    val showSelectedList get() = isShowSelectedList
    val editText get() = searchNick
    val hintText get() = title
    val tabCount get() = mode
    val countValue get() = tab
    val headerChecked get() = list1Empty
    val subtitleText get() = startText
    val singleHeaderVisible get() = list2Empty
    val switchEnabled get() = isShowBackIcon
    val multiSelected get() = tabCheck
    val visibleFlag get() = isShowSelectedList

    /**
     * These fields describe the active link; endConnectModeUI resets linkId and ownerId when it
     * ends.
     */
    var linkId = ""
    var isLinking = false
    var isOwner = false
    var ownerId = 0L
    var anchorCount = 0
    /**
     * Holds INVITE_TYPE_ALL, INVITE_TYPE_FRIENDS or 2 for "off"; lastAllowInviteType remembers the
     * choice to restore when the switch is turned back on.
     */
    var allowInviteType = INVITE_TYPE_FRIENDS
    var lastAllowInviteType = INVITE_TYPE_FRIENDS

    private var lastMode = MODE_IDLE
    /**
     * This is true only when setting mode was entered from search mode, so that back returns to
     * search.
     */
    private var isBacktoSearch = false
    private var lastClickTime = 0L
    /**
     * The timer's dedupe key; -1 means no timer is running.
     */
    private var startTs = -1L
    private var timeLoopSubscription: Disposable? = null

    fun addAnchorItem(anchorItem: AnchorItem) {
        // When not linking, the streamer counts as one seat, so five picks is the limit; when
        // linking, members already in the room count instead. For example, with anchorCount 4 and
        // 2 picked, the next add is refused.
        if (if (isLinking) selectList.size + anchorCount >= MAX_ANCHOR_COUNT else selectList.size >= MAX_ANCHOR_COUNT - 1) {
            Toast.makeText(LiveAssistantApplication.getInstance(), "多人连麦最多支持6人", Toast.LENGTH_SHORT).show()
        } else {
            selectList.add(anchorItem)
            updateShowSelectedList()
            updateStartText()
        }
    }

    /**
     * Removal uses equality, and a missing item is a no-op, but the label and visibility are
     * refreshed anyway.
     */
    fun removeAnchorItem(anchorItem: AnchorItem) {
        selectList.remove(anchorItem)
        updateShowSelectedList()
        updateStartText()
    }

    fun clearSelectList() {
        selectList.clear()
        updateShowSelectedList()
        updateStartText()
    }

    /**
     * Returns the live backing list rather than a copy, so later adds and removes show through it.
     */
    fun getSelectList(): List<AnchorItem> = selectList

    // the bindings' click callbacks
    fun onClick(view: View) = click(view)

    /**
     * Mode buttons only set mode, and the property callback does the rest; setting the value it
     * already holds fires no callback.
     */
    fun click(view: View) {
        when (view.id) {
            R.id.lm_search -> mode.set(MODE_SEARCH)
            R.id.lm_setting -> mode.set(MODE_SETTING)
            R.id.lm_multi_invite -> inviteInLM()
            R.id.lm_panel_left_icon -> back()
            R.id.lm_panel_save -> saveSetting()
            R.id.lm_panel_close -> mOnCloseListener?.onClose()
            R.id.lm_exit -> exitLM()
            R.id.lm_multi_start -> {
                if (selectList.isEmpty()) {
                    Toast.makeText(LiveAssistantApplication.getInstance(), "请选择主播", Toast.LENGTH_SHORT).show()
                } else {
                    // ignore repeated taps within 1.2 seconds
                    val now = System.currentTimeMillis()
                    // lastClickTime moves only when a start goes through, so taps at 0 ms and 1000
                    // ms start once, and a tap at 1300 ms starts again.
                    if (now - lastClickTime > 1200) {
                        startMultiLM()
                        lastClickTime = now
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * While linking, back goes from search to idle and from other screens to linking, and closes
     * the panel from linking. When not linking, idle closes the panel. In both cases a setting
     * screen opened from search returns to search.
     */
    private fun back() {
        if (isLinking) {
            if (mode.get() == MODE_LINKING) {
                mOnCloseListener?.onClose()
            } else if (isBacktoSearch) {
                mode.set(MODE_SEARCH)
            } else if (mode.get() == MODE_SEARCH) {
                mode.set(MODE_IDLE)
            } else {
                mode.set(MODE_LINKING)
            }
        } else {
            if (mode.get() == MODE_IDLE) {
                mOnCloseListener?.onClose()
            } else if (isBacktoSearch) {
                mode.set(MODE_SEARCH)
            } else {
                mode.set(MODE_IDLE)
            }
        }
    }

    /**
     * The owner gets both a dissolve and a leave choice, and others only a leave confirmation.
     * Only the leave path calls endConnectModeUI; the dissolve path only calls onLMEndListener.
     */
    private fun exitLM() {
        if (ownerId == AccountUtil.getUid()) {
            DialogUtil.createThreeButtonDialog(this.context, "退出提示", "您当前为房主，【退出连麦】会自动转移房主身份给其他主播，【解散房间】会挂断所有主播的连麦会话", "再等等", "解散房间", "退出连麦", null, DialogInterface.OnClickListener { _, _ ->
                subscriptions.add(DissolveRoom(linkId).execute().subscribe(
                        Consumer<SDissolveRoomRsp> {
                            LiveLog.info(TAG, "DissolveRoom ok")
                            onLMEndListener?.invoke()
                        }, DissolveRoomErrorConsumer))
            }, DialogInterface.OnClickListener { _, _ ->
                subscriptions.add(LeaveRoom(linkId).execute().subscribe(
                        Consumer<SLeaveRoomRsp> {
                            LiveLog.info(TAG, "LeaveRoom ok")
                            onLMEndListener?.invoke()
                            DialogUtil.createSingleTextButtonDialog(this.context, "", "你已退出多人连麦", "知道了", null).show()
                            endConnectModeUI()
                        }, LeaveRoomErrorConsumer))
            }).show()
        } else {
            DialogUtil.createTextButtonDialog(this.context, "退出连麦", "连麦正在进行中，确定退出吗？", "再等等", "退出连麦", DialogInterface.OnClickListener { _, _ ->
                subscriptions.add(LeaveRoom(linkId).execute().subscribe(
                        Consumer<SLeaveRoomRsp> {
                            LiveLog.info(TAG, "LeaveRoom ok")
                            onLMEndListener?.invoke()
                            DialogUtil.createSingleTextButtonDialog(this.context, "", "你已退出多人连麦", "知道了", null).show()
                            endConnectModeUI()
                        }, LeaveRoomFailedConsumer))
            }, null).show()
        }
    }

    /**
     * Uses the search field's window token, and does nothing if the input service is not
     * available.
     */
    private fun hideSoftInput() {
        val imm = mViewBinding.inputEdit.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(mViewBinding.inputEdit.windowToken, 0)
    }

    private fun inviteInLM() {
        mode.set(MODE_IDLE)
    }

    /**
     * Sends the current allowInviteType. Only on success does the panel step back, so after a
     * failure the setting screen stays open for a retry.
     */
    private fun saveSetting() {
        subscriptions.add(SetMultiPKSetting(allowInviteType).execute().subscribe(
                Consumer<SSetMultiPKSettingRsp> {
                    LiveLog.info(TAG, "saveSetting ok allowInviteType = $allowInviteType")
                    Toast.makeText(
                            LiveAssistantApplication.getInstance(), "保存成功", Toast.LENGTH_SHORT
                    ).show()
                    back()
                }, SaveSettingErrorConsumer))
    }

    /**
     * onLMBeginListener fires before the request, and every error path calls onLMEndListener to
     * pair with it. A null anchorId throws here, before any request is sent.
     */
    private fun startMultiLM() {
        AssistantReportUtil.reportEvent(
                ReportEvent("290039020129").setParamAt(6, AccountUtil.getUid().toString()))
        val anchorIds = mutableListOf<Long>()
        for (anchor in selectList) {
            anchorIds.add(anchor.anchorId!!)
        }

        onLMBeginListener?.invoke()

        // While a link is active the picks are invited into linkId; otherwise a new session is
        // started with the current stream and canvas info.
        if (isLinking) {
            subscriptions.add(InviteMultiPK(linkId, ArrayList(anchorIds)).execute().subscribe(
                    Consumer<SInviteMultiPKRsp> {
                        LiveLog.info(TAG, "InviteMultiPK in lm ok")
                        mode.set(MODE_LINKING)
                    }, Consumer<Throwable> {
                showWnsError(it)
                LiveLog.warn(TAG, "InviteMultiPK in lm error: $it")
                onLMEndListener?.invoke()
            }))
        } else {
            // The start-success consumer only logs, so the panel enters linking mode only when
            // startConnectModeUI is called.
            subscriptions.add(StartMultiPK(
                    ArrayList(anchorIds),
                    MultiPkManager.getStreamInfo(),
                    MultiPkManager.getPKCanvasInfo())
                    .execute().subscribe(StartMultiPKConsumer, Consumer<Throwable> {
                showWnsError(it)
                LiveLog.warn(TAG, "startMultiLM error: $it")
                onLMEndListener?.invoke()
            }))
        }
    }

    private fun updateShowSelectedList() {
        // The pick strip is always hidden on the linking and setting screens, whatever the
        // selection holds.
        if (mode.get() == MODE_LINKING || mode.get() == MODE_SETTING) {
            isShowSelectedList.set(false)
        } else {
            isShowSelectedList.set(selectList.size != 0)
        }
    }

    private fun updateStartText() {
        // An empty selection disables submit, so the "请选择主播" toast in click shows only if the
        // button is enabled some other way.
        if (selectList.size == 0) {
            startText.set("邀请连麦")
            mViewBinding.submitButton.isEnabled = false
        } else {
            startText.set("邀请连麦(" + selectList.size + ")")
            mViewBinding.submitButton.isEnabled = true
        }
    }

    private fun showWnsError(e: Throwable) {
        // Only server errors carry a user message; other failures show nothing and are just logged
        // by the caller.
        if (e is WnsException) {
            Toast.makeText(LiveAssistantApplication.getInstance(), e.errorMsg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The guard makes repeat calls harmless. isLinking is cleared before the mode change, so the
     * callback hides the back icon as it does for the idle screen.
     */
    fun endConnectModeUI() {
        if (isLinking) {
            isLinking = false
            linkId = ""
            ownerId = 0L
            mode.set(MODE_IDLE)
            endTimeLoop()
            mOnCloseListener?.onClose()
        }
    }

    /**
     * isLinking is set before the mode change so the callback treats this as linking, which hides
     * the back icon and clears the picks. ownerId must already be set for the report to pick the
     * owner event.
     */
    fun startConnectModeUI(startTs: Long) {
        if (!isLinking) {
            isLinking = true
            mode.set(MODE_LINKING)
            startTimeLoop(startTs)
            val event = ReportEvent(if (ownerId == AccountUtil.getUid()) "290039030139" else "290039030159")
                    .setParamAt(0, SystemTimeUtil.getWnsConnectTime().toString())
                    .setParamAt(2, linkId)
                    .setParamAt(6, AccountUtil.getUid().toString())
            AssistantReportUtil.reportEvent(event)
        }
    }

    /**
     * startTs only decides whether to restart, because the counter starts from 0 at subscription.
     * A repeat call with the same startTs leaves the running timer alone. Removing the old
     * disposable from the composite also disposes it.
     */
    private fun startTimeLoop(startTs: Long) {
        if (startTs != this.startTs) {
            timeLoopSubscription?.let { subscriptions.remove(it) }
            RxObservable.interval(0L, 1, TimeUnit.SECONDS, SchedulerProvider.scheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Long> { aLong -> mViewBinding.countText.text = formatConnectedTime(aLong!!) }).also {
                timeLoopSubscription = it
                subscriptions.add(it)
            }
            this.startTs = startTs
        }
    }

    /**
     * 75 gives "01:15", and 3725 gives 3725/3600=1, 125/60=2 and 5, which is "01:02:05".
     */
    private fun formatConnectedTime(second: Long): String {
        return if (second < 60 * 60) {
            String.format("%02d:%02d", second / 60, second % 60)
        } else {
            String.format("%02d:%02d:%02d", second / 60 / 60, second % (60 * 60) / 60, second % 60)
        }
    }

    /**
     * Resetting startTs lets the next startTimeLoop restart even when it is given the previous
     * timestamp.
     */
    private fun endTimeLoop() {
        startTs = -1L
        timeLoopSubscription?.let { subscriptions.remove(it) }
    }

    fun updateListEmpty(empty: Boolean, isFirst: Boolean) {
        if (isFirst) {
            list1Empty.set(empty)
        } else {
            list2Empty.set(empty)
        }
    }

    /**
     * One callback serves all three observed fields, and the sender identity tells which one
     * changed.
     */
    private val propertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            when (sender) {
                this@LMMultiViewModel.tabCheck -> if (tabCheck.get()!!) {
                    tab.set(0)
                } else {
                    tab.set(1)
                }

                // The search runs on each text change with the current tab. Entering search mode
                // clears the text, which fires a search with "" if the text was not already empty.
                this@LMMultiViewModel.searchNick -> onLMSearchListener?.invoke(searchNick.get()!!, tab.get()!!)

                this@LMMultiViewModel.mode -> {
                    // The flag is cleared on every mode change and set again only for the
                    // search-to-setting path.
                    isBacktoSearch = false
                    title.set("多人连麦")
                    when (mode.get()) {
                        MODE_SEARCH -> {
                            searchNick.set("")
                            lastMode = MODE_SEARCH
                        }

                        MODE_SETTING -> {
                            initSetting()
                            hideSoftInput()
                            title.set("设置")
                            if (lastMode == MODE_SEARCH) {
                                isBacktoSearch = true
                            }
                            lastMode = MODE_SETTING
                        }

                        MODE_LINKING, MODE_IDLE -> {
                            hideSoftInput()
                            if (mode.get() == MODE_LINKING) {
                                title.set("正在连麦")
                                clearSelectList()
                            }
                            lastMode = if (mode.get() == MODE_LINKING) MODE_LINKING else MODE_IDLE
                        }
                        else -> {
                        }
                    }
                    // While linking, the back icon is hidden only on the linking screen; otherwise
                    // it is hidden only on the idle screen.
                    if (isLinking && mode.get() == MODE_LINKING) {
                        isShowBackIcon.set(false)
                    } else if (isLinking) {
                        isShowBackIcon.set(true)
                    } else if (mode.get() == MODE_IDLE) {
                        isShowBackIcon.set(false)
                    } else {
                        isShowBackIcon.set(true)
                    }
                    onLMModeListener?.invoke(mode.get()!!)
                    updateShowSelectedList()
                }
                else -> {
                }
            }
        }
    }

    var onLMSearchListener: ((text: String, tab: Int) -> Unit)? = null
    var onLMStartListener: ((anchorItemList: List<AnchorItem>) -> Unit)? = null
    var onLMModeListener: ((mode: Int) -> Unit)? = null
    var onLMBeginListener: (() -> Unit)? = null
    var onLMEndListener: (() -> Unit)? = null

    private var mOnCloseListener: LMMultiPanel.OnCloseListener? = null

    /**
     * Callbacks are registered before any state change, so later sets are seen. updateStartText
     * starts the submit button disabled.
     */
    init {
        tabCheck.addOnPropertyChangedCallback(propertyChangedCallback)
        searchNick.addOnPropertyChangedCallback(propertyChangedCallback)
        mode.addOnPropertyChangedCallback(propertyChangedCallback)
        layoutCheck.set(SpUtil.getBoolean("sp_name_common", "key_lm_multi_layout_average", false))
        updateStartText()
        mViewBinding.switchToggle.setOnCheckedChangeListener(this)
        mViewBinding.checkOne.setOnCheckedChangeListener(this)
        mViewBinding.checkTwo.setOnCheckedChangeListener(this)
    }

    fun setOnCloseListener(listener: LMMultiPanel.OnCloseListener) {
        mOnCloseListener = listener
    }

    /**
     * The layout flag is set at once from MultiPkManager, and the check states arrive later with
     * the response.
     */
    fun initSetting() {
        subscriptions.add(GetMultiPKSetting().execute()
                .subscribe(Consumer<SGetMultiPKSettingRsp> {
                    allowInviteType = it.allow_invite_type
                    // lastAllowInviteType is set first, because checking the switch below fires
                    // onCheckedChanged, which reads it to choose a sub-option.
                    lastAllowInviteType = allowInviteType
                    // 2: accepting invitations is switched off
                    if (allowInviteType == 2) {
                        mViewBinding.switchToggle.isChecked = false
                        mViewBinding.checkOne.isChecked = false
                        mViewBinding.checkTwo.isChecked = false
                        mViewBinding.checkOne.isEnabled = false
                        mViewBinding.checkTwo.isEnabled = false
                    } else if (allowInviteType == INVITE_TYPE_ALL) {
                        // Setting a box here fires onCheckedChanged, which sets allowInviteType
                        // again and unchecks the other box.
                        mViewBinding.switchToggle.isChecked = true
                        mViewBinding.checkOne.isEnabled = true
                        mViewBinding.checkTwo.isEnabled = true
                        mViewBinding.checkOne.isChecked = true
                    } else {
                        mViewBinding.switchToggle.isChecked = true
                        mViewBinding.checkOne.isEnabled = true
                        mViewBinding.checkTwo.isEnabled = true
                        mViewBinding.checkTwo.isChecked = true
                    }
                }, InitSettingErrorConsumer
                ))
        layoutCheck.set(MultiPkManager.isAverageLayout())
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            // Turning the switch on re-checks the remembered option, and that box's own callback
            // then sets allowInviteType. Turning it off saves the current type and sets 2; the
            // sub-box callbacks ignore the unchecks, because the switch is already off.
            R.id.lm_setting_accept -> if (isChecked) {
                mViewBinding.checkOne.isEnabled = true
                mViewBinding.checkTwo.isEnabled = true
                if (lastAllowInviteType == INVITE_TYPE_FRIENDS) {
                    mViewBinding.checkOne.isChecked = false
                    mViewBinding.checkTwo.isChecked = true
                } else {
                    mViewBinding.checkOne.isChecked = true
                    mViewBinding.checkTwo.isChecked = false
                }
            } else {
                lastAllowInviteType = allowInviteType
                // 2: accepting invitations is switched off
                allowInviteType = 2
                mViewBinding.checkOne.isChecked = false
                mViewBinding.checkTwo.isChecked = false
                mViewBinding.checkOne.isEnabled = false
                mViewBinding.checkTwo.isEnabled = false
            }
            // The two boxes act like radio buttons: checking one sets the type and unchecks the
            // other. Unchecking the only checked box checks it again, so one always stays selected
            // while the switch is on.
            R.id.lm_setting_accept_sub1 -> if (mViewBinding.switchToggle.isChecked) {
                if (isChecked) {
                    allowInviteType = INVITE_TYPE_ALL
                    mViewBinding.checkTwo.isChecked = false
                } else if (!mViewBinding.checkTwo.isChecked) {
                    mViewBinding.checkOne.isChecked = true
                }
            }
            R.id.lm_setting_accept_sub2 -> if (mViewBinding.switchToggle.isChecked) {
                if (isChecked) {
                    allowInviteType = INVITE_TYPE_FRIENDS
                    mViewBinding.checkOne.isChecked = false
                } else if (!mViewBinding.checkOne.isChecked) {
                    mViewBinding.checkTwo.isChecked = true
                }
            }
        }
    }

    companion object {
        const val TAG = "LMMultiViewModel"
        const val MODE_IDLE = 0
        const val MODE_SEARCH = 1
        const val MODE_SETTING = 2
        const val MODE_LINKING = 3
        const val INVITE_TYPE_ALL = 0
        const val INVITE_TYPE_FRIENDS = 1
        /**
         * Counts every anchor in a session, including the streamer.
         */
        const val MAX_ANCHOR_COUNT = 6
    }

}
