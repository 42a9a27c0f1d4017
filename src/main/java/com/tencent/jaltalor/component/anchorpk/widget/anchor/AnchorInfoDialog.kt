/*
 * Builds and shows a full-screen anchor profile card. setDialogInfoData copies an
 * AnchorInfoDialogData into an AnchorInfoDialogView: it shows or hides rows by which fields hold
 * values, sets an experience progress bar, builds a highlighted upgrade tip and lays out a row of
 * equal-width bottom buttons from PkButton entries. It returns the dialog, so a caller can chain
 * show(). Subscriptions that callers add through getDialogSubscription are cleared when the dialog
 * is dismissed.
 */
package com.tencent.jaltalor.component.anchorpk.widget.anchor

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.tencent.jaltalor.component.anchorpk.R
import app.util.DensityUtil
import com.tencent.jaltalor.presentation.widget.dialog.BaseDialog
import com.tencent.qgame.presentation.widget.fresco.binding.DraweeBindingHelper
import com.tencent.qgame.component.anchorpk.widget.anchor.AnchorInfoDialogView
import com.tencent.qgame.component.anchorpk.widget.anchor.PkButton as BottomBtnControl
import com.tencent.qgame.component.anchorpk.widget.anchor.PkButtonFactory as IAnchorBtnControlHelper
import com.tencent.jaltalor.presentation.widget.hide
import com.tencent.jaltalor.presentation.widget.show
import io.reactivex.disposables.CompositeDisposable
import org.jetbrains.anko.textColorResource

/**
 * Uses the CustomDialog style; the content view is created and attached once, and later calls only
 * refill it.
 */
class AnchorInfoDialog(private val activityContext: Context) : BaseDialog(activityContext, R.style.CustomDialog) {

    /**
     * Callers add their Rx subscriptions here. dismiss() clears it, which disposes them and leaves
     * the container usable if the dialog is shown again.
     */
    private var dialogSubscription = CompositeDisposable()

    /**
     * Holds every child view that setDialogInfoData and setBusinessClickAction write to.
     */
    private val anchorCarView: AnchorInfoDialogView = AnchorInfoDialogView(activityContext)

    var anchorBottomControlHelper: IAnchorBtnControlHelper? = null

    private fun testBottomBtnAction() {
        AnchorUpgradeDialog(activityContext).testAnchorUpgradeDialog()
    }

    init {
        // Makes the window fill the screen in both directions before the content view is attached.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(anchorCarView)
    }

    override fun dismiss() {
        // Disposes pending subscriptions first, so their callbacks stop before the dialog goes
        // away.
        dialogSubscription.clear()
        super.dismiss()
    }

    fun getDialogSubscription(): CompositeDisposable {
        return dialogSubscription
    }

    /**
     * Fills the card with fixed sample values and three sample buttons, then shows it.
     */
    fun testAnchorInfoDialog() {
        val dialogInfo = AnchorInfoDialogData(false, 110L,
                "test_anchor",
                "http://avatar.example/head/140",
                "http://badge.example/head/122x36",
                911L,
                "Test Nick",
                true,
                "保分需26天内获得7.8万经验值保分需26天内获得7.8万" +
                        "经验值保分需26天内获得7.8万经验值保分需26天内获得7.8万经验值",
        1000L,
                        "https://a.msstatic.com/huya/main3/assets/img/room/anchor_level/dim/13_f0355.png",
                        "https://a.msstatic.com/huya/main3/assets/img/room/anchor_level/dim/13_f0355.png",
                100L, 1800L, 1600L, 2000L, 890000L, 1572574210)
        // With three buttons, index 0 gets the left rounded corner, index 2 the right one, and
        // index 1 falls into the middle branch.
        setDialogInfoData(dialogInfo, mutableListOf(
                BottomBtnControl("主页", R.color.anchor_card_upgrade_tips, R.color.white, null, this::testBottomBtnAction),
                BottomBtnControl("私信", R.color.anchor_card_upgrade_tips, null, null, null),
                BottomBtnControl("关注",
                        R.color.anchor_card_upgrade_tips,
                        R.color.main_fill_linear_end,
                        R.drawable.anchor_card_close,
                        this::testBottomBtnAction
                )
        )
        ).show()
    }

    /**
     * Only the level question id is handled; any other resId is ignored. A new call replaces the
     * earlier listener.
     */
    fun setBusinessClickAction(resId: Int, action: () -> Unit) {
        when (resId) {
            R.id.anchor_card_dialog_level_question -> {
                anchorCarView.anchorLevelQuestion.setOnClickListener {
                    action.invoke()
                }
            }
        }
    }

    fun setDialogInfoData(dialogData: AnchorInfoDialogData,
                          btnControls: MutableList<BottomBtnControl>?): AnchorInfoDialog {
        anchorCarView.rightTopBtn.setOnClickListener {
            dismiss()
        }
        anchorCarView.anchorNick.text = dialogData.anchorNick
        if (dialogData.anchorCertifiedStatus) {
            anchorCarView.anchorOfficialLabel.show()
            DraweeBindingHelper.setImageUri(anchorCarView.anchorOfficialLabel, "res://com.tencent.jaltalor/" + R.drawable.icon_tencent_certify)
        }
        DraweeBindingHelper.setImageUri(anchorCarView.anchorFace, dialogData.anchorFaceUrl)
        // An empty badge URL leaves the badge view untouched.
        if (dialogData.anchorBadgeUrl.isNotEmpty()) {
            anchorCarView.anchorBadge.show()
            DraweeBindingHelper.setImageUri(anchorCarView.anchorBadge, dialogData.anchorBadgeUrl)
        }
        // Zero fans still shows the row; only a negative count skips it.
        if (dialogData.fansCount >= 0L) {
            anchorCarView.anchorInfoFans.show()
            anchorCarView.anchorInfoFans.text = activityContext.getString(R.string.anchor_dialog_fans_count, AnchorFormatter.formatCount(dialogData.fansCount, activityContext))
        }
        anchorCarView.anchorInfoRoom.text = activityContext.getString(R.string.anchor_dialog_room_id, dialogData.roomId.toString())
        // Assistant mode shows the uid and hides the union row. Otherwise the uid is hidden and
        // the union row appears only for a non-empty society name.
        if (dialogData.assistant) {
            anchorCarView.anchorInfoUid.show()
            anchorCarView.anchorInfoUid.text = activityContext.getString(R.string.anchor_dialog_anchor_uid, dialogData.anchorId.toString())
            anchorCarView.anchorInfoUnion.hide()
        } else {
            anchorCarView.anchorInfoUid.hide()
            if (dialogData.anchorSocietyName.isNotEmpty()) {
                anchorCarView.anchorInfoUnion.apply {
                    show()
                    text = activityContext.getString(R.string.anchor_dialog_union, dialogData.anchorSocietyName)
                }
            }
        }
        // The progress block appears if either medal URL is present.
        if (dialogData.currentMedal.isNotEmpty() || dialogData.upgradeMedal.isNotEmpty()) {
            anchorCarView.anchorProgressParent.show()
            // At the top level (level exp above 0 and upgrade exp not above it), max and progress
            // are both 100, giving a full bar. Otherwise max is the span of the level, e.g. 2000 -
            // 1600 = 400.
            anchorCarView.anchorProgressView.max = if (dialogData.currentLevelExp > 0L && dialogData.upgradeLevelExp - dialogData.currentLevelExp <= 0L) {
                100
            } else {
                (dialogData.upgradeLevelExp - dialogData.currentLevelExp).toInt()
            }
            // Progress is the user's exp above the level start, floored at 0. For example, user
            // 1800 with level 1600 gives 200 of 400, half full.
            anchorCarView.anchorProgressView.progress = if (dialogData.currentLevelExp > 0L && dialogData.upgradeLevelExp - dialogData.currentLevelExp <= 0L) {
                100
            } else {
                if (dialogData.currentUserExp - dialogData.currentLevelExp <= 0L) {
                    0
                } else {
                    (dialogData.currentUserExp - dialogData.currentLevelExp).toInt()
                }
            }
            // Shows the raw user exp and upgrade threshold, without AnchorFormatter.
            anchorCarView.anchorProgressTip.text =
                    activityContext.getString(R.string.anchor_dialog_progress_tip, dialogData.currentUserExp.toString(),
                            dialogData.upgradeLevelExp.toString())
            if (dialogData.currentMedal.isEmpty()) {
                anchorCarView.anchorNowMedal.hide()
            } else DraweeBindingHelper.setImageUri(anchorCarView.anchorNowMedal, dialogData.currentMedal)

            // Uses the same top-level test as the bar, so a full bar never shows a next medal.
            if (dialogData.upgradeMedal.isEmpty() || (dialogData.currentLevelExp > 0L && dialogData.upgradeLevelExp - dialogData.currentLevelExp <= 0L)) {
                anchorCarView.anchorUpgradeMedal.hide()
            } else DraweeBindingHelper.setImageUri(anchorCarView.anchorUpgradeMedal, dialogData.upgradeMedal)
        }
        when {
            // Branches are tested in order. When neededExp is positive and the deadline is
            // negative, neither matches and the tip is left as it was.
            dialogData.neededExp <= 0L -> {
                anchorCarView.anchorUpgradeTip.apply {
                    show()
                    text = this@AnchorInfoDialog.context.getString(R.string.anchor_dialog_upgrade_tip_complete, AnchorFormatter.formatDate(dialogData.expDeadline))
                }
            }
            // The highlight starts at fixed offset 7, so it covers exactly the formatted count
            // only when the prefix string is seven characters long.
            dialogData.neededExp > 0L && dialogData.expDeadline >= 0L -> {
                anchorCarView.anchorUpgradeTip.show()
                val upgradeTipPre = context.getString(R.string.anchor_dialog_upgrade_tip_pre)
                val spannableBuilder = SpannableStringBuilder(upgradeTipPre)
                spannableBuilder.append(AnchorFormatter.formatCount(dialogData.neededExp, context))
                // The span is set before the suffix is appended. SPAN_EXCLUSIVE_EXCLUSIVE keeps
                // the appended text out of the highlight.
                spannableBuilder.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.white_bg_highlight_txt_color)),
                        7, spannableBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableBuilder.append(context.getString(R.string.anchor_dialog_upgrade_tip_post, AnchorFormatter.formatDate(dialogData.expDeadline)))
                anchorCarView.anchorUpgradeTip.text = spannableBuilder
            }
        }
        if (dialogData.anchorBrief.isNotEmpty()) {
            anchorCarView.anchorBrief.show()
            anchorCarView.anchorBrief.text = dialogData.anchorBrief
        }
        // A null or empty list leaves the existing bottom row unchanged. Otherwise old buttons are
        // removed first, so repeated calls do not stack them.
        if (btnControls != null && btnControls.size > 0) {
            //动态绑定底部按钮
            val list = btnControls
            anchorCarView.anchorDialogBottom.removeAllViews()
            for ((index, bottomButton) in list.withIndex()) {
                val dialogBottomBtn = DialogBottomBtn(context)
                dialogBottomBtn.btnContent.text = bottomButton.text
                dialogBottomBtn.setOnClickListener { bottomButton.callback?.invoke() }
                // The optional icon is drawn to the left of the button text.
                bottomButton.iconRes?.let {
                    dialogBottomBtn.btnContent.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, it), null, null, null)
                }
                bottomButton.textColorRes?.let {
                    dialogBottomBtn.btnContent.textColorResource = it
                }
                //背景
                val backgroundDrawable = GradientDrawable()
                // A null background color falls back to white.
                backgroundDrawable.setColor(context.resources.getColor(bottomButton.bgColorRes
                        ?: R.color.white))
                backgroundDrawable.shape = GradientDrawable.RECTANGLE
                // Index 0 is matched first, so a single button takes only the left-corner branch
                // and keeps its right divider. cornerRadii pairs run top-left, top-right,
                // bottom-right, bottom-left, so only bottom corners are rounded by 7dp.
                when (index) {
                    //左边的两个角处理
                    0 -> {
                        dialogBottomBtn.leftDivider.hide()
                        backgroundDrawable.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f,
                                0f, 0f,
                                DensityUtil.dp2px(context, 7f).toFloat(),
                                DensityUtil.dp2px(context, 7f).toFloat())
                    }
                    //右边的俩个角处理
                    btnControls.size - 1 -> {
                        dialogBottomBtn.rightDivider.hide()
                        backgroundDrawable.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f,
                                DensityUtil.dp2px(context, 7f).toFloat(),
                                DensityUtil.dp2px(context, 7f).toFloat(), 0f, 0f)
                    }
                    else -> {
                        // Middle buttons drop their right divider, and index 1 also drops its left
                        // one. With three buttons, the first's right divider and the last's left
                        // divider remain as separators.
                        dialogBottomBtn.rightDivider.hide()
                        if (index == 1) {
                            dialogBottomBtn.leftDivider.hide()
                        }
                    }
                }
                dialogBottomBtn.background = backgroundDrawable
                // Zero width with weight 1 splits the row equally among all buttons.
                val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
                layoutParams.weight = 1f
                dialogBottomBtn.layoutParams = layoutParams
                anchorCarView.anchorDialogBottom.addView(dialogBottomBtn)
            }
        }

        // Returns this so the caller can chain show().
        return this
    }
}
