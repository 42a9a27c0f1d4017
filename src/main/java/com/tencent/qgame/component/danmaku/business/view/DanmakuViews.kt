/*
 * Runs an action on the first view with a given id found by a depth-first search, and adds Anko
 * DSL builders for the two special-danmaku container types. Each no-argument builder passes an
 * empty init to its inline counterpart. That counterpart calls ankoView to build the container,
 * apply init and add it to the enclosing ViewManager.
 */
package com.tencent.qgame.component.danmaku.business.view

import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import com.tencent.jaltalor.component.danmaku.business.view.widget.specialdanmaku.HorizontalStyleSpecialDanmakuContainer
import com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.HoverStyleSpecialDanmakuContainer
import org.jetbrains.anko.custom.ankoView

/**
 * 递归调用View的Id查询，然后执行对应的动作
 */
fun View.findViewAndAction(id: Int, action: View.() -> Unit): Boolean {
    // The view itself is checked before its children, so a matching parent wins over any matching
    // descendant.
    if (this.id == id) {
        action.invoke(this)
        return true
    } else if (this is ViewGroup) {
        val childCount = childCount
        for (i in 0 until childCount) {
            // Returning on the first hit ends the search, so later siblings sharing the id are
            // never acted on.
            if (getChildAt(i).findViewAndAction(id, action)) {
                return true
            }
        }
    }
    // Reached by a non-group view with another id, or a group with no match anywhere below it.
    return false
}

fun ViewManager.hoverStyleSpecialDanmakuContainer(): HoverStyleSpecialDanmakuContainer {
    return hoverStyleSpecialDanmakuContainer {}
}

inline fun ViewManager.hoverStyleSpecialDanmakuContainer(init: HoverStyleSpecialDanmakuContainer.() -> Unit):
        HoverStyleSpecialDanmakuContainer {
    return ankoView({ HoverStyleSpecialDanmakuContainer(it) }, 0, init)
}

fun ViewManager.horizontalStyleSpecialDanmakuContainer(): HorizontalStyleSpecialDanmakuContainer {
    return horizontalStyleSpecialDanmakuContainer {}
}

inline fun ViewManager.horizontalStyleSpecialDanmakuContainer(init: HorizontalStyleSpecialDanmakuContainer.() -> Unit): HorizontalStyleSpecialDanmakuContainer {
    return ankoView({ HorizontalStyleSpecialDanmakuContainer(it) }, 0, init)
}
