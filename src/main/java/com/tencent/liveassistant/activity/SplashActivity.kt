/*
 * Splash screen that either moves on to LoginActivity or first asks the user to accept the privacy
 * terms. onCreate finishes at once if the activity was only brought to the front of an existing
 * task. Otherwise it works out how much of a roughly two-second display is left, measured from the
 * application object's creation time. If the license is already accepted, an RxJava timer waits
 * out that remainder, or the next page opens at once when none is left. If not, showPrivacyDialog
 * lets the user agree, which continues to login, or cancel, which exits the app.
 */
package com.tencent.liveassistant.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import app.media.LiveLog
import app.util.NetworkUtils
import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.R
import com.tencent.liveassistant.common.PrivacyHelper
import com.tencent.liveassistant.startup.StartupTracer
import com.tencent.liveassistant.util.DialogUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class SplashActivity : Activity() {
    /**
     * Holds the splash timer so that onDestroy can cancel it before it fires on a destroyed
     * activity.
     */
    private val subscriptions = CompositeDisposable()


    override fun onCreate(savedInstanceState: Bundle?) {
        StartupTracer.traceEnd("onSplashStart")
        window.setBackgroundDrawable(null)

        super.onCreate(savedInstanceState)

        // FLAG_ACTIVITY_BROUGHT_TO_FRONT is set when an existing task is brought forward.
        // Finishing here leaves the screen already on top instead of showing the splash again.
        val flag = (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0
        LiveLog.debug(TAG, "flag = $flag")
        if (flag) {
            finish()
            return
        }

        setContentView(R.layout.activity_splash)


        // 闪屏至少展示约 2 秒，剩余时间到后进入下一页面
        val timeCost = System.currentTimeMillis() - LiveAssistantApplication.getInstance().createTime
        // If 700 ms have passed since the application was created, timeLeft is 1300. If 2500 ms
        // have passed, max clamps it to 0 and the next page opens immediately.
        val timeLeft = Math.max(0L, 2000L - timeCost)
        LiveLog.info(TAG, "onCreate timeCost=$timeCost ,timeLeft=$timeLeft")

        if (PrivacyHelper.isLicenseAcceptedStrict()) {//用户已同意
            if (timeLeft > 0) {//开闪屏
                subscriptions.add(
                    Observable.timer(
                        timeLeft,
                        TimeUnit.MILLISECONDS
                    )
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(Consumer {
                            // isFinishing stops LoginActivity from being opened when the splash is
                            // already closing.
                            if (!isFinishing) {
                                openNextActivity()
                            }
                            LiveLog.info(TAG, "timerProtectLimit")
                        }, Consumer {
                            // The error path also moves on, so a failed timer does not leave the
                            // user stuck on the splash.
                            if (!isFinishing) {
                                openNextActivity()
                            }
                            LiveLog.info(TAG, "timerProtectLimit exception:" + it.message)
                        })
                )
            } else {
                openNextActivity()
            }
        } else {
            showPrivacyDialog()
        }

        StartupTracer.traceStart("onSplashStart")

    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the pending timer, so its callback cannot run after the activity is
        // destroyed.
        subscriptions.clear()
    }

    private fun openNextActivity() {
        startActivity(Intent(this, LoginActivity::class.java))
        // Finishing removes the splash from the back stack, so pressing Back from login does not
        // return here.
        finish()
    }

    private fun showPrivacyDialog() {
        // The dialog body is a spannable with clickable parts, which is why message clicks are
        // enabled. On agree, acceptance is recorded before the next page opens; on cancel, the app
        // exits through NetworkUtils.
        DialogUtil.createTextButtonDialog(
            this,
            getString(R.string.privacy_title),
            PrivacyHelper.buildPrivacySpannable(),
            getString(R.string.privacy_cancel),
            getString(R.string.privacy_agree),
            DialogInterface.OnClickListener { dialog, which ->
                PrivacyHelper.setLicenseAccepted()
                // The startup steps run before LoginActivity starts.
                LiveAssistantApplication.processHelper.runSteps()
                openNextActivity()
            },
            DialogInterface.OnClickListener { dialog, which ->
                NetworkUtils.exitApp(this)
            })
           .setCloseButtonVisibility(8)
           .setMessageClickable(true)
           .show()
    }

    companion object {
        val TAG = "SplashActivity"
    }


}
