/*
 * Converts between dp and px with the display density, rounding by adding 0.5 before truncating to
 * Int; a null context or value gives 0.
 */
package app.color.util

import android.content.Context

class DensityUtils {
    companion object {
        @JvmStatic
        fun dpToPx(context: Context?, dpValue: Float?): Int {
            if (context == null) return 0
            if (dpValue == null) return 0
            val scale = context.resources.displayMetrics.density
            // For example, at density 2.75, 14 dp becomes 38.5 + 0.5 = 39 px.
            return (dpValue * scale + 0.5f).toInt()
        }

        @JvmStatic
        fun dpToPx(context: Context?, dpValue: Int?): Int {
            if (context == null) return 0
            if (dpValue == null) return 0
            val scale = context.resources.displayMetrics.density
            return (dpValue * scale + 0.5f).toInt()
        }

        @JvmStatic
        fun pxToDp(context: Context?, pxValue: Int?): Int {
            if (context == null) return 0
            if (pxValue == null) return 0
            val scale = context.resources.displayMetrics.density
            // For example, at density 2.75, 39 px becomes 14.18 + 0.5, which truncates to 14 dp.
            return (pxValue / scale + 0.5f).toInt()
        }
    }
}
