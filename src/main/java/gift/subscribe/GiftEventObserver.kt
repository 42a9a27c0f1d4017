/*
 * Logs each gift event and passes it to the subscriber manager through runOnMainThread, so
 * subscribers are notified on the main thread whichever thread calls eventNotify.
 */
package gift.subscribe

import app.gift.combo.event.BaseGiftEvent
import app.gift.thread.MainThreadRunner.runOnMainThread
import app.util.Logger

/**
 * 用于观察对应场景组件事件通知的观察者；
 * @param subscriberManager: 管理消息订阅和广播的<[GiftSubscriberManager]>；
 */
class GiftEventObserver(private val subscriberManager: GiftSubscriberManager) {
    companion object {
        private const val TAG = "Gift.GiftEventObserver"
    }

    /**
     * 广播事件：在主线程通知所有订阅者
     * @param event：事件
     */
    fun eventNotify(event: BaseGiftEvent) {
        Logger.d(TAG, "eventNotify $event")
        runOnMainThread {
            subscriberManager.notifySubscribers(event)
        }
    }
}
