/*
 * Lifecycle module whose single entry point, start, takes a buy request.
 */
package app.gift.combo

import app.gift.request.GiftBuyReq

interface IGiftJump : BaseGiftModule {
    fun start(buyReq: GiftBuyReq)
}
