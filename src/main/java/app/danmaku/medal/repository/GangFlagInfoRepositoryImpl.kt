/*
 * Keeps gang flag configuration per level in the shared gangFlagCache, backed by a database table
 * and refreshed from a WNS request. loadLocalGangFlagInfo fills the cache from stored rows once,
 * while it is empty. loadGangFlagInfo sends the request, and GangFlagMapper calls
 * loadLocalGangFlagInfo to compare the local version with the server's version_code. It rewrites
 * the table and cache only when the server value is larger. Because this is a singleton object,
 * the cache persists across calls.
 */
package app.danmaku.medal.repository

import app.danmaku.binding.layouts.AppHolder
import app.util.SinkLogger
import com.tencent.qgame.component.danmaku.business.entity.GangFlagEntity
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorGang.SGetAllGangConfigReq
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorGang.SGetAllGangConfigRsp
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
 * 帮派旗帜数据
 */
object GangFlagInfoRepositoryImpl : IGangFlagInfoRepository {

    const val TAG = "GangFlagInfoRepositoryImpl"

    /**
     * Maps level to entity and is filled by both the database load and the server mapper. It is
     * never cleared in this object, so a level absent from a newer response keeps its old entry.
     */
    val gangFlagCache = HashMap<Int, GangFlagEntity>()

    // 仅在本次从数据库载入缓存时返回其版本号，缓存已存在时返回0
    override fun loadLocalGangFlagInfo(): Int {
        val start = System.currentTimeMillis()
        var version = 0
        if (gangFlagCache.isEmpty()) {
            val entityManager = AppHolder.danmakuBusiness.entityManagerFactory.createEntityManager()
            val list = entityManager.queryAll(GangFlagEntity::class.java)
            // The returned version is that of the last row read, and rows sharing a level
            // overwrite each other in the cache.
            list?.filterIsInstance<GangFlagEntity>()?.forEach { it ->
                version = it.version
                gangFlagCache[it.level] = it
            }
        }
        SinkLogger.i(TAG, "cacheDb to Mem : ${System.currentTimeMillis() - start}")
        return version
    }

    override fun loadGangFlagInfo(): Observable<ArrayList<GangFlagEntity>> {
        val builder = WnsCommand.builder()
                .setCommand("pgg.gang_srf_svr.DefObj#get_all_gang_config")
                .build()
        builder.setPayload(SGetAllGangConfigReq())
        return WnsClient.getInstance().sendRequest(builder, SGetAllGangConfigRsp::class.java)
                .map(GangFlagMapper)
                .doOnError(GangFlagErrorHandler)
    }

    private object GangFlagMapper : Function<WnsRequest<SGetAllGangConfigRsp>, ArrayList<GangFlagEntity>> {
        override fun apply(r: WnsRequest<SGetAllGangConfigRsp>): ArrayList<GangFlagEntity> {
            val list = ArrayList<GangFlagEntity>()
            // Worked case: with the cache already filled, loadLocalGangFlagInfo returns 0, so any
            // server version_code above 0 rewrites everything. With an empty cache and stored
            // version 3, a server version 3 skips the update, and the method returns an empty
            // list.
            if (loadLocalGangFlagInfo() < r.response.version_code) {
                SinkLogger.i(TAG, "request gang data from server")
                val entityManager = AppHolder.danmakuBusiness.entityManagerFactory.createEntityManager()
                // The table is cleared before the transaction begins and refilled with one row per
                // level, all stamped with the server version_code.
                entityManager.clearTable(GangFlagEntity::class.java.simpleName)
                entityManager.transaction.begin()
                for ((level, mt_config) in r.response.mp_level_config) {
                    val config = GangFlagEntity(r.response.version_code.toInt(), level, mt_config.medal_icon,
                            mt_config.small_flag_icon, mt_config.big_flag_icon, mt_config.colour)
                    list.add(config)
                    gangFlagCache[level] = config
                    entityManager.save(config)
                }
                entityManager.transaction.setTransactionSuccessful()
                entityManager.transaction.end()
            }
            return list
        }
    }

    private object GangFlagErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            SinkLogger.e(TAG, "request gang data from server error:$t")
        }
    }
}
