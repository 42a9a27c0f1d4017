/*
 * Base for scene components that pass each lifecycle call to their gift modules in list order and
 * route events through one subscriber manager per instance. eventObserver wraps the same
 * subscriberManager that addSubscriber fills, so events it receives reach those subscribers.
 * Subclasses that override a lifecycle method must call super.
 */
package gift.scene

import androidx.annotation.CallSuper
import app.gift.combo.BaseGiftModule
import app.util.DisposableManager
import gift.provider.GiftProvider
import gift.subscribe.GiftEventObserver
import gift.subscribe.GiftEventSubscriber
import gift.subscribe.GiftSubscriberManager

/**
 *    主要功能:场景组件基类
 */
open abstract class BaseSceneComponent {
    companion object {
        /**
         * Held in the companion, so every subclass and instance shares it; null until assigned.
         */
        var giftProvider: GiftProvider? = null
    }

    /**
     * 场景组件观察者管理类，该类负责对订阅者的添加；
     * 每一个场景组件都会持有一个；
     */
    val subscriberManager: GiftSubscriberManager by lazy { GiftSubscriberManager() }

    /**
     * 用于观察对应场景组件事件通知的观察者，事件交由subscriberManager广播
     */
    val eventObserver: GiftEventObserver by lazy { GiftEventObserver(subscriberManager) }

    /**
     * 该场景组件中的模块列表
     */
    val modules: MutableList<BaseGiftModule> by lazy { arrayListOf<BaseGiftModule>() }

    @CallSuper
    open fun onCreate() {
        modules.forEach {
            it.onCreate()
        }
        // Runs after the modules are created, handing the manager's disposable to
        // DisposableManager; onDestroy clears it.
        DisposableManager.instance.add(subscriberManager.disposable)
    }

    @CallSuper
    open fun onDestroy() {
        modules.forEach {
            it.onDestroy()
        }
        // Cleared only after every module's onDestroy has run.
        subscriberManager.disposable.clear()
    }

    @CallSuper
    open fun onResume() {
        modules.forEach {
            it.onResume()
        }
    }

    @CallSuper
    open fun onPause() {
        modules.forEach {
            it.onPause()
        }
    }

    fun addSubscriber(subscriber: GiftEventSubscriber) {
        subscriberManager.addSubscriber(subscriber)
    }
}
