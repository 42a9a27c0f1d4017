/*
 * Hosts a debug screen whose rows open cached action sheets or other screens, persisting choices
 * such as audio echo cancellation, audio API, live connection type, environment and bitrate
 * strategy through SpUtil and PushPrefs. Each sheet is built once on first tap, checks the item
 * matching the stored value at that moment, and on a click maps the sheet position to a stored
 * code and refreshes the matching value label. Camera-gated rows request permission first; a grant
 * continues in onRequestPermissionsResult, which starts the scanner, and the scan result returns
 * through onActivityResult to open a bundle or a URL. Another sheet fabricates push messages and a
 * notification for testing.
 */
package com.tencent.liveassistant.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.data.PushMessage;
import com.tencent.liveassistant.databinding.ActivityDebugBinding;
import com.tencent.liveassistant.helper.push.PushMessageUtil;
import com.tencent.liveassistant.push.PushMessageDispatcher;
import app.util.EmptyUtil;
import com.tencent.liveassistant.util.SpUtil;
import com.tencent.liveassistant.webview.BrowserActivity;
import com.tencent.liveassistant.webview.WebViewHelper;
import com.tencent.liveassistant.widget.ActionSheet;
import com.tencent.qgame.component.common.ui.BaseTextView;

import app.media.LiveLog;
import app.media.PushPrefs;
import app.media.SystemTimeUtil;

import io.reactivex.disposables.CompositeDisposable;

public class DebugActivity extends TitleBarActivity {
    private static final String TAG = "DebugActivity";
    /**
     * Request codes passed to the scanner; onActivityResult accepts only these two and uses them
     * to choose between opening a bundle and opening a URL.
     */
    public static final int REQUEST_SCAN_WEEX = 1000;
    public static final int REQUEST_SCAN_WEB = 1001;
    /**
     * Permission request codes, kept apart from the scan request codes; onRequestPermissionsResult
     * maps each one back to the scan request it stands for.
     */
    private static final int PERMISSION_REQUEST_WEEX = 1;
    private static final int PERMISSION_REQUEST_WEB = 2;
    /**
     * Sheets are created lazily and reused, so their checked items show the stored value read when
     * each sheet was first built.
     */
    private ActionSheet envSwitchMenu;
    private ActionSheet connectMenu;
    private ActionSheet audioApiMenu;
    private ActionSheet audioAecMenu;
    private ActionSheet strategyMenu;
    private ActionSheet createTestDataMenu;
    private ActivityDebugBinding binding;

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Mirrors the stored fast-environment flag read in onCreate; only used to pick the on or off
     * label.
     */
    private boolean fastEnvEnabled = false;

    /**
     * Lets the user pick the echo cancellation mode stored under KEY_AUDIO_AEC in the debug
     * preferences, where -1 means default, 1 system and 2 WebRTC.
     */
    private void showAudioAecMenu() {
        if(audioAecMenu == null) {
            audioAecMenu = ActionSheet.create(this);
            // -1 is the fallback when nothing is stored yet, so a fresh install checks the default
            // item.
            int aec = SpUtil.getInt("sp_name_debug", "KEY_AUDIO_AEC", -1);
            audioAecMenu.addItem("默认", aec == -1);
            audioAecMenu.addItem("系统AEC", aec == 1);
            audioAecMenu.addItem("WEBRTC AEC", aec == 2);

            audioAecMenu.setCancelButton(R.string.cancel);
            audioAecMenu.setCanceledOnTouchOutside(true);

            audioAecMenu.setItemListener(new ActionSheet.ActionSheetItemListener() {
                @Override
                public void onItemClick(View view, int which) {
                    int aec = -1;
                    // Sheet positions map to stored codes: position 0 gives -1, 1 gives 1 and 2
                    // gives 2; anything else falls back to -1.
                    switch (which){
                        case 0:
                            aec = -1;
                            break;
                        case 1:
                            aec = 1;
                            break;
                        case 2:
                            aec = 2;
                            break;
                        default:
                            aec = -1;
                            break;
                    }
                    // The label is refreshed before the value is written, so the screen shows the
                    // choice even before the preference is saved.
                    updateAecText(aec);
                    SpUtil.putInt("sp_name_debug", "KEY_AUDIO_AEC", aec);
                    if (audioAecMenu != null && audioAecMenu.isShowing()) {
                        audioAecMenu.dismiss();
                    }
                }
            });
        }

        // show() is wrapped because showing the sheet can throw, for example while the activity is
        // going away; the failure is only logged.
        try {
            audioAecMenu.show();
        } catch (Exception e){
            LiveLog.warn(TAG, "showConnectMenu failed, error=", e);
        }
    }

    /**
     * Same pattern as the echo cancellation sheet, but for the audio API stored under
     * KEY_AUDIO_API, where -1 is default, 0 the first API and 1 the second.
     */
    private void showAudioApiMenu() {
        if(audioApiMenu == null) {
            audioApiMenu = ActionSheet.create(this);
            int api = SpUtil.getInt("sp_name_debug", "KEY_AUDIO_API", -1);
            audioApiMenu.addItem("默认", api == -1);
            audioApiMenu.addItem("AAUDIO API", api == 0);
            audioApiMenu.addItem("OPENSLES API", api == 1);

            audioApiMenu.setCancelButton(R.string.cancel);
            audioApiMenu.setCanceledOnTouchOutside(true);

            audioApiMenu.setItemListener(new ActionSheet.ActionSheetItemListener() {
                @Override
                public void onItemClick(View view, int which) {
                    int api = -1;
                    // Positions are shifted by one: position 0 stores -1, position 1 stores 0 and
                    // position 2 stores 1, so a tap on the second item saves 0.
                    switch (which){
                        case 0:
                            api = -1;
                            break;
                        case 1:
                            api = 0;
                            break;
                        case 2:
                            api = 1;
                            break;
                        default:
                            api = -1;
                            break;
                    }
                    updateAudioApiText(api);
                    SpUtil.putInt("sp_name_debug", "KEY_AUDIO_API", api);
                    if (audioApiMenu != null && audioApiMenu.isShowing()) {
                        audioApiMenu.dismiss();
                    }
                }
            });
        }

        try {
            audioApiMenu.show();
        } catch (Exception e){
            LiveLog.warn(TAG, "showConnectMenu failed, error=", e);
        }
    }

    /**
     * Chooses the live connection type stored through PushPrefs: -1 for none, 1 for RTMP, 2 for
     * QUIC.
     */
    private void showConnectMenu() {
        if(connectMenu == null) {
            connectMenu = ActionSheet.create(this);
            int connect = PushPrefs.getLiveConnect(getApplicationContext());
            connectMenu.addItem("无", connect == -1);
            connectMenu.addItem("RTMP", connect == 1);
            connectMenu.addItem("QUIC", connect == 2);

            connectMenu.setCancelButton(R.string.cancel);
            connectMenu.setCanceledOnTouchOutside(true);

            connectMenu.setItemListener(new ActionSheet.ActionSheetItemListener() {
                @Override
                public void onItemClick(View view, int which) {
                    int connect = -1;
                    // The label is also set here, and updateConnectText below writes the same text
                    // from the resulting code.
                    switch (which){
                        case 0:
                            binding.valueText3.setText("无");
                            connect = -1;
                            break;
                        case 1:
                            binding.valueText3.setText("RTMP");
                            connect = 1;
                            break;
                        case 2:
                            binding.valueText3.setText("QUIC");
                            connect = 2;
                            break;
                        default:
                            connect = -1;
                            break;
                    }
                    updateConnectText(connect);
                    // Uses the application context so the preference write does not depend on this
                    // activity.
                    PushPrefs.setLiveConnect(getApplicationContext(), connect);
                    if (connectMenu != null && connectMenu.isShowing()) {
                        connectMenu.dismiss();
                    }
                }
            });
        }

        try {
            connectMenu.show();
        } catch (Exception e){
            LiveLog.warn(TAG, "showConnectMenu failed, error=", e);
        }
    }

    /**
     * Builds a sheet of test actions: inject reminder pushes, toggle a forced playback address,
     * dispatch notification-bar pushes with and without a target, and post a notification with a
     * custom view.
     */
    private void showCreateTestDataMenu() {
        if(createTestDataMenu == null) {
            // The toggle item's label reflects the stored forced address at build time; the click
            // handler below rewrites that label when it flips the value.
            final String hint = EmptyUtil.isNullOrNullString(SpUtil.getString("sp_name_debug", "key_for_local_test_force_test_ip", "")) ?
                    "当前播放使用正常地址" : "当前播放强制使用203.0.113.67";

            createTestDataMenu = ActionSheet.create(this);
            createTestDataMenu.addItem("创建5条强提醒消息", false);
            createTestDataMenu.addItem(hint, false);
            createTestDataMenu.addItem("创建1条通知栏消息（正常）", false);
            createTestDataMenu.addItem("创建1条通知栏消息（无地址）", false);
            createTestDataMenu.addItem("创建1条Remote通知栏消息", false);

            createTestDataMenu.setCancelButton(R.string.cancel);
            createTestDataMenu.setCanceledOnTouchOutside(true);

            // Cases use sheet positions in the order the items were added above.
            createTestDataMenu.setItemListener((view, which) -> {
                switch (which){
                    case 0:
                        // IDs start at the connect time times 100 and add the loop index, so a
                        // time of 1700 gives messages 170000 to 170004, distinct within one batch.
                        long msgID = SystemTimeUtil.getWnsConnectTime()*100;
                        long uid = AccountUtil.getUid();
                        for(int i = 0; i < 5; i++) {
                            PushMessage pushMessage = new PushMessage();
                            pushMessage.msgId = "" + (msgID + i);
                            pushMessage.strong_hint = 1;
                            pushMessage.title = "标题" + (msgID + i);
                            // Even indices get long content and odd ones short, so the batch of
                            // five mixes three long and two short messages.
                            if(i%2 == 0) {
                                pushMessage.content = (msgID + i) + " 长-测试内容测试内容-测试内容测试内容-测试内容测试内容-测试内容测试内容-测试内容测试内容-测试内容测试内容";
                            } else {
                                pushMessage.content = (msgID + i) + " 短测试";
                            }
                            pushMessage.uid = uid;
                            // Type 8 messages go straight to PushMessageUtil, while the
                            // notification-bar cases below use type 10 through a new dispatcher.
                            pushMessage.type = 8;
                            pushMessage.target =  "qgameapi://browser?url=https://www.test-portal.example/?test=" + (msgID + i);
                            pushMessage.timeStamp = SystemTimeUtil.getWnsConnectTime();
                            PushMessageUtil.INSTANCE.processMessage(pushMessage);
                        }
                        break;
                    case 1:
                        // Toggles the forced address: an empty or null-like value stores the fixed
                        // test address, any other value clears it back to empty.
                        String currentIp = SpUtil.getString("sp_name_debug", "key_for_local_test_force_test_ip", "");
                        if(EmptyUtil.isNullOrNullString(currentIp)) {
                            SpUtil.putString("sp_name_debug", "key_for_local_test_force_test_ip", "203.0.113.67");
                            ((BaseTextView)view.findViewById(R.id.action_sheet_button)).setText( "当前播放强制使用203.0.113.67");
                        } else {
                            SpUtil.putString("sp_name_debug", "key_for_local_test_force_test_ip", "");
                            ((BaseTextView)view.findViewById(R.id.action_sheet_button)).setText( "当前播放使用正常地址");
                        }
                        break;
                    case 2:
                        // msgID and uid were declared in case 0 but share the switch block's
                        // scope, so this case only assigns them again.
                        msgID = SystemTimeUtil.getWnsConnectTime()*100;
                        uid = AccountUtil.getUid();
                        // The loop runs once and i is always 0, so only the long content branch is
                        // taken.
                        for(int i = 0; i < 1; i++) {
                            PushMessage pushMessage = new PushMessage();
                            pushMessage.msgId = "" + (msgID + i);
                            pushMessage.strong_hint = 1;
                            pushMessage.title = "标题" + (msgID + i);
                            if(i%2 == 0) {
                                pushMessage.content = (msgID + i) + " 长-测试内容测试内容-测试内容测试内容-测试内容测试内容-测试内容测试内容-测试内容测试内容-测试内容测试内容";
                            } else {
                                pushMessage.content = (msgID + i) + " 短测试";
                            }
                            pushMessage.uid = uid;
                            pushMessage.type = 10;
                            pushMessage.target =  "qgameapi://browser?url=https://www.test-portal.example/?test=" + (msgID + i);
                            pushMessage.timeStamp = SystemTimeUtil.getWnsConnectTime();
                            new PushMessageDispatcher().dispatchToHandlers(pushMessage);
                        }
                        break;
                    case 3:
                        msgID = SystemTimeUtil.getWnsConnectTime()*100;
                        uid = AccountUtil.getUid();
                        for(int i = 0; i < 1; i++) {
                            PushMessage pushMessage = new PushMessage();
                            pushMessage.msgId = "" + (msgID + i);
                            pushMessage.strong_hint = 1;
                            pushMessage.title = "标题" + (msgID + i);
                            pushMessage.content = (msgID + i) + " 无地址 长-测试内容测试内容-测试内容测试内容-测试内容测试内容-测试内容测试内容-测试内容测试内容-测试内容测试内容";
                            pushMessage.uid = uid;
                            pushMessage.type = 10;
                            // An empty target is the only difference from case 2 besides the
                            // content, to see how a push without a link is handled.
                            pushMessage.target =  "";
                            pushMessage.timeStamp = SystemTimeUtil.getWnsConnectTime();
                            new PushMessageDispatcher().dispatchToHandlers(pushMessage);
                        }
                        break;
                    case 4:

                        ((NotificationManager)getApplicationContext().getSystemService(NOTIFICATION_SERVICE)).notify(1, buildNotification(true, "channel_id_hight", "通道 liveassistant_local_channel_id", "配置了Remote view", true));
                        break;
                    default:
                        break;
                }
            });
        }

        try {
            createTestDataMenu.show();
        } catch (Exception e){
            LiveLog.warn(TAG, "showEnvSwitchMenu failed, error=", e);
        }
    }

    /**
     * Switches the app environment; positions 0, 1 and 2 select environments 1, 0 and 2, matching
     * the checked state read from getEnvironment.
     */
    private void showEnvSwitchMenu() {
        if(envSwitchMenu == null) {
            envSwitchMenu = ActionSheet.create(this);
            int env = LiveAssistantApplication.getInstance().getEnvironment();
            envSwitchMenu.addItem(R.string.env_debug, env == 1);
            envSwitchMenu.addItem(R.string.env_release, env == 0);
            envSwitchMenu.addItem(R.string.env_dev, env == 2);

            envSwitchMenu.setCancelButton(R.string.cancel);
            envSwitchMenu.setCanceledOnTouchOutside(true);

            envSwitchMenu.setItemListener(new ActionSheet.ActionSheetItemListener() {
                @Override
                public void onItemClick(View view, int which) {
                    int newEnv = -1;
                    boolean newAutoTest = false;
                    // Every branch except position 1 turns the fast-environment flag on; picking
                    // position 1 stores false.
                    switch (which){
                        case 0:
                            newEnv = 1;
                            newAutoTest = true;
                            break;
                        case 1:
                            newEnv = 0;
                            break;
                        case 2:
                            newEnv = 2;
                            newAutoTest = true;
                            break;
                        default:
                            newAutoTest = true;
                            break;
                    }
                    // The flag is written before finishing so it is in place the next time this
                    // screen reads it in onCreate.
                    SpUtil.putBoolean("sp_name_for_debug", "key_debug_fastenv_open", newAutoTest);
                    if (envSwitchMenu != null && envSwitchMenu.isShowing()) {
                        envSwitchMenu.dismiss();
                    }

                    // 跳新登
                    if (!AccountUtil.isLoggedIn()) {
                        // go to login
                        Intent intent = new Intent(DebugActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    // finish() runs before setEnvironment, so the environment change happens after
                    // this screen has begun closing.
                    finish();

                    // -1 only survives the default branch, in which case the environment is left
                    // as it was.
                    if(newEnv != -1) {
                        LiveAssistantApplication.getInstance().setEnvironment(newEnv);
                    }

                }
            });
        }

        try {
            envSwitchMenu.show();
        } catch (Exception e){
            LiveLog.warn(TAG, "showEnvSwitchMenu failed, error=", e);
        }
    }

    /**
     * Selects the bitrate and resolution adjust strategy stored in PushPrefs; positions 0 to 4 map
     * to codes 1, 0, 3, 2 and -1.
     */
    private void showStrategyMenu() {
        if(strategyMenu == null) {
            strategyMenu = ActionSheet.create(this);
            int strategy = PushPrefs.getAdjustStrategy(this);
            strategyMenu.addItem(R.string.strategy_realtime_adjust_resolution_bitrate, strategy == 1);
            strategyMenu.addItem(R.string.strategy_realtime_adjust_bitrate, strategy == 0);
            strategyMenu.addItem(R.string.strategy_adjust_resolution_bitrate_once, strategy == 3);
            strategyMenu.addItem(R.string.strategy_adjust_bitrate_once, strategy == 2);
            strategyMenu.addItem(R.string.strategy_adjust_none, strategy == -1);

            strategyMenu.setCancelButton(R.string.cancel);
            strategyMenu.setCanceledOnTouchOutside(true);

            strategyMenu.setItemListener(new ActionSheet.ActionSheetItemListener() {
                @Override
                public void onItemClick(View view, int which) {
                    // strategy is the value captured when the sheet was built, so both the start
                    // value and the comparison below use that snapshot rather than the current
                    // preference.
                    int newStrategy = strategy;
                    switch (which){
                        case 0:
                            newStrategy = 1;
                            break;
                        case 1:
                            newStrategy = 0;
                            break;
                        case 2:
                            newStrategy = 3;
                            break;
                        case 3:
                            newStrategy = 2;
                            break;
                        case 4:
                            newStrategy = -1;
                            break;
                        default:
                            break;
                    }

                    if(strategyMenu != null && strategyMenu.isShowing()){
                        strategyMenu.dismiss();
                    }

                    // Writes and toasts only when the choice differs from the snapshot: with a
                    // stored 0, tapping position 1 yields 0 and does nothing, while position 0
                    // yields 1 and saves it.
                    if(newStrategy != strategy) {
                        PushPrefs.setAdjustStrategy(DebugActivity.this, newStrategy);
                        Toast.makeText(getApplicationContext(),"设置自适应策略成功", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        try {
            strategyMenu.show();
        } catch (Exception e){
            LiveLog.warn(TAG, "showEnvSwitchMenu failed, error=", e);
        }
    }

    /**
     * Shows 开 when the flag is on and 关 otherwise.
     */
    private void updateFastEnvText() {
        binding.valueText5.setText(fastEnvEnabled ? "开":"关");
    }

    /**
     * The request code travels through the scanner and comes back in onActivityResult to decide
     * how the result is opened.
     */
    private void startScanActivity(int requestCode) {
        Intent scanIntent = new Intent(this, ScannerActivity.class);
        startActivityForResult(scanIntent, requestCode);
    }


    /**
     * Codes other than -1, 1 and 2 match no case and leave the label unchanged.
     */
    private void updateAecText(int aec) {
        switch (aec){
            case -1:
                binding.valueText1.setText("默认");
                break;
            case 1:
                binding.valueText1.setText("系统AEC");
                break;
            case 2:
                binding.valueText1.setText("WEBRTC AEC");
                break;
        }
    }

    /**
     * Only -1, 0 and 1 change the label; other codes leave the previous text.
     */
    private void updateAudioApiText(int api) {
        switch (api){
            case -1:
                binding.valueText2.setText("默认");
                break;
            case 0:
                binding.valueText2.setText("AAUDIO API");
                break;
            case 1:
                binding.valueText2.setText("OPENSLES API");
                break;
        }
    }

    /**
     * Only -1, 1 and 2 change the label; other codes leave the previous text.
     */
    private void updateConnectText(int connect) {
        switch (connect){
            case -1:
                binding.valueText3.setText("无");
                break;
            case 1:
                binding.valueText3.setText("RTMP");
                break;
            case 2:
                binding.valueText3.setText("QUIC");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed scans are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Results for any other request code are ignored here.
        if (requestCode != REQUEST_SCAN_WEEX && requestCode != REQUEST_SCAN_WEB) {
            return;
        }

        Bundle bundle = data.getExtras();
        // A result without the SCAN_RESULT extra is ignored.
        if (!bundle.containsKey("SCAN_RESULT")) {
            return;
        }

        String dataInfo = bundle.getString("SCAN_RESULT");

        LiveLog.info(TAG, "dataInfo = " + dataInfo);

        // The same scanned text is treated as a bundle for the WEEX request and as a URL for the
        // WEB request.
        if (requestCode == REQUEST_SCAN_WEEX) {
            BrowserActivity.openBundle(this, dataInfo);
        } else if (requestCode == REQUEST_SCAN_WEB) {
            BrowserActivity.openUrl(this, dataInfo);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; ids not listed fall through to the parent class handler.
        switch (v.getId()) {
            case R.id.container_env_switch:
                showEnvSwitchMenu();
                break;
            case R.id.container_web_env_switch:
            // These two ids are handled as no-ops so they do not reach the parent handler.
            case R.id.container_web_env:
                break;
            case R.id.container_test:
                BrowserActivity.openUrl(this, "http://cdn.devtools.example/pgg-devtools/jsapi1.html");
                break;
            case R.id.container_open_web:
                // The scanner needs the camera: without the permission a request is made and the
                // flow resumes in onRequestPermissionsResult with PERMISSION_REQUEST_WEB.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            PERMISSION_REQUEST_WEB);
                } else {
                    startScanActivity(REQUEST_SCAN_WEB);
                }
                break;
            case R.id.container_open_weex:
               // Same camera check for the bundle scan, resuming with PERMISSION_REQUEST_WEEX.
               if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                       != PackageManager.PERMISSION_GRANTED) {
                   ActivityCompat.requestPermissions(this,
                           new String[]{Manifest.permission.CAMERA},
                               PERMISSION_REQUEST_WEEX);
               } else {
                    startScanActivity(REQUEST_SCAN_WEEX);
               }
                break;
            case R.id.container_friend_match:
                BrowserActivity.openConfig(this,
                        WebViewHelper.getInstance().getWeexConfig(
                                "friends_invite"));
                break;
            case R.id.container_create_test_data:
                showCreateTestDataMenu();
                break;
            case R.id.container_push_strategy:
                startActivity(new Intent(this, StrategyActivity.class));
                break;
            case R.id.container_connect:
                showConnectMenu();
                break;
            case R.id.container_audio_aec:
                showAudioAecMenu();
                break;
            case R.id.container_audio_api:
                showAudioApiMenu();
                break;
            case R.id.container_pic_test:
                startActivity(new Intent(this, PicTestActivity.class));
                break;
            case R.id.container_next_info:
                startActivity(new Intent(this, LiveNextInfoActivity.class));
                break;
            case R.id.guid_setting:
                // Sets the application-wide isActive flag, which only lasts as long as the
                // application object.
                LiveAssistantApplication.getInstance().isActive = true;
                Toast.makeText(getApplicationContext(),"设置忽略开播指引成功", Toast.LENGTH_SHORT).show();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Both flags are set before super.onCreate so they are already in place when the base
        // class's onCreate runs.
        mCheckAccountOnCreate = false;
        mKickoutIfAccountExpired = false;

        super.onCreate(bundle);
        // Inflated without a parent and then set as the content view, so the binding owns the root
        // view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_debug, null, false);
        View root = binding.getRoot();
        setContentView(root);

        setTitle(R.string.debug);
        // Every row uses this activity as listener, so all taps arrive in onClick and are told
        // apart by view id.
        binding.row5Panel.setOnClickListener(this);
        binding.row13Panel.setOnClickListener(this);
        binding.row14Panel.setOnClickListener(this);
        binding.row15Panel.setOnClickListener(this);
        binding.row11Panel.setOnClickListener(this);
        binding.row10Panel.setOnClickListener(this);
        binding.row9Panel.setOnClickListener(this);
        binding.row8Panel.setOnClickListener(this);
        binding.row6Panel.setOnClickListener(this);
        binding.row12Panel.setOnClickListener(this);
        binding.row3Panel.setOnClickListener(this);
        binding.row4Panel.setOnClickListener(this);
        binding.row2Panel.setOnClickListener(this);
        binding.row1Panel.setOnClickListener(this);
        binding.row7Panel.setOnClickListener(this);

        // Initial labels are read from the same stores the sheets write to, so reopening the
        // screen shows the saved choices.
        updateConnectText(PushPrefs.getLiveConnect(getApplicationContext()));

        fastEnvEnabled = SpUtil.getBoolean("sp_name_for_debug", "key_debug_fastenv_open", false);
        updateFastEnvText();

        // -1 is the default for both audio values, matching the default item in each sheet.
        updateAudioApiText(SpUtil.getInt("sp_name_debug", "KEY_AUDIO_API", -1));
        updateAecText(SpUtil.getInt("sp_name_debug", "KEY_AUDIO_AEC", -1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes any subscriptions still held once the activity is destroyed.
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, does nothing.
        if (grantResults.length > 0) {
            // Only the first result is checked because each request asks for the camera permission
            // alone.
            if (PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                if (PERMISSION_REQUEST_WEEX == requestCode) {
                    startScanActivity(REQUEST_SCAN_WEEX);
                } else if (PERMISSION_REQUEST_WEB == requestCode) {
                    startScanActivity(REQUEST_SCAN_WEB);
                }
            } else {
                // The failure toast is limited to this screen's own request codes.
                if (PERMISSION_REQUEST_WEEX == requestCode || PERMISSION_REQUEST_WEB == requestCode) {
                    Toast.makeText(this, R.string.permission_grant_fail, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds a notification whose custom layout shows the given title and icon, and whose taps
     * open MainActivity when openMain is true or an empty intent otherwise; ticker becomes the
     * content text.
     */
    private Notification buildNotification(boolean openMain, String channelId, String ticker, String title, boolean remoteView) {
        RemoteViews contentViews = new RemoteViews(getPackageName(), R.layout.download_notification);
        contentViews.setTextViewText(R.id.notification_title, title);
        contentViews.setImageViewResource(R.id.notification_icon, R.drawable.icon);

        Intent intent =  openMain ? new Intent(this, MainActivity.class) : new Intent();
        // Request code 0 with FLAG_UPDATE_CURRENT means a later call updates the extras of the
        // same pending intent instead of creating a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        contentViews.setOnClickPendingIntent(R.id.notification_root, pendingIntent);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId)
                .setContentText(ticker)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.icon)
                .setContentIntent(pendingIntent)
                .setCustomContentView(contentViews);

        // Despite its name, remoteView only decides whether a full-screen intent is attached; the
        // custom content view is set in every case.
        if(remoteView) {
            // The full-screen intent wraps an empty Intent with flags 0, and true marks it as high
            // priority.
            PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(), 0);
            mBuilder.setFullScreenIntent(fullScreenPendingIntent, true);
        }

        return mBuilder.build();
    }
}
