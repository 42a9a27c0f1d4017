/*
 * Declares two sources of guardian emoji sets grouped by integer type: a combined load and a
 * direct server fetch.
 */
package app.danmaku.medal.repository

import android.util.SparseArray
import com.tencent.qgame.component.danmaku.business.entity.EmocationEntity
import io.reactivex.Observable

interface IEmojiSetRepository {
    fun loadEmojiSet(): Observable<SparseArray<LinkedHashMap<String, EmocationEntity>>>
    fun initEmojiSetFromServer(): Observable<SparseArray<LinkedHashMap<String, EmocationEntity>>>
}
