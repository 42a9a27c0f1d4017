/*
 * Base screen that keeps the user logged in and wires up shared services for subclasses. In
 * onCreate, an optional login check runs first: if the account is not logged in, it opens
 * LoginActivity, finishes this screen and skips the rest of setup. Otherwise it subscribes to
 * account events, where a logout repeats that check and an account change calls the getNickName
 * hook, and to update-result events, which close the update dialog; onDestroy clears both
 * subscriptions. The shake detector listens only between onResume and onPause, and a shake hands
 * this screen to ShakeScreenshotUtils.
 */
package com.tencent.liveassistant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountEvent;
import com.tencent.liveassistant.account.AccountManager;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.util.ActivityStateManager;
import com.tencent.liveassistant.data.VersionUpdateEvent;
import com.tencent.liveassistant.data.VersionUpdateResultEvent;
import com.tencent.liveassistant.shake.ShakeDetector;
import com.tencent.liveassistant.shake.ShakeScreenshotUtils;
import com.tencent.liveassistant.widget.FloatWidgetManager;
import com.tencent.liveassistant.widget.UpdateDownloadDialog;

import app.util.EventBus;
import app.media.LiveLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class BaseActivity extends Activity implements ShakeDetector.OnShakeListener {

    private static final String TAG = "BaseActivity";
    /**
     * whether to log out when a logout event is received
     */
    protected boolean mKickoutIfAccountExpired = true;

    /**
     * Read once, in onCreate after super.onCreate, so a subclass must set it to false before that
     * point to skip the login check.
     */
    protected boolean mCheckAccountOnCreate = true;
    /**
     * Holds both event subscriptions made in onCreate; onDestroy clears it so the callbacks no
     * longer fire into a destroyed screen.
     */
    protected CompositeDisposable mDisposables = new CompositeDisposable();
    protected boolean mInitialized = false;
    /**
     * Set by finish and reset by onCreate; this class only writes it to the logs.
     */
    private boolean mHaveFinish = false;
    /**
     * Created on the first qualifying update event and reused after that, so only one update
     * dialog exists per screen.
     */
    private UpdateDownloadDialog mUpdateDialog;
    private ShakeDetector mShakeDetector;

    /**
     * 账号未登录时跳转登录页并关闭当前页面
     *
     * @param allExit 为false时提示账号已过期
     * @return 是否已退出
     */
    private boolean handleAccountLogout(boolean allExit) {
        boolean loggedout = false;
        AccountManager accountManager = AccountManager.getInstance();
        LiveLog.debug(TAG, "handleAccountLogout, this=" + this + ", login status="
                + accountManager.isLoggedIn());
        if (!accountManager.isLoggedIn()) {
            LiveLog.debug(TAG, "handleAccountLogout, real logout");
            // allExit true means a deliberate exit, so the "account expired" toast is shown only
            // when it is false.
            if (!allExit) {
                Toast.makeText(LiveAssistantApplication.getInstance().getApplicationContext(),
                        R.string.tip_account_expired, Toast.LENGTH_LONG).show();
            }
            loggedout = true;
            // Opens the login screen before finish so the task still has a visible activity.
            getQQAccount();
            finish();
            AssistantReportUtil.flushReportData();
        }
        // True only when the account was not logged in and this screen was finished, which tells
        // onCreate to stop setting up.
        return loggedout;
    }

    /**
     * Empty hook that the account subscription calls on TYPE_ACCOUNT_CHANGED; subclasses override
     * it to refresh account-dependent views.
     */
    protected void getNickName() {

    }

    private void getQQAccount() {
        Intent intent = new Intent(this, LoginActivity.class);
        // With CLEAR_TOP, an existing LoginActivity instance in the task is brought forward and
        // the activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void getAccount() {
        Toast.makeText(LiveAssistantApplication.getInstance(), "摇一摇成功", Toast.LENGTH_SHORT).show();
        ShakeScreenshotUtils.handleShake(this);
    }

    @Override
    public void finish() {
        mHaveFinish = true;
        LiveLog.info(TAG, "finish isFinishing = " + this.isFinishing() + ",mHaveFinish = " +
                mHaveFinish + ",this = " + this);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHaveFinish = false;
        // Created before the login check, so onDestroy can release it even when onCreate returns
        // early.
        mShakeDetector = new ShakeDetector(this);
        // Returning here leaves both subscriptions unregistered, so a screen finished for logout
        // receives no later events.
        if (mCheckAccountOnCreate && handleAccountLogout(false)) {
            LiveLog.error(TAG, "onCreate, account expired, logout");
            return;
        }

        mDisposables
                .add(
                        EventBus.getInstance()
                                .observe(AccountEvent.class)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        new Consumer<AccountEvent>() {
                                            @Override
                                            public void accept(AccountEvent accountEvent) {
                                                String eventName = accountEvent.getType();
                                                LiveLog.debug(TAG, "receive event=" + eventName + ",mKickoutIfAccountExpired = " + mKickoutIfAccountExpired);
                                                // A logout is acted on only when
                                                // mKickoutIfAccountExpired is true; an account
                                                // change is handled either way.
                                                if (AccountEvent.TYPE_LOGOUT.equals(eventName)
                                                        && mKickoutIfAccountExpired) {
                                                    LiveLog.error(TAG, "receive logout event, account expired, logout");
                                                    handleAccountLogout(accountEvent.isAllExit());
                                                } else if (AccountEvent.TYPE_ACCOUNT_CHANGED.equals(eventName)) {
                                                    getNickName();
                                                }

                                            }
                                        }));

        // There is no observeOn here, so dismiss2 runs on whatever thread posts the event.
        mDisposables.add(EventBus.getInstance().observe(VersionUpdateResultEvent.class)
                .subscribe(new Consumer<VersionUpdateResultEvent>() {
                    @Override
                    public void accept(VersionUpdateResultEvent versionUpdateResultEvent) {
                        // close possible downloading dialog
                        if (mUpdateDialog != null) {
                            mUpdateDialog.dismiss2();
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            // clear disposes every subscription but leaves the container usable.
            mDisposables.clear();
        }
        if (mShakeDetector != null) {
            mShakeDetector.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityStateManager.getInstance().onActivityPause(this);
        if (mShakeDetector != null) {
            mShakeDetector.stopListening();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        LiveLog.info(TAG, "onResume isFinishing = "+this.isFinishing() + ",mHaveFinish = " + mHaveFinish + ",this: " +
                this);
        ActivityStateManager.getInstance().onActivityResume(this);
        // Every time any subclass resumes, the floating widget is paused.
        FloatWidgetManager.getInstance().pause();
        if (mShakeDetector != null) {
            mShakeDetector.startListening();
        }
    }

    protected void handleVersionUpdateEvent(VersionUpdateEvent versionUpdateEvent) {
        LiveLog.debug(TAG, "handleVersionUpdateEvent, versionUpdateEvent=", versionUpdateEvent);
        if (versionUpdateEvent == null) {
            LiveLog.error(TAG, "handleVersionUpdateEvent, versionUpdateEvent is null");
            return;
        }
        // Only grayType 1 or 2 shows the dialog; any other value, and a null event, do nothing.
        if (versionUpdateEvent.grayType == 1 ||
                versionUpdateEvent.grayType == 2) {
            if (mUpdateDialog == null) {
                mUpdateDialog = UpdateDownloadDialog.create(this, versionUpdateEvent.downloadUrl,
                        versionUpdateEvent.md5, versionUpdateEvent.grayType,
                        versionUpdateEvent.version, versionUpdateEvent.title,
                        versionUpdateEvent.content);
            } else {
                // On later events the same dialog is refilled with the new event's fields instead
                // of creating a second one.
                mUpdateDialog.setDownloadUrl(versionUpdateEvent.downloadUrl);
                mUpdateDialog.setSavePath(versionUpdateEvent.md5);
                mUpdateDialog.setFileId(versionUpdateEvent.version);
                mUpdateDialog.setTitle(versionUpdateEvent.title);
                mUpdateDialog.setMessage(versionUpdateEvent.content);
            }
            LiveLog.debug(TAG, "handleVersionUpdateEvent, show update dialog");
            mUpdateDialog.show2();
        }
    }
}
