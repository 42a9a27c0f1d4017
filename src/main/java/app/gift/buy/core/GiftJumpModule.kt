/*
 * Starts the jump to a live room for gifts that allow it. start marks a single combo step and asks
 * the buy core to check the request. A JUMP_PAGE event is posted only when that check passes; a
 * failed check or a gift that can't jump is only logged.
 */
package app.gift.buy.core

import app.gift.combo.IGiftBuyCore
import app.gift.combo.IGiftJump
import app.gift.combo.event.GiftJumpEvent
import app.gift.request.GiftBuyReq
import app.util.SinkLogger
import gift.subscribe.GiftEventObserver
import gift.subscribe.GiftSubscriberManager

internal class GiftJumpModule(
        private val eventObserver: GiftEventObserver,
        private val subscriberManager: GiftSubscriberManager,
        private val buyCoreModule: IGiftBuyCore) : GiftModuleBase(eventObserver, subscriberManager), IGiftJump {
    companion object {
        private const val TAG = "Gift.GiftJumpModule"
    }

    override fun start(buyReq: GiftBuyReq) {
        if (buyReq.giftInfo?.isJumpToLiveRoom == true) {
            // This is set before check runs, so the check sees a one-step combo.
            buyReq.comboIncrease = 1
            if (!buyCoreModule.check(buyReq)) {
                SinkLogger.error(TAG, "balance_not_enough")
            } else {
                SinkLogger.info(TAG, "start jump")
                eventObserver.eventNotify(GiftJumpEvent(GiftJumpEvent.Event.JUMP_PAGE, buyReq))
            }
        } else {
            SinkLogger.error(TAG, "gift can't jump")
        }
    }
}
