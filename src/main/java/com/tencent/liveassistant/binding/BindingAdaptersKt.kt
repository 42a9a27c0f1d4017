@file:JvmName("BindingAdaptersKt")

package com.tencent.liveassistant.binding

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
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
        fun setImageUrl(simpleDraweeView: SimpleDraweeView, url: String) {
            simpleDraweeView.setImageURI(url)
        }

        @BindingAdapter("margin_top")
        @JvmStatic
        fun setMarginTop(view: View, marginTop: Float) {
            // Throws ClassCastException when the parent's layout params have no margins. The float
            // is truncated to whole pixels, so 12.9 becomes 12.
            val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginTop.toInt(), marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin)
            // Reassigning the params requests a new layout, which editing them in place would not
            // do.
            view.layoutParams = marginLayoutParams
        }

        // Colors the first case-insensitive occurrence of highlight within the view's text.
        @BindingAdapter("text_highlight")
        @JvmStatic
        fun setTextHighlight(textView: TextView, highlight: String) {
            if (!TextUtils.isEmpty(highlight) && !TextUtils.isEmpty(textView.text)) {
                val text = textView.text
                val start = text.indexOf(highlight, 0, true)
                if (start != -1) {
                    val spannable = SpannableStringBuilder(textView.text.toString())
                    // Rebuilding from the plain string drops any spans the text already had.
                    spannable.setSpan(ForegroundColorSpan(Color.parseColor("#E6B035")), start, highlight.length + start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    textView.text = spannable
                }
            }
        }
    }
}

// The binding classes call the adapters as this file's functions (BindingAdaptersKt.x). An unset
// model hands them null: no url clears the image, no text highlights nothing.
fun setImageUrl(simpleDraweeView: SimpleDraweeView, url: String?) = simpleDraweeView.setImageURI(url)

fun setMarginTop(view: View, marginTop: Float) = BindingModel.setMarginTop(view, marginTop)

fun setTextHighlight(textView: TextView, highlight: String?) {
    if (highlight != null) {
        BindingModel.setTextHighlight(textView, highlight)
    }
}

// The layout height in whole pixels, as setMarginTop sets the margin.
fun setLayoutHeight(view: View, f: Float) {
    val layoutParams = view.layoutParams
    layoutParams.height = f.toInt()
    view.layoutParams = layoutParams
}
