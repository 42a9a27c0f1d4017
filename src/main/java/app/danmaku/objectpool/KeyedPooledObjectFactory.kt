/*
 * Subclasses create a value for a key and wrap a value for the pool.
 */
package app.danmaku.objectpool

/**
 * 按 key 创建池对象
 */
abstract class KeyedPooledObjectFactory<K, V> {
    abstract fun createElement(key: K?): V

    abstract fun wrapElement(value: V?): PooledObject<V>
}
