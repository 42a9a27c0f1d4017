/*
 * Fetches face messages from the server, merges them with those stored in the local entity
 * database, saves the merged list and emits the valid ones. getShowFaceMessage reads a version
 * string kept per account in shared preferences and sends it with GetFaceMessage. When the reply
 * carries a different version, its messages are built, and pushes are sent for those active now.
 * Stored rows are updated in place by msgId, server-only messages are appended, and the list is
 * sorted newest-first by beginTime. The list is saved through saveFaceMessageList before the
 * reply's version is stored. mTimeMap is separate in-memory state: updateFaceMessage records show
 * times under getKey keys.
 */
package com.tencent.liveassistant.config

import android.content.Context
import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.account.AccountUtil
import com.tencent.liveassistant.data.FaceMessage
import com.tencent.liveassistant.helper.push.PushMessageUtil as LocalPushDispatcher
import com.tencent.liveassistant.network.GetFaceMessage
import app.util.EmptyUtil
import io.reactivex.Observable
import app.media.LiveLog
import app.media.SystemTimeUtil
import java.util.Collections
import java.util.LinkedHashMap

object FaceMessageManager {
    private const val TAG = "FaceMessageManager"

    private const val SP_MESSAGE_CONFIG = "sp_message_config"

    private const val SP_KEY_MESSAGE_VERSION = "message_version"

    private val mEntityManager =
        LiveAssistantApplication.getInstance().entityManagerFactory.createEntityManager()

    val mTimeMap: MutableMap<String, Long> = LinkedHashMap()

    fun getShowFaceMessage(): Observable<List<FaceMessage>> {
        return Observable.create<List<FaceMessage>> { emitter ->
            // 首先获取本地版本

            val fileSp =
                LiveAssistantApplication.getInstance().getSharedPreferences(
                    SP_MESSAGE_CONFIG, Context.MODE_PRIVATE
                )
            // The key appends the uid, so each account keeps its own version; a missing entry
            // reads as "0".
            val finalKey = SP_KEY_MESSAGE_VERSION + AccountUtil.getUid()

            val localVersion = fileSp.getString(finalKey, "0") ?: "0"

            LiveLog.info(TAG, "getShowFaceMessage version = $localVersion")

            val getFaceMessage = GetFaceMessage(localVersion)

            val netMessageList = ArrayList<FaceMessage>()

            getFaceMessage.execute().subscribe({
                LiveLog.info(TAG, "getShowFaceMessage sGetCustomMessageRsp = $it")
                // Loads every stored FaceMessage row; a null result becomes an empty list, so the
                // merge below always has a list to walk.
                val localMessageList =
                    mEntityManager.query(
                        FaceMessage::class.java, true, null, null, null, null, null,
                        null
                    ) as ArrayList<FaceMessage>?
                        ?: ArrayList<FaceMessage>()

                // When the versions match, netMessageList stays empty, so the merge only re-sorts
                // and re-saves the stored messages.
                if (it.version != localVersion) {
                    it.msg_list?.forEach {
                        val message = FaceMessage(it)

                        netMessageList.add(message)
                    }

                    // push推送 这里注意，只针对有效的消息推送
                    val wnsTime = SystemTimeUtil.getWnsConnectTime()

                    // Bounds are strict: with beginTime 100 and endTime 200, a wnsTime of 150
                    // pushes, while 100 or 200 does not.
                    netMessageList.filter {
                        it.isValid() && wnsTime > it.beginTime && wnsTime < it.endTime
                    }.forEach {
                        LocalPushDispatcher.processMessage(it.changeToPushMessage())
                    }
                }

                // 1， db与net都有，根据版本决定更新： 添加与替换
                // 2， db有，net无，直接加上
                // 3， db无，net有，直接加上

                val allFaceMessage = ArrayList<FaceMessage>()
                val onlyNetFaceMessage = ArrayList<FaceMessage>()

                // Starts as a copy of every server message; matched ones are removed below,
                // leaving only those with no stored row.
                onlyNetFaceMessage.addAll(netMessageList)
                 if (EmptyUtil.isEmptyCollection(localMessageList)) {
                    // 直接赋值: db中没有数据，直接加上
                    allFaceMessage.addAll(netMessageList)
                } else {
                    localMessageList.forEach {
                        val msgId = it.msgId

                        // Only the first server message with this msgId is copied and removed; a
                        // second one with the same msgId stays in onlyNetFaceMessage and is
                        // appended as well.
                        for (message in netMessageList) {
                            if (message.msgId == msgId) {
                                it.title = message.title
                                it.content = message.content
                                it.isValid = message.isValid
                                it.beginTime = message.beginTime
                                it.endTime = message.endTime

                                onlyNetFaceMessage.remove(message)
                                break
                            }
                        }
                        // Stored messages are kept even when the server reply no longer lists
                        // them.
                        allFaceMessage.add(it)
                    }
                    // 剩下的到这里，里面的数据是：只有net有，db中没有的 添加
                    allFaceMessage.addAll(onlyNetFaceMessage)
                }

                // 按开始时间倒序排列
                Collections.sort(
                    allFaceMessage
                ) { message1, message2 ->
                    val time1 = message1.beginTime
                    val time2 = message2.beginTime
                    // Descending order: a message with beginTime 300 sorts before one with 100.
                    when {
                        time1 > time2 -> -1
                        time1 < time2 -> 1
                        else -> 0
                    }
                }

                // add data to db
                saveFaceMessageList(allFaceMessage)

                // 将service给的version存下来，后续用来判定是否需要更新
                fileSp.edit().putString(finalKey, it.version).commit()

                // 返回采用的数据列表
                val list = ArrayList<FaceMessage>()
                // Invalid messages were still saved above; they are only left out of the emitted
                // list.
                allFaceMessage.forEach {
                    if (it.isValid()) {
                        list.add(it)
                    }
                }
                emitter.onNext(list)

            }, {
                LiveLog.warn(TAG, "get FaceMessage failed, error:" + it, it)
                // tryOnError does not throw if the subscriber has already disposed.
                emitter.tryOnError(it)
            })
        }
    }

    /**
     * Overwrites any earlier show time for the same account and msgId; the map lives only in
     * memory.
     */
    fun updateFaceMessage(faceMessage: FaceMessage) {
        mTimeMap[getKey(faceMessage)] = faceMessage.showTime
    }

    /**
     * For uid 42 and msgId 7 this gives "42_7", so show times from different accounts do not
     * collide.
     */
    fun getKey(faceMessage: FaceMessage): String {
        return "${AccountUtil.getUid()}_${faceMessage.msgId}"
    }

    /**
     * All rows are written in one transaction; persistOrReplace overwrites an existing row for the
     * same entity.
     */
    private fun saveFaceMessageList(list: List<FaceMessage>) {
        mEntityManager.transaction.begin()
        list.forEach {
            mEntityManager.persistOrReplace(it)
        }
        mEntityManager.transaction.commit()
        mEntityManager.transaction.end()
    }
}
