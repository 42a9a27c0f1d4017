/*
 * Lazily created singleton that starts the SDK context once on a background thread and relays its
 * completion. initialize uses initStarted so that later calls are ignored, then stores the
 * credentials and callback and runs init. The SDK then calls onInitFinished, which sets
 * initialized and notifies the callback if it is still reachable.
 */
package freeflow

import app.common.CommonManager
import app.util.Logger
import app.util.thread.BackgroundExecutor
import dualsim.common.InitCallback
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import pelmelix.common.TMDUALSDKContext

class FreeFlowManager private constructor() : InitCallback {

    /**
     * 单例
     */
    companion object {
        private const val TAG = "FreeFlowManager"

        private val instanceLazy = lazy { FreeFlowManager() }

        fun getInstance() = instanceLazy.value
    }

    /**
     * 初始化状态标志位
     */
    val initialized = AtomicBoolean(false)
    private val initStarted = AtomicBoolean(false)

    /**
     * 初始化结果回调
     */
    private var callbackRef: WeakReference<FreeFlowInitCallback>? = null

    /**
     * 免流业务码
     */
    var kcCode = ""
    /**
     * 免流key
     */
    var kcKey = ""

    /**
     * 初始化免流
     */
    fun initialize(kcCode: String, kcKey: String, isDebug: Boolean, callback: FreeFlowInitCallback?) {
        // compareAndSet lets only the first caller proceed, so its callback and credentials win
        // and later ones are dropped.
        if (initStarted.compareAndSet(false, true)) {
            // The callback is held weakly, so if nothing else references it, it may be collected
            // before init finishes and never be called.
            callbackRef = WeakReference(callback)
            BackgroundExecutor.execute {
                if (isDebug) {
                    TMDUALSDKContext.setDebug(true)
                }
                this.kcCode = kcCode
                this.kcKey = kcKey
                val application = CommonManager.getInstance().application
                val result = TMDUALSDKContext.init(application, kcCode, kcKey, this)
                Logger.d(TAG, "init tmdaulsdk result:$result")
            }
        }
    }

    override fun onInitFinished() {
        Logger.d(TAG, "free flow init finish")
        initialized.compareAndSet(false, true)
        if (callbackRef?.get() != null) {
            callbackRef?.get()?.onInitFinished()
        }
    }

    override fun onAdapterFetchFinished(isFetchedSuccess: Boolean) {
        Logger.d(TAG, "free flow fetch adapter finished")
    }
}
