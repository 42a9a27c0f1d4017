/*
 * Runs Runnables either on one shared cached pool or, when serial, on a single-thread executor
 * kept per type, so the serial tasks of a type run one at a time in posting order. Each task is
 * wrapped in a FutureTask and recorded in pending under its type and identity. The wrapper removes
 * its own entry as it starts, so cancel can only reach a task that has not started yet.
 */
package lib.sdk.common.base.util.thread;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs tasks on pools by type; a serial task of a type waits for the one before it. A task still
 * queued can be cancelled with the type it was posted with.
 */
public class ThreadPoolManager {
    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
    private static final int DEFAULT_TYPE = 5;

    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<Integer, ExecutorService> serialPools = new ConcurrentHashMap<>();
    private final Map<String, Future<?>> pending = new ConcurrentHashMap<>();

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    /**
     * For example, type 2 and a task with identity hash 12345 give the key "2@12345". Posting the
     * same Runnable twice under one type replaces the first entry, so cancel reaches only the
     * latest post.
     */
    private static String key(int type, Runnable task) {
        return type + "@" + System.identityHashCode(task);
    }

    public void post(final int type, final Runnable task, String name, boolean serial) {
        ExecutorService executor = serial ? serialPool(type) : pool;
        final String key = key(type, task);
        FutureTask<Void> future = new FutureTask<Void>(task, null) {
            @Override
            public void run() {
                // The two-argument remove deletes the entry only while it still maps to this
                // wrapper, so a newer post of the same task keeps its entry.
                pending.remove(key, this);
                super.run();
            }
        };
        // The entry is stored before execute, because a quick run could otherwise remove it first
        // and leave the entry behind afterwards.
        pending.put(key, future);
        executor.execute(future);
    }

    public void cancel(int type, Runnable task, String name, boolean serial) {
        Future<?> future = pending.remove(key(type, task));
        if (future != null) {
            // false means a task that is already running is not interrupted; a queued FutureTask
            // that has been cancelled does nothing when its turn comes.
            future.cancel(false);
        }
    }

    public void execute(Runnable task, String name, boolean serial) {
        post(DEFAULT_TYPE, task, name, serial);
    }

    /**
     * Synchronized so that two first posts of the same type cannot each create an executor and
     * lose the one-at-a-time order.
     */
    private synchronized ExecutorService serialPool(int type) {
        ExecutorService executor = serialPools.get(type);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
            serialPools.put(type, executor);
        }
        return executor;
    }
}
