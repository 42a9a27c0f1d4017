/*
 * Builds the anchor info card in code as a fixed 290dp column inside this RelativeLayout. The
 * column has three stacked sections: a top card with the header row, avatar, nickname, badge and
 * info line, then a white section with the medal progress row and text, then an empty 44dp bar.
 * Every child that callers fill in is exposed through a lateinit field, and all of them are
 * assigned during construction. After the tree is built, each TextView in it is given end
 * ellipsizing with no font padding.
 */
package com.tencent.qgame.component.anchorpk.widget.anchor

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.qgame.component.anchorpk.R
import com.tencent.qgame.component.common.ui.BaseTextView
import com.tencent.qgame.presentation.widget.fresco.drawee.QGameDraweeView
import com.tencent.jaltalor.presentation.widget.hide
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.applyRecursively
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalProgressBar
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class AnchorInfoDialogView(context: Context) : _RelativeLayout(context) {
    /**
     * Each of these is assigned inside the init block below, so all of them can be read once the
     * constructor returns; none is replaced later in this class.
     */
    lateinit var leftTopTips: BaseTextView
    lateinit var rightTopBtn: SimpleDraweeView
    lateinit var anchorFace: SimpleDraweeView
    lateinit var anchorNick: BaseTextView
    lateinit var anchorOfficialLabel: SimpleDraweeView
    lateinit var anchorBadge: SimpleDraweeView
    lateinit var anchorInfoFans: BaseTextView
    lateinit var anchorInfoRoom: BaseTextView
    lateinit var anchorInfoUnion: BaseTextView
    lateinit var anchorInfoUid: BaseTextView
    lateinit var anchorDialogTop: LinearLayout
    lateinit var anchorNowMedal: SimpleDraweeView
    lateinit var anchorProgressView: ProgressBar
    lateinit var anchorProgressTip: BaseTextView
    lateinit var anchorUpgradeMedal: SimpleDraweeView
    lateinit var anchorLevelQuestion: ImageView
    lateinit var anchorProgressParent: ViewGroup
    lateinit var anchorUpgradeTip: BaseTextView
    lateinit var anchorBrief: BaseTextView
    lateinit var anchorDialogCenter: LinearLayout
    lateinit var anchorDialogBottom: LinearLayout

    init {
        // The delegate context makes each view built in this block a child of this RelativeLayout
        // itself, so the outer column is its only direct child.
        AnkoContext.createDelegate(this).apply {
            // This column gets width 290dp and wrap-content height. TextViewStyler then runs on it
            // and all its descendants, so only views present at that point are styled; views added
            // to anchorDialogBottom later are not.
            verticalLayout {
                // Top section: card background, with 15dp bottom padding below the info line.
                anchorDialogTop = verticalLayout {  // QuateRel
                    backgroundResource = R.drawable.anchor_card_bg
                    bottomPadding = dip(15)
                    relativeLayout {
                        // With theme 0, ankoView adds no theme wrapper and builds the view with
                        // the parent context unchanged.
                        ankoView({ BaseTextView(it) }, theme = 0) {
                            leftTopTips = this
                            // GONE takes no space in the header row until a caller changes its
                            // visibility.
                            visibility = View.GONE
                        }.lparams {
                            alignParentLeft()
                            centerVertically()
                        }
                        ankoView({ QGameDraweeView(it) }, theme = 0) {
                            rightTopBtn = this
                            // A 25dp box with 5dp padding on every side leaves a 15dp area for the
                            // close image; the same image serves as placeholder and failure image,
                            // so it shows with no URI set.
                            padding = dip(5)
                            with(hierarchy) {
                                setPlaceholderImage(R.drawable.black_close)
                                setFailureImage(R.drawable.black_close)
                            }
                        }.lparams(width = dip(25), height = dip(25)) {
                            centerVertically()
                            alignParentRight()
                        }
                    }.lparams(width = matchParent, height = wrapContent) {
                        // The header row is inset 10dp from each side of the 290dp column and 10dp
                        // from the top of the card.
                        horizontalMargin = dip(10)
                        topMargin = dip(10)
                    }

                    ankoView({ QGameDraweeView(it) }, theme = 0) {
                        anchorFace = this
                        with(hierarchy) {
                            // With circle rounding, the live_circle background image is drawn
                            // under the avatar and clipped to the same circle.
                            roundingParams = RoundingParams.asCircle()
                            setBackgroundImage(ContextCompat.getDrawable(context, R.drawable.live_circle))
                            // Placeholder and failure images match, so an avatar that fails to
                            // load looks the same as one not yet loaded.
                            setPlaceholderImage(R.drawable.personal_center_head)
                            setFailureImage(R.drawable.personal_center_head)
                        }
                    }.lparams(width = dip(50), height = dip(50)) {
                        gravity = Gravity.CENTER_HORIZONTAL
                    }

                    // This row wraps its content and is centred, and its 20dp side margins let it
                    // grow to at most 250dp of the 290dp column; a nickname longer than that is
                    // cut off by the ellipsizing applied at the end.
                    linearLayout {
                        ankoView({ BaseTextView(it) }, theme = 0) {
                            anchorNick = this
                            singleLine = true
                            typeface = Typeface.DEFAULT_BOLD
                            gravity = Gravity.CENTER
                            textSizeDimen = R.dimen.first_level_text_size
                            // The app name is shown only until a caller sets the nickname text.
                            textResource = R.string.app_name
                            textColorResource = R.color.black
                        }.lparams(width = wrapContent, height = wrapContent)

                        ankoView({ QGameDraweeView(it) }, theme = 0) {
                            anchorOfficialLabel = this
                            hide()
                            // FIT_CENTER scales the label to fit the 55x18dp box while keeping its
                            // aspect ratio.
                            hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
                        }.lparams(width = dip(55), height = dip(18)) {
                            leftMargin = dip(2)
                        }
                    }.lparams(width = wrapContent, height = wrapContent) {
                        topMargin = dip(10)
                        bottomMargin = dip(5)
                        horizontalMargin = dip(20)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    ankoView({ QGameDraweeView(it) }, theme = 0) {
                        anchorBadge = this
                        hide()
                        with(hierarchy) {}
                    }.lparams(width = dip(61), height = dip(18)) {
                        gravity = Gravity.CENTER_HORIZONTAL
                    }

                    // anchor_info_desc
                    linearLayout {
                        // The four info texts share one style and 5dp margins on each side, so
                        // adjacent items end up 10dp apart. Their row is centred with 10dp side
                        // margins, leaving up to 270dp.
                        ankoView({ BaseTextView(it) }, theme = 0) {
                            anchorInfoFans = this
                            hide()
                            singleLine = true
                            gravity = Gravity.CENTER
                            textSizeDimen = R.dimen.second_level_text_size
                            textColorResource = R.color.black
                        }.lparams(width = wrapContent, height = wrapContent) {
                            horizontalMargin = dip(5)
                        }
                        ankoView({ BaseTextView(it) }, theme = 0) {
                            // Of the four info texts, this is the only one without a hide() call
                            // here.
                            anchorInfoRoom = this
                            singleLine = true
                            gravity = Gravity.CENTER
                            textSizeDimen = R.dimen.second_level_text_size
                            textColorResource = R.color.black
                        }.lparams(width = wrapContent, height = wrapContent) {
                            horizontalMargin = dip(5)
                        }
                        ankoView({ BaseTextView(it) }, theme = 0) {
                            anchorInfoUnion = this
                            hide()
                            singleLine = true
                            gravity = Gravity.CENTER
                            textSizeDimen = R.dimen.second_level_text_size
                            textColorResource = R.color.black
                        }.lparams(width = wrapContent, height = wrapContent) {
                            horizontalMargin = dip(5)
                        }
                        ankoView({ BaseTextView(it) }, theme = 0) {
                            anchorInfoUid = this
                            hide()
                            singleLine = true
                            gravity = Gravity.CENTER
                            textSizeDimen = R.dimen.second_level_text_size
                            textColorResource = R.color.black
                        }.lparams(width = wrapContent, height = wrapContent) {
                            horizontalMargin = dip(5)
                        }
                    }.lparams(width = wrapContent, height = wrapContent) {
                        topMargin = dip(5)
                        horizontalMargin = dip(10)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                }.lparams(width = matchParent, height = wrapContent)
                // Medal section: a white background with 15dp of bottom padding.
                anchorDialogCenter = verticalLayout {  // AnchorMedal
                    backgroundResource = R.color.white
                    bottomPadding = dip(15)
                    // hide() is called on the whole progress row, so it covers the two medals, the
                    // bar, the tip and the question icon together.
                    anchorProgressParent = linearLayout {
                        hide()
                        ankoView({ QGameDraweeView(it) }, theme = 0) {
                            anchorNowMedal = this
                            hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
                        }.lparams(width = dip(36), height = dip(18)) {
                            gravity = Gravity.CENTER_VERTICAL
                        }

                        // The frame layers its children, so the tip text is drawn over the
                        // progress bar instead of beside it.
                        frameLayout {
                            // With no lparams given, the bar takes the frame's default layout
                            // params, which are match_parent in both directions, so it fills the
                            // 160x10dp frame.
                            horizontalProgressBar {
                                anchorProgressView = this
                                progressDrawable =
                                    context.resources.getDrawable(R.drawable.progress_bar)
                            }
                            // Added after the bar, this text is drawn above it. It is centred
                            // vertically and inset 10dp from the bar's left edge.
                            ankoView({ BaseTextView(it) }, theme = 0) {
                                anchorProgressTip = this
                                singleLine = true
                                gravity = Gravity.CENTER
                                textSizeDimen = R.dimen.third_level_text_size
                                textColorResource = R.color.black
                            }.lparams(width = wrapContent, height = wrapContent) {
                                gravity = Gravity.CENTER_VERTICAL
                                leftMargin = dip(10)
                            }
                        }.lparams(width = dip(160), height = dip(10)) {
                            // Row width: 36 medal + 5 + 160 frame + 5 + 36 medal + 15 icon =
                            // 257dp, which fits within the 290dp column.
                            gravity = Gravity.CENTER_VERTICAL
                            horizontalMargin = dip(5)
                        }

                        ankoView({ QGameDraweeView(it) }, theme = 0) {
                            anchorUpgradeMedal = this
                            hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
                        }.lparams(width = dip(36), height = dip(18)) {
                            gravity = Gravity.CENTER_VERTICAL
                        }

                        // This icon is a plain ImageView with a static resource, unlike the Fresco
                        // views around it.
                        imageView {
                            anchorLevelQuestion = this
                            imageResource = R.drawable.icon_black_question
                        }.lparams(width = dip(15), height = dip(15)) {
                            gravity = Gravity.CENTER_VERTICAL
                        }
                    }.lparams(width = wrapContent, height = wrapContent) {
                        gravity = Gravity.CENTER_HORIZONTAL
                        topMargin = dip(10)
                    }

                    // This line sits 3dp below the progress row, and at its size it takes the same
                    // style as the tip inside the bar.
                    ankoView({ BaseTextView(it) }, theme = 0) {
                        anchorUpgradeTip = this
                        hide()
                        singleLine = true
                        gravity = Gravity.CENTER
                        textSizeDimen = R.dimen.third_level_text_size
                        textColorResource = R.color.black
                    }.lparams(width = wrapContent, height = wrapContent) {
                        gravity = Gravity.CENTER_HORIZONTAL
                        topMargin = dip(3)
                    }

                    // This brief text is gray at the second text size, set 15dp below the medal
                    // area with 15dp side margins.
                    ankoView({ BaseTextView(it) }, theme = 0) {
                        anchorBrief = this
                        hide()
                        singleLine = true
                        gravity = Gravity.CENTER
                        textSizeDimen = R.dimen.second_level_text_size
                        textColorResource = R.color.gray
                    }.lparams(width = wrapContent, height = wrapContent) {
                        gravity = Gravity.CENTER_HORIZONTAL
                        topMargin = dip(15)
                        horizontalMargin = dip(15)
                    }
                }.lparams(width = matchParent, height = wrapContent)
                // This bar is created empty at a fixed 44dp height so callers can add their own
                // buttons to it.
                anchorDialogBottom = linearLayout {}.lparams(width = matchParent, height = dip(44))
            }.lparams(width = dip(290), height = wrapContent).applyRecursively(TextViewStyler)
        }
    }
}
