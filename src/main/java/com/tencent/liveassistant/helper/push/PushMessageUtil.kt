/*
 * Saves push messages, reports them and tracks their display state. An incoming message first gets
 * the current account's uid, then it is saved and reported when allowed. If it has a title,
 * content and type bit 0x0001, it also gets one red-dot entry per red path. Strong-hint rows are
 * read back through checkStrongTip on the IO scheduler and delivered on the main thread. The two
 * write methods run their own transaction on the IO scheduler and return before the write
 * completes.
 */
package com.tencent.liveassistant.helper.push

import android.text.TextUtils
import app.media.LiveLog
import app.util.EmptyUtil
import app.util.rx.SchedulerProvider
import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.account.AccountUtil
import com.tencent.liveassistant.data.PushMessage
import com.tencent.liveassistant.data.model.message.MessageStatus
import com.tencent.liveassistant.push.ReportMessageHandler
import com.tencent.liveassistant.push.SaveMessageHandler
import com.tencent.liveassistant.reddot.RedDotManager
import com.tencent.liveassistant.reddot.RedDotMessage
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList

object PushMessageUtil {

    private var TAG = "PushMessageUtil"

    init {
        TAG = "PushMessageUtil"
    }

    /**
     * Wraps one MessageStatus with status 1 for the current uid in a single-element list, the form
     * markStatuses takes.
     */
    fun add(message: PushMessage) {
        val status = MessageStatus().apply {
            msgId = message.msgId
            this.status = 1
            uid = AccountUtil.getUid()
        }
        val statuses = arrayListOf<MessageStatus>()
        statuses.add(status)
        SaveMessageHandler.markStatuses(statuses)
    }

    /**
     * 强提示消息被所感染，标记一下仅仅已经动态显示过了
     */
    fun markOnlyShowTips(message: PushMessage) {
        // The Observable is subscribed here with no observer, so the caller gets no completion or
        // error signal.
        Observable.create<Int>(
            ObservableOnSubscribe<Int> {
                val emf = LiveAssistantApplication.getInstance().entityManagerFactory
                val em = emf.createEntityManager()
                em.getTransaction().begin()
                try {
                    // A show count of 1 no longer matches checkStrongTip's strong_hint_show_count
                    // = 0 filter, so the message is not offered again.
                    message.strong_hint_show_count = 1
                    em.update(message)
                } catch (e: Exception) {
                    LiveLog.warn(TAG, "update error:${e.message}")
                } finally {
                    // Commit runs in finally, so it also follows an update that threw and was only
                    // logged.
                    em.getTransaction().commit()
                    em.getTransaction().end()
                }
                it.onComplete()
            }
        ).subscribeOn(SchedulerProvider.io()).subscribe()
    }

    fun processMessage(message: PushMessage) {
        // The uid is stamped before saving, so the stored row and every red-dot entry built below
        // carry the current account.
        message.uid = AccountUtil.getUid()
        val messages = arrayListOf<PushMessage>()
        messages.add(message)

        SaveMessageHandler.saveMessages(messages, true)

        if (ReportMessageHandler.isReportable(message)) {
            ReportMessageHandler.report(message)
        }

        // `and` binds tighter than `!=`, so this tests (type and 1) != 0: type 3 passes, type 2
        // does not.
        if (!TextUtils.isEmpty(message.title) && !TextUtils.isEmpty(message.content)
            && (message.type and 0x0001 != 0)) {
            val redPathList = message.redPathList
            val redDotMessages = arrayListOf<RedDotMessage>()
            // A null or empty red path list produces no red-dot entries.
            if (!EmptyUtil.isEmpty(redPathList)) {
                redPathList!!.forEach {
                    redDotMessages.add(
                        RedDotMessage(message.msgId, it, message.uid)
                    )
                }
            }
            if (!EmptyUtil.isEmpty(redDotMessages)) {
                redDotMessages.forEach {
                    RedDotManager.getInstance().addRedDotMessage(it, true)
                }
            }
        }
    }

    /**
     * Returns a cold Observable, so the query runs only on subscription. The selection args bind
     * in order to the uid and status placeholders.
     */
    fun checkStrongTip(): Observable<PushMessage> {
        return Observable.create<PushMessage>(
            ObservableOnSubscribe<PushMessage>() { o ->
                val emf = LiveAssistantApplication.getInstance().entityManagerFactory
                val em = emf.createEntityManager()
                val entityList = em.query(
                    PushMessage::class.java,
                    false, "uid=? and status=?  and strong_hint = 1 and strong_hint_show_count = 0",
                    arrayOf("" + AccountUtil.getUid(), " 0"), null, null, "timeStamp ", null
                )
                LiveLog.debug(TAG, "checkStrongTip() entityList size = ${entityList?.size} ")

                entityList?.apply {
                    var pushMessage: PushMessage?
                    val entityList = entityList as ArrayList<PushMessage>
                    // getOrNull(0) emits nothing for an empty list, and onComplete is still sent.
                    pushMessage = entityList?.getOrNull(0)
                    pushMessage?.let {
                        o.onNext(it)
                    }
                    o.onComplete()
                }
            }
        ).subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 保存消息的已读和强提示显示状态
     */
    fun makrReadAndShowTips(message: PushMessage) {
        // Saves the message exactly as passed, so the caller must set its read and show fields
        // before calling. This runs asynchronously and reports nothing back, like
        // markOnlyShowTips.
        Observable.create<Int>(
            ObservableOnSubscribe<Int> {
                val emf = LiveAssistantApplication.getInstance().entityManagerFactory
                val em = emf.createEntityManager()
                em.getTransaction().begin()
                try {
                    em.save(message)
                } catch (e: Exception) {
                    LiveLog.warn(TAG, "update error:${e.message}")
                } finally {
                    em.getTransaction().commit()
                    em.getTransaction().end()
                }

                it.onComplete()
            }
        ).subscribeOn(SchedulerProvider.io()).subscribe()
    }
}
