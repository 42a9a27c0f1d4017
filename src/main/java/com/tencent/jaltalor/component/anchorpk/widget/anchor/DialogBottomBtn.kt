/*
 * Builds a dialog's bottom button in code when constructed, adding four children to this relative
 * layout: a 1dp top line, a 1dp left line, a centered single-line label and a 1dp right line. An
 * Anko delegate tied to this layout attaches each child to it, and each child's position comes
 * from rules set in its lparams. The label and both side lines are kept in fields so they can be
 * changed after construction.
 */
package com.tencent.jaltalor.component.anchorpk.widget.anchor

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.tencent.jaltalor.component.anchorpk.R
import com.tencent.qgame.component.common.ui.BaseTextView
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Bottom button of a dialog: a centered text with a top, left and right divider.
 */
class DialogBottomBtn(context: Context) : _RelativeLayout(context) {

    lateinit var root: ViewGroup
    /**
     * Assigned in init, so it is usable right after the constructor returns.
     */
    lateinit var btnContent: BaseTextView
    lateinit var leftDivider: View
    lateinit var rightDivider: View

    init {
        // The delegate adds each view built here to this layout, and lparams supplies
        // RelativeLayout rules.
        with(AnkoContext.createDelegate(this)) {
            // The top line has no field, so it cannot be reached later.
            view {
                backgroundColorResource = R.color.gray_accent
            }.lparams(width = matchParent, height = dip(1)) {
                alignParentTop()
            }

            leftDivider = view {
                backgroundColorResource = R.color.gray_accent
            }.lparams(width = dip(1), height = matchParent) {
                alignParentLeft()
            }

            // A theme of 0 applies no extra theme to the label's context.
            btnContent = ankoView({ BaseTextView(it) }, theme = 0) {
                singleLine = true
                gravity = Gravity.CENTER
                textSizeDimen = R.dimen.first_level_text_size
                textColorResource = R.color.black
                // All drawables are cleared just below, so this gap only shows once a drawable is
                // set.
                compoundDrawablePadding = dip(1)
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }.lparams(width = wrapContent, height = wrapContent) {
                centerInParent()
            }

            // It is added last, so it is drawn above the label where they overlap.
            rightDivider = view {
                backgroundColorResource = R.color.gray_accent
            }.lparams(width = dip(1), height = matchParent) {
                alignParentRight()
            }
        }
    }
}
