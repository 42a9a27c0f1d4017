/*
 * Gates and sends a reminder share for one program id. queryProgramReminderInfo fetches the
 * remaining count and time, and records how the query went. showReminderConfirm uses that query
 * state and the in-flight send flag to decide whether to open a confirm dialog. Confirming the
 * dialog runs sendReminderMessage. Both requests pass remainAvailableCount and
 * availableSystemClockTime to the optional callback. setProgramId must be called first, since
 * querying and sending both stop on an empty id. All requests are held in one CompositeDisposable,
 * which onDestroy clears.
 */
package com.tencent.liveassistant.business

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.widget.Toast
import app.live.request.GetAnchorInfoTask
import app.live.request.GetLiveInfoTask
import app.media.LiveLog
import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.R
import com.tencent.liveassistant.util.AssistantReportUtil
import com.tencent.liveassistant.util.DialogUtil
import app.live.sdk.push.report.ReportEvent
import io.reactivex.disposables.CompositeDisposable

class ProgramReminder (private val callback: ReminderCallback?) {

    private val tag = "LiveReminder"
    /**
     * Holds both kinds of request subscription so onDestroy can drop them together.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * True while a send request is in flight, which keeps a second confirm dialog from opening
     * until that send succeeds or fails.
     */
    private var sendingReminder = false
    /**
     * Moves from IDLE to QUERYING, then to SUCCESS or FAILED; only QUERYING blocks a new query, so
     * a finished query can be run again.
     */
    private var queryStatus = STATUS_IDLE
    private var programId: String? = null

    fun onDestroy() {
        // clear disposes pending requests but keeps the container usable, so later queries and
        // sends can still be added.
        subscriptions.clear()
    }

    fun setProgramId(programId: String?) {
        this.programId = programId
    }


    /**
     * 分享预约讯息
     * @return true: 弹出确认提示; false: 未弹出确认提示.
     */
    fun showReminderConfirm(context: Context?): Boolean {
        // Returns false without building a dialog when there is no context or shouldShowConfirm
        // refuses.
        if (context == null || !shouldShowConfirm()) {
            return false
        }
        val dialog = DialogUtil.createSingleIntButtonDialog(context, null,
            context.getString(R.string.share_reminder_send_confirm), R.string.ok,
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                // The send starts only from the button's click handler, after the dialog is
                // dismissed.
                sendReminderMessage()
            })
        dialog.show()
        return true
    }


    /**
     * 查询预约提醒信息
     */
    fun queryProgramReminderInfo() {
        if (TextUtils.isEmpty(programId)) {
            LiveLog.warn(tag, "ERROR: queryProgramReminderInfo mPid =$programId")
            return
        }
        if (queryStatus == STATUS_QUERYING) {
            LiveLog.error(tag, "queryProgramReminderInfo REMINDER_INFO_QUERYING mPid =$programId")
            return
        }
        // Set before subscribing so a repeated call during the request hits the QUERYING guard
        // above.
        queryStatus = STATUS_QUERYING
        LiveLog.debug(tag, "Querying reminder info")
        subscriptions.add(GetLiveInfoTask(programId).execute().subscribe({ reminderInfo ->
            queryStatus = STATUS_SUCCESS
            callback?.onReminderResult(reminderInfo.remainAvailableCount,
                reminderInfo.availableSystemClockTime)
            LiveLog.debug(tag, "Query reminder success: $reminderInfo")
        }) { throwable ->
            queryStatus = STATUS_FAILED
            LiveLog.warn(tag, throwable.message)
        })
    }

    /**
     * 检查发送状态与查询结果，决定是否弹出提醒发送确认框
     */
    private fun shouldShowConfirm(): Boolean {
        if (sendingReminder) {
            return false
        }
        when (queryStatus) {
            STATUS_QUERYING, STATUS_IDLE -> return false
            // A failed query still allows the dialog: the toast warns, then control falls through
            // to return true.
            STATUS_FAILED -> {
                val context: Context = LiveAssistantApplication.getInstance().applicationContext
                Toast.makeText(
                    context,
                    R.string.share_reminder_query_fail,
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {}
        }
        //查询状态完成，允许分享
        return true
    }

    /**
     * 发送预约提醒，并根据结果提示用户
     */
    private fun sendReminderMessage() {

        val context = LiveAssistantApplication.getInstance().applicationContext

        if (TextUtils.isEmpty(programId) || context == null) {
            LiveLog.warn(tag, "ERROR: sendReminderMessage mPid =$programId,context=$context")
            return
        }
        sendingReminder = true
        subscriptions.add(GetAnchorInfoTask(programId).execute().subscribe({ result ->
            callback?.onReminderResult(result.remainAvailableCount, result.availableSystemClockTime)
            if (result.success) {
                Toast.makeText(context, R.string.share_reminder_send, Toast.LENGTH_SHORT).show()
                AssistantReportUtil.reportEvent(ReportEvent("100050306"))
            } else {
                // Only a wait of 1 to 100 gets the formatted wait message; for example 30 shows
                // that text with 30, while 0 or 150 show the server's errMsg.
                if (1L <= result.availableSystemClockTime && 100 >= result.availableSystemClockTime) {
                    AssistantReportUtil.reportEvent(ReportEvent("100050307"))
                    Toast.makeText(context, context.getString(R.string.share_reminder_send_wait_with_seconds,
                        result.availableSystemClockTime), Toast.LENGTH_SHORT).show()
                } else {
                    AssistantReportUtil.reportEvent(ReportEvent("100050307"))
                    Toast.makeText(context, result.errMsg, Toast.LENGTH_SHORT).show()
                }
            }
            // Cleared on both the success and error paths so the next confirm can open.
            sendingReminder = false
        }) { throwable ->
            AssistantReportUtil.reportEvent(ReportEvent("100050307"))
            sendingReminder = false
            Toast.makeText(context, R.string.share_reminder_send_fail, Toast.LENGTH_SHORT).show()
            LiveLog.warn(tag, throwable.message)
        })
    }


    companion object {
        private const val STATUS_IDLE = 0
        private const val STATUS_QUERYING = 1
        private const val STATUS_SUCCESS = 2
        private const val STATUS_FAILED = 3
    }

    /**
     * 预约提醒信息回调
     */
    interface ReminderCallback {
        fun onReminderResult(remainAvailableCount: Int, availableSystemClockTime: Long)
    }


}
