/*
 * Contract for a combo gift sender, with diamond and gold balances and a uid as mutable state,
 * started from a buy request and stopped later.
 */
package app.gift.combo

import app.gift.request.GiftBuyReq

interface GiftSendCombo : BaseGiftModule {
    var diamondBalance: Long
    var goldBalance: Long
    var uid: Long

    fun start(buyReq: GiftBuyReq)

    fun stop()

    fun isComboBegin(): Boolean

    fun setComboInterval(interval: Long)

    fun send(isComboEnd: Boolean)

    fun click(clickCount: Int)
}
