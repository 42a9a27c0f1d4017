package app.danmaku.objectpool

/**
 * 池的容量：maxTotal 为每个 key 借出加空闲的上限，maxIdle 为每个 key 保留的空闲上限，-1 不限
 */
class PoolConfig<T> {
    var maxTotal = -1
    var maxIdle = -1
    var minIdle = 0
}
