/*
 * Wraps a blocking lambda as a cold Observable that runs it on the SchedulerProvider.io()
 * scheduler for each subscription. It emits the single non-null result, then completes, and
 * delivers on the Android main thread.
 */
package app.util

import app.util.rx.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers

class RxObservableUtil {

    companion object {
        /**
         * desc: 将对应代码调整到 rx 数据回调
         */
        @JvmStatic
        fun <T : Any> getRxObservable(observableContent: () -> T): Observable<T> {
            return Observable.create(ObservableOnSubscribe<T> { e ->
                e.onNext(observableContent())
                e.onComplete()
            })
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
