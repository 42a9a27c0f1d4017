/*
 * Routes web-layer tasks onto the app's thread pool or the main-thread handler. Mode-based calls
 * translate the mode with mapThreadType before posting or cancelling, plain execute uses the pool
 * without a type, and main-thread and delayed calls go to the main handler. Each call that acts
 * returns early on a null task.
 */
package com.tencent.liveassistant.webview.adapter;

import app.util.thread.BackgroundExecutor;
import lib.sdk.common.base.util.thread.ThreadPoolManager;
import web.bridge.TaskExecutor;

public class ThreadDispatcher implements TaskExecutor {

    @Override
    public void executeWithMode(Runnable task, int mode) {
        if (task == null) {
            return;
        }
        ThreadPoolManager.getInstance().post(mapThreadType(mode), task, null, true);
    }

    @Override
    public void cancel(Runnable task) {}

    /**
     * The mode is mapped the same way as in executeWithMode, so a task has to be cancelled with
     * the mode it was posted with to reach the same pool type.
     */
    @Override
    public void cancelWithMode(Runnable task, int mode) {
        if (task == null) {
            return;
        }
        ThreadPoolManager.getInstance().cancel(mapThreadType(mode), task, null, true);
    }

    @Override
    public void runOnMainThread(Runnable task) {
        if (task == null) {
            return;
        }
        BackgroundExecutor.getMainHandler().post(task);
    }

    @Override
    public void execute(Runnable task) {
        if (task == null) {
            return;
        }
        ThreadPoolManager.getInstance().execute(task, null, true);
    }

    /**
     * Delayed tasks go to the main handler, not the pool, so they run on the main thread.
     */
    @Override
    public void executeDelayed(Runnable task, long delayMillis) {
        if (task == null) {
            return;
        }
        BackgroundExecutor.getMainHandler().postDelayed(task, delayMillis);
    }

    // Maps the web module's thread mode to the thread pool's type.
    private static int mapThreadType(int mode) {
        // Mode 1 becomes 8, mode 4 becomes 2, and any other value, including 0 or a negative,
        // becomes 5.
        switch (mode) {
            case 1:
                return 8;
            case 4:
                return 2;
            default:
                return 5;
        }
    }
}
