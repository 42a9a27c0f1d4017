/*
 * Hands out RxJava schedulers under many names. Every background name returns Schedulers.io(), so
 * io, network, db, timer and worker work all share one elastic pool of threads, and work moved
 * between these names never changes thread pool. mainScheduler is the only one that differs,
 * posting to the Android main thread.
 */
package app.util.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers the app subscribes and observes on. Every worker name (io, network, db,
 * background, timer) is RxJava's io pool; main is the Android main thread.
 */
public class SchedulerProvider {

    private SchedulerProvider() {
    }

    /**
     * The method all other background names delegate to, so changing it moves all of their work at
     * once.
     */
    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler ioScheduler() {
        return io();
    }

    public static Scheduler getIoScheduler() {
        return io();
    }

    public static Scheduler network() {
        return io();
    }

    public static Scheduler networkScheduler() {
        return io();
    }

    public static Scheduler dbScheduler() {
        return io();
    }

    public static Scheduler background() {
        return io();
    }

    public static Scheduler backgroundScheduler() {
        return io();
    }

    public static Scheduler scheduler() {
        return io();
    }

    public static Scheduler getScheduler() {
        return io();
    }

    public static Scheduler workerScheduler() {
        return io();
    }

    public static Scheduler getWorkScheduler() {
        return io();
    }

    public static Scheduler timerScheduler() {
        return io();
    }

    public static Scheduler mainScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
