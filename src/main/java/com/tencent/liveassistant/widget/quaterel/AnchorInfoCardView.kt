/*
 * Builds, in code with Anko, a card showing the anchor's nickname, a level-progress row and an
 * upgrade-tip line, then fills it from an AnchorInfoDialogData. The level-progress row holds the
 * current medal, an experience bar with overlaid text, the next medal and a help icon. Each of the
 * three constructors builds the same view tree and stores the child views in lateinit fields that
 * setInfoData later writes to. The progress row and the upgrade tip start hidden. setInfoData
 * decides their visibility on every call from the data, so the same card can be refilled for
 * another anchor by calling it again.
 */
package com.tencent.liveassistant.widget.quaterel

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.liveassistant.R
import com.tencent.liveassistant.webview.BrowserActivity
import com.tencent.liveassistant.webview.WebViewHelper
import com.tencent.jaltalor.component.anchorpk.widget.anchor.AnchorFormatter
import com.tencent.jaltalor.component.anchorpk.widget.anchor.AnchorInfoDialogData
import com.tencent.qgame.component.common.ui.BaseTextView
import com.tencent.qgame.presentation.widget.fresco.binding.DraweeBindingHelper
import com.tencent.qgame.presentation.widget.fresco.drawee.QGameDraweeView
import com.tencent.jaltalor.presentation.widget.hide
import com.tencent.jaltalor.presentation.widget.show
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalProgressBar
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * Extends LinearLayout only as a host: all content sits in the single vertical rootLayout child,
 * whose width is set to match this card.
 */
class AnchorInfoCardView : LinearLayout {

    /**
     * Programmatic constructor. AnkoContext.createDelegate adds the DSL's top-level view to this
     * card instead of returning a detached view, so rootLayout becomes this card's child.
     */
    constructor(context: Context) : super(context) {
        AnkoContext.createDelegate(this).apply {
            rootLayout = verticalLayout {
                anchorNick = ankoView({ BaseTextView(it) }, theme = 0) {
                    singleLine = true

                    gravity = Gravity.CENTER

                    textSizeDimen = R.dimen.first_level_text_size
                    textColorResource = R.color.white

                    // Empty until setInfoData assigns the nickname.
                    text = ""
                }.lparams(wrapContent, wrapContent) {
                    leftMargin = dip(3)
                }

                anchorProgressParent = linearLayout {
                    // Hidden until setInfoData sees at least one non-empty medal URL, so a card
                    // built but never filled shows no bar.
                    hide()

                    // Fixed 36x18 dp box; FIT_CENTER scales the medal to fit inside it without
                    // cropping, keeping its aspect ratio.
                    anchorNowMedal = ankoView({ QGameDraweeView(it) }, theme = 0) {
                        hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
                    }.lparams(dip(36), dip(18)) {
                        gravity = Gravity.CENTER_VERTICAL
                    }

                    // With weight 1 in the horizontal row, this frame takes whatever width the two
                    // fixed-size medals and the 16dp help icon leave. The tip text is layered over
                    // the bar inside it.
                    frameLayout {
                        // 经验条
                        anchorProgressView = horizontalProgressBar {
                            // Only the bar's look is set here. max and progress are assigned in
                            // setInfoData, so until then the bar keeps ProgressBar's defaults.
                            progressDrawable = context.resources.getDrawable(R.drawable.progress_bar)
                        }.lparams(matchParent, dip(10)) {
                            gravity = Gravity.CENTER_VERTICAL
                        }
                        // 进度文案
                        anchorProgressTip = ankoView({ BaseTextView(it) }, theme = 0) {
                            singleLine = true
                            gravity = Gravity.CENTER

                            textSizeDimen = R.dimen.third_level_text_size
                            textColorResource = R.color.black
                        }.lparams(wrapContent, wrapContent) {
                            gravity = Gravity.CENTER_VERTICAL
                            leftMargin = dip(10)
                        }
                    }.lparams(matchParent, dip(18), 1f) {
                        horizontalMargin = dip(5)
                        gravity = Gravity.CENTER_VERTICAL
                    }

                    // Smaller than the current medal. setInfoData can hide it on its own, even
                    // while the rest of the row is shown.
                    anchorUpgradeMedal = ankoView({ QGameDraweeView(it) }, theme = 0) {
                        hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
                    }.lparams(dip(30), dip(16)) {
                        rightMargin = dip(5)
                    }

                    anchorLevelQuestion = imageView {
                        imageResource = R.drawable.icon_gray_question
                    }.lparams(dip(16), dip(16)) {
                        rightMargin = dip(14)
                    }
                    anchorLevelQuestion.setOnClickListener {
                        // The level page's address comes from the app's page config.
                        BrowserActivity.openUrl(context, WebViewHelper.getInstance().getUrl(WebViewHelper.ANCHOR_LEVEL_DETAIL))
                    }
                }.lparams(matchParent, wrapContent)

                anchorUpgradeTip = ankoView({ BaseTextView(it) }, theme = 0) {
                    // Fixed 20dp height. Hidden until setInfoData chooses one of its two text
                    // forms.
                    hide()

                    singleLine = true

                    gravity = Gravity.CENTER

                    textSizeDimen = R.dimen.second_level_text_size
                    textColorResource = R.color.white

                    text = ""
                }.lparams(wrapContent, dip(20)) {
                    leftMargin = dip(3)
                }
            }
        }

        // rootLayout's layout params exist only once the delegate block has attached it to this
        // card, so they are adjusted afterwards: width fills the card and height wraps the rows.
        rootLayout.layoutParams.width = matchParent
        rootLayout.layoutParams.height = wrapContent
    }

    /**
     * Constructor used for XML inflation. Its body repeats the programmatic constructor's tree, so
     * any layout change must be made in all three constructors to keep cards built from code and
     * from XML alike.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        AnkoContext.createDelegate(this).apply {
            rootLayout = verticalLayout {
                anchorNick = ankoView({ BaseTextView(it) }, theme = 0) {
                    singleLine = true

                    gravity = Gravity.CENTER

                    textSizeDimen = R.dimen.first_level_text_size
                    textColorResource = R.color.white

                    text = ""
                }.lparams(wrapContent, wrapContent) {
                    leftMargin = dip(3)
                }

                anchorProgressParent = linearLayout {
                    hide()

                    anchorNowMedal = ankoView({ QGameDraweeView(it) }, theme = 0) {
                        hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
                    }.lparams(dip(36), dip(18)) {
                        gravity = Gravity.CENTER_VERTICAL
                    }

                    frameLayout {
                        // 经验条
                        anchorProgressView = horizontalProgressBar {
                            progressDrawable = context.resources.getDrawable(R.drawable.progress_bar)
                        }.lparams(matchParent, dip(10)) {
                            gravity = Gravity.CENTER_VERTICAL
                        }
                        // 进度文案
                        anchorProgressTip = ankoView({ BaseTextView(it) }, theme = 0) {
                            singleLine = true
                            gravity = Gravity.CENTER

                            textSizeDimen = R.dimen.third_level_text_size
                            textColorResource = R.color.black
                        }.lparams(wrapContent, wrapContent) {
                            gravity = Gravity.CENTER_VERTICAL
                            leftMargin = dip(10)
                        }
                    }.lparams(matchParent, dip(18), 1f) {
                        horizontalMargin = dip(5)
                        gravity = Gravity.CENTER_VERTICAL
                    }

                    anchorUpgradeMedal = ankoView({ QGameDraweeView(it) }, theme = 0) {
                        hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
                    }.lparams(dip(30), dip(16)) {
                        rightMargin = dip(5)
                    }

                    anchorLevelQuestion = imageView {
                        imageResource = R.drawable.icon_gray_question
                    }.lparams(dip(16), dip(16)) {
                        rightMargin = dip(14)
                    }
                    anchorLevelQuestion.setOnClickListener {
                        BrowserActivity.openUrl(context, WebViewHelper.getInstance().getUrl(WebViewHelper.ANCHOR_LEVEL_DETAIL))
                    }
                }.lparams(matchParent, wrapContent)

                anchorUpgradeTip = ankoView({ BaseTextView(it) }, theme = 0) {
                    hide()

                    singleLine = true

                    gravity = Gravity.CENTER

                    textSizeDimen = R.dimen.second_level_text_size
                    textColorResource = R.color.white

                    text = ""
                }.lparams(wrapContent, dip(20)) {
                    leftMargin = dip(3)
                }
            }
        }

        rootLayout.layoutParams.width = matchParent
        rootLayout.layoutParams.height = wrapContent
    }

    /**
     * Constructor with a style attribute. It builds the same tree again; defStyleAttr reaches only
     * LinearLayout itself, not the child views.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        AnkoContext.createDelegate(this).apply {
            rootLayout = verticalLayout {
                anchorNick = ankoView({ BaseTextView(it) }, theme = 0) {
                    singleLine = true

                    gravity = Gravity.CENTER

                    textSizeDimen = R.dimen.first_level_text_size
                    textColorResource = R.color.white

                    text = ""
                }.lparams(wrapContent, wrapContent) {
                    leftMargin = dip(3)
                }

                anchorProgressParent = linearLayout {
                    hide()

                    anchorNowMedal = ankoView({ QGameDraweeView(it) }, theme = 0) {
                        hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
                    }.lparams(dip(36), dip(18)) {
                        gravity = Gravity.CENTER_VERTICAL
                    }

                    frameLayout {
                        // 经验条
                        anchorProgressView = horizontalProgressBar {
                            progressDrawable = context.resources.getDrawable(R.drawable.progress_bar)
                        }.lparams(matchParent, dip(10)) {
                            gravity = Gravity.CENTER_VERTICAL
                        }
                        // 进度文案
                        anchorProgressTip = ankoView({ BaseTextView(it) }, theme = 0) {
                            singleLine = true
                            gravity = Gravity.CENTER

                            textSizeDimen = R.dimen.third_level_text_size
                            textColorResource = R.color.black
                        }.lparams(wrapContent, wrapContent) {
                            gravity = Gravity.CENTER_VERTICAL
                            leftMargin = dip(10)
                        }
                    }.lparams(matchParent, dip(18), 1f) {
                        horizontalMargin = dip(5)
                        gravity = Gravity.CENTER_VERTICAL
                    }

                    anchorUpgradeMedal = ankoView({ QGameDraweeView(it) }, theme = 0) {
                        hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
                    }.lparams(dip(30), dip(16)) {
                        rightMargin = dip(5)
                    }

                    anchorLevelQuestion = imageView {
                        imageResource = R.drawable.icon_gray_question
                    }.lparams(dip(16), dip(16)) {
                        rightMargin = dip(14)
                    }
                    anchorLevelQuestion.setOnClickListener {
                        BrowserActivity.openUrl(context, WebViewHelper.getInstance().getUrl(WebViewHelper.ANCHOR_LEVEL_DETAIL))
                    }
                }.lparams(matchParent, wrapContent)

                anchorUpgradeTip = ankoView({ BaseTextView(it) }, theme = 0) {
                    hide()

                    singleLine = true

                    gravity = Gravity.CENTER

                    textSizeDimen = R.dimen.second_level_text_size
                    textColorResource = R.color.white

                    text = ""
                }.lparams(wrapContent, dip(20)) {
                    leftMargin = dip(3)
                }
            }
        }

        rootLayout.layoutParams.width = matchParent
        rootLayout.layoutParams.height = wrapContent
    }

    /**
     * Assigned once in each constructor; used only there to set its own layout params.
     */
    private lateinit var rootLayout: ViewGroup

    /**
     * 主播ID
     */
    private var anchorId = 0L

    /**
     * 主播昵称
     */
    lateinit var anchorNick: BaseTextView

    /**
     * 等级进度容器
     */
    private lateinit var anchorProgressParent: ViewGroup

    /**
     * 当前勋章
     */
    private lateinit var anchorNowMedal: SimpleDraweeView

    /**
     * 经验进度条
     */
    private lateinit var anchorProgressView: ProgressBar

    /**
     * 进度文案
     */
    private lateinit var anchorProgressTip: BaseTextView

    /**
     * 升级勋章
     */
    private lateinit var anchorUpgradeMedal: SimpleDraweeView

    /**
     * 等级规则
     */
    private lateinit var anchorLevelQuestion: ImageView


    /**
     * 升级文案
     */
    private lateinit var anchorUpgradeTip: BaseTextView

    /**
     * Binds one anchor's data: the nickname and id on every call, the progress row only when a
     * medal URL exists, and the upgrade tip according to neededExp and expDeadline. Each call sets
     * the visibility of the row and the tip on every path, and of both medals whenever the row is
     * shown. A second call therefore replaces the first call's state rather than adding to it.
     */
    fun setInfoData(dialogData: AnchorInfoDialogData) {

        anchorNick.text = dialogData.anchorNick
        anchorId = dialogData.anchorId

        // One non-empty medal URL is enough to show the row. The bar and its text are then filled
        // even if the other medal is missing.
        if (dialogData.currentMedal.isNotEmpty() || dialogData.upgradeMedal.isNotEmpty()) {
            anchorProgressParent.show()

            // The bar measures experience within the current level, so max is the gap from this
            // level's threshold to the next. Example: currentLevelExp 1000 and upgradeLevelExp
            // 3000 give max 2000. When the level threshold is positive and the next one is not
            // above it, max is set to 100 instead, e.g. with both at 5000.
            anchorProgressView.max = if (dialogData.currentLevelExp > 0 &&
                dialogData.upgradeLevelExp - dialogData.currentLevelExp <= 0) {
                // 当前等级经验为正且升级经验不大于当前等级经验时，进度条按100显示
                100
            } else {
                (dialogData.upgradeLevelExp - dialogData.currentLevelExp).toInt()
            }

            // Progress is the user's experience above this level's threshold, in the same units as
            // max. Continuing the example, currentUserExp 1800 gives 800 of 2000, a 40% bar. A
            // currentUserExp of 900 gives 0 rather than a negative value. In the 5000/5000 case
            // progress is 100 of max 100, a full bar.
            anchorProgressView.progress = when {
                dialogData.currentLevelExp > 0 &&
                        dialogData.upgradeLevelExp - dialogData.currentLevelExp <= 0 -> {
                    // 当前等级经验为正且升级经验不大于当前等级经验，这种等级进度直接显示为100%已满状态
                    100
                }
                dialogData.currentUserExp - dialogData.currentLevelExp <= 0 ->
                    // 用户经验未超过当前等级经验时，直接显示为0
                    0
                else ->
                    (dialogData.currentUserExp - dialogData.currentLevelExp).toInt()
            }

            // The text shows absolute totals, not the in-level numbers the bar uses. In the
            // example, 1800 and 3000 are passed to the format string while the bar shows 800 of
            // 2000.
            anchorProgressTip.text = context.getString(R.string.anchor_dialog_progress_tip,
                dialogData.currentUserExp.toString(), dialogData.upgradeLevelExp.toString())

            // Each medal is shown or hidden independently, so the bar can appear with only one
            // medal beside it.
            if (dialogData.currentMedal.isNotEmpty()) {
                anchorNowMedal.show()
                DraweeBindingHelper.setImageUri(anchorNowMedal, dialogData.currentMedal)
            } else {
                anchorNowMedal.hide()
            }

            // The second part of this condition is the negation of the full-bar case above. The
            // next medal is therefore hidden exactly when the bar is set to 100 of 100, e.g. both
            // thresholds at 5000, even if an upgradeMedal URL is present.
            if (dialogData.upgradeMedal.isNotEmpty() &&
                    (dialogData.currentLevelExp <= 0 ||
                            dialogData.upgradeLevelExp - dialogData.currentLevelExp > 0)) {
                anchorUpgradeMedal.show()
                DraweeBindingHelper.setImageUri(anchorUpgradeMedal, dialogData.upgradeMedal)
            } else {
                anchorUpgradeMedal.hide()
            }
        } else {
            anchorProgressParent.hide()
        }

        // The tip has three outcomes. A negative neededExp shows the completion message with the
        // formatted deadline. A non-negative neededExp with a non-negative deadline shows the
        // remaining amount and the deadline. A non-negative neededExp with a negative deadline
        // hides the tip.
        if (dialogData.neededExp < 0) {
            anchorUpgradeTip.show()

            val upgradeTipComplete = context.getString(R.string.anchor_dialog_upgrade_tip_complete,
                AnchorFormatter.formatDate(dialogData.expDeadline))

            anchorUpgradeTip.text = upgradeTipComplete
        } else if (dialogData.neededExp >= 0 && dialogData.expDeadline >= 0)  {
            anchorUpgradeTip.show()

            val upgradeTipPre = context.getString(R.string.anchor_dialog_upgrade_tip_pre)

            // The tip is assembled in order: the prefix, the formatted count, then the post text
            // with the date.
            val tipBuilder = SpannableStringBuilder(upgradeTipPre)
            tipBuilder.append(AnchorFormatter.formatCount(
                    dialogData.neededExp, context))
            val tipHighLightColor = context.resources.getColor(R.color.white_bg_highlight_txt_color)
            // The span ends at the builder's current length, right after the formatted count. With
            // SPAN_EXCLUSIVE_EXCLUSIVE, text appended later does not extend it, so the date part
            // keeps the view's white text color.
            tipBuilder.setSpan(ForegroundColorSpan(tipHighLightColor),
                    7, tipBuilder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            tipBuilder.append(context.getString(R.string.anchor_dialog_upgrade_tip_post,
                    AnchorFormatter.formatDate(dialogData.expDeadline)))

            // Passing the builder itself, not its string form, keeps the color span on the count.
            anchorUpgradeTip.text = tipBuilder
        } else {
            // Hiding here also clears any tip left visible by an earlier call.
            anchorUpgradeTip.hide()
        }
    }

}
