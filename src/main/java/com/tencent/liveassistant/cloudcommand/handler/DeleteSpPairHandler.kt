/*
 * Handles a cloud command that deletes SharedPreferences entries named in the command's extra
 * JSON. handle returns true at once and does the work on BackgroundExecutor. There it parses
 * sp_file and a comma-separated key list, removes each key, and reports through
 * CloudCommandManager.reportResult and notifyResult. errno is set during the run and sent with
 * each notifyResult call. Missing JSON fields make getString throw JSONException, which lands in
 * the catch and reports status 1 with errorException.
 */
package com.tencent.liveassistant.cloudcommand.handler

import android.content.Context
import android.content.SharedPreferences
import app.media.LiveLog
import app.util.EmptyUtil
import app.util.thread.BackgroundExecutor
import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.account.AccountUtil
import com.tencent.liveassistant.cloudcommand.CloudCommandManager
import com.tencent.liveassistant.data.CommandItem
import io.reactivex.functions.Consumer
import org.json.JSONObject

/**
 * 按 extra 中 JSON 的 sp_file 与逗号分隔的 key 删除 SharedPreferences 项
 */
class DeleteSpPairHandler : CommandHandler {

    /**
     * Written by the background task and read by notifyResult, so each status report carries the
     * code set in the current run.
     */
    var errno: Int = Error.success

    override fun handle(cmd: CommandItem?, vararg extras: Any?): Boolean {
        if (cmd == null) {
            return true
        }

        BackgroundExecutor.execute({
            try {
                // Reset first so a code left by an earlier command does not leak into this report.
                errno = Error.success
                val extra = cmd.extra
                LiveLog.info(TAG, "extras: $extra")
                if (extra != null) {
                    val strExtra = extra.toString()
                    LiveLog.info(TAG, "extras: $strExtra")
                    val json = JSONObject(strExtra)
                    val sp = json.getString(KEY_SP_FILE)
                    val key = json.getString(KEY_KEY)
                    if (EmptyUtil.isEmpty(sp) || EmptyUtil.isEmpty(key)) {
                        LiveLog.info(TAG, "no SharedPreference to remove.")
                        errno = Error.errorUnknown
                    } else {
                        // For example "a,b" removes a and then b; each key picks its own file
                        // through getSharedPreferences2.
                        val keys = key.split(",")
                        if (keys.size > 0) {
                            keys.forEach {
                                LiveLog.debug(TAG, "SharedPreference: $sp, key: $it")
                                // apply queues the write asynchronously, so the success report
                                // below does not wait for the file to be saved.
                                getSharedPreferences2(sp, it).edit().remove(it).apply()
                            }
                            CloudCommandManager.reportResult(0, "delete SpPair ok.")
                        }
                    }
                    // Reached after both the removal branch and the empty-field branch; the latter
                    // sends status 0 with errno set to errorUnknown. When extra is null, no result
                    // is reported at all.
                    notifyResult(cmd.id, 0)
                }
            } catch (e: Exception) {
                // Set before notifyResult so the report carries errorException, and reused as the
                // code for reportResult.
                errno = Error.errorException
                notifyResult(cmd.id, 1)
                CloudCommandManager.reportResult(errno, "delete file err: $e")
                LiveLog.warn(TAG, "delete SpPair error.")
            }
        }, 5, null, false)

        return true
    }

    /**
     * 原文件中没有该 key 时，改用 ${sp}-${uid} 文件
     */
    private fun getSharedPreferences2(sp: String, key: String): SharedPreferences {
        // For example sp "cfg" and key "x": if cfg lacks x, the file named cfg- followed by the
        // AccountUtil.getUid value is used instead. That file is returned even if it also lacks x,
        // in which case the removal changes nothing.
        val sharedPreferences = LiveAssistantApplication.getInstance().getSharedPreferences(
            sp,
            Context.MODE_PRIVATE
        )
        if (!sharedPreferences.contains(key)) {
            return LiveAssistantApplication.getInstance().getSharedPreferences(
                "${sp}-${AccountUtil.getUid()}",
                Context.MODE_PRIVATE
            )
        }
        return sharedPreferences
    }

    private fun deleteSpPair(sp: String, key: String) {
        val sharedPreferences =
            LiveAssistantApplication.getInstance().getSharedPreferences(sp, Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.remove(key)
        edit.apply()
    }

    /**
     * Only logs the outcome of reportCommandResult; handle's return value does not depend on it.
     */
    private object ReportSuccessHandler : Consumer<Boolean> {
        override fun accept(success: Boolean?) {
            LiveLog.info(TAG, "reportCommandResult result: $success")
        }
    }

    private object ReportErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable?) {
            e?.printStackTrace()
            LiveLog.info(TAG, "reportCommandResult exception: ${e?.message}")
        }
    }

    /**
     * The HashMap is an empty payload, so only id, status and errno carry information.
     */
    private fun notifyResult(id: Long, status: Int) {
        CloudCommandHandler.reportCommandResult(
            id, status,
            HashMap<String, Any>(), errno
        )
            .subscribe(ReportSuccessHandler, ReportErrorHandler)
    }

    /**
     * 0 means success and negative values mark failure kinds; the raw constants are private and
     * read through the getters.
     */
    interface Error {
        companion object {
            private const val SUCCESS = 0
            private const val ERROR_NOT_FOUND = -1
            private const val ERROR_EXCEPTION = -2
            private const val ERROR_UNKNOWN = -3

            val success: Int
                get() = SUCCESS

            val errorNotFound: Int
                get() = ERROR_NOT_FOUND

            val errorException: Int
                get() = ERROR_EXCEPTION

            val errorUnknown: Int
                get() = ERROR_UNKNOWN
        }
    }

    companion object {

        const val TAG = "DeleteSpPairHandler"

        const val KEY_SP_FILE = "sp_file"
        const val KEY_KEY = "key"
    }


}
