/*
 * Anko DSL builders for this package's custom views. Each builder takes the context of the
 * receiving ViewManager and can wrap it in a theme. It then constructs the view and runs the init
 * block through apply. Only after that does it call AnkoInternals.addView, so properties set in
 * init are in place before the view joins its parent. Overloads without v use theme 0, and the
 * no-argument ones skip init entirely.
 */
package com.tencent.qgame.presentation.widget

import android.view.ViewGroup
import android.view.ViewManager
import com.tencent.jaltalor.presentation.widget.LazyImageView
import com.tencent.qgame.component.common.ui.BaseTextView
import com.tencent.qgame.presentation.widget.fresco.drawee.QGameDraweeView
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

/**
 * createDelegate makes this existing ViewGroup the parent for every builder called inside init, so
 * children are added straight to it rather than to a new layout.
 */
inline fun <T : ViewGroup> T.addView(init: AnkoContext<T>.() -> Unit) {
    AnkoContext.createDelegate(this).init()
}

inline fun ViewManager.lazyImageView(v: Int = 0, init: LazyImageView.() -> Unit): LazyImageView {
    // A nonzero v wraps the context in that theme; 0 leaves the context unchanged.
    val view = LazyImageView(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), v)).apply(init)
    AnkoInternals.addView(this, view)
    return view
}

inline fun ViewManager.jaltalorDraweeView(v: Int = 0, init: QGameDraweeView.() -> Unit): QGameDraweeView {
    val view = QGameDraweeView(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), v)).apply(init)
    AnkoInternals.addView(this, view)
    return view
}

inline fun ViewManager.toolView(v: Int = 0, init: ToolView.() -> Unit): ToolView {
    val view = ToolView(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), v)).apply(init)
    AnkoInternals.addView(this, view)
    return view
}

inline fun ViewManager.baseTextView(v: Int = 0, init: BaseTextView.() -> Unit): BaseTextView {
    // The same v is also passed as the defStyleAttr argument, with no AttributeSet.
    val view = BaseTextView(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), v), null, v).apply(init)
    AnkoInternals.addView(this, view)
    return view
}

inline fun ViewManager.jaltalorDraweeView(): QGameDraweeView {
    val view = QGameDraweeView(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
    AnkoInternals.addView(this, view)
    return view
}

inline fun ViewManager.baseTextView(): BaseTextView {
    val view = BaseTextView(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
    AnkoInternals.addView(this, view)
    return view
}

inline fun ViewManager.horizontalFadingScrollView(): HorizontalFadingScrollView {
    val view = HorizontalFadingScrollView(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
    AnkoInternals.addView(this, view)
    return view
}

/**
 * For a call like jaltalorDraweeView { }, Kotlin prefers this overload over the v-taking one,
 * because this one needs no default argument.
 */
inline fun ViewManager.jaltalorDraweeView(init: QGameDraweeView.() -> Unit): QGameDraweeView {
    val view = QGameDraweeView(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)).apply(init)
    AnkoInternals.addView(this, view)
    return view
}

inline fun ViewManager.baseTextView(init: BaseTextView.() -> Unit): BaseTextView {
    val view = BaseTextView(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)).apply(init)
    AnkoInternals.addView(this, view)
    return view
}

inline fun ViewManager.horizontalFadingScrollView(init: HorizontalFadingScrollView.() -> Unit): HorizontalFadingScrollView {
    val view = HorizontalFadingScrollView(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)).apply(init)
    AnkoInternals.addView(this, view)
    return view
}
