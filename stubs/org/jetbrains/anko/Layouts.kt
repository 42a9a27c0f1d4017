// Stand-in for Anko's DSL layouts (org.jetbrains.anko._RelativeLayout, _LinearLayout, _FrameLayout,
// _HorizontalScrollView; Anko, not served): the plain layouts plus lparams() for the views built inside them.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout

/**
 * Only the width-and-height form of lparams is defined here; Anko also offers forms taking a
 * Context with an AttributeSet, or a source LayoutParams.
 */
open class _RelativeLayout(ctx: Context) : RelativeLayout(ctx) {
    inline fun <T : View> T.lparams(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        init: RelativeLayout.LayoutParams.() -> Unit = {}
    ): T = withParams(RelativeLayout.LayoutParams(width, height), init)
}

open class _LinearLayout(ctx: Context) : LinearLayout(ctx) {
    inline fun <T : View> T.lparams(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        init: LinearLayout.LayoutParams.() -> Unit = {}
    ): T = withParams(LinearLayout.LayoutParams(width, height), init)

    inline fun <T : View> T.lparams(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        weight: Float,
        init: LinearLayout.LayoutParams.() -> Unit = {}
    ): T = withParams(LinearLayout.LayoutParams(width, height, weight), init)
}

open class _FrameLayout(ctx: Context) : FrameLayout(ctx) {
    inline fun <T : View> T.lparams(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        init: FrameLayout.LayoutParams.() -> Unit = {}
    ): T = withParams(FrameLayout.LayoutParams(width, height), init)
}

open class _HorizontalScrollView(ctx: Context) : HorizontalScrollView(ctx) {
    inline fun <T : View> T.lparams(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        init: FrameLayout.LayoutParams.() -> Unit = {}
    ): T = withParams(FrameLayout.LayoutParams(width, height), init)
}

/** Sets the params on the view after init has filled them in: the body of every lparams() above. */
@PublishedApi
internal inline fun <T : View, P : ViewGroup.LayoutParams> T.withParams(params: P, init: P.() -> Unit): T {
    params.init()
    layoutParams = params
    return this
}
