/*
 * Base class for drawable spans that draw nothing by default (getDrawable returns null). It
 * provides empty onAttach and onDetach hooks for subclasses, and removeSpans strips every
 * BaseDynamicSpan subclass from a Spannable while ignoring text that is not Spannable.
 */
package app.danmaku.span

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.style.DynamicDrawableSpan
import android.view.View

open class BaseDynamicSpan : DynamicDrawableSpan {
    override fun getDrawable(): Drawable? {
        return null
    }

    open fun onAttach(view: View){}

    open fun onDetach(){}


    constructor() : super()
    protected constructor(verticalAlignment:Int) : super(verticalAlignment)

    companion object {

        @JvmStatic
        fun removeSpans(spannable: CharSequence) {
            if (spannable is Spannable) {
                for (span in spannable.getSpans(0, spannable.length, BaseDynamicSpan::class.java)) {
                    spannable.removeSpan(span)
                }
            }
        }
    }
}
