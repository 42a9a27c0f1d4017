/*
 * Shaped as an RxJava retryWhen handler: for each upstream error it emits a timer of delayMs,
 * which triggers a resubscribe. Once maxRetries errors have been retried, the next error is passed
 * downstream instead.
 */
package com.tencent.jaltalor.component.wns;

import app.util.SinkLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
    private static final String TAG = "RetryWithDelay";

    private final int maxRetries;
    private final int delayMs;
    /**
     * This counter is never reset and is shared by every subscription that uses this instance, so
     * one instance gives a lifetime budget of retries, not a budget per subscription.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int delay) {
        this.maxRetries = maxRetries;
        this.delayMs = delay;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> throwableObservable) {
        return throwableObservable
                .flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable throwable) {
                        // With maxRetries 3, errors 1 to 3 each wait delayMs and retry, and error
                        // 4 makes the count 4 > 3, so it is emitted. With maxRetries 0, the first
                        // error passes straight through.
                        if (++retryCount <= maxRetries) {
                            SinkLogger.log(TAG, "wns client retry after " + delayMs + "ms, retry count " + retryCount);
                            return Observable.timer(delayMs, TimeUnit.MILLISECONDS);
                        }
                        // Max retries hit. Just pass the error along.
                        return Observable.error(throwable);
                    }
                });
    }
}
