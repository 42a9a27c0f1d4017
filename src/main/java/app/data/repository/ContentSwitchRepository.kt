/*
 * Resolves a content switch status from a cycled debug override or from a stored ContentSwitch
 * value that server checks keep current. resolveSwitch returns the override when it is set.
 * Otherwise it reads the store and may start checkSwitch in the background, whose mapped response
 * updates the store and emits the status.
 */
package app.data.repository

import android.content.Context
import com.tencent.qgame.component.common.data.model.ContentSwitch
import app.data.repository.ContentSwitchConstants.TAG
import app.cache.source.ContentSwitchChecker
import com.tencent.jaltalor.component.common.protocol.JaltaLorContentSwitch.SCheckSwitchReq
import com.tencent.jaltalor.component.common.protocol.JaltaLorContentSwitch.SCheckSwitchRsp
import app.util.Logger
import app.util.rx.SchedulerProvider
import com.tencent.jaltalor.component.wns.WnsClient
import com.tencent.jaltalor.component.wns.WnsCommand
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class ContentSwitchRepository(val context: Context, val ver: String) : ContentSwitchChecker {

    private val contentSwitch = ContentSwitch(context)

    // -1 表示未设置调试开关
    private var cachedState: Int = -1

    fun getSwitchStatus(): Int {
        return resolveSwitch(false)
    }

    /**
     * 调试开关循环切换：-1 -> 0 -> 1 -> -1
     */
    fun cycleState(): Int {
        // Example: a value of 1 falls to else and becomes -1, so the next resolveSwitch reads the
        // store again.
        cachedState = when (cachedState) {
            -1 -> 0
            0 -> 1
            else -> -1
        }
        return cachedState
    }

    override fun checkSwitch(): Observable<Int> {
        val checkSwitch = WnsCommand.builder()
                .setCommand("pgg_content_switch_mt_svr.check_switch")
                .build()
        val request = SCheckSwitchReq(ver)
        Logger.d(TAG, "checkContentSwitch")
        checkSwitch.setPayload(request)
        // Nothing is sent or stored until the returned Observable is subscribed, because the store
        // update happens inside map.
        return WnsClient.getInstance().sendRequest(checkSwitch, SCheckSwitchRsp::class.java)
                .map {
                    val rsp = it.response as SCheckSwitchRsp
                    contentSwitch.changeSwitch(rsp.switch_stat, rsp.check_gap)
                    Logger.d(TAG, "check switch server, status = ${rsp.switch_stat}, gap = ${rsp.check_gap}")
                    rsp.switch_stat
                }
    }


    /**
     * Only logs, since map has already written the emitted status to the store.
     */
    private object CheckSuccessConsumer : Consumer<Int> {
        override fun accept(status: Int) {
            Logger.d(TAG, "check switch success, status = $status")
        }
    }

    private object CheckErrorConsumer : Consumer<Throwable> {
        override fun accept(err: Throwable) {
            Logger.e(TAG, "check switch error:$err")
        }
    }

    fun resolveSwitch(isRefresh: Boolean): Int {
        if (isRefresh) {
            // A refresh discards any debug override before the store is read.
            cachedState = -1
        }

        // Any override other than -1 is returned without touching the store or the server.
        if (cachedState != -1) {
            return cachedState
        }

        val result = contentSwitch.checkSwitch()
        if (isRefresh || contentSwitch.checkNeedUpdate()) {
            // The request runs without being awaited, so the result returned below is the stored
            // value read before this request completes.
            checkSwitch()
                    .subscribeOn(SchedulerProvider.io())
                    .subscribe(CheckSuccessConsumer, CheckErrorConsumer)
        }
        Logger.d(TAG, "check switch, result=$result")
        return result
    }
}
