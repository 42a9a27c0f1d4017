/*
 * Holds gift event subscribers and hands each event to them, one by one, in the order they were
 * added.
 */
package gift.subscribe

import app.gift.combo.event.BaseGiftEvent
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 场景组件的订阅者列表：添加订阅者，并把事件广播给每一个订阅者
 */
class GiftSubscriberManager {

    /**
     * 场景内模块的异步任务，场景销毁时清理
     */
    val disposable = CompositeDisposable()

    private val subscribers = CopyOnWriteArrayList<GiftEventSubscriber>()

    fun addSubscriber(subscriber: GiftEventSubscriber) {
        // addIfAbsent compares with equals, so a subscriber added twice still gets one call per
        // event.
        subscribers.addIfAbsent(subscriber)
    }

    fun notifySubscribers(event: BaseGiftEvent) {
        for (subscriber in subscribers) {
            subscriber.dispatch(event)
        }
    }
}
