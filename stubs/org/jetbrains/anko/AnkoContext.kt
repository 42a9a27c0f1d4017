// Stand-in for org.jetbrains.anko.AnkoContext / AnkoComponent (Anko, not served): the ViewManager that a view
// DSL block adds its views to, either an activity's or dialog's content root or an existing ViewGroup.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

interface AnkoContext<out T> : ViewManager {
    val ctx: Context
    val owner: T
    val view: View

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
        throw UnsupportedOperationException()
    }

    override fun removeView(view: View) {
        throw UnsupportedOperationException()
    }

    companion object {
        fun create(ctx: Context, setContentView: Boolean = false): AnkoContext<Context> =
            AnkoContextImpl(ctx, ctx, setContentView)

        fun <T> create(ctx: Context, owner: T, setContentView: Boolean = false): AnkoContext<T> =
            AnkoContextImpl(ctx, owner, setContentView)

        /** Views added to the returned context go straight into {@code owner}. */
        fun <T : ViewGroup> createDelegate(owner: T): AnkoContext<T> = DelegatingAnkoContext(owner)
    }
}

/** Holds the first (root) view added; with setContentView it becomes the owning activity's content. */
open class AnkoContextImpl<T>(
    override val ctx: Context,
    override val owner: T,
    private val setContentView: Boolean
) : AnkoContext<T> {
    private var myView: View? = null

    override val view: View
        get() = myView ?: throw IllegalStateException("View was not set previously")

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return
        if (myView != null) {
            throw IllegalStateException("View is already set: $myView")
        }
        this.myView = view
        if (setContentView) {
            when (val c = ctx) {
                is Activity -> c.setContentView(view)
                else -> throw IllegalStateException("Context is not an Activity, can't set content view")
            }
        }
    }
}

internal class DelegatingAnkoContext<T : ViewGroup>(override val owner: T) : AnkoContext<T> {
    override val ctx: Context = owner.context
    override val view: View = owner

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return
        if (params == null) {
            owner.addView(view)
        } else {
            owner.addView(view, params)
        }
    }
}

interface AnkoComponent<in T> {
    fun createView(ui: AnkoContext<T>): View
}
