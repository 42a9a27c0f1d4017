/*
 * Shows the app settings screen and handles each action on it. onCreate inflates the data-binding
 * layout and reads an optional setting-guide config and a third-party flag from the launching
 * intent. It wires both switches to onCheckedChanged and the rows to onClick, and starts server
 * requests whose subscriptions are held in one CompositeDisposable until onDestroy. The location
 * switch runs a chain through LocationHelper, with onRequestPermissionsResult and onActivityResult
 * matching the two request codes. The auto-upload switch sends its new value to the server and is
 * set back if the request fails.
 */
package com.tencent.liveassistant.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.account.QQAccount;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.util.LocationHelper;
import com.tencent.liveassistant.util.SettingUtil;
import com.tencent.liveassistant.data.SettingConfig;
import com.tencent.liveassistant.databinding.SettingBinding;
import com.tencent.liveassistant.network.GetUserVodConfig;
import com.tencent.liveassistant.network.UpdateUserVodConfig;
import com.tencent.liveassistant.reddot.RedDotManager;
import com.tencent.liveassistant.webview.BrowserActivity;
import com.tencent.liveassistant.webview.WebViewHelper;
import com.tencent.liveassistant.wxapi.WXAccount;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetThirdPartyLiveInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorVodConfig.SVodGetUserConfigRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorVodConfig.SVodSetUserConfigRsp;

import account.security.Account;
import app.live.request.ThirdPartyLiveInfoRequest;
import app.live.sdk.push.report.ReportEvent;
import app.media.LiveLog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class SettingsActivity extends TitleBarActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Passed to LocationHelper as the code for the GPS step and matched in onActivityResult. It is
     * also the third argument of checkLocationPermission.
     */
    public static final int LOCATION_ACTIVITY_REQUEST_CODE = 2000;
    /**
     * Passed to checkLocationPermission and matched in onRequestPermissionsResult, where a granted
     * result moves on to the GPS check.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 14;
    private static final String TAG = "SettingsActivity";
    private SettingBinding binding;
    /**
     * Taken from the "KeySettingGuideConfig" extra in onCreate. It is null when the intent lacks
     * it, and it is forwarded unchanged to SettingGuideActivity.
     */
    private SettingConfig settingGuideConfig;
    /**
     * Every subscription made by this screen is added here, so disposing it in onDestroy stops the
     * network callbacks that write to binding.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK, or any other request code, is ignored. Here checkOpenGPS
        // gets false, while the permission path passes true.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == LOCATION_ACTIVITY_REQUEST_CODE) {
                LocationHelper.INSTANCE.checkOpenGPS(this, false, LOCATION_ACTIVITY_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int buttonId = buttonView.getId();

        switch (buttonId) {
            case R.id.sb_auto_upload:
                // This event is reported on every toggle, and then exactly one of the on or off
                // events follows.
                AssistantReportUtil.reportEvent(new ReportEvent("100110409"));
                if (isChecked) {
                    AssistantReportUtil.reportEvent(new ReportEvent("100110410"));
                } else {
                    AssistantReportUtil.reportEvent(new ReportEvent("100110411"));
                }

                // The new value goes to the server at once. Success only logs; failure logs, shows
                // a toast and restores the switch.
                disposables.add(new UpdateUserVodConfig(isChecked).execute().subscribe(new Consumer<SVodSetUserConfigRsp>() {
                    @Override
                    public void accept(SVodSetUserConfigRsp sVodSetUserConfigRsp) {
                        LiveLog.info(TAG, "change success sVodSetUserConfigRsp = " + sVodSetUserConfigRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LiveLog.info(TAG, "change failed throwable = " + throwable);
                        // isChecked is the value from this toggle, captured by the callback.
                        // Turning the switch on and then failing puts it back to off, and
                        // setCheckedNoEvent is used so the revert does not send a second update.
                        binding.switchSecond.setCheckedNoEvent(!isChecked);
                        Toast.makeText(LiveAssistantApplication.getInstance(), "设置失败", Toast.LENGTH_SHORT).show();
                    }
                }));
                break;
            case R.id.location_button:
                // The choice is stored first. Turning it off only stores false; turning it on also
                // starts the permission check, which continues in the two result callbacks.
                LocationHelper.INSTANCE.setUploadLocation(isChecked);
                if (isChecked) {
                    LocationHelper.INSTANCE.checkLocationPermission(this, LOCATION_PERMISSION_REQUEST_CODE, LOCATION_ACTIVITY_REQUEST_CODE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.container_about:
                startActivity(new Intent(SettingsActivity.this, AboutActivity.class));
                AssistantReportUtil.reportEvent(new ReportEvent("100110405"));
                break;
            case R.id.container_feedback:
                BrowserActivity.openUrl(this, WebViewHelper.getInstance().getUrl("feed_back"));
                AssistantReportUtil.reportEvent(new ReportEvent("100110406"));
                break;
            case R.id.container_help:
                BrowserActivity.openUrl(this, WebViewHelper.getInstance().getUrl("common_question"));
                AssistantReportUtil.reportEvent(new ReportEvent("100110407"));
                break;
            case R.id.container_live_setting_guide:
                Intent intent = new Intent(SettingsActivity.this, SettingGuideActivity.class);
                // Source 2 matches the last argument passed to SettingUtil.shouldOpenSettingGuide
                // in onCreate. settingGuideConfig may be null here.
                intent.putExtra("KeySettingGuideSource", 2);
                intent.putExtra("KeySettingGuideConfig", settingGuideConfig);
                startActivity(intent);
                break;
            case R.id.container_logout:
                // The screen finishes before logout. CLEAR_TOP with NEW_TASK closes any activities
                // above an existing LoginActivity in its task.
                finish();
                AccountUtil.logout(true);
                Intent loginIntent = new Intent(SettingsActivity.this, LoginActivity.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(loginIntent);
                break;
            case R.id.container_push:
                AssistantReportUtil.reportEvent(new ReportEvent("210047020019"));
                startActivity(new Intent(this, LiveThirdPartyActivity.class));
                break;
            case R.id.container_signed:
                BrowserActivity.openUrl(this, WebViewHelper.getInstance().getUrl("web_anchor_signed"));
                AssistantReportUtil.reportEvent(new ReportEvent("290047020049"));
                break;
            case R.id.container_debug:
                startActivity(new Intent(this, DebugActivity.class));
                break;
            default:
                // Ids not handled here go to the base class's click handling.
                super.onClick(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //此activity创建时不校验账号是否合法
        mCheckAccountOnCreate = false;
        //账号过期时不踢出此activity
        mKickoutIfAccountExpired = false;
        // Both flags are assigned above so they are already set when the base class's onCreate
        // runs.
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, then made the content view through its root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_setting, null, false);
        setContentView(binding.getRoot());
        setTitle(R.string.setting);

        Intent intent = getIntent();
        if (intent != null) {
            SettingConfig settingConfig = (SettingConfig) intent.getSerializableExtra("KeySettingGuideConfig");
            settingGuideConfig = settingConfig;
            // Row six becomes visible only when a config arrived and shouldOpenSettingGuide agrees
            // for arguments 0 and 2. Otherwise it keeps its layout visibility.
            if (settingConfig != null && SettingUtil.shouldOpenSettingGuide(this, settingConfig, 0, 2)) {
                binding.rowSix.setVisibility(View.VISIBLE);
            }
        }


        // Both switches get their starting values later through setCheckedNoEvent, so setting them
        // up does not enter onCheckedChanged.
        binding.switchSecond.setOnCheckedChangeListener(this);
        binding.switchFirst.setOnCheckedChangeListener(this);

        binding.rowSix.setOnClickListener(this);
        binding.rowTwo.setOnClickListener(this);
        binding.rowFour.setOnClickListener(this);
        binding.rowFive.setOnClickListener(this);
        binding.rowNine.setOnClickListener(this);
        binding.rowSeven.setOnClickListener(this);
        binding.rowEight.setOnClickListener(this);
        binding.rowThree.setOnClickListener(this);

        // The red dot registered here must be unregistered in onDestroy. notifyViews refreshes it
        // right after registration.
        binding.redDot.setPathId("ID_ABOUT");
        RedDotManager.getInstance().registerView(binding.redDot);
        RedDotManager.getInstance().notifyViews();

        // Row three is always hidden, even though a click listener was set on it above.
        binding.rowThree.setVisibility(View.GONE);

        // With no account, row seven is hidden. Otherwise the logout icon matches the account
        // type, and it is hidden for types other than QQ and WeChat.
        Account account = AccountUtil.getAccount();
        if (account != null) {
            ImageView logoutIconView = (ImageView) findViewById(R.id.icon_logout);
            if (account instanceof QQAccount) {
                logoutIconView.setImageResource(R.drawable.icon_qq_login);
                logoutIconView.setVisibility(View.VISIBLE);
            } else if (account instanceof WXAccount) {
                logoutIconView.setImageResource(R.drawable.icon_wechat_login);
                logoutIconView.setVisibility(View.VISIBLE);
            } else {
                logoutIconView.setVisibility(View.GONE);
            }
        } else {
            binding.rowSeven.setVisibility(View.GONE);
        }


        AssistantReportUtil.reportEvent(new ReportEvent("100110403"));

        // Only a logged-in user triggers the two requests. A logged-out user gets rows one and
        // eight hidden instead.
        if (AccountUtil.isLoggedIn()) {
            disposables.add(new GetUserVodConfig().execute().subscribe(new Consumer<SVodGetUserConfigRsp>() {
                @Override
                public void accept(SVodGetUserConfigRsp sVodGetUserConfigRsp) {
                    // The server value seeds the auto-upload switch. On failure the switch keeps
                    // its layout state and only a toast is shown.
                    binding.switchSecond.setCheckedNoEvent(sVodGetUserConfigRsp.is_live2vod_auto_upload);
                    LiveLog.info(TAG, "GetUserVodConfig success sVodGetUserConfigRsp = " + sVodGetUserConfigRsp);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    LiveLog.info(TAG, "GetUserVodConfig failed throwable = " + throwable);
                    Toast.makeText(LiveAssistantApplication.getInstance(), "拉取自动上传视频设置失败", Toast.LENGTH_SHORT).show();
                }
            }));

            // If the caller already passed KeySettingHasThirdParty as true, row eight is shown
            // without a request. Otherwise it is shown only when is_has_tp_ent is 1, and an error
            // leaves its visibility unchanged.
            boolean hasThirdParty = getIntent().getBooleanExtra("KeySettingHasThirdParty", false);
            if (!hasThirdParty) {
                disposables.add(new ThirdPartyLiveInfoRequest().execute().subscribe(new Consumer<SGetThirdPartyLiveInfoRsp>() {
                    @Override
                    public void accept(SGetThirdPartyLiveInfoRsp sGetThirdPartyLiveInfoRsp) {
                        LiveLog.info(TAG, "GetThirdPartyLiveInfo sGetThirdPartyLiveInfoRsp.is_has_tp_ent = " + sGetThirdPartyLiveInfoRsp.is_has_tp_ent);
                        if (sGetThirdPartyLiveInfoRsp.is_has_tp_ent == 1) {
                            binding.rowEight.setVisibility(View.VISIBLE);
                        } else {
                            binding.rowEight.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LiveLog.warn(TAG, "GetThirdPartyLiveInfo error = " + throwable);
                    }
                }));
            } else {
                binding.rowEight.setVisibility(View.VISIBLE);
            }
        } else {
            binding.rowOne.setVisibility(View.GONE);
            binding.rowEight.setVisibility(View.GONE);
            binding.rowEight.setVisibility(View.GONE);
        }

        // The stored location preference seeds the switch without starting the permission chain.
        Boolean useLocation = LocationHelper.INSTANCE.isUploadLocationOn();
        binding.switchFirst.setCheckedNoEvent(useLocation);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the registerView call from onCreate. The null check guards the dispose call
        // only.
        RedDotManager.getInstance().unregisterView(binding.redDot);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as Android gives for an interrupted request, returns with no
        // toast.
        if (grantResults.length <= 0) {
            return;
        }
        // Only the first result is checked. A denial shows the toast for any request code, while a
        // grant acts only for the location code.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(), R.string.permission_grant_fail, Toast.LENGTH_SHORT).show();
        } else {
            switch (requestCode) {
                case LOCATION_PERMISSION_REQUEST_CODE:
                    LocationHelper.INSTANCE.checkOpenGPS(this, true, LOCATION_ACTIVITY_REQUEST_CODE);
                    break;
                default:
                    break;
            }
        }
    }

}
