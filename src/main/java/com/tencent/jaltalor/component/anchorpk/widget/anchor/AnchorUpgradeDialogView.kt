/*
 * Builds, in code with Anko's layout builders, the view tree of an upgrade dialog card. The card
 * is a 290dp-wide column with two parts: a top section holding a tips-and-close row, a nickname, a
 * large level text and a medal image, and a bottom row placing a round face image beside a tips
 * bubble. The init block creates every child and stores it in a field, so all nine lateinit fields
 * are set once construction returns. Callers then fill text and images and set visibility through
 * those fields. A final recursive pass adjusts every TextView in the card after all views exist.
 */
package com.tencent.jaltalor.component.anchorpk.widget.anchor

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.jaltalor.component.anchorpk.R
import com.tencent.qgame.component.common.ui.BaseTextView
import com.tencent.qgame.presentation.widget.baseTextView
import com.tencent.qgame.presentation.widget.jaltalorDraweeView as image

import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.applyRecursively
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class AnchorUpgradeDialogView(context: Context): _RelativeLayout(context) {
    /**
     * Starts GONE in init, so a caller must set its visibility before it shows or takes space in
     * the top row.
     */
    lateinit var leftTopTips: BaseTextView
    lateinit var rightTopBtn: SimpleDraweeView
    lateinit var anchorNick: BaseTextView
    lateinit var anchorLevel: BaseTextView
    lateinit var anchorUpgradeMedal: SimpleDraweeView
    lateinit var anchorDialogTop: LinearLayout
    lateinit var anchorFace: SimpleDraweeView
    lateinit var anchorTips: BaseTextView
    lateinit var anchorDialogBottom: LinearLayout

    init {
        // the dialog content is added straight into this layout
        with(AnkoContext.createDelegate(this)) {
            // Built without lparams here; its RelativeLayout params are assigned after the whole
            // tree is built.
            val dialog = verticalLayout {
                anchorDialogTop = verticalLayout {
                    backgroundResource = R.drawable.anchor_card_upgrade_bg
                    // The 15dp padding on both sides leaves 260dp of the 290dp card width for the
                    // top section's children.
                    padding = dip(15)
                    relativeLayout {
                        leftTopTips = baseTextView {
                            visibility = View.GONE
                        }.lparams(width = wrapContent, height = wrapContent) {
                            alignParentLeft()
                        }
                        // The 25dp box minus 5dp padding on each side leaves 15dp for the icon.
                        // The placeholder and failure images are both the close drawable, so the
                        // icon shows before any image is set and also when a load fails.
                        rightTopBtn = image {
                            padding = dip(5)
                            with(hierarchy) {
                                setPlaceholderImage(R.drawable.black_close)
                                setFailureImage(R.drawable.black_close)
                            }
                        }.lparams(width = dip(25), height = dip(25)) {
                            alignParentRight()
                        }
                    }.lparams(width = matchParent, height = wrapContent) {
                        horizontalMargin = dip(10)
                        topMargin = dip(10)
                    }
                    // The 35dp margin on each side leaves at most 260 - 70 = 190dp for the
                    // single-line nickname. Longer text is cut in the middle by the recursive pass
                    // at the end of init.
                    anchorNick = baseTextView {
                        singleLine = true
                        typeface = Typeface.DEFAULT_BOLD
                        gravity = Gravity.CENTER
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                        textColorResource = R.color.black
                    }.lparams(width = wrapContent, height = wrapContent) {
                        horizontalMargin = dip(35)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    anchorLevel = baseTextView {
                        singleLine = true
                        typeface = Typeface.DEFAULT_BOLD
                        gravity = Gravity.CENTER
                        // The size is in DIP units, not SP, so this 50-unit level text does not
                        // grow with the user's system font scale.
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50f)
                        textColorResource = R.color.black
                    }.lparams(width = wrapContent, height = wrapContent) {
                        topMargin = dip(10)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    anchorUpgradeMedal = image {
                        // FIT_CENTER scales the medal to fit inside the fixed 56x28dp box and
                        // keeps its aspect ratio.
                        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    }.lparams(width = dip(56), height = dip(28)) {
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                }.lparams(width = matchParent, height = wrapContent)
                // A plain linearLayout is horizontal by default, so the face and the tips bubble
                // sit side by side.
                anchorDialogBottom = linearLayout {
                    backgroundResource = R.drawable.anchor_card_upgrade_down_bg
                    bottomPadding = dip(20)
                    leftPadding = dip(20)
                    anchorFace = image {
                        with(hierarchy) {
                            // The circular rounding clips the face, and the background drawable is
                            // drawn behind it. The placeholder and failure images are the same
                            // head drawable.
                            setRoundingParams(RoundingParams.asCircle())
                            setBackgroundImage(ContextCompat.getDrawable(context, R.drawable.live_circle))
                            setPlaceholderImage(R.drawable.personal_center_head)
                            setFailureImage(R.drawable.personal_center_head)
                        }
                    }.lparams(width = dip(30), height = dip(30)) {
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    anchorTips = baseTextView {
                        maxLines = 3
                        textColorResource = R.color.anchor_card_upgrade_tips
                        textSizeDimen = R.dimen.normal_level_text_size
                        backgroundResource = R.drawable.anchor_card_upgrade_bubble
                    }.lparams(width = matchParent, height = wrapContent) {
                        leftMargin = dip(5)
                    }
                }.lparams(width = matchParent, height = wrapContent)
            }
            // These are RelativeLayout params because the column's parent is this RelativeLayout:
            // 290dp wide, with height following the content.
            dialog.layoutParams = RelativeLayout.LayoutParams(dip(290), wrapContent)
            // This walks the column and all its descendants once, after every child has been
            // added. A TextView added to the tree later does not get these settings.
            dialog.applyRecursively {
                when (it) {
                    is TextView -> {
                        it.ellipsize = TextUtils.TruncateAt.MIDDLE
                        // Turning off font padding drops the extra space above and below the
                        // glyphs, so the 50-unit level text sits tighter against its margins.
                        it.includeFontPadding = false
                    }
                }
            }
        }
    }
}
