package app.danmaku.objectpool

/**
 * 池中的一个对象
 */
open class PooledObject<T>(val obj: T?)
