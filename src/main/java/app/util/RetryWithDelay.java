package app.util;

import java.util.concurrent.TimeUnit;

import f.a.b0;
import f.a.x0.o_2;

public class RetryWithDelay implements o_2<f.a.b0<? extends Throwable>, f.a.b0<?>> {
    private final int maxRetries;
    private final int retryDelayMillis;
    private int retryCount;

    public RetryWithDelay(final int maxRetries, final int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.retryCount = 0;
    }

    @Override
    public b0<?> apply(b0<? extends Throwable> attempts) {
        return attempts

                .p(new o_2<Throwable, b0<?>>() {
                    @Override
                    public b0<?> apply(Throwable throwable) {
                        if (++retryCount < maxRetries) {
                            // Still below the limit: emit after retryDelayMillis.
                            return b0.r(retryDelayMillis,
                                    TimeUnit.MILLISECONDS);
                        }

                        // Max retries hit. Just pass the error along.
                        return b0.b(throwable);
                    }
                });
    }
}
