package danmaku.util

import java.util.concurrent.LinkedBlockingQueue

class BoundedBlockingQueue<T>(private val capacity: Int) : LinkedBlockingQueue<T>(capacity) {

    fun getCapacity() = capacity

    override val size: Int
        get() = super.size

    // Drops the oldest queued items, then the leading new items, so that the result fits the capacity
    @Synchronized
    fun addAllBounded(items: ArrayList<T>): Boolean {
        if (size + items.size > capacity) {
            // E.g. capacity 5, with 3 queued and 4 new, polls the 2 oldest. With 7 new, it empties
            // the queue and drops the first 2 of the caller's list.
            val removed = minOf(items.size + size - capacity, size)
            repeat(removed) {
                poll()
            }
            repeat(items.size - capacity) {
                items.removeAt(0)
            }
        }
        return super.addAll(items)
    }
}
