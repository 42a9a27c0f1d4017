// Stand-in for org.jetbrains.anko.internals.AnkoInternals (Anko, not served): the helpers the view DSL and
// the app's own DSL functions use to find the context of a ViewManager and add a new view to it.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext

object AnkoInternals {
    const val NO_GETTER: String = "Property does not have a getter"

    fun noGetter(): Nothing = throw AnkoException(NO_GETTER)

    /** Adds {@code view} to a ViewGroup or an AnkoContext. */
    fun <T : View> addView(manager: ViewManager, view: T) = when (manager) {
        is ViewGroup -> manager.addView(view)
        is AnkoContext<*> -> manager.addView(view, null)
        else -> throw AnkoException("$manager is the wrong parent")
    }

    fun <T : View> addView(ctx: Context, view: T) {
        val ui = AnkoContext.create(ctx, ctx, false)
        addView(ui, view)
    }

    fun <T : View> addView(activity: Activity, view: T) {
        val ui = AnkoContext.create(activity, activity, true)
        addView(ui, view)
    }

    /** A context with {@code theme} applied on top, or {@code ctx} itself for theme 0. */
    fun wrapContextIfNeeded(ctx: Context, theme: Int): Context {
        return if (theme != 0 && (ctx !is ContextThemeWrapper || ctx.themeResId != theme)) {
            ContextThemeWrapper(ctx, theme)
        } else {
            ctx
        }
    }

    fun getContext(manager: ViewManager): Context = when (manager) {
        is ViewGroup -> manager.context
        is AnkoContext<*> -> manager.ctx
        else -> throw AnkoException("$manager is the wrong parent")
    }
}

class AnkoException(message: String = "") : RuntimeException(message)
