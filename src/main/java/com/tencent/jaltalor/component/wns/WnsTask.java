/*
 * Base for a task that produces an Observable through execute. applySchedulers supplies a
 * transformer that subscribes on the background scheduler and delivers results on the Android main
 * thread.
 */
package com.tencent.jaltalor.component.wns;

import app.util.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class WnsTask<T> {
    // 获取统一调度的WnsObservable
    public WnsObservable getUnionObservable() {
        // The default is null, so callers must handle tasks that do not override this.
        return null;
    }

    public abstract Observable<T> execute();

    /**
     * Each task has one instance, and every applySchedulers call returns that same instance.
     */
    private final ObservableTransformer<T, T> schedulersTransformer = new ObservableTransformer<T, T>() {
        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream
                    .subscribeOn(SchedulerProvider.background())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    public ObservableTransformer<T, T> applySchedulers() {
        return schedulersTransformer;
    }
}
