/*
 * Adds forEach to SparseArray, SparseBooleanArray and SparseIntArray, passing each stored key and
 * value by index, which is ascending key order.
 */
package util.sparsearray

import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import java.util.ConcurrentModificationException

// 遍历过程中如果数组大小发生变化则抛出ConcurrentModificationException
inline fun <E> SparseArray<E>.forEach(action: (key: Int, value: E) -> Unit) {
    val size = size()
    for (index in 0 until size) {
        // Size is compared before each call: removing one of three entries in the first action
        // throws on the second pass, while a change that keeps the size goes unnoticed.
        if (size != size()) throw ConcurrentModificationException()
        action(keyAt(index), valueAt(index))
    }
}
inline fun SparseBooleanArray.forEach(action: (key: Int, value: Boolean) -> Unit) {
    val size = size()
    for (index in 0 until size) {
        if (size != size()) throw ConcurrentModificationException()
        action(keyAt(index), valueAt(index))
    }
}
inline fun SparseIntArray.forEach(action: (key: Int, value: Int) -> Unit) {
    val size = size()
    for (index in 0 until size) {
        if (size != size()) throw ConcurrentModificationException()
        action(keyAt(index), valueAt(index))
    }
}
