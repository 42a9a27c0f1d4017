/*
 * Supplies fan-guardian emoji sets as a SparseArray from integer emoji type to an
 * insertion-ordered map of string key to EmocationEntity. loadEmojiSet first reads every stored
 * EmocationEntity row and groups the rows by type. Only when that yields nothing does it fall
 * through to initEmojiSetFromServer, which sends a WNS request. EmojiSetMapper then replaces the
 * stored table with the server's emojis. Request errors are logged by EmojiSetErrorHandler and
 * still passed on to subscribers.
 */
package app.danmaku.medal.repository

import android.util.SparseArray
import app.danmaku.binding.layouts.AppHolder
import app.util.SinkLogger
import com.tencent.qgame.component.danmaku.business.entity.EmocationEntity
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian.SGetGuardianEmojiReq
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian.SGetGuardianEmojiRsp
import com.tencent.jaltalor.component.wns.WnsClient
import com.tencent.jaltalor.component.wns.WnsCommand
import com.tencent.jaltalor.component.wns.WnsRequest
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * @Source
 * （1）网络
 * （2）本地数据库
 *
 * @Description
 * 粉丝守护表情数据
 */
class EmojiSetRepositoryImpl : IEmojiSetRepository {

    companion object {
        const val TAG = "EmojiSetRepositoryImpl"
    }

    /**
     * Database rows win over the network: a non-empty local result is wrapped in Observable.just,
     * so no request is sent. The logged duration covers only the database read, even on the server
     * branch.
     */
    override fun loadEmojiSet(): Observable<SparseArray<LinkedHashMap<String, EmocationEntity>>> {
        val cacheTemp = SparseArray<LinkedHashMap<String, EmocationEntity>>()
        val start = System.currentTimeMillis()
        if (cacheTemp.size() <= 0) {
            val entityManager = AppHolder.danmakuBusiness.entityManagerFactory.createEntityManager()
            val list = entityManager.queryAll(EmocationEntity::class.java)
            // The first row of a type creates its map, and later rows of that type are added under
            // entity.text. Two rows with the same type and text leave only the later entity, kept
            // in the earlier one's insertion position.
            list?.filterIsInstance<EmocationEntity>()?.forEach { entity ->
                if (cacheTemp.indexOfKey(entity.type) < 0) {
                    val emojiMap = LinkedHashMap<String, EmocationEntity>()
                    emojiMap[entity.text] = entity
                    cacheTemp.put(entity.type, emojiMap)
                } else {
                    cacheTemp.get(entity.type)[entity.text] = entity
                }
            }
        }
        return if (cacheTemp.size() <= 0) {
            SinkLogger.d(TAG, "cache Server to Mem : ${System.currentTimeMillis() - start}")
            initEmojiSetFromServer()
        } else {
            SinkLogger.d(TAG, "cacheDb to Mem : ${System.currentTimeMillis() - start}")
            Observable.just(cacheTemp)
        }
    }

    // 从服务器拉取守护表情并写入数据库
    override fun initEmojiSetFromServer(): Observable<SparseArray<LinkedHashMap<String, EmocationEntity>>> {
        // The request carries a default-constructed SGetGuardianEmojiReq. Mapping and database
        // writes happen only when a response arrives.
        val builder = WnsCommand.builder()
                .setCommand("pgg_fans_guardian_mt_svr#get_guardian_emoji")
                .build()
        builder.setPayload(SGetGuardianEmojiReq())
        return WnsClient.getInstance().sendRequest(builder, SGetGuardianEmojiRsp::class.java)
                .map(EmojiSetMapper)
                .doOnError(EmojiSetErrorHandler)
    }

    private object EmojiSetMapper : Function<WnsRequest<SGetGuardianEmojiRsp>, SparseArray<LinkedHashMap<String, EmocationEntity>>> {
        override fun apply(r: WnsRequest<SGetGuardianEmojiRsp>): SparseArray<LinkedHashMap<String, EmocationEntity>> {
            val temCache = SparseArray<LinkedHashMap<String, EmocationEntity>>()
            val entityManager = AppHolder.danmakuBusiness.entityManagerFactory.createEntityManager()
            // The old table is cleared before the transaction begins, so it is emptied even when
            // the response has no emojis; in that case an empty SparseArray is returned.
            entityManager.clearTable(EmocationEntity::class.java.simpleName)
            entityManager.transaction.begin()
            r.response.emojis?.let {
                SinkLogger.i(TAG, "loadEmojiSetFromServer ${it.size}")
                for ((type, list) in it) {
                    // Each server type gets a fresh map, keyed by emoji_id, and every entity is
                    // saved inside the transaction. The transaction is marked successful and ended
                    // only after the whole loop.
                    temCache.put(type, LinkedHashMap<String, EmocationEntity>())
                    list.forEach { mt_emoji ->
                        val entity = EmocationEntity(mt_emoji.type, mt_emoji.emoji_id, mt_emoji.name, mt_emoji.url)
                        temCache[type][mt_emoji.emoji_id] = entity
                        entityManager.save(entity)
                    }
                }
            }
            entityManager.transaction.setTransactionSuccessful()
            entityManager.transaction.end()
            return temCache
        }
    }

    /**
     * Exceptions thrown in EmojiSetMapper.apply also surface here as errors of the returned
     * Observable. This handler only logs them, and subscribers still receive the error.
     */
    private object EmojiSetErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            SinkLogger.e(TAG, "request emoji data from server error:$t")
        }
    }
}
