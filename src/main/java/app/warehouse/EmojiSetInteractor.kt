/*
 * Wraps the server and local emoji-set loads as Observables that run on the background scheduler
 * and deliver on the Android main thread. Each call creates a new repository.
 */
package app.warehouse

import android.util.SparseArray
import com.tencent.qgame.component.danmaku.business.entity.EmocationEntity
import app.danmaku.medal.repository.EmojiSetRepositoryImpl
import app.util.rx.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.LinkedHashMap

class EmojiSetInteractor {
    /**
     * Nothing runs until subscription; each map keeps its keys in insertion order.
     */
    fun loadEmojiSetFromServer(): Observable<SparseArray<LinkedHashMap<String, EmocationEntity>>> {
        return EmojiSetRepositoryImpl().initEmojiSetFromServer()
            .subscribeOn(SchedulerProvider.backgroundScheduler())
                .observeOn(AndroidSchedulers.mainThread())
    }


    fun loadEmojiSetFromLocal(): Observable<SparseArray<LinkedHashMap<String, EmocationEntity>>> {
        return EmojiSetRepositoryImpl().loadEmojiSet()
            .subscribeOn(SchedulerProvider.backgroundScheduler())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
