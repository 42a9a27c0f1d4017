/*
 * Holds a process-wide fixed pool of daemon worker threads and an Executor view of
 * BackgroundExecutor's cached pool. Work sent to getWorkerExecutor waits in a queue when all
 * workers are busy; work sent to getBackgroundExecutor goes through BackgroundExecutor.execute
 * instead.
 */
package app.util.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's two executors: a worker pool, one thread a processor, for decoding and disk work, and
 * the background pool of BackgroundExecutor for light tasks.
 */
public class ThreadManager {

    private static final ThreadManager INSTANCE = new ThreadManager();

    private final ExecutorService worker;

    private ThreadManager() {
        final AtomicInteger count = new AtomicInteger();
        // The thread count is the processor count but never below 2. For example, 1 core gives 2
        // workers and 8 cores give 8.
        worker = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r, "ThreadManager-worker-" + count.incrementAndGet());
                        t.setDaemon(true);
                        return t;
                    }
                });
    }

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public Executor getWorkerExecutor() {
        return worker;
    }

    /**
     * Each call returns a new, stateless adapter; all of them forward to the same
     * BackgroundExecutor pool.
     */
    public Executor getBackgroundExecutor() {
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                BackgroundExecutor.execute(command);
            }
        };
    }
}
