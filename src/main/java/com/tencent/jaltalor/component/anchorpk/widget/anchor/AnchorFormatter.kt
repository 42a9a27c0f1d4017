/*
 * Formats a timestamp in seconds as a dotted year.month.day date, and a count as plain digits
 * below 10000 or as tenths of ten thousand plus a unit string.
 */
package com.tencent.jaltalor.component.anchorpk.widget.anchor

import android.content.Context
import com.tencent.jaltalor.component.anchorpk.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AnchorFormatter {

    @JvmStatic
    fun formatDate(timestamp: Long): String {
        // Zero or negative timestamps give an empty string.
        if (timestamp <= 0) {
            return ""
        }
        return SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Date(timestamp * 1000))
    }

    @JvmStatic
    fun formatCount(count: Long, context: Context): String {
        return if (count < 10000) {
            count.toString()
        } else {
            // For example, 12345 becomes "1.2" followed by the unit string.
            String.format("%.1f", count / 10000f) + context.getString(R.string.unit_wan)
        }
    }
}
