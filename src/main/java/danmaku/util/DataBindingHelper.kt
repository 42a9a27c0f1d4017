/*
 * Provides data binding adapters that put spanned text on a TextView and load an image URL into a
 * drawee view.
 */
package danmaku.util

import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.util.SinkLogger
import com.facebook.drawee.view.GenericDraweeView
import com.tencent.qgame.presentation.widget.fresco.drawee.QGameDraweeView

object DataBindingHelper {
    private const val TAG = "DataBindingHelper"

    @JvmStatic
    @BindingAdapter("spannable")
    fun setSpannableText(v: TextView, spannable: CharSequence?) {
        // A null value leaves the current text in place rather than clearing it.
        if (spannable != null) {
            v.setText(spannable, TextView.BufferType.SPANNABLE)
        }
    }

    @JvmStatic
    @BindingAdapter("imageUrl")
    fun setImageUrl(v: GenericDraweeView, imageUrl: String?) {
        if (checkValid(v, imageUrl)) {
            (v as? QGameDraweeView)?.setImageURI(imageUrl)
        }
    }

    /**
     * Only the view type is checked, so any URL, even null or empty, is passed on. Any other view
     * type logs a warning and gets no image.
     */
    @JvmStatic
    fun checkValid(view: GenericDraweeView, imageUrl: String?): Boolean {
        if (view !is QGameDraweeView) {
            SinkLogger.w(
                TAG,
                "checkValid# please use QGameDraweeView as much as possible."
            )
            return false
        }
        return true
    }
}
