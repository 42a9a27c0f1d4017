package com.tencent.jaltalor.component.wns;

import app.util.Logger2;

import f.a.b0;
import f.a.g0;
import f.a.x0.o_2;

import java.util.concurrent.TimeUnit;

/**
 * retryCount belongs to the instance and is never reset. One instance therefore allows maxRetries
 * delayed retries in total, however many streams use it.
 */
public class RetryWithDelay implements o_2<b0<? extends Throwable>, b0<?>> {
    private static final String TAG = "RetryWithDelay";

    private final int maxRetries;
    private final int delayMs;
    private int retryCount;

    public RetryWithDelay(int maxRetries, int delay) {
        this.maxRetries = maxRetries;
        this.delayMs = delay;
    }

    @Override
    public b0<?> apply(b0<? extends Throwable> throwableObservable) {
        return throwableObservable
                .p(new o_2<Throwable, g0<?>>() {
                    @Override
                    public g0<?> apply(Throwable throwable) {
                        // The count is incremented before the check. With maxRetries 2, the first
                        // two errors get a delay and the third goes to b0.b. With 0, the first
                        // error goes there.
                        if (++retryCount <= maxRetries) {
                            Logger2.log(TAG, "wns client retry after " + delayMs + "ms, retry count " + retryCount);
                            return b0.r(delayMs, TimeUnit.MILLISECONDS);
                        }
                        // Max retries hit. Just pass the error along.
                        return b0.b(throwable);
                    }
                });
    }
}
