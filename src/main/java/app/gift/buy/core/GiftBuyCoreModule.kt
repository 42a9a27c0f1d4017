/*
 * Checks balances for gift purchase requests, then queues them and sends them one at a time for
 * execution. buyGift runs check, appends the request, and starts dispatchNextBuy unless a request
 * is already in flight. For live video or voice rooms, dispatchNextBuy hands the request to the
 * delegate, which must report back through handleBuyResponse or onBuyFailure for the queue to
 * advance. Success waits the response's delay before the next dispatch, and failure moves on
 * immediately. The requesting flag and the queue are shared by these paths, and the listener fires
 * whenever the queue is found empty.
 */
package app.gift.buy.core

import app.gift.combo.GiftBuyEventListener
import app.gift.combo.IGiftBuyCore
import app.gift.combo.event.BuyEvent
import app.gift.request.GiftBuyReq
import app.gift.response.GiftBuyResponse
import app.util.SinkLogger
import com.tencent.jaltalor.component.wns.exception.WnsException
import com.tencent.jaltalor.component.wns.exception.WnsRequestException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import gift.subscribe.GiftEventObserver
import gift.subscribe.GiftSubscriberManager
import java.util.Vector
import java.util.concurrent.TimeUnit

internal class GiftBuyCoreModule(private val eventObserver: GiftEventObserver, val subscriberManager: GiftSubscriberManager,
                                 var buyGiftDelegate: BuyGiftDelegate?, override var diamondBalance: Long = -1L, override var goldBalance: Long = -1L
) : GiftModuleBase(eventObserver, subscriberManager), IGiftBuyCore {

    /**
     * Builds a module with no delegate and both balances at -1, so any request with a positive
     * cost fails check until the balances are set.
     */
    constructor(eventObserver: GiftEventObserver, subscriberManager: GiftSubscriberManager) : this(eventObserver, subscriberManager, null, -1L, -1L)

    //是否在请求中
    @Volatile
    private var requesting = false

    /**礼物购买请求队列 */
    private val buyRequestQueue: Vector<GiftBuyReq> by lazy {
        Vector<GiftBuyReq>()
    }

    /**礼物购买回调callback */
    private var listener: GiftBuyEventListener? = null

    /**
     * 校验个人余额
     */
    public override fun check(buyReq: GiftBuyReq?): Boolean {
        SinkLogger.i(TAG, "check gift buy request:$buyReq,diamondBalance=$diamondBalance,goldBalance=$goldBalance")
        val ret = when {
            buyReq == null -> false
            // A combo end with no increase passes without any balance comparison.
            buyReq.comboIncrease == 0 && buyReq.comboStatus == GiftBuyReq.GiftComboStatus.END -> {
                SinkLogger.i(TAG, "check gift buy request: zero end")
                true
            }
            else -> {
                // A combo increase of 0 or less counts as one unit.
                val count = if (buyReq.comboIncrease > 0) buyReq.comboIncrease else 1
                // 单次所需额度：道具按个数计算，其余按单价乘以个数
                val giftCount = if (buyReq.payType == GiftBuyReq.PayType.GIFT_PAY_TYPE_PACK) {
                    buyReq.giftNum
                } else {
                    // Elvis binds looser than times, so a null price gives giftNum. For example,
                    // price 10 and giftNum 3 give 30, and with comboIncrease 2 the balance must be
                    // at least 60.
                    buyReq.giftInfo?.price?.times(buyReq.giftNum) ?: 1 * buyReq.giftNum
                }
                // Despite the name, true means the balance suffices. Pay types other than diamond,
                // gold and pack keep true and always pass.
                var notEnough = true
                // 判断余额是否充足，不足就回调失败
                if (buyReq.payType == GiftBuyReq.PayType.GIFT_PAY_TYPE_DIAMOND) {
                    if (giftCount.times(count) > diamondBalance) {
                        notEnough = false // 金额不足
                    }
                } else if (buyReq.payType == GiftBuyReq.PayType.GIFT_PAY_TYPE_GOLD) {
                    if (giftCount.times(count) > goldBalance) {
                        notEnough = false // 金额不足
                    }
                } else if (buyReq.payType == GiftBuyReq.PayType.GIFT_PAY_TYPE_PACK) {
                    val giftInfo = buyReq.giftInfo
                    if (giftCount.times(count) > (giftInfo?.packBalance ?: 0L)) {
                        notEnough = false // 金额不足
                    }
                }
                notEnough
            }
        }

        if (!ret) {
            SinkLogger.w(TAG, "check gift buy request fail")
            // The event carries a clone of the request, or null when the request was null.
            eventObserver.eventNotify(BuyEvent(BuyEvent.GiftBuyEventType.CHECK_BALANCE_NOT_ENOUGH).apply { setBuyReq(buyReq?.cloneObj()) })
        }

        return ret
    }

    /**
     * 购买礼物请求
     * @param buyReq 要购买的礼物请求
     */
    public override fun buyGift(buyReq: GiftBuyReq) {
        SinkLogger.i(TAG, "buyGift $buyReq")
        if (!check(buyReq)) return
        buyRequestQueue.add(buyReq)
        // While a request is in flight, new requests only join the queue and are picked up when
        // that request's result is reported.
        if (!requesting) dispatchNextBuy()
    }

    /**
     * 派发接下来的购买请求
     */
    private fun dispatchNextBuy() {
        // Clearing the flag here lets the next buyGift restart dispatch. The listener is told each
        // time the queue drains.
        if (buyRequestQueue.size == 0) { // 队列购买请求处理完观察者回调，结束整个购买
            requesting = false
            listener?.onEvent()
            return
        }

        requesting = true
        // Requests are taken first in, first out.
        val gift = buyRequestQueue.removeAt(0)
        SinkLogger.i(TAG, "buyGiftNext $gift")
        when (gift.buyScene) {
            GiftBuyReq.BuyScene.LIVE_VIDEO_ROOM, GiftBuyReq.BuyScene.LIVE_VOICE_ROOM -> {
                // With no delegate, the request is dropped and dispatch recurses to the next one.
                // Scenes other than live rooms are dropped the same way.
                buyGiftDelegate?.executeBuy(gift) ?: dispatchNextBuy()
            }
            else -> {
                dispatchNextBuy()
            }
        }
    }

    override fun setGiftBuyEventListener(l: GiftBuyEventListener) {
        listener = l
    }

    /**
     * Must be called for a request that the delegate executed successfully, or the queue never
     * advances. The timer fires on the main thread. Its error path also dispatches, so a timer
     * failure does not stall the queue.
     */
    fun handleBuyResponse(buyReq: GiftBuyReq, buyResponse: GiftBuyResponse) {
        handleBuySuccess(buyReq, buyResponse)
        //延迟一定时间再发起下一个礼物请求
        subscriberManager.disposable.add(Observable.timer(buyResponse.delayTime.toLong(), TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<Long> { dispatchNextBuy() },
                        Consumer<Throwable> { e ->
                            SinkLogger.e(TAG, e.toString(), e)
                            dispatchNextBuy()
                        }
                ))
    }

    /**
     * Handle buy success.
     *
     * 购买成功逻辑
     *
     * @param buyReq  the buy req
     * @param buyResp the buy resp
     */
    private fun handleBuySuccess(buyReq: GiftBuyReq, buyResp: GiftBuyResponse) {
        SinkLogger.i(TAG, "handleSuccess $buyReq")
        SinkLogger.i(TAG, "handleSuccess $buyResp")
        eventObserver.eventNotify(BuyEvent(BuyEvent.GiftBuyEventType.BUY_SUCCESS).apply {
            setComboEnd(buyReq.comboStatus == GiftBuyReq.GiftComboStatus.END)
            setBuyReq(buyReq)
            setBuyResp(buyResp)
        })
    }

    /**
     * Reports the failure and dispatches the next request at once, without the delay used after
     * success.
     */
    fun onBuyFailure(buyReq: GiftBuyReq, e : Throwable?){
        handleBuyFail(buyReq,e)
        dispatchNextBuy()
    }
    /**
     * Handle buy fail.
     *
     * @param buyReq    the buy req
     * @param throwable the throwable
     */
    private fun handleBuyFail(buyReq: GiftBuyReq, throwable: Throwable?) {
        SinkLogger.i(TAG, "handleFail $buyReq, e=$throwable")
        eventObserver.eventNotify(BuyEvent(BuyEvent.GiftBuyEventType.BUY_FAIL).apply {
            setBuyReq(buyReq)
            // The code falls back to 0 when the throwable is not a WnsException, and a message is
            // only taken from a WnsRequestException.
            setErrorCode((throwable as? WnsException)?.errorCode ?: 0)
            setErrorMsg((throwable as? WnsRequestException)?.errorMsg ?: "")
        })
    }

    /**
     * executeBuy is expected to end in a call to handleBuyResponse or onBuyFailure on this module.
     */
    interface BuyGiftDelegate {
        fun executeBuy(req : GiftBuyReq)
    }

    companion object {
        private const val TAG = "Gift.GiftBuyCoreModule"
    }
}
