/*
 * Holds observable integer offsets for a danmaku panel, along with the context and showType it was
 * built with. It also provides data-binding adapters for layout_margin_top and
 * layout_margin_bottom, which work only on views whose params are RelativeLayout.LayoutParams.
 */
package app.danmaku.panel.model

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import kotlin.jvm.JvmStatic

class DanmakuPanelModel(val context: Context, val showType: Int) {

    var hoverBottom = ObservableField<Int>()
    var hoverTop = ObservableField<Int>()
    var listMarginTop = ObservableField<Int>()
    var listMarginBottom = ObservableField<Int>()
    var moreMarginTop = ObservableField<Int>()
    var moreMarginBottom = ObservableField<Int>()
    var horizontalBottom = ObservableField<Int>()
    var horizontalTop = ObservableField<Int>()

    // Binding adapters for margins of views whose parent is a RelativeLayout
    companion object MarginBinder {
        @BindingAdapter("layout_margin_top")
        @JvmStatic
        fun setTopMargin(v: View, topMargin: Int) {
            // Fails with an exception unless the view's params are RelativeLayout.LayoutParams.
            val layoutParams = v.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = topMargin
            // Setting the params back makes the view request a new layout, so the margin takes
            // effect.
            v.layoutParams = layoutParams
        }

        @BindingAdapter("layout_margin_bottom")
        @JvmStatic
        fun setBottomMargin(v: View, bottomMargin: Int) {
            val layoutParams = v.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = bottomMargin
            v.layoutParams = layoutParams
        }
    }
}
