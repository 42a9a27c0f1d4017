/*
 * Offers static helpers for the PK (anchor battle) and co-streaming (连麦) screens. Rank letters map
 * to drawable ids, and the shared PkManager state (current scene, state id, last PkStatusInfoRsp)
 * gives the connected and connecting checks. Other helpers compare and format status responses,
 * and the class builds the invite dialog and the punishment-end dialog. The invite dialog hands
 * each button to a listener that reports an event and calls PkManager. A CountdownHandler then
 * ticks once a second and closes the dialog when the countdown runs out.
 */
package com.tencent.liveassistant.widget.pk

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.media.LiveLog
import app.live.sdk.push.report.ReportEvent
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.tencent.liveassistant.R
import com.tencent.liveassistant.activity.LiveCameraActivity
import com.tencent.liveassistant.config.PkManager
import com.tencent.liveassistant.data.PkStatusInfoRsp
import com.tencent.liveassistant.databinding.CustomDialogPkBeInvitedBinding
import com.tencent.liveassistant.util.AssistantReportUtil
import com.tencent.liveassistant.util.DialogUtil
import app.util.EmptyUtil
import com.tencent.liveassistant.widget.CustomDialog
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SStatusInfo
import com.facebook.drawee.backends.pipeline.Fresco
import kotlin.jvm.internal.Ref

class PkViewHelper {


    companion object {

        /**
         * Log tag used by the connection checks and the invite dialog's null-anchor warning.
         */
        const val TAG = "PKViewHelper"
        /**错误回调*/
        const val PK_CALLBACK_BY_ERROR = 1
        /**PK连麦请求回调*/
        const val PK_CALLBACK_BY_RESPONSE = 2
        /**状态改变回调*/
        const val PK_CALLBACK_BY_STATUSCHANGE = 3
        /**回调UI更新*/
        const val PK_CALLBACK_BY_UPDATEVIEW = 4
        /**PK状态初始*/
        const val PK_PANEL_STATUS_INIT = 0
        /**PK好友列表*/
        const val PK_PANEL_STATUS_FREND_LIST = 1
        /**PK匹配中*/
        const val PK_PANEL_STATUS_MATCHING = 2
        /**PK中*/
        const val PK_PANEL_STATUS_PKING = 3
        /**PK 段位 A*/
        const val PK_CLASS_LEVE_A = "A"
        /**PK 段位 B*/
        const val PK_CLASS_LEVE_B = "B"
        /**PK 段位 C*/
        const val PK_CLASS_LEVE_C = "C"
        /**PK 段位 D*/
        const val PK_CLASS_LEVE_D = "D"
        /**PK 段位 E*/
        const val PK_CLASS_LEVE_E = "E"
        /**PK 段位 F*/
        const val PK_CLASS_LEVE_F = "F"
        /**PK 段位 S*/
        const val PK_CLASS_LEVE_S = "S"

        /**
         * Case-insensitive: "s" and "S" both give pk_class_big_s. A null, a string EmptyUtil
         * treats as null, or an unknown letter returns R.drawable.pk_class_small_a.
         */
        @JvmStatic
        fun getPkClassIconBig(level: String?): Int {
            var result = R.drawable.pk_class_small_a
            // The second check runs EmptyUtil on the upper-cased copy; the when below only runs if
            // both checks pass, otherwise the initial value is returned.
            if (!EmptyUtil.isNullOrNullString(level) && !EmptyUtil.isNullOrNullString(level?.toUpperCase())) {
                when (level?.toUpperCase()) {
                    PK_CLASS_LEVE_A -> {
                        result = R.drawable.pk_class_big_a
                    }
                    PK_CLASS_LEVE_B -> {
                        result = R.drawable.pk_class_big_b
                    }
                    PK_CLASS_LEVE_C -> {
                        result = R.drawable.pk_class_big_c
                    }
                    PK_CLASS_LEVE_D -> {
                        result = R.drawable.pk_class_big_d
                    }
                    PK_CLASS_LEVE_E -> {
                        result = R.drawable.pk_class_big_e
                    }
                    PK_CLASS_LEVE_F -> {
                        result = R.drawable.pk_class_big_f
                    }
                    PK_CLASS_LEVE_S -> {
                        result = R.drawable.pk_class_big_s
                    }
                    else -> {
                        result = R.drawable.pk_class_small_a
                    }
                }
            }
            return result
        }

        /**
         * Same mapping as getPkClassIconBig but to the small drawables, so both the 'A' branch and
         * the fallback give pk_class_small_a.
         */
        @JvmStatic
        fun getPkClassIconSmall(level: String?): Int {
            var result = R.drawable.pk_class_small_a
            if (!EmptyUtil.isNullOrNullString(level) && !EmptyUtil.isNullOrNullString(level?.toUpperCase())) {
                when (level?.toUpperCase()) {
                    PK_CLASS_LEVE_A -> {
                        result = R.drawable.pk_class_small_a
                    }
                    PK_CLASS_LEVE_B -> {
                        result = R.drawable.pk_class_small_b
                    }
                    PK_CLASS_LEVE_C -> {
                        result = R.drawable.pk_class_small_c
                    }
                    PK_CLASS_LEVE_D -> {
                        result = R.drawable.pk_class_small_d
                    }
                    PK_CLASS_LEVE_E -> {
                        result = R.drawable.pk_class_small_e
                    }
                    PK_CLASS_LEVE_F -> {
                        result = R.drawable.pk_class_small_f
                    }
                    PK_CLASS_LEVE_S -> {
                        result = R.drawable.pk_class_small_s
                    }
                    else -> {
                        result = R.drawable.pk_class_small_a
                    }
                }
            }
            return result
        }


        /**
         * 是否处于PK连接状态（场景 1）
         */
        @JvmStatic
        fun isPKConnected() : Boolean{
            // Only scene 1 counts here, whatever the status values; scene 2 is handled by
            // isLMConnected.
            if (PkManager.currentScene != 1) {
                return false
            }
            val statusInfoRsp = PkManager.getPkStatusInfoRsp()
            val sceneType = PkManager.currentScene
            val pkStateName = PkManager.currentStateName
            // A missing response or sub-status turns into 0, which falls to the else branch and
            // reports not connected.
            val pkStatus = statusInfoRsp?.pkStatus?.cur_status ?: 0
            val matchStatus = statusInfoRsp?.matchStatus?.cur_status ?: 0
            // For example, {30,140} gives true and {30,130} gives false; 40, 50, 60, 70 and 80 are
            // true whatever the match status.
            val isConnect =        when (pkStatus) {
                30 -> {
                    matchStatus == 140
                }
                40,
                50 ,
                60 ,
                70 ,
                80-> true
                else -> false
            }
            // Logs the raw pair, state name and scene next to the result on every call.
            LiveLog.info(TAG,"status = {$pkStatus,$matchStatus} ," +
                    "pkStateName = $pkStateName ,sceneType = $sceneType ," +
                    "isPKConnected = $isConnect")
            return isConnect
        }

        /**
         * 判断是否正在匹配或者邀请PK
         */
        @JvmStatic
        fun isPKConnecting() : Boolean{
            // Scene 1 with a state id of 3, 4, 5 or 6 counts as matching or inviting; any other
            // id, or any other scene, gives false.
            if (PkManager.currentScene != 1) {
                return false
            }
            val currentStateId = PkManager.getCurrentStateId()
            return currentStateId == 6 || currentStateId == 4
                    || currentStateId == 3 || currentStateId == 5
        }

        /**
         * 是否在连麦
         */
        @JvmStatic
        fun isLMConnected(): Boolean {
            // Co-streaming counterpart of isPKConnected, checked only in scene 2.
            if (PkManager.currentScene != 2) {
                return false
            }
            val statusInfoRsp = PkManager.getPkStatusInfoRsp()
            val sceneType = PkManager.currentScene
            val pkStateName = PkManager.currentStateName
            val pkStatus = statusInfoRsp?.pkStatus?.cur_status ?: 0
            val matchStatus = statusInfoRsp?.matchStatus?.cur_status ?: 0
            // Accepts a wider set than the PK check: 35 and 90 are also true, and 30 passes with
            // match status 140 or 40. For example, {30,40} is true here but false in
            // isPKConnected.
            val isConnect =        when (pkStatus) {
                30 -> {
                    matchStatus == 140
                            ||  matchStatus == 40
                }
                35,
                40 ,
                50 ,
                60 ,
                70 ,
                80 ,
                90 -> true
                else -> false
            }
            LiveLog.info(TAG,"status = {$pkStatus,$matchStatus} ," +
                    "pkStateName = $pkStateName ,sceneType = $sceneType ," +
                    "isLMConnected = $isConnect")
            return isConnect
        }

        /**
         * 是否正在邀请连麦
         */
        @JvmStatic
        fun isLMConnecting():Boolean {
            // In scene 2, only state ids 3 and 6 count as inviting.
            if (PkManager.currentScene != 2) {
                return false
            }
            val currentStateId = PkManager.getCurrentStateId()
            return currentStateId == 3 || currentStateId == 6
        }

        /**
         * Returns true as soon as any of the four fields differs: PK status, PK timestamp, match
         * status, match timestamp. Two nulls, or two responses both missing a sub-status, compare
         * equal, so they are not treated as different.
         */
        @JvmStatic
        fun isStatusDiff(a: PkStatusInfoRsp?, b: PkStatusInfoRsp?): Boolean {
            if (a?.pkStatus?.cur_status != b?.pkStatus?.cur_status) {
                return true
            }
            if (a?.pkStatus?.status_ts != b?.pkStatus?.status_ts) {
                return true
            }
            if (a?.matchStatus?.cur_status != b?.matchStatus?.cur_status) {
                return true
            }
            if (a?.matchStatus?.status_ts != b?.matchStatus?.status_ts) {
                return true
            }
            return false
        }

        /**
         * Like isStatusDiff but only the two status_ts fields count, so a change in cur_status
         * with the same timestamps returns false.
         */
        @JvmStatic
        fun isDiffTime(a: PkStatusInfoRsp?, b: PkStatusInfoRsp?): Boolean {
            if (a?.pkStatus?.status_ts != b?.pkStatus?.status_ts) {
                return true
            }
            if (a?.matchStatus?.status_ts != b?.matchStatus?.status_ts) {
                return true
            }
            return false
        }

        /**
         * Builds a compact "hostId:{pk,match}-guestId:{X,guestMatch}" string. The guest has no PK
         * status here, so a literal X stands in its slot, and missing values print as "null".
         */
        @JvmStatic
        fun getSimpleStatusWithOther(status: PkStatusInfoRsp?): String {
            return "${status?.hostInfo?.anchor_info?.anchor_id}:{${status?.pkStatus?.cur_status},${status?.matchStatus?.cur_status}}-" +
                    "${status?.guestInfo?.anchor_info?.anchor_id}:{X,${status?.guestInfo?.match_info?.match_status?.cur_status}}"
        }

        /**
         * 被邀请对话框
         */
        @JvmStatic
        fun showBeInvitedDialog(liveCameraActivity: LiveCameraActivity?, rsp: PkStatusInfoRsp?) {
            // Without guest anchor info nothing is shown and only a warning is logged.
            val guest = rsp?.guestInfo
            val anchor = guest?.anchor_info
            if(anchor != null) {
                // 0：PK场景；1：连麦场景且未连麦；2：连麦场景且已连麦
                var level = 0
                if(PkManager.currentScene == 2) {
                    level = if (isLMConnected()) 2 else 1
                }

                // Level 2 sends no report, both here and in the button listeners.
                when(level) {
                    0 -> {
                        //主播PK匹配邀请
                        AssistantReportUtil.reportEvent(ReportEvent("100160501"))
                    }
                    1 -> {
                        //普通主播连麦邀请
                        AssistantReportUtil.reportEvent(ReportEvent("290039070049"))
                    }
                }


                // A missing anchor_id becomes 0, and that 0 is what denyPk or agreePk then
                // receives.
                val guestId = anchor.anchor_id ?: 0L

                val acceptClickListener = AcceptClickListener(level, liveCameraActivity, guestId)
                val rejectClickListener = RejectClickListener(level, guestId)

                //自定义对话框
                @SuppressLint("InflateParams") val binding = DataBindingUtil.inflate<CustomDialogPkBeInvitedBinding>(LayoutInflater.from(liveCameraActivity), R.layout.custom_dialog_pk_be_invited, null, false)

                // Levels 0 and 2 get the same PK look, with the rank icon and message shown. Level
                // 1 hides both and uses the plain co-streaming text. The when returns the dialog
                // title.
                val title = when (level) {
                    0 -> {
                        binding.closeIcon.visibility = View.VISIBLE
                        binding.messageText.visibility = View.VISIBLE
                        binding.confirmText.text = "邀请你视频连麦PK"
                        "主播PK邀请"
                    }
                    1 -> {
                        binding.closeIcon.visibility = View.GONE
                        binding.messageText.visibility = View.GONE
                        binding.confirmText.text = "邀请你连麦"
                        "连麦邀请"
                    }
                    2 -> {
                        binding.closeIcon.visibility = View.VISIBLE
                        binding.messageText.visibility = View.VISIBLE
                        binding.confirmText.text = "邀请你视频连麦PK"
                        "主播PK邀请"
                    }
                    else -> "" }

                val dialog = DialogUtil.createTextButtonDialog(liveCameraActivity, title, null, "拒绝", "接受", acceptClickListener, rejectClickListener)
                dialog.setCustomContentView(binding.root, -1, -2)
                //设置头像
                if (!EmptyUtil.isNullOrNullString(anchor.face_url)) {
                    val imgUri = Uri.parse(anchor.face_url)
                    val controller = Fresco.newDraweeControllerBuilder().setUri(imgUri).setOldController(binding.avatarImage.controller)
                    binding.avatarImage.controller = (controller as PipelineDraweeControllerBuilder).build()
                    binding.avatarImage.invalidate()
                }
                //设置文案
                val nick_name = anchor.nick_name
                binding.titleText.text = nick_name

                val match_info = guest.match_info
                // A guest with no match info or rank is shown with the A rank icon.
                val pkLevelString = match_info?.pk_level ?: PK_CLASS_LEVE_A
                //设置段位图标
                binding.closeIcon.setImageResource(getPkClassIconBig(pkLevelString))

                // Shown before the countdown starts because CountdownHandler stops at once if the
                // dialog is not showing.
                dialog.show()

                //倒计时
                val leftTime: Long = (rsp?.countDown ?: 0L) / 1000

                // The seconds go into a mutable Ref.LongRef so the handler can count down across
                // messages. The no-argument Handler binds to the calling thread's Looper, so this
                // must run on a Looper thread such as the UI thread.
                CountdownHandler(dialog, Ref.LongRef().apply { element = leftTime }, rejectClickListener).sendEmptyMessage(1)
            } else {
                LiveLog.warn(TAG,"pkLog showBeInvitedDialog null")
            }
        }

        /**拒绝监听*/
        private class RejectClickListener(private val l: Int, val guestId: Long) : DialogInterface.OnClickListener {

            /**
             * Reports a reject event only for levels 0 and 1, then always tells PkManager to deny
             * the inviter. The handler reuses this same listener for the relabelled reject button.
             */
            override fun onClick(dialog: DialogInterface?, which: Int) {
                when(l) {
                    0 -> {
                        //主播PK匹配邀请拒绝
                        AssistantReportUtil.reportEvent(ReportEvent("100160503"))
                    }
                    1 -> {
                        //普通主播连麦邀请拒绝
                        AssistantReportUtil.reportEvent(ReportEvent("290039020069"))
                    }
                }
                PkManager.denyPk(guestId)
            }
        }


        private class AcceptClickListener(private val l: Int, val activity: LiveCameraActivity?, val guestId: Long) : DialogInterface.OnClickListener {

            /**
             * Reports an accept event for levels 0 and 1 only, then asks PkManager to agree with
             * the inviting guest, passing the activity.
             */
            override fun onClick(dialog: DialogInterface?, which: Int) {
                when (l) {
                    0 -> {
                        //主播PK匹配邀请同意
                        AssistantReportUtil.reportEvent(ReportEvent("100160502"))
                    }
                    1 -> {
                        //普通主播连麦邀请同意
                        AssistantReportUtil.reportEvent(ReportEvent("290039020059"))
                    }
                }
                PkManager.agreePk(activity, guestId)
            }
        }

        /**拒绝惩罚监听*/
        private class DisagreePunishListener(val guestId: Long) : DialogInterface.OnClickListener {
            /**
             * Reports its event, calls PkManager.acceptStopPk with the stored anchor id, then
             * closes the dialog.
             */
            override fun onClick(dialog: DialogInterface, which: Int) {
                AssistantReportUtil.reportEvent(ReportEvent("100160702"))
                PkManager.acceptStopPk(guestId)
                dialog.dismiss()
            }
        }

        /**同意惩罚监听*/
        private class AgreePunishListener(val guestId: Long) : DialogInterface.OnClickListener {
            /**
             * Calls PkManager.denyStopPk with the stored anchor id, closes the dialog, then
             * reports its event.
             */
            override fun onClick(dialog: DialogInterface, which: Int) {
                PkManager.denyStopPk(guestId)
                dialog.dismiss()
                AssistantReportUtil.reportEvent(ReportEvent("100160703"))
            }
        }

        /**
         * Handles one message per second. Each tick updates the reject button label, and the last
         * tick closes the dialog.
         */
        private class CountdownHandler(private val dialog: CustomDialog,
                                       private val leftTime: Ref.LongRef,
                                       private val rejectClickListener: DialogInterface.OnClickListener) : Handler() {


            override fun handleMessage(msg: Message) {
                // Stops the loop once the dialog is closed, by a button or otherwise, so no later
                // messages are posted.
                if (!dialog.isShowing)
                    return
                // Post-decrement: time holds the value before the tick. For example, starting from
                // 5, the first tick sees 5 and labels the button "拒绝(4s)". The tick that sees 1
                // labels it 0s, and the next sees 0 and closes the dialog.
                val time = leftTime.element--
                if (time > 0) {
                    val buttonText = String.format("拒绝(%ds)", leftTime.element)
                    // The negative button is set again on every tick with the same reject
                    // listener, only the label changes.
                    dialog.setNegativeButton(buttonText, rejectClickListener)
                    sendEmptyMessageDelayed(1, 1000)
                } else {
                    // Running out of time only closes the dialog; the reject listener is not
                    // called, so denyPk is not sent.
                    dialog.dismiss()
                }
            }
        }

        /**对方申请取消惩罚对话框*/
        @JvmStatic
        fun showPunishWaitDialog(context: Context?,anchorId:Long,isLM:Boolean){
            // Reports that the punishment-end request dialog was shown before building it.
            AssistantReportUtil.reportEvent(ReportEvent("100160701"))
            val title = "对方申请结束PK惩罚"
            val disagreeText = "不同意"
            val agreeText = "同意"
            val msg = "同意后将立即结束PK连麦"

            val disagreeClickListener = DisagreePunishListener(anchorId)
            val agreeClickListener = AgreePunishListener(anchorId)
            // Builds and shows the dialog in one step; no reference to it is kept, so only the
            // listeners' own dismiss calls close it.
            DialogUtil.createTextButtonDialog(context, title, msg,
                disagreeText,agreeText,
                disagreeClickListener, agreeClickListener).show()
        }

        /**
         * @return like `[ 10 , 20 ]`
         */
        @JvmStatic
        fun getSimpleStatus(status: PkStatusInfoRsp?): String {
            // Pulls the two sub-statuses and hands them to the overload below; a null response
            // prints as "[ null , null ]".
            return getSimpleStatus(status?.pkStatus, status?.matchStatus)
        }


        /**
         * @return like `[ 10 , 20 ]`
         */
        @JvmStatic
        fun getSimpleStatus(pkStatus: SStatusInfo?, matchStatus: SStatusInfo?): String {
            // Formats only the cur_status values; timestamps are left out.
            return "[ ${pkStatus?.cur_status} , ${matchStatus?.cur_status} ]"
        }
    }
}
