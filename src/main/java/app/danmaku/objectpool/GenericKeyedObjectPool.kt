/*
 * Keeps idle wrappers in a deque per key and records each borrowed object, by identity, with its
 * key. Borrowing takes the first idle object or creates one through the factory. Returning checks
 * that record, then rewraps the object and queues it while the key's idle count is under maxIdle,
 * else drops it.
 */
package app.danmaku.objectpool

import java.util.ArrayDeque
import java.util.IdentityHashMap

/**
 * 按 key 复用对象：借出时取空闲的，没有则由工厂创建；归还时放回空闲队列
 */
class GenericKeyedObjectPool<K, V>(private val factory: KeyedPooledObjectFactory<K, V>, private val config: PoolConfig<V>) {

    private val idle = HashMap<K, ArrayDeque<PooledObject<V>>>()
    private val borrowed = IdentityHashMap<Any, K>()

    @Synchronized
    fun borrowObject(key: K): V {
        val queue = idle.getOrPut(key) { ArrayDeque() }
        val pooled = queue.pollFirst() ?: run {
            // Only reached with no idle object for the key, so the borrowed count is the key's
            // total; with maxTotal 2 and two out, a third borrow throws.
            if (config.maxTotal >= 0 && borrowed.values.count { it == key } >= config.maxTotal) {
                throw IllegalStateException("pool exhausted for key $key")
            }
            factory.wrapElement(factory.createElement(key))
        }
        val obj = pooled.obj!!
        borrowed[obj] = key
        return obj
    }

    /**
     * 只收回从本池借出且未归还的对象，否则抛 IllegalStateException
     */
    @Synchronized
    fun returnObject(key: K, obj: V) {
        // The lookup is by identity, so an equal but distinct object, or one returned under
        // another key, is refused.
        if (obj == null || borrowed[obj] != key) {
            throw IllegalStateException("object not borrowed from this pool under $key")
        }
        borrowed.remove(obj)
        val queue = idle.getOrPut(key) { ArrayDeque() }
        if (config.maxIdle < 0 || queue.size < config.maxIdle) {
            queue.addLast(factory.wrapElement(obj))
        }
    }
}
