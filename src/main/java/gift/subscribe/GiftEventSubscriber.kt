/*
 * Routes a gift event to one named callback, chosen first by its concrete type and then by its
 * eventName string. All callbacks are open no-ops, so a subclass overrides only the ones it needs,
 * and instances are added through BaseSceneComponent.addSubscriber.
 */
package gift.subscribe

import app.gift.combo.event.BannerShownEvent
import app.gift.combo.event.BannerViewClickEvent
import app.gift.combo.event.BaseGiftEvent
import app.gift.combo.event.BuyEvent
import app.gift.combo.event.GiftComboSendEvent
import app.gift.combo.event.GiftDanmakuEvent
import app.gift.combo.event.GiftJumpEvent

open class GiftEventSubscriber {

    /**
     * Types are tried in order, so an event matching several branches goes to the first. An event
     * of any other type, or with an eventName that matches no listed constant, is dropped with no
     * callback. For example, a BuyEvent carrying BUY_FAIL's eventName reaches onBuyFail only.
     */
    fun dispatch(event: BaseGiftEvent) {
        when(event) {
            is BuyEvent -> {
                // Names are compared as strings against each enum constant's eventName, not as
                // enum values.
                when(event.eventName) {
                    BuyEvent.GiftBuyEventType.BUY_SUCCESS.eventName -> {
                        onBuySuccess(event)
                    }
                    BuyEvent.GiftBuyEventType.BUY_FAIL.eventName -> {
                        onBuyFail(event)
                    }
                    BuyEvent.GiftBuyEventType.CHECK_BALANCE_NOT_ENOUGH.eventName -> {
                        onBalanceNotEnough(event)
                    }
                }
            }
            is GiftComboSendEvent ->{
                when(event.eventName) {
                    GiftComboSendEvent.Event.START.eventName -> {
                        onStart(event)
                    }
                    GiftComboSendEvent.Event.CLICK.eventName -> {
                        onClick(event)
                    }
                    GiftComboSendEvent.Event.SEND.eventName -> {
                        onSend(event)
                    }
                    GiftComboSendEvent.Event.STOP.eventName -> {
                        onStop(event)
                    }
                }
            }
            is GiftDanmakuEvent -> {
                // Only BUY_FINISH is handled; other danmaku event names are ignored.
                when(event.eventName) {
                    GiftDanmakuEvent.Event.BUY_FINISH.eventName -> {
                        onBuyFinish(event)
                    }
                }
            }
            is BannerViewClickEvent -> {
                when(event.eventName) {
                    BannerViewClickEvent.Event.GUARDIAN_BANNER.eventName -> {
                        onGuardianBanner(event)
                    }
                    BannerViewClickEvent.Event.GIFT_BANNER.eventName -> {
                        onGiftBanner(event)
                    }
                }
            }
            is BannerShownEvent -> {
                // Every BannerShownEvent lands here, whatever its eventName.
                onCommonEvent(event)
            }
            is GiftJumpEvent -> {
                // Every GiftJumpEvent lands here, whatever its eventName.
                onOtherEvent(event)
            }
        }
    }

    /**
     * The default does nothing, so overriding any of these callbacks is optional.
     */
    open fun onCommonEvent(event: BannerShownEvent) {

    }

    open fun onGiftBanner(event: BannerViewClickEvent) {

    }

    open fun onGuardianBanner(event: BannerViewClickEvent) {

    }

    open fun onBalanceNotEnough(event: BuyEvent) {

    }

    open fun onBuyFail(event: BuyEvent) {

    }

    open fun onBuySuccess(event: BuyEvent) {

    }

    open fun onClick(event: GiftComboSendEvent) {

    }

    open fun onSend(event: GiftComboSendEvent) {

    }

    open fun onStart(event: GiftComboSendEvent) {

    }

    open fun onStop(event: GiftComboSendEvent) {

    }

    open fun onBuyFinish(event: GiftDanmakuEvent) {

    }

    open fun onOtherEvent(event: GiftJumpEvent) {

    }
}
