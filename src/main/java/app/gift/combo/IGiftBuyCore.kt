/*
 * Purchase module holding gold and diamond balances; check takes a nullable request, buyGift a
 * non-null one.
 */
package app.gift.combo

import app.gift.request.GiftBuyReq

interface IGiftBuyCore : BaseGiftModule {
    var goldBalance: Long
    var diamondBalance: Long
    fun setGiftBuyEventListener(l: GiftBuyEventListener)
    fun check(buyReq: GiftBuyReq?): Boolean
    fun buyGift(buyReq: GiftBuyReq)
}
