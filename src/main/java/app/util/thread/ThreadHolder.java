/*
 * Gives callers one daemon worker thread, shared process-wide, on which submitted Runnables run
 * one at a time in submit order. getExecutor exposes it as a plain Executor, so callers can queue
 * work but cannot shut it down.
 */
package app.util.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * One worker thread for callbacks that should leave the caller's thread, run in order.
 */
public class ThreadHolder {

    private static final ThreadHolder INSTANCE = new ThreadHolder();
    /**
     * Single thread, so a long task delays every task queued after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "ThreadHolder");
            t.setDaemon(true);
            return t;
        }
    });

    public static ThreadHolder getInstance() {
        return INSTANCE;
    }

    public Executor getExecutor() {
        return executor;
    }
}
