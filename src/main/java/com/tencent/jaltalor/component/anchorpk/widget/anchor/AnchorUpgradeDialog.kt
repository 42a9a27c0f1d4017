/*
 * Shows a full-screen dialog announcing an anchor's new level, which closes itself after five
 * seconds. setAnchorUpgradeData binds the nick, level, medal, face and tips into the view. It
 * returns the dialog so that show can be chained. onCreate starts a timer that dismisses on the
 * main thread, and onStop disposes of it so no dismiss stays pending once the dialog stops.
 */
package com.tencent.jaltalor.component.anchorpk.widget.anchor

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import com.tencent.jaltalor.component.anchorpk.R
import com.tencent.qgame.presentation.widget.fresco.binding.DraweeBindingHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * 主播升级弹框
 */
class AnchorUpgradeDialog(private val activityContext: Context) :
    Dialog(activityContext, R.style.CustomDialog) {

    private val anchorUpgradeView: AnchorUpgradeDialogView = AnchorUpgradeDialogView(activityContext)
    private var autoFinish: Disposable? = null

    init {
        // Makes the dialog window fill the screen in both directions.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(anchorUpgradeView)
    }

    fun setAnchorUpgradeData(dialogData: AnchorUpgradeData): AnchorUpgradeDialog {
        // The close button only dismisses, and the timer is then disposed of in onStop.
        anchorUpgradeView.rightTopBtn.setOnClickListener { dismiss() }
        anchorUpgradeView.anchorNick.text = activityContext.resources.getString(R.string.upgrade_to_new_level, dialogData.anchorNick)
        anchorUpgradeView.anchorLevel.text = dialogData.anchorUpgradeLevel.toString()

        DraweeBindingHelper.setImageUri(anchorUpgradeView.anchorUpgradeMedal, dialogData.anchorUpgradeMedal)
        DraweeBindingHelper.setImageUri(anchorUpgradeView.anchorFace, dialogData.anchorFaceUrl)
        // Non-empty tips are wrapped in curly quotes, and empty tips fall back to a hint string.
        anchorUpgradeView.anchorTips.text = if (dialogData.anchorUpgradeTips.isNotEmpty()) {
            "“${dialogData.anchorUpgradeTips}”"
        } else {
            context.resources.getString(R.string.anchor_upgrade_tips_hint)
        }
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isShowing check skips dismiss if the user already closed the dialog, and timer
        // errors are only logged.
        autoFinish = Observable.timer(5000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<Long> { if (isShowing) { dismiss() } }, DismissErrorHandler)
    }

    override fun onStop() {
        autoFinish?.dispose()
        autoFinish = null
        super.onStop()
    }

    /**
     * Fills the dialog with fixed sample data and shows it at once.
     */
    fun testAnchorUpgradeDialog() {
        setAnchorUpgradeData(AnchorUpgradeData(
            110,
            "test_anchor",
            "http://avatar.example/pghead/sample/140",
            "https://a.msstatic.com/huya/main3/assets/img/room/anchor_level/dim/13_f0355.png",
            72,
            "“保分需26天内获得7.8万经验值保分需26天内获得7.8万经验值保分需26天内获得7.8万经验值保分需26天内获得7.8万经验值”"
        )).show()
    }

    /**
     * Handling errors here keeps them from reaching RxJava's global error handler.
     */
    private object DismissErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Log.e("AnchorUpgradeDialog", "dismiss Error")
        }
    }
}
