/*
 * Null-tolerant parsing of colour strings and floats, which falls back to defValue on null or
 * unparsable input.
 */
package app.color.util

import android.graphics.Color

fun String?.parseColor(defValue: Int): Int {
    return try {
        if (this != null) {
            Color.parseColor(this)
        } else {
            defValue
        }
    } catch (e: Exception) {
        defValue
    }
}

fun String?.parseFloat(defValue: Float): Float {
    return try {
        if (this != null) {
            this.toFloat()
        } else {
            defValue
        }
    } catch (e: NumberFormatException) {
        defValue
    }
}
