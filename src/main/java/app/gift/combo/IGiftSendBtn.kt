/*
 * Send-button module shown per buy request, hidden explicitly, with immersive toggle and combo
 * listener.
 */
package app.gift.combo

import app.gift.request.GiftBuyReq
import gift.combo.dialog.ComboListener

interface IGiftSendBtn : BaseGiftModule {
    fun immersive(enable: Boolean)
    fun setComboBtnListener(listener: ComboListener)
    fun show(buyReq: GiftBuyReq)
    fun hide()
}
