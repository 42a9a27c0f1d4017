/*
 * Keeps achievement medals in an in-memory map keyed by id, backed by a database table and
 * refreshed over the network. clear() fills the map from the table when the map is empty. reload()
 * does the same, sends the cached version, and on a differing version with medals replaces both
 * table and map. getAchievementMedal only reads the map, so it returns null until the map is
 * filled.
 */
package app.danmaku.medal.repository

import app.danmaku.binding.layouts.AppHolder
import app.util.SinkLogger
import app.util.rx.SchedulerProvider
import com.tencent.qgame.component.danmaku.business.entity.AchievementMedalEntity
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorMedal.SGetBarrageMedalListReq
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorMedal.SGetBarrageMedalListRsp
import com.tencent.jaltalor.component.wns.WnsClient
import com.tencent.jaltalor.component.wns.WnsCommand
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap

object AchievementMedalRepositoryImpl : AchievementMedalRepository {

    private const val TAG = "AchievementMedalRepository"

    private val cache = ConcurrentHashMap<String, AchievementMedalEntity>()

    override fun getAchievementMedal(id: String): AchievementMedalEntity? {
        // An empty id returns null without touching the map.
        return if (id.isNotEmpty()) cache[id] else null
    }

    /**
     * Adds rows to the map only when the map is empty, and no entry is removed here.
     */
    override fun clear() {

        // Load the medals stored in the database into the memory cache
        if (cache.size <= 0) {
            val chain = AppHolder.danmakuBusiness.entityManagerFactory.createEntityManager()
                .findAll(AchievementMedalEntity::class.java)
            if (chain != null) {
                for (p in chain) {
                    if (p is AchievementMedalEntity) {
                        cache.put(p.id, p)
                    }
                }
            }
        }
        SinkLogger.info(TAG, "cacheDb to Mem size=${cache.size}")
    }

    override fun reload() {

        // Wrapping the work in just(true).flatMap runs the database and network steps inside the
        // stream, so subscribeOn moves them onto SchedulerProvider's scheduler.
        Observable.just(true).flatMap {

            if (cache.size == 0) {
                clear()
            }

            // Every entity saved in one pass carries the same rsp.ver, so any single entry gives
            // the cached version, and 0 is sent when nothing is cached.
            var version: Long = 0L
            val p = cache.values.firstOrNull()
            if (p != null)
                version = p.version

            val request = WnsCommand.builder()
                .setCommand("pgg_medal_mt_svr#get_barrage_medal_list")
                .build()

            request.setPayload(SGetBarrageMedalListReq(version))

            SinkLogger.info(TAG, "req version=$version")

            WnsClient.getInstance().sendRequest(request, SGetBarrageMedalListRsp::class.java).map {
                val rsp = it.response

                SinkLogger.info(TAG, "rsp version=${rsp.ver}")

                // Equal versions, or a null or empty medal list, leave both the table and the map
                // unchanged.
                if (version != rsp.ver) {
                    val vec = rsp.medals
                    if (vec != null && !vec.isEmpty()) {

                        //DB保存数据
                        val session = AppHolder.danmakuBusiness.entityManagerFactory.createEntityManager()
                        // The table is dropped and the map cleared before refilling, so afterwards
                        // both hold only this response's medals.
                        session.dropTable(AchievementMedalEntity::class.java.simpleName)
                        session.getTransaction().begin()


                        cache.clear()

                        for (t in vec) {

                            val achievement = AchievementMedalEntity(
                                rsp.ver, t.medal_key, t.medal_url, t.jump_url
                            )

                            session.persist(achievement)
                            cache.put(achievement.id, achievement)
                        }

                        session.getTransaction().commit()
                        session.getTransaction().end()

                        SinkLogger.info(TAG, "cacheNet to Mem size=${cache.size}")
                    }
                }
            }

        }.subscribeOn(SchedulerProvider.scheduler()).subscribe({
            SinkLogger.info(TAG, "load success")
        }, {
            SinkLogger.error(TAG, it.toString(), it)
        })

    }
}
