@file:JvmName("BindingAdaptersKt")

package com.tencent.liveassistant.binding

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.facebook.drawee.view.SimpleDraweeView

class BindingModel {

    companion object {
        @BindingAdapter("image_url")
        @JvmStatic
        fun setImageUrl(simpleDraweeView: SimpleDraweeView, str: String) {
            simpleDraweeView.setImageURI(str)
        }

        @BindingAdapter("margin_top")
        @JvmStatic
        fun setMarginTop(view: View, f: Float) {
            // Throws ClassCastException when the parent's layout params have no margins. The float
            // is truncated to whole pixels, so 12.9 becomes 12.
            val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, f.toInt(), marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin)
            // Reassigning the params requests a new layout, which editing them in place would not
            // do.
            view.layoutParams = marginLayoutParams
        }

        // Colors the first case-insensitive occurrence of str within the view's text.
        @BindingAdapter("text_highlight")
        @JvmStatic
        fun setTextHighlight(textView: TextView, str: String) {
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(textView.text)) {
                val text = textView.text
                val start = text.indexOf(str, 0, true)
                if (start != -1) {
                    val spannable = SpannableStringBuilder(textView.text.toString())
                    // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. Rebuilding from the plain string drops
                    // any spans the text already had.
                    spannable.setSpan(ForegroundColorSpan(Color.parseColor("#E6B035")), start, str.length + start, 17)
                    textView.text = spannable
                }
            }
        }
    }
}

// The binding classes call the adapters as this file's functions (BindingAdaptersKt.x). An unset
// model hands them null: no url clears the image, no text highlights nothing.
fun setImageUrl(simpleDraweeView: SimpleDraweeView, str: String?) = simpleDraweeView.setImageURI(str)

fun setMarginTop(view: View, f: Float) = BindingModel.setMarginTop(view, f)

fun setTextHighlight(textView: TextView, str: String?) {
    if (str != null) {
        BindingModel.setTextHighlight(textView, str)
    }
}

// The layout height in whole pixels, as setMarginTop sets the margin.
fun setLayoutHeight(view: View, f: Float) {
    val layoutParams = view.layoutParams
    layoutParams.height = f.toInt()
    view.layoutParams = layoutParams
}
