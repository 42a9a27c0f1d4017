/*
 * Base for spans tied to a view's attach and detach, holding the attached view and a flag, with
 * static helpers that strip background or click spans from text.
 */
package app.danmaku.span

import android.text.Spannable
import android.view.View

abstract class ViewLifecycleSpan {

    /**
     * JvmField exposes these to Java code as plain fields, without getters or setters.
     */
    @JvmField
    var attachedView: View? = null

    @JvmField
    var isAttached = false

    /**
     * Subclasses define what attach and detach do with the view.
     */
    abstract fun onAttach(view: View)

    abstract fun onDetach()

    companion object {

        /** Removes either all [ComposedBackgroundSpan]s or all [ComposedShapeBackgroundSpan]s from [spannable]. */
        @JvmStatic
        fun removeSpans(spannable: CharSequence, isGone: Boolean) {
            // True selects ComposedBackgroundSpan and false selects ComposedShapeBackgroundSpan. Text
            // that is not Spannable is left untouched.
            if (isGone) {
                if (spannable is Spannable) {
                    // getSpans returns an array, so removing spans inside the loop does not
                    // disturb the iteration.
                    val spans = spannable.getSpans(
                        0, spannable.length,
                        ComposedBackgroundSpan::class.java
                    )
                    for (span in spans) {
                        spannable.removeSpan(span)
                    }
                }
            } else {
                if (spannable is Spannable) {
                    val spans = spannable.getSpans(
                        0, spannable.length,
                        ComposedShapeBackgroundSpan::class.java
                    )
                    for (span in spans) {
                        spannable.removeSpan(span)
                    }
                }
            }
        }

        // Removes every ElementClickSpan over the whole text; text that is not Spannable is left
        // as it is. It shares its name with the two-argument overload.
        @JvmStatic
        fun removeSpans(spannable: CharSequence) {
            if (spannable is Spannable) {
                val spans = spannable.getSpans(
                    0, spannable.length,
                    ElementClickSpan::class.java
                )
                for (span in spans) {
                    spannable.removeSpan(span)
                }
            }
        }
    }
}
