/*
 * Declares a local gang flag load returning an Int version and a server fetch.
 */
package app.danmaku.medal.repository

import com.tencent.qgame.component.danmaku.business.entity.GangFlagEntity
import io.reactivex.Observable

interface IGangFlagInfoRepository {
    fun loadLocalGangFlagInfo(): Int
    fun loadGangFlagInfo(): Observable<ArrayList<GangFlagEntity>>
}
