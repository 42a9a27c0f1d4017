/*
 * Runs a gift-sending combo. start() seeds a ComboStatus with the balances held at that moment and
 * checks that one click is affordable. Each click from the send button then passes check(), is
 * debited locally by consume() and is counted. send() packs the clicks gathered since the last
 * send into a cloned GiftBuyReq for buyCoreModule, and each onEvent() from buyCoreModule triggers
 * the next batch. stop() runs on a buy failure, a button flag change or a failed check, and sends
 * a final END batch; all paths share comboStatus and curBuyReq.
 */
package app.gift.buy.core

import android.os.SystemClock
import app.gift.combo.GiftBuyEventListener
import app.gift.combo.GiftSendCombo
import app.gift.combo.IGiftBuyCore
import app.gift.combo.IGiftSendBtn
import app.gift.combo.event.BuyEvent
import app.gift.combo.event.GiftComboSendEvent
import app.gift.request.GiftBuyReq
import app.util.SinkLogger
import gift.combo.dialog.ComboListener
import gift.subscribe.GiftEventSubscriber
import gift.subscribe.GiftEventObserver
import gift.subscribe.GiftSubscriberManager

/*
* 连击相关
* 1.onBuyFail的时候要=结束连击
* */
class GiftSendComboModule (private val eventObserver: GiftEventObserver,
                           private val subscriberManager: GiftSubscriberManager,
                           private val buyCoreModule: IGiftBuyCore,
                           private val sendBtnModule: IGiftSendBtn,
                           override var diamondBalance: Long = -1L,
                           override var goldBalance: Long = -1L,
                           override var uid: Long = -1L): GiftModuleBase(eventObserver, subscriberManager), GiftSendCombo, GiftBuyEventListener {
    companion object {
        private const val LOG_TAG = "Gift.GiftSendComboModule"
        /**
         * setComboInterval falls back to this when it is given zero or a negative interval.
         */
        private const val DEFAULT_COMBO_INTERVAL = 1000L
    }

    /**
     * Passes -1 for diamondBalance, goldBalance and uid, the same as the primary constructor's
     * defaults.
     */
    constructor(eventObserver: GiftEventObserver,
                subscriberManager: GiftSubscriberManager,
                buyCoreModule: IGiftBuyCore,
                sendBtnModule: IGiftSendBtn) : this(eventObserver, subscriberManager, buyCoreModule, sendBtnModule, -1L, -1L, -1L)

    /**
     * DEFAULT means no combo is running. click(), onEvent() and send(false) all return early in
     * that state.
     */
    enum class Status(value: Int) {
        DEFAULT(0),
        COMBO(1)
    }

    /**
     * Set by start() and mutated by send(). Events and purchases receive the result of cloneObj()
     * rather than this reference.
     */
    @Volatile
    private var curBuyReq : GiftBuyReq? = null

    /**
     * totalComboCount minus lastComboCount is the number of clicks not yet sent. The balances here
     * are local copies that shrink with each click.
     */
    class ComboStatus {
        var giftId = 0
        var diamondBalance = 0L
        var goldBalance = 0L
        var packBalance = 0L
        var totalComboCount = 0
        var lastComboCount = 0
        var eachClickCount = 1
        var longClick = false
        var pendingSend = false
        /**
         * Set when a send had nothing new to send, and at start. The next click() then sends at
         * once instead of waiting for onEvent().
         */
        var waitForSend = false
        @Volatile
        var status = Status.DEFAULT

        override fun toString(): String {
            return "ComboStatus(giftId=$giftId, status=$status, diamondBalance=$diamondBalance, goldBalance=$goldBalance" +
                    ", packBalance=$packBalance, totalComboCount=$totalComboCount, lastComboCount=$lastComboCount, eachClickCount=$eachClickCount，" +
                    " waitForSend=$waitForSend)"
        }
    }

    private val comboStatus = ComboStatus()
    private var sendInterval = DEFAULT_COMBO_INTERVAL

    init {
        // Any buy failure ends the combo, which also sends the END batch.
        subscriberManager.addSubscriber(object : GiftEventSubscriber() {
            override fun onBuyFail(event: BuyEvent) {
                stop()
            }
        })
        //连击底层回调
        sendBtnModule.setComboBtnListener(object : ComboListener {
            // The button's flag change is treated as the end of the combo.
            override fun onFlagChanged(flag: Boolean) {
                SinkLogger.i(LOG_TAG, "onBtnFinish")
                comboStatus.pendingSend = flag
                stop()
            }

            override fun onStateChanged(count: Int, isLongClick: Boolean) {
                SinkLogger.i(LOG_TAG, "onClickCount count${count} isLongClick:${isLongClick}")
                comboStatus.longClick = isLongClick
                click(count)
            }
        })

        // Registering here lets onEvent() drive the next batch after each purchase.
        buyCoreModule.setGiftBuyEventListener(this)
    }

    /**
     * Balances are copied once per combo, so later changes to the module's properties do not
     * affect a running combo. packBalance is 0 when giftInfo is null.
     */
    private fun startInitComboStatus(buyReq: GiftBuyReq) {
        comboStatus.giftId = buyReq.giftId
        comboStatus.totalComboCount = 0
        comboStatus.lastComboCount = 0
        comboStatus.diamondBalance = diamondBalance
        comboStatus.goldBalance = goldBalance
        comboStatus.packBalance = buyReq.giftInfo?.packBalance ?: 0
        comboStatus.eachClickCount = 1
        comboStatus.waitForSend = false
    }

    private fun createComboId(): String {
        val HEX = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )

        val buffer = StringBuilder()
        // The 8 low nibbles are emitted lowest first, so a hash of 0x12345678 gives "87654321".
        // The result is always 8 hex characters.
        var hash = "${uid}${curBuyReq?.giftId}-${curBuyReq?.anchorId}${SystemClock.uptimeMillis()}".hashCode()
        repeat(8) {
            val mask = hash and 0x0F
            buffer.append(HEX[mask])
            hash = hash shr 4
        }
        return buffer.toString()
    }

    override fun isComboBegin():Boolean {
        return comboStatus.status == Status.COMBO
    }

    override fun stop() {
        // Repeated calls do nothing. Because status is set to DEFAULT before send(true), a nested
        // stop() from onBuyFail returns here at once.
        if(comboStatus.status == Status.DEFAULT) {
            return
        }
        comboStatus.status = Status.DEFAULT
        eventObserver.eventNotify(GiftComboSendEvent(GiftComboSendEvent.Event.STOP, curBuyReq?.cloneObj(), comboStatus))
        send(true)
        sendBtnModule.hide()
    }

    override fun setComboInterval(interval: Long) {
        SinkLogger.i(LOG_TAG, "setComboInterval:$interval")
        // For example, 0 or -5 gives 1000.
        sendInterval = if(interval <= 0) DEFAULT_COMBO_INTERVAL else interval
    }

    //单击，clickCount为单击次数
    override fun click(clickCount: Int) {
        // The click listener stays attached between combos, so clicks outside a combo are ignored.
        if(comboStatus.status == Status.DEFAULT) {
            return
        }
        // check() runs before consume(), so a click that would drive the local balance below zero
        // is never debited.
        if(!check(curBuyReq, comboStatus, clickCount)) {
            SinkLogger.e(LOG_TAG, "check fail ${curBuyReq},comboStatus=$comboStatus")
            stop()//结束
            return
        }
        consume(curBuyReq, comboStatus, clickCount)
        SinkLogger.i(LOG_TAG, "clickCount=${clickCount}")
        comboStatus.eachClickCount = clickCount
        // For example, a total of 5 plus a click of 3 gives 8.
        comboStatus.totalComboCount = comboStatus.totalComboCount + clickCount
        eventObserver.eventNotify(GiftComboSendEvent(GiftComboSendEvent.Event.CLICK, curBuyReq?.cloneObj(), comboStatus))
        // If the last send found nothing new, this click is sent now rather than waiting for the
        // next onEvent().
        if(comboStatus.waitForSend) {//有等到发送的连击，去发送
            comboStatus.waitForSend = false
            send(false)
        }
    }

    override fun start(buyReq: GiftBuyReq) {
        // A second start during a combo is ignored, and curBuyReq is kept.
        if(comboStatus.status == Status.COMBO) {
            return
        }
        curBuyReq = buyReq

        startInitComboStatus(buyReq)
        SinkLogger.i(LOG_TAG, "start $buyReq,comboStatus=${comboStatus}")
        // On failure the status stays DEFAULT and nothing is bought. check() has already posted
        // CHECK_BALANCE_NOT_ENOUGH.
        if(!check(curBuyReq, comboStatus, 1)) {
            SinkLogger.e(LOG_TAG, "start first check is fail")
            return
        }
        comboStatus.status = Status.COMBO
        eventObserver.eventNotify(GiftComboSendEvent(GiftComboSendEvent.Event.START, curBuyReq?.cloneObj(), comboStatus))
        if(buyReq.supportCombo) {
            curBuyReq?.comboId = createComboId()
            sendBtnModule.show(buyReq)
            // This must be set before click(1) so that the first click is bought immediately, not
            // held until onEvent().
            comboStatus.waitForSend = true
            click(1)
        } else {
            // With no combo support the click brings the total to 1. stop() then sends it as a
            // single END batch with an increase of 1.
            click(1)
            stop()
        }
    }

    override fun onEvent() {
        if (comboStatus.status != Status.COMBO) {
            return
        }
        SinkLogger.i(LOG_TAG, "lastBuyFinish")
        send(false)
    }

    /**
     * The unit is giftNum for pack gifts and price × giftNum otherwise, with price defaulting to
     * 1. For example, price 10, giftNum 2 and clickCount 3 deduct 60. Other pay types deduct
     * nothing.
     */
    private fun consume(buyReq: GiftBuyReq?, comboStatus: ComboStatus, clickCount: Int) {
        buyReq?.let {
            val giftNumUnit = if(buyReq.payType == GiftBuyReq.PayType.GIFT_PAY_TYPE_PACK) {
                buyReq.giftNum
            } else {
                (buyReq.giftInfo?.price ?: 1) * buyReq.giftNum
            }
            val total = giftNumUnit * clickCount
            when(it.payType) {
                GiftBuyReq.PayType.GIFT_PAY_TYPE_DIAMOND -> comboStatus.diamondBalance -= total
                GiftBuyReq.PayType.GIFT_PAY_TYPE_GOLD -> comboStatus.goldBalance -= total
                GiftBuyReq.PayType.GIFT_PAY_TYPE_PACK -> comboStatus.packBalance -= total
                else -> {}
            }
        }
    }

    //调用发送
    override fun send(isComboEnd: Boolean) {
        // An END send still runs after stop() has already set DEFAULT.
        if(!isComboEnd && comboStatus.status == Status.DEFAULT) {//未在连击中的状态，不应该调用发送
            return
        }
        val totalComboCount = comboStatus.totalComboCount
        // For example, if lastComboCount is 5 and the total is 8, the increase is 3 and
        // lastComboCount becomes 8.
        val comboIncrease = totalComboCount - comboStatus.lastComboCount
        comboStatus.lastComboCount = totalComboCount
        // An END send goes out even with a zero increase, so the combo is always closed.
        if(!isComboEnd && comboIncrease <= 0) {
            SinkLogger.e(LOG_TAG, "combo section is illegal increase=$comboIncrease")
            comboStatus.waitForSend = true
            return
        }
        SinkLogger.i(LOG_TAG, "send isComboEnd=$isComboEnd increase=$comboIncrease $comboStatus")
        curBuyReq?.let {
            it.comboIncrease = comboIncrease
            it.comboStatus = if(isComboEnd) GiftBuyReq.GiftComboStatus.END else GiftBuyReq.GiftComboStatus.DEFAULT
            it.comboTotal = totalComboCount
        }

        // Nothing is bought or announced if cloneObj() returns null.
        curBuyReq?.let {
            val copy = it.cloneObj()
            if (copy != null) {
                buyCoreModule.buyGift(copy)
                eventObserver.eventNotify(GiftComboSendEvent(GiftComboSendEvent.Event.SEND, copy, comboStatus))
            }
        }
    }

    /**
     * Uses the same unit cost as consume(). A null request or an unmatched pay type leaves the
     * result false, which posts CHECK_BALANCE_NOT_ENOUGH.
     */
    private fun check(buyReq: GiftBuyReq?, comboStatus: ComboStatus, clickCount: Int):Boolean {
        var isBalanceEnough = false
        if(buyReq != null) {
            val giftNumUnit = if(buyReq.payType == GiftBuyReq.PayType.GIFT_PAY_TYPE_PACK) {
                buyReq.giftNum
            } else {
                (buyReq.giftInfo?.price ?: 1) * buyReq.giftNum
            }
            val total = giftNumUnit * clickCount
            when(buyReq.payType) {
                GiftBuyReq.PayType.GIFT_PAY_TYPE_DIAMOND -> isBalanceEnough = (comboStatus.diamondBalance - total) >= 0
                GiftBuyReq.PayType.GIFT_PAY_TYPE_GOLD -> isBalanceEnough = (comboStatus.goldBalance - total) >= 0
                GiftBuyReq.PayType.GIFT_PAY_TYPE_PACK -> isBalanceEnough = (comboStatus.packBalance - total) >= 0
            }
        }
        if(!isBalanceEnough) {//余额不足
            var buyEvent = BuyEvent(
                BuyEvent.GiftBuyEventType.CHECK_BALANCE_NOT_ENOUGH)
            buyEvent.buyReq = curBuyReq?.cloneObj()
            eventObserver.eventNotify(buyEvent)
        }
        return isBalanceEnough
    }
}
