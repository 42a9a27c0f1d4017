package app.util

import io.reactivex.disposables.CompositeDisposable
import java.util.Collections
import java.util.WeakHashMap

/**
 * Holds the app's subscription containers, each once, for as long as their owners keep them.
 */
class DisposableManager private constructor() {

    private val containers: MutableSet<CompositeDisposable> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<CompositeDisposable, Boolean>()))

    fun add(disposables: CompositeDisposable) {
        containers.add(disposables)
    }

    companion object {
        @JvmStatic
        val instance = DisposableManager()
    }
}
