package app.gift.buy.core

import gift.subscribe.GiftEventObserver
import gift.subscribe.GiftSubscriberManager

/**
 * Class: GiftModuleBase<br> 礼物业务基础模块 <br>
 *
 */
open class GiftModuleBase(eventObserver: GiftEventObserver, subscriberManager: GiftSubscriberManager)
