/*
 * Runs the action inline on the main thread, otherwise posts it to the main Handler.
 */
package app.gift.thread

import android.os.Looper
import app.util.thread.BackgroundExecutor

object MainThreadRunner {

    @JvmStatic
    fun runOnMainThread(action: () -> Unit) {
        // When posted, the call returns before the action runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            BackgroundExecutor.getMainHandler().post(InvokeRunnable(action))
        }
    }
}
