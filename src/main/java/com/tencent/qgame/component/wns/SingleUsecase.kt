/*
 * Base for use cases that return their work as a Single. It shares one transformer, for use with
 * compose, that subscribes on the background scheduler and delivers results on the Android main
 * thread.
 */
package com.tencent.qgame.component.wns

import app.util.rx.SchedulerProvider
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class SingleUsecase<T> {
    private val singleSchedulersTransformer = SingleTransformer<T, T> { single ->
        single.subscribeOn(SchedulerProvider.background()).observeOn(AndroidSchedulers.mainThread())
    }

    abstract fun execute(): Single<T>

    fun applySingleSchedulers(): SingleTransformer<T, T> {
        return singleSchedulersTransformer
    }
}
