/*
 * Builds, with the Anko DSL, the view tree for a ZoneServerDialog that shows an account row, a
 * platform row, optional server and role rows, and a cancel/confirm button bar. createView stacks
 * the title, content column, divider and button bar in a RelativeLayout, chaining each block below
 * the previous one by view id. While building, it stores the views a caller needs into lateinit
 * fields. The two style lambdas at the bottom are passed to applyRecursively so that each row and
 * each value text gets the same layout and look.
 */
package com.tencent.liveassistant.widget.zoneserver

import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.liveassistant.R
import com.tencent.liveassistant.ui.drawable.drawableLeftResource
import com.tencent.liveassistant.ui.drawable.drawableRightResource
import com.tencent.qgame.component.common.ui.BaseTextView

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.applyRecursively
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * The constructor mask decides which optional rows are shown: bit value 4 shows the server row and
 * bit value 8 shows the role row, and no other bit is tested here. The default 3 + 8 = 11 hides
 * the server row and shows the role row.
 */
class RecentServerEntry(private var uiComponentVisibilityBitMask: Int = 3 + 8) : AnkoComponent<ZoneServerDialog> {
    /**
     * Every lateinit field is assigned only while createView runs, so reading one before the view
     * has been built throws UninitializedPropertyAccessException.
     */
    lateinit var dialogTitle: BaseTextView

    lateinit var account: BaseTextView
    lateinit var accountSwitch: BaseTextView

    lateinit var osName: BaseTextView

    lateinit var serverName: BaseTextView
    lateinit var roleName: BaseTextView

    /**
     * Both rows are kept as fields so callers can change their visibility after the mask has set
     * the starting state.
     */
    lateinit var zoomServer: LinearLayout
    lateinit var role: LinearLayout

    lateinit var cancel: BaseTextView
    lateinit var confirm: BaseTextView

    /**
     * Builds the whole tree inside the AnkoContext and returns its root view. The mask is read
     * only here, so changing it later does not alter a view that already exists.
     */
    override fun createView(ui: AnkoContext<ZoneServerDialog>): View = ui.apply {
        relativeLayout {
            // The height wraps its content, so the dialog grows or shrinks as the optional rows
            // become visible or gone.
            layoutParams = RelativeLayout.LayoutParams(
                    matchParent,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_HORIZONTAL
            backgroundResource = R.drawable.common_alert_bg

            //--------------------dialog_title---------------------
            dialogTitle = ankoView(::BaseTextView, 0) {
                // The title id is the anchor for the content column's BELOW rule, so it must stay
                // in place.
                id = R.id.dialog_title; gravity = Gravity.CENTER; ellipsize = TextUtils.TruncateAt.END
                includeFontPadding = false
                singleLine = true
                textResource = R.string.game_dialog_title
                textColorResource = R.color.first_level_text_color
                textSizeDimen = R.dimen.dialog_title_textsize
                typeface = Typeface.DEFAULT_BOLD
            }.lparams(width = matchParent, height = wrapContent) {
                leftMargin = dip(25); rightMargin =
                    dip(25); topMargin = dip(15)
            }
            //--------------------dialog_content---------------------
            linearLayout {
                // The content column holds four rows in a vertical LinearLayout, and the style
                // lambda gives each row its LinearLayout.LayoutParams.
                id = R.id.dialog_content; orientation = LinearLayout.VERTICAL
                linearLayout {
                    id = R.id.dialog_qqinfo
                    // The style is passed both as the view's default style and as the ankoView
                    // theme, so the title label picks up its attributes from
                    // CompeteRegisterItemTitle.
                    ankoView({ BaseTextView(it, null, R.style.CompeteRegisterItemTitle) }, R.style.CompeteRegisterItemTitle) {
                        textResource = R.string.compete_register_account
                    }
                    account = ankoView(::BaseTextView, 0) {
                        id = R.id.account
                        drawableLeftResource = R.drawable.compete_register_qqicon
                    }.applyRecursively(competeRegisterItemContentStyle)
                }.applyRecursively(competeRegisterItemStyle)
                linearLayout {
                    id = R.id.dialog_os
                    ankoView({ BaseTextView(it, null, R.style.CompeteRegisterItemTitle) }, R.style.CompeteRegisterItemTitle) {
                        textResource = R.string.compete_register_platform
                    }
                    osName = ankoView(::BaseTextView, 0) {
                        id = R.id.os_name
                        textResource = R.string.android
                    }.applyRecursively(competeRegisterItemContentStyle)
                }.applyRecursively(competeRegisterItemStyle)
                zoomServer = linearLayout {
                    id = R.id.dialog_server
                    // In Kotlin, multiplication binds tighter than the infix and, and and binds
                    // tighter than ==, so this reads (mask and 4) == 4. With the default 11, 11
                    // and 4 is 0, so the row is GONE.
                    visibility = if (uiComponentVisibilityBitMask and 2 * 2 == 4) View.VISIBLE else View.GONE
                    ankoView({ BaseTextView(it, null, R.style.CompeteRegisterItemTitle) }, R.style.CompeteRegisterItemTitle) {
                        textResource = R.string.compete_register_server
                    }
                    serverName = ankoView(::BaseTextView, 0) {
                        id = R.id.server_name
                        drawableRightResource = R.drawable.compete_register_gray
                        textResource = R.string.compete_register_select_server
                    }.applyRecursively(competeRegisterItemContentStyle)
                }.applyRecursively(competeRegisterItemStyle)
                role = linearLayout {
                    id = R.id.dialog_role
                    // With the default 11, 11 and 8 is 8, so the role row is VISIBLE.
                    visibility = if (uiComponentVisibilityBitMask and 2 * 2 * 2 == 8) View.VISIBLE else View.GONE
                    ankoView({ BaseTextView(it, null, R.style.CompeteRegisterItemTitle) }, R.style.CompeteRegisterItemTitle) {
                        textResource = R.string.compete_register_role
                    }
                    roleName = ankoView(::BaseTextView, 0) {
                        id = R.id.role_name
                        drawableRightResource = R.drawable.compete_register_gray
                        textResource = R.string.compete_register_select_role
                    }.applyRecursively(competeRegisterItemContentStyle)
                }.applyRecursively(competeRegisterItemStyle)
            }.lparams(
                    width = matchParent,
                    height = wrapContent) {
                bottomMargin = dip(25)
                topMargin = dip(10)
                // This rule, together with the BELOW rules that follow, stacks title, content,
                // divider and buttons in that order. Renaming any of the referenced ids breaks the
                // stacking.
                addRule(RelativeLayout.BELOW, R.id.dialog_title)
            }
            //---------------------dialog_divider----------------------
            view {
                id = R.id.dialogDivider
                backgroundColorResource = R.color.common_divider_color
            }.lparams(width = matchParent, height = 1) {
                // The divider is one pixel tall, because a raw 1 is used here and not dip(1).
                addRule(RelativeLayout.BELOW, R.id.dialog_content)
            }
            //------------------------btnLayout------------------------
            linearLayout {
                // Both buttons ask for match_parent width with weight 1, so they share the row's
                // width equally on either side of the divider.
                id = R.id.btnLayout; orientation = LinearLayout.HORIZONTAL
                cancel = ankoView(::BaseTextView, 0) {
                    id = R.id.dialog_cancel; gravity = Gravity.CENTER
                    backgroundResource = R.drawable.common_dialog_btn_left
                    singleLine = true
                    textResource = R.string.cancel
                    textColorResource = R.color.first_level_text_color
                    textSizeDimen = R.dimen.first_level_text_size
                }.lparams(
                        width = matchParent,
                        height = dip(44),
                        weight = 1.0F)

                // This one-pixel vertical line separates the cancel and confirm buttons.
                view {
                    id = R.id.btnDivider
                    backgroundColorResource = R.color.common_divider_color
                }.lparams(width = 1, height = matchParent)

                confirm = ankoView(::BaseTextView, 0) {
                    id = R.id.dialog_confirm; gravity = Gravity.CENTER
                    backgroundResource = R.drawable.common_dialog_btn_right
                    singleLine = true
                    textResource = R.string.ok
                    textColorResource = R.color.first_level_text_color
                    textSizeDimen = R.dimen.first_level_text_size
                    typeface = Typeface.DEFAULT_BOLD
                }.lparams(
                        width = matchParent,
                        height = dip(44),
                        weight = 1.0F)
            }.lparams(
                    width = matchParent,
                    height = wrapContent) {
                addRule(RelativeLayout.BELOW, R.id.dialogDivider)
            }

        }
    }.view

    /**
     * The lambda changes only LinearLayouts and skips every other view. Because applyRecursively
     * also visits the row's text children, only the row container itself is restyled.
     */
    private val competeRegisterItemStyle = { view: View ->
        if (view is LinearLayout) {
            view.apply {
                // This replaces the row's layout params, giving each row a 44dp height with 20dp
                // side margins and a 10dp top margin inside the content column.
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(44)).apply {
                    setMargins(dip(20), dip(10), dip(20), 0)
                }
                orientation = LinearLayout.HORIZONTAL
                backgroundResource = R.drawable.compete_register_item_bg
                gravity = Gravity.CENTER_VERTICAL
            }
        }
        Unit
    }

    /**
     * The lambda changes only TextViews. It is applied to each value text so that all values share
     * one color, size and single-line ellipsizing.
     */
    private val competeRegisterItemContentStyle = { view: View ->
        if (view is TextView) {
            view.apply {
                // A weight of 1 lets the value text take whatever row width is left after the
                // title label, with a 15dp gap on its left.
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(dip(15), 0, 0, 0)
                    weight = 1.0F
                }
                textColorResource = R.color.color_zoom_server_account
                textSizeDimen = R.dimen.text_size_15dp
                gravity = Gravity.START or Gravity.CENTER
                // The compound drawable padding is 5 raw pixels, not dp, so the gap beside the row
                // icons scales with screen density differently from the margins.
                compoundDrawablePadding = 5
                includeFontPadding = false
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
        }
        Unit
    }

}
