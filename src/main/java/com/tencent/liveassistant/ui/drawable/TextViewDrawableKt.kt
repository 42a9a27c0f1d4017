/*
 * Write-only TextView extension properties that load a drawable resource, size it to its minimum
 * width and height, and set it as the left or right compound drawable. Reading either property is
 * a compile error.
 */
package com.tencent.liveassistant.ui.drawable

import android.widget.TextView
import org.jetbrains.anko.internals.AnkoInternals

@get:Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
var TextView.drawableLeftResource: Int
    get() = AnkoInternals.noGetter()
    set(resId) {
        // setCompoundDrawables draws with the bounds already set, so they are set first.
        val drawable = context.resources.getDrawable(resId).apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        // The other three positions are set to null, so this also clears any top, right or bottom
        // drawable.
        setCompoundDrawables(drawable, null, null, null)
    }

@get:Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
var TextView.drawableRightResource: Int
    get() = AnkoInternals.noGetter()
    set(resId) {
        val drawable = context.resources.getDrawable(resId).apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        setCompoundDrawables(null, null, drawable, null)
    }
