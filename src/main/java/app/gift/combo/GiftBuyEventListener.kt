/*
 * Single-method callback with no event data, registered through
 * IGiftBuyCore.setGiftBuyEventListener.
 */
package app.gift.combo

interface GiftBuyEventListener {
    fun onEvent()
}
