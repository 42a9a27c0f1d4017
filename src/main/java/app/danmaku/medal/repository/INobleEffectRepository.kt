/*
 * Declares cache clearing, a database load, and a load reporting whether data came from network or
 * database.
 */
package app.danmaku.medal.repository

import io.reactivex.Observable

interface INobleEffectRepository {

    enum class DataFromSource(val code: Int) {
        FROM_NET(0),
        FROM_DB(1)
    }

    fun clearCache()

    fun loadNobleInfoFromDb()

    fun loadNobleInfo(): Observable<DataFromSource>
}
