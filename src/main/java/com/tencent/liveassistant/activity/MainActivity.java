/*
 * Home screen shown after login. It starts screen live, camera live, local recording and
 * third-party streaming, and opens the anchor's web pages, settings, messages and scanner.
 * onCreate puts one click listener on the entry views, registers two red-dot views and fills the
 * anchor card. It also starts loading the setting and model configs into fields and, when logged
 * in, asks the server whether to show the third-party and task entries. Those fields are read
 * later as intent extras, so they stay null or false until their loads return. While the screen is
 * resumed, a local broadcast receiver keeps the cast bar in step with LiveService.
 */
package com.tencent.liveassistant.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.jaltalor.live.data.model.UserProfile;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.data.ModelConfigInfo;
import com.tencent.liveassistant.data.ModelConfigLoader;
import com.tencent.liveassistant.data.SettingConfig;
import com.tencent.liveassistant.data.SettingConfigLoader;
import com.tencent.liveassistant.databinding.MainActivityBinding;
import com.tencent.liveassistant.network.GetAnchorTaskCompletedTaskCnt;
import com.tencent.liveassistant.reddot.RedDotManager;
import com.tencent.liveassistant.service.LiveService;
import com.tencent.liveassistant.startup.StartupTracer;
import com.tencent.liveassistant.util.SettingUtil;
import com.tencent.liveassistant.webview.BrowserActivity;
import com.tencent.liveassistant.webview.WebViewHelper;

import app.live.request.ThirdPartyLiveInfoRequest;
import app.media.LiveLog;
import app.util.EmptyUtil;
import live.push.machine.LiveManager;

/**
 * 首页：登录后进入，从这里开始手游（录屏）直播、摄像头直播、本地录屏、第三方推流，打开主播的网页、设置、消息和扫一扫。
 * Binding fields by layout id (AnchorPanelBinding): pushButton = btn_start_live, startButton = btn_pc_mirror,
 * shareButton/stopButton = btn_start_live_camera/btn_start_record, closeButton/settingsButton = btn_setting/btn_scan,
 * moreImageButton = my_message, backImageButton = my_helper, secondRedDotView/redDotView = red_dot/my_message_red_dot,
 * chatLayout = container_author_info, logoImage = img_face, anchorInfoCard = anchor_info, footerLayout =
 * my_income_container, bottomLayout = fans_manage_container, tagLayout = live_history_container, infoLayout =
 * authority_manage_container, menuLayout/drawerLayout = btn_zhengce/btn_zhaomu, liveContainer = btn_kaibo,
 * coverImage = btn_have_task, pkLayout = btn_kol, spacerView = txt_kol_divider, rowLayout = main_third_party_root,
 * notifyLayout = cast_screen_container, rechargeButton/loginButton = cast_screen_pause/cast_screen_end,
 * balanceText = cast_screen_title.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "MainActivity";

    private MainActivityBinding binding;
    /**
     * Null until the setting config loader reports success; it is passed as-is, possibly null, in
     * the settings and setting-guide intents.
     */
    private SettingConfig settingConfig;
    /**
     * Null until the model config loader reports; startScreenLive then falls back to
     * SettingUtil.CHECK_TYPE_AUTO for the accessibility check type.
     */
    private ModelConfigInfo modelConfig;
    /**
     * True only when the server reports is_has_tp_ent == 1; stays false when not logged in or when
     * the request fails, and is forwarded to SettingsActivity.
     */
    private boolean hasThirdParty;

    // 配置加载器只弱引用监听者，由首页持有
    private final SettingConfigLoader.ConfigLoadListener settingConfigListener = new SettingConfigLoader.ConfigLoadListener() {
        @Override
        public void onLoaded(SettingConfig config) {
            // Only stored; nothing on screen changes, and the value is read when an entry that
            // needs it is clicked.
            settingConfig = config;
        }

        @Override
        public void onError(String error) {
            // On failure settingConfig keeps its previous value, which is null if no load has
            // succeeded yet.
            LiveLog.info(TAG, "setting config load failed: " + error);
        }
    };

    private final ModelConfigLoader.ConfigLoadListener modelConfigListener = new ModelConfigLoader.ConfigLoadListener() {
        @Override
        public void onLoaded(ModelConfigInfo info) {
            modelConfig = info;
        }

        @Override
        public void onError(String error) {
            LiveLog.info(TAG, "model config load failed: " + error);
        }
    };

    // 首页显示时，直播开始或结束即更新投屏栏
    private final BroadcastReceiver liveStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Under the filter set in onResume, the only other action is ACTION_LIVE_STOPPED,
            // which passes false and hides the bar.
            updateCastBar(LiveService.ACTION_LIVE_STARTED.equals(intent.getAction()));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StartupTracer.traceEnd(StartupTracer.STEP_MAIN_START);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // One listener serves all these views and onClick tells them apart by view id, so a view
        // added here needs a matching case there or its clicks fall to default and do nothing.
        View[] entries = {binding.pushButton, binding.shareButton, binding.stopButton,
                binding.closeButton, binding.moreImageButton, binding.settingsButton, binding.backImageButton,
                binding.chatLayout, binding.footerLayout, binding.bottomLayout, binding.tagLayout, binding.infoLayout,
                binding.menuLayout, binding.drawerLayout, binding.liveContainer, binding.coverImage, binding.pkLayout,
                binding.rowLayout, binding.rechargeButton, binding.loginButton};
        for (View entry : entries) {
            entry.setOnClickListener(this);
        }

        // Path ids tie each dot to a red-dot node: the settings dot, and the system-message dot
        // that is removed when my_message is clicked.
        binding.secondRedDotView.setPathId("ID_MAIN_SETTING");
        binding.redDotView.setPathId("ID_SYS_MESSAGE");
        RedDotManager.getInstance().registerView(binding.secondRedDotView);
        RedDotManager.getInstance().registerView(binding.redDotView);
        // Refreshes the registered views right away so both dots show the manager's current state.
        RedDotManager.getInstance().notifyViews();

        // Without a profile the anchor card is left unchanged; an empty header URL leaves the
        // avatar image untouched.
        UserProfile profile = AccountUtil.getUserProfile();
        if (profile != null) {
            binding.anchorInfoCard.anchorNick.setText(profile.nickName);
            if (!TextUtils.isEmpty(profile.headerUrl)) {
                binding.logoImage.setImageURI(profile.headerUrl);
            }
        }

        // Both results only land in fields through the listeners above, so a click made before
        // they return sees null configs.
        SettingConfigLoader.INSTANCE.loadSettingConfig(settingConfigListener);
        ModelConfigLoader.INSTANCE.loadModelConfig(modelConfigListener);
        // The two server requests run only when logged in; otherwise the third-party row and the
        // task entry keep their layout visibility.
        if (AccountUtil.isLoggedIn()) {
            mDisposables.add(new ThirdPartyLiveInfoRequest().execute().subscribe(rsp -> {
                // Example: is_has_tp_ent of 1 shows the third-party row; 0 or any other value
                // hides it with GONE.
                hasThirdParty = rsp.is_has_tp_ent == 1;
                binding.rowLayout.setVisibility(hasThirdParty ? View.VISIBLE : View.GONE);
            }, error -> LiveLog.warn(TAG, "GetThirdPartyLiveInfo error = " + error)));
            // The task entry (coverImage, btn_have_task) shows only when completed_cnt is above 0;
            // a count of 0 hides it.
            mDisposables.add(new GetAnchorTaskCompletedTaskCnt().execute().subscribe(rsp ->
                    binding.coverImage.setVisibility(rsp.completed_cnt > 0 ? View.VISIBLE : View.GONE),
                    error -> LiveLog.warn(TAG, "GetAnchorTaskCompletedTaskCnt error = " + error)));
        }

        // 未登录时打开的链接（JumpActivity 暂存），登录后进入首页时再跳转
        String jumpUrl = JumpActivity.pendingJumpUrl;
        if (jumpUrl != null && AccountUtil.isLoggedIn()) {
            // Cleared before jumping so the pending link opens only once, even if the home screen
            // is created again.
            JumpActivity.pendingJumpUrl = null;
            JumpActivity.jumpWithDefaults(this, jumpUrl, JumpActivity.REQUEST_CODE_NONE);
        }
        StartupTracer.traceStart(StartupTracer.STEP_MAIN_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so broadcasts update the bar only while the
        // screen is in the foreground.
        IntentFilter filter = new IntentFilter(LiveService.ACTION_LIVE_STARTED);
        filter.addAction(LiveService.ACTION_LIVE_STOPPED);
        LocalBroadcastManager.getInstance(this).registerReceiver(liveStateReceiver, filter);
        // Broadcasts sent while paused were missed, so the bar is rebuilt from LiveService's
        // current state; passing true lets isLiving decide.
        updateCastBar(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(liveStateReceiver);
    }

    /** 录屏直播进行中时显示投屏栏，可暂停或结束；直播结束（living 为 false）时收起。 */
    private void updateCastBar(boolean living) {
        // The bar shows only when all three hold: the caller reports live, LiveService.isLiving is
        // true, and LiveManager does not report mobile live.
        boolean screenLive = living && LiveService.isLiving() && !LiveManager.getInstance().isMobileLive();
        binding.notifyLayout.setVisibility(screenLive ? View.VISIBLE : View.GONE);
        LiveService.LiveParams live = LiveService.getLiveParams();
        // The title shows the live name only while the bar is visible and LiveService has params;
        // otherwise it is cleared.
        binding.balanceText.setText(screenLive && live != null ? live.liveName : "");
        // The label follows the pause state even when the bar is hidden: while isPrivacy is true
        // the button offers resume, otherwise pause.
        binding.rechargeButton.setText(LiveService.isPrivacy() ? R.string.main_cast_resume : R.string.main_cast_pause);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the views registered in onCreate so the manager stops holding and updating
        // them once the screen is gone.
        RedDotManager.getInstance().unregisterView(binding.secondRedDotView);
        RedDotManager.getInstance().unregisterView(binding.redDotView);
    }

    /**
     * 手游直播：需要引导设置时先打开设置引导（来源 1），引导完成后进入直播设置，否则直接进入直播设置。
     */
    private void startScreenLive() {
        int accessibilityCheckType = modelConfig != null ? modelConfig.accessibilityCheckType : SettingUtil.CHECK_TYPE_AUTO;
        Intent intent;
        // Source 1 marks this screen-live entry; the same value goes into the guide intent as
        // KeySettingGuideSource.
        if (SettingUtil.shouldOpenSettingGuide(this, settingConfig, accessibilityCheckType, 1)) {
            intent = new Intent(this, SettingGuideActivity.class);
            intent.putExtra("KeySettingGuideSource", 1);
            intent.putExtra("KeySettingGuideConfig", settingConfig);
            intent.putExtra("KeyAccessibilityCheckType", accessibilityCheckType);
        } else {
            intent = new Intent(this, LiveBroadcastInfoActivity.class);
        }
        // Both targets receive the model config, even when it is still null.
        intent.putExtra("KeyModelConfig", modelConfig);
        UserProfile profile = AccountUtil.getUserProfile();
        // The extra is added only when a profile exists and EmptyUtil.isNullOrNullString returns
        // false for lastGameId; otherwise it is absent.
        if (profile != null && !EmptyUtil.isNullOrNullString(profile.lastGameId)) {
            intent.putExtra("KeyLatestLiveGameId", profile.lastGameId);
        }
        startActivity(intent);
    }

    private void openPage(String urlKey) {
        // urlKey is a key resolved through WebViewHelper.getUrl, not a URL itself.
        BrowserActivity.openUrl(this, WebViewHelper.getInstance().getUrl(urlKey));
    }

    private void openConfig(String weexName) {
        // Opens a page built from WebViewHelper.getWeexConfig instead of from a plain URL.
        BrowserActivity.openConfig(this, WebViewHelper.getInstance().getWeexConfig(weexName));
    }

    @Override
    public void onClick(View v) {
        // Cases match layout ids; the class comment maps binding fields to these ids, e.g.
        // pushButton is btn_start_live.
        switch (v.getId()) {
            case R.id.btn_start_live:
                startScreenLive();
                break;
            case R.id.btn_start_live_camera:
                // Camera live gets the model config directly and skips the setting-guide check
                // that screen live goes through.
                startActivity(new Intent(this, LiveCameraActivity.class).putExtra("KeyModelConfig", modelConfig));
                break;
            case R.id.btn_start_record:
                startActivity(new Intent(this, LocalCaptureInfoActivity.class));
                break;
            case R.id.main_third_party_root:
                startActivity(new Intent(this, LiveThirdPartyActivity.class));
                break;
            case R.id.btn_setting:
                Intent settings = new Intent(this, SettingsActivity.class);
                settings.putExtra("KeySettingGuideConfig", settingConfig);
                settings.putExtra("KeySettingHasThirdParty", hasThirdParty);
                startActivity(settings);
                break;
            case R.id.my_message:
                // The message dot is removed by its path id before messages open.
                RedDotManager.getInstance().removeByPathId("ID_SYS_MESSAGE");
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.btn_scan:
                startActivity(new Intent(this, ScannerActivity.class));
                break;
            case R.id.my_helper:
                openPage(WebViewHelper.WEB_HELPER);
                break;
            case R.id.container_author_info:
                openPage(WebViewHelper.ANCHOR_PROFILE);
                break;
            case R.id.my_income_container:
                openPage(WebViewHelper.MY_INCOME);
                break;
            case R.id.fans_manage_container:
                // 配置的地址中 "(uid)" 换成当前账号的 uid
                BrowserActivity.openUrl(this, WebViewHelper.getInstance().getUrl(WebViewHelper.LIVE_FANS_MANAGE)
                        .replace("(uid)", "" + AccountUtil.getUid()));
                break;
            case R.id.live_history_container:
                openPage(WebViewHelper.LIVE_HISTORY);
                break;
            case R.id.authority_manage_container:
                openPage(WebViewHelper.AUTHORITY_MANAGE);
                break;
            case R.id.btn_zhengce:
                openConfig(WebViewHelper.POLICY_BULLETIN);
                break;
            case R.id.btn_zhaomu:
                openConfig(WebViewHelper.RECRUIT_ACT);
                break;
            case R.id.btn_kaibo:
                // 主播看开播帮助，其他用户看申请主播的指引
                openPage(AccountUtil.isAnchor2() ? WebViewHelper.ANCHOR_HELP_GUID : WebViewHelper.APPLY_ANCHOR_GUID);
                break;
            case R.id.btn_have_task:
                openPage(WebViewHelper.ANCHOR_TASK);
                break;
            case R.id.btn_kol:
                openConfig(WebViewHelper.KOL);
                break;
            case R.id.cast_screen_pause:
                Intent pause = new Intent(this, LiveService.class);
                // The command is chosen from the state before the click: while isPrivacy is true
                // the service is told to resume, otherwise to pause.
                pause.setAction(LiveService.isPrivacy() ? LiveService.ACTION_RESUME_LIVE : LiveService.ACTION_PAUSE_LIVE);
                startService(pause);
                // The label uses the same pre-click state, so it names the next action; after a
                // resume request it offers pause. startService returns before the service acts, so
                // isPrivacy has not changed yet here.
                binding.rechargeButton.setText(LiveService.isPrivacy() ? R.string.main_cast_pause : R.string.main_cast_resume);
                break;
            case R.id.cast_screen_end:
                LiveService.stop(this, true);
                break;
            default:
                break;
        }
    }
}
