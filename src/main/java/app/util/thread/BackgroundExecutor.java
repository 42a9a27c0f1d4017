/*
 * Runs Runnables on daemon threads, either on a cached pool that grows as needed or on a
 * single-thread executor that runs tasks one at a time in submit order. The four-argument submit
 * wraps the task so that it runs under a chosen thread priority and name, then puts both back
 * because pool threads are reused by later tasks. A lazily built Handler on the main looper serves
 * runOnUiThread, getHandler and getMainHandler.
 */
package app.util.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs tasks off the main thread: on a shared pool, or in order on one serial thread. The priority is
 * a java.lang.Thread priority (1..10, 5 normal) held while the task runs; the name, when given, is the
 * thread's name while it runs. getHandler/getMainHandler post to the main thread.
 */
public class BackgroundExecutor {

    /**
     * Shared by both executors, so pool and serial thread names draw from one counter and never
     * repeat.
     */
    private static final AtomicInteger COUNT = new AtomicInteger();
    private static final ThreadFactory FACTORY = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "BackgroundExecutor-" + COUNT.incrementAndGet());
            // Daemon threads do not keep the JVM alive when only they remain.
            t.setDaemon(true);
            return t;
        }
    };
    /**
     * Cached pool: a new thread is made whenever no idle one is free, and idle threads are reused.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool(FACTORY);
    /**
     * One thread running tasks first in, first out; a task that blocks holds up every later serial
     * task.
     */
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor(FACTORY);
    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    private static volatile Handler mainHandler;

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    public static void execute(Runnable task) {
        submit(task);
    }

    public static void execute(Runnable task, String name, boolean serial) {
        submit(task, Thread.NORM_PRIORITY, name, serial);
    }

    public static void execute(Runnable task, int priority, String name, boolean serial) {
        submit(task, priority, name, serial);
    }

    public static void post(Runnable task) {
        submit(task);
    }

    public static Future<?> submit(Runnable task) {
        return POOL.submit(task);
    }

    /**
     * Priority is clamped to the Thread range: 15 becomes 10 and 0 becomes 1. A null name keeps
     * the thread's current name.
     */
    public static Future<?> submit(final Runnable task, final int priority, final String name, boolean serial) {
        Runnable wrapped = new Runnable() {
            @Override
            public void run() {
                Thread current = Thread.currentThread();
                String oldName = current.getName();
                int oldPriority = current.getPriority();
                current.setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority)));
                if (name != null) {
                    current.setName(name);
                }
                try {
                    task.run();
                } finally {
                    current.setPriority(oldPriority);
                    current.setName(oldName);
                }
            }
        };
        return (serial ? SERIAL : POOL).submit(wrapped);
    }

    /**
     * Built on first use with double-checked locking; volatile so the Handler is seen fully built
     * on every thread.
     */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (BackgroundExecutor.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static Handler getHandler() {
        return getMainHandler();
    }

    /**
     * Runs at once when called on the main thread, else posts to it.
     */
    public static void runOnUiThread(Runnable task) {
        // On the main thread the task runs synchronously before this returns; from any other
        // thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            getMainHandler().post(task);
        }
    }
}
