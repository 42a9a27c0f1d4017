/*
 * Callback notified once free flow SDK initialization has finished.
 */
package freeflow

/**
 * <p>
 *     免流SDK初始化回调
 */
interface FreeFlowInitCallback {

    fun onInitFinished()

}
