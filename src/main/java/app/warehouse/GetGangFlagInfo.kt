/*
 * Gives access to gang flag data in three ways: a synchronous lookup in the repository's shared
 * cache, a server load on the worker scheduler delivered on the main thread, and a local load.
 */
package app.warehouse

import com.tencent.qgame.component.danmaku.business.entity.GangFlagEntity
import app.danmaku.medal.repository.GangFlagInfoRepositoryImpl
import app.util.rx.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList

class GetGangFlagInfo {
    companion object {
        /**
         * Returns null for an id the cache does not hold.
         */
        fun getGangFlag(flagId: Int) : GangFlagEntity? {
            return GangFlagInfoRepositoryImpl.gangFlagCache.get(flagId)
        }
    }

    fun loadFlagInfoFromServer(): Observable<ArrayList<GangFlagEntity>> {
        return GangFlagInfoRepositoryImpl.loadGangFlagInfo()
            .subscribeOn(SchedulerProvider.workerScheduler())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun loadFlagInfoFromLocal(): Int = GangFlagInfoRepositoryImpl.loadLocalGangFlagInfo()
}
