/*
 * Runs the About screen. It shows the version label, an update-check row, links to team, privacy
 * and policy pages, and a user-info dialog that opens after repeated logo taps. onCreate binds
 * every clickable view to onClick and registers the version red dot with RedDotManager, and
 * onDestroy unregisters it. Tapping the update row while online starts a version query. Its result
 * either clears the red dot and reports the latest version, or fills and shows the shared download
 * dialog. onResume shows the contract row only while an account is logged in.
 */
package com.tencent.liveassistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.util.AppEnvConstants;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.util.DialogUtil;
import app.util.EmptyUtil;
import app.util.NetworkUtil;
import com.tencent.liveassistant.util.NotificationHelper;
import com.tencent.liveassistant.util.UserInfoProvider;
import com.tencent.liveassistant.data.VersionUpdateInfo;
import com.tencent.liveassistant.network.GetVersionUpdateInfo;
import com.tencent.liveassistant.reddot.RedDotManager;
import com.tencent.liveassistant.reddot.RedDotView;
import com.tencent.liveassistant.webview.BrowserActivity;
import com.tencent.liveassistant.webview.WebViewHelper;
import com.tencent.liveassistant.widget.CustomDialog;
import com.tencent.liveassistant.widget.UpdateDownloadDialog;

import app.media.LiveLog;
import app.media.SystemTimeUtil;

import app.live.sdk.push.report.ReportEvent;

import io.reactivex.functions.Consumer;

public class AboutActivity extends TitleBarActivity implements View.OnClickListener {
    private static final String TAG = "AboutActivity";

    /**
     * The window is measured from the first tap of a series, not between consecutive taps, because
     * lastLogoClickTime only moves when a series restarts.
     */
    private static final long DOUBLE_CLICK_INTERVAL_MS = 500;
    /**
     * Number of taps inside the window needed to open the user-info dialog; the first tap of a
     * series counts as one.
     */
    private static final long CLICK_THRESHOLD = 3;

    private View updateContainer;
    private View teamIntroduceContainer;
    private TextView versionInfoText;
    private RedDotView versionRedDot;
    private TextView updateTipText;

    private ImageView logoImage;

    private View privacyPolicyContainer;
    private View contractContainer;
    private TextView services1Text;
    private TextView services2Text;
    private TextView services3Text;
    private View userPolicyContainer;
    /**
     * Tap count and series start time used only by handleLogoClick.
     */
    private int logoClickCount;
    private long lastLogoClickTime;
    /**
     * Created on the first update result that needs a dialog, then reused and refilled through its
     * setters on later checks.
     */
    private UpdateDownloadDialog updateDialog;
    /**
     * Kept so taps are ignored while a user-info dialog is already showing.
     */
    private CustomDialog userInfoDialog;

    private void bindTitleBarListeners() {
        // Each tap on the update row starts a new request, and the Disposable is kept in
        // mDisposables.
        mDisposables.add(new GetVersionUpdateInfo().execute()
                .subscribe(new Consumer<VersionUpdateInfo>() {
                    @Override
                    public void accept(VersionUpdateInfo versionUpdateInfo) {
                        LiveLog.d(TAG, "get version update info success, versionUpdateInfo=" + versionUpdateInfo);

                        // A null result or a grayVersion of 0 means nothing is offered. The red
                        // dot is cleared, a toast is shown and the tip is set to latest.
                        if (versionUpdateInfo == null || versionUpdateInfo.grayVersion == 0) {
                            LiveLog.e(TAG, "versionUpdateInfo is null, or no update info");
                            RedDotManager.getInstance().removeByPathId("ID_VERSION_UPDATE");
                            Toast.makeText(LiveAssistantApplication.getInstance(),
                                    R.string.latest_version_tips, Toast.LENGTH_SHORT).show();

                            updateTipText.setText(R.string.version_info_latest);

                            return;
                        }
                        // Time comes from SystemTimeUtil.getWnsConnectTime, not
                        // System.currentTimeMillis, and is compared with grayEndTime.
                        long currentTime = SystemTimeUtil.getWnsConnectTime();
                        // Any one of these conditions treats the app as current. Example:
                        // installed 120, grayVersion 121, time before grayEndTime and a download
                        // URL present all fail the test, so an update is offered.
                        if (AppEnvConstants.APP_VERSION_NUMBER >= versionUpdateInfo.grayVersion ||
                                currentTime > versionUpdateInfo.grayEndTime || EmptyUtil.isNullOrNullString(versionUpdateInfo.apkDownloadUrl)) {
                            //不需要更新
                            LiveLog.e(TAG, "info invalid, update version=", versionUpdateInfo.grayVersion,
                                    ", current version=", AppEnvConstants.APP_VERSION_NUMBER,
                                    ", update end time=", versionUpdateInfo.grayEndTime,
                                    ", current time=", currentTime,
                                    ", apk download url=", versionUpdateInfo.apkDownloadUrl);
                            RedDotManager.getInstance().removeByPathId("ID_VERSION_UPDATE");
                            Toast.makeText(LiveAssistantApplication.getInstance(),
                                    R.string.latest_version_tips, Toast.LENGTH_SHORT).show();

                            updateTipText.setText(R.string.version_info_latest);

                            return;
                        }

                        // Reached only when an update applies, so the tip changes before any
                        // dialog is shown.
                        updateTipText.setText(R.string.version_info_should_updated);

                        // Only versionType 0 and 1 open a dialog; any other value just leaves the
                        // updated-needed tip set.
                        if (versionUpdateInfo.versionType == 0) {
                            LiveLog.d(TAG, "gray common update");

                            // An empty or "null" title falls back to the app name, and empty
                            // content falls back to the gray update tip text.
                            String title = EmptyUtil.isNullOrNullString(versionUpdateInfo.title) ?
                                    LiveAssistantApplication.getInstance().getResources().getString(R.string.app_name) :
                                    versionUpdateInfo.title;
                            String content = EmptyUtil.isNullOrNullString(versionUpdateInfo.content)
                                    ? LiveAssistantApplication.getInstance().getResources().getString(R.string.gray_update_tips)
                                    : versionUpdateInfo.content;
                            // On the first result a dialog is created; on later checks the
                            // existing one gets the new URL, MD5, version and texts.
                            if (updateDialog == null) {
                                updateDialog = UpdateDownloadDialog.create(AboutActivity.this, versionUpdateInfo.apkDownloadUrl,
                                        versionUpdateInfo.apkMd5, 2, versionUpdateInfo.grayVersion,
                                        title, content);

                            } else {
                                updateDialog.setDownloadUrl(versionUpdateInfo.apkDownloadUrl);
                                updateDialog.setSavePath(versionUpdateInfo.apkMd5);
                                updateDialog.setFileId(versionUpdateInfo.grayVersion);
                                updateDialog.setTitle(versionUpdateInfo.title);
                                updateDialog.setMessage(versionUpdateInfo.content);
                            }

                            // After the dialog is shown, the version red dot is removed and
                            // notification 100 is cancelled, so both stop signalling the update.
                            updateDialog.show2();

                            RedDotManager.getInstance().removeByPathId("ID_VERSION_UPDATE");
                            NotificationHelper.getInstance().cancel(100);

                        } else if (versionUpdateInfo.versionType == 1) {
                            LiveLog.d(TAG, "official update");

                            // The official branch falls back only for the title; content is passed
                            // as received.
                            String title = EmptyUtil.isNullOrNullString(versionUpdateInfo.title) ?
                                    LiveAssistantApplication.getInstance().getResources().getString(R.string.app_name) :
                                    versionUpdateInfo.title;

                            if (updateDialog == null) {
                                updateDialog = UpdateDownloadDialog.create(AboutActivity.this, versionUpdateInfo.apkDownloadUrl,
                                        versionUpdateInfo.apkMd5, 2, versionUpdateInfo.grayVersion,
                                        title, versionUpdateInfo.content);

                            } else {
                                updateDialog.setDownloadUrl(versionUpdateInfo.apkDownloadUrl);
                                updateDialog.setSavePath(versionUpdateInfo.apkMd5);
                                updateDialog.setFileId(versionUpdateInfo.grayVersion);
                                updateDialog.setTitle(versionUpdateInfo.title);
                                updateDialog.setMessage(versionUpdateInfo.content);
                            }
                            updateDialog.show2();

                            RedDotManager.getInstance().removeByPathId("ID_VERSION_UPDATE");
                            NotificationHelper.getInstance().cancel(100);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Failures are only logged; the tip text and red dot keep their previous
                        // state.
                        LiveLog.w(TAG, "check version update failed, exception=", throwable);
                    }
                }));
    }

    // Repeated quick taps on the logo show a dialog with the user info
    private void handleLogoClick() {
        // Trace: taps at 0, 200 and 400 ms give counts 1, 2 and 3, so the dialog opens on the
        // third. A tap at 600 ms is outside the window, so the count resets to 1 and a new series
        // starts at 600.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastLogoClickTime <= DOUBLE_CLICK_INTERVAL_MS) {
            // Taps while the dialog is showing neither count nor reopen it.
            if ((userInfoDialog == null) || (!userInfoDialog.isShowing())) {
                // Once the count reaches the threshold, every further tap inside the same window
                // builds and shows a new dialog after the previous one is closed.
                if (++logoClickCount >= CLICK_THRESHOLD) {
                    userInfoDialog = DialogUtil.createMessageDialog(this, "用户信息", UserInfoProvider.getUserInfo());
                    userInfoDialog.show();
                }
            }

        } else {
            logoClickCount = 1;
            lastLogoClickTime = currentTime;
        }
    }

    @Override
    public void onClick(View v) {
        // Each row reports its event first where it has one, then navigates.
        switch (v.getId()) {
            case R.id.container_update:
                ReportEvent reportEvent = new ReportEvent("100110501");
                AssistantReportUtil.reportEvent(reportEvent);
                // A network type of 0 is treated as no connection, and no request is made.
                if (NetworkUtil.getNetworkType(this) == 0) {
                    Toast.makeText(getApplicationContext(), R.string.err_no_connection, Toast.LENGTH_SHORT).show();
                } else {
                    bindTitleBarListeners();
                }
                break;

            case R.id.logo_img:
                handleLogoClick();
                break;

            case R.id.container_team_introduce:
                reportEvent = new ReportEvent("100110502");
                AssistantReportUtil.reportEvent(reportEvent);
                Intent introduceIntent = new Intent(this, TeamIntroductionActivity.class);
                startActivity(introduceIntent);
                break;

            case R.id.container_privacy_policy:
                reportEvent = new ReportEvent("100110503");
                AssistantReportUtil.reportEvent(reportEvent);
                Intent privacyIntent = new Intent(this, PrivacySettingActivity.class);
                startActivity(privacyIntent);
                break;

            case R.id.txt_services1:
                reportEvent = new ReportEvent("100110504");
                AssistantReportUtil.reportEvent(reportEvent);
                BrowserActivity.openUrl(this, WebViewHelper.getInstance().getUrl("software_license"));
                break;

            case R.id.txt_services2:
                BrowserActivity.openUrl(this, "https://m.portal.example/race-tab/infor?newsId=87171&nodownload=1&jumpapp=0");
                break;

            case R.id.txt_services3:
                BrowserActivity.openUrl(this, "https://privacy.portal.example/privacy-children.htm");
                break;

            case R.id.container_contract_layout:
                BrowserActivity.openUrl(this, WebViewHelper.getInstance().getUrl("anchor_contract"));
                break;

            case R.id.container_user_policy:
                BrowserActivity.openUrl(this, WebViewHelper.getInstance().getUrl("user_policy"));
                break;

            default:
                // Ids not handled here go to TitleBarActivity.onClick.
                super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both flags are cleared before super.onCreate, so they are already set when the base
        // class's onCreate runs.
        mCheckAccountOnCreate = false;
        mKickoutIfAccountExpired = false;

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        setTitle(R.string.title_about_us);

        updateContainer = findViewById(R.id.container_update);
        teamIntroduceContainer = findViewById(R.id.container_team_introduce);
        versionInfoText = (TextView) findViewById(R.id.txt_version_info);
        updateTipText = (TextView) findViewById(R.id.txt_update_tip);
        versionRedDot = (RedDotView) findViewById(R.id.version_update_red_dot);
        logoImage = (ImageView) findViewById(R.id.logo_img);
        privacyPolicyContainer = findViewById(R.id.container_privacy_policy);
        contractContainer = findViewById(R.id.container_contract_layout);
        services1Text = (TextView) findViewById(R.id.txt_services1);
        services2Text = (TextView) findViewById(R.id.txt_services2);
        services3Text = (TextView) findViewById(R.id.txt_services3);
        userPolicyContainer = findViewById(R.id.container_user_policy);

        // All clickable views share this activity as listener and are told apart by id in onClick.
        updateContainer.setOnClickListener(this);
        teamIntroduceContainer.setOnClickListener(this);
        logoImage.setOnClickListener(this);
        privacyPolicyContainer.setOnClickListener(this);
        contractContainer.setOnClickListener(this);
        services1Text.setOnClickListener(this);
        services2Text.setOnClickListener(this);
        services3Text.setOnClickListener(this);
        userPolicyContainer.setOnClickListener(this);

        versionInfoText = (TextView) findViewById(R.id.txt_version_info);
        String versionName = AppEnvConstants.APP_VERSION_NAME;
        // The label is built from APP_VERSION_NAME, while update checks compare
        // APP_VERSION_NUMBER.
        versionInfoText.setText("版本v" + versionName);

        // The dot uses the same path id that the update handler removes, so a finished check hides
        // it. notifyViews refreshes it so its visibility can be read just below.
        versionRedDot.setPathId("ID_VERSION_UPDATE");
        RedDotManager.getInstance().registerView(versionRedDot);
        RedDotManager.getInstance().notifyViews();

        // The initial tip mirrors the red dot's visibility until a check replaces it.
        if (versionRedDot.getVisibility() == View.VISIBLE) {
            updateTipText.setText(R.string.version_info_should_updated);

        } else {
            updateTipText.setText(R.string.version_info_latest);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with registerView in onCreate, so RedDotManager no longer holds this activity's
        // view.
        RedDotManager.getInstance().unregisterView(versionRedDot);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so logging in or out on another screen updates the row on
        // return.
        contractContainer.setVisibility(AccountUtil.isLoggedIn() ? View.VISIBLE : View.GONE);
    }
}
