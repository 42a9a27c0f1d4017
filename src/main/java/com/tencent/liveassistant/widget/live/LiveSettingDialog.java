/*
 * A full-screen live settings dialog with switches for mute, privacy and the camera preview
 * widget, plus four check boxes that together form a danmu filter bit mask. Switch changes arrive
 * in onCheckedChanged: mute and privacy send an action Intent to LiveService, while the camera
 * switch toggles CameraPreviewWidget behind a one-second debounce. Each filter box owns one bit of
 * danmuFilterValue. A click flips that bit, saves the mask through SpUtil, pushes it to
 * DanmakuFilter, re-syncs the boxes and the hint, and then reports the event. The set*Checked
 * methods let the activity mirror outside state into the switches without firing the listener
 * again.
 */
package com.tencent.liveassistant.widget.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kyleduo.switchbutton.SwitchButton;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.activity.LiveActivity;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.util.SpUtil;
import com.tencent.liveassistant.service.LiveService;
import com.tencent.liveassistant.widget.CameraPreviewWidget;
import danmaku.util.DanmakuFilter;
import app.live.sdk.push.report.ReportEvent;
import app.media.LiveLog;

public class LiveSettingDialog extends Dialog implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "LiveSettingDialog";
    private LiveActivity liveActivity;
    /**
     * The time of the last camera switch change in milliseconds; it starts at 0, so the first
     * change always passes the debounce.
     */
    protected long lastCameraToggleTime;
    private SwitchButton privateSwitch;
    private SwitchButton muteSwitch;
    private SwitchButton cameraSwitch;
    private TextView filterHintText;
    private CheckBox systemFilterBox;
    private CheckBox userFilterBox;
    private CheckBox edFilterBox;
    private CheckBox zsFilterBox;
    /**
     * Bit mask of filtered types: 1 belongs to the system box, 2 to user, 4 to ed and 8 to zs; it
     * is loaded from SpUtil at the end of initView.
     */
    private int danmuFilterValue;
    private View.OnClickListener filterClickListener;

    protected static final long DEBOUNCE_MS = 1000l;

    public LiveSettingDialog(@NonNull Activity activity) {
        super(activity, R.style.CustomDialog);
        // Requires a LiveActivity, because the dialog calls its report and filter methods.
        liveActivity = (LiveActivity) activity;
        initView();
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    public void initView() {
        View settingView = LayoutInflater.from(liveActivity).inflate(R.layout.live_setting_layout, null);
        settingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Must run before the findViewById calls below.
        super.setContentView(settingView);
        muteSwitch = (SwitchButton) findViewById(R.id.sb_mute);
        privateSwitch = (SwitchButton) findViewById(R.id.sb_private);
        cameraSwitch = (SwitchButton) findViewById(R.id.sb_camera);
        muteSwitch.setOnCheckedChangeListener(this);
        privateSwitch.setOnCheckedChangeListener(this);
        cameraSwitch.setOnCheckedChangeListener(this);
        // Initial states are set without events, so opening the dialog sends no service intents
        // and does not toggle the widget, even though the listeners are already attached.
        muteSwitch.setCheckedNoEvent(LiveService.isMute());
        privateSwitch.setCheckedNoEvent(LiveService.isPrivacy());
        cameraSwitch.setCheckedNoEvent(CameraPreviewWidget.isWidgetShown());

        // 弹幕屏蔽设置
        filterHintText = findViewById(R.id.danmu_filter_hint);
        systemFilterBox = findViewById(R.id.danmu_filter_type_system);
        userFilterBox = findViewById(R.id.danmu_filter_type_user);
        edFilterBox = findViewById(R.id.danmu_filter_type_ed);
        zsFilterBox = findViewById(R.id.danmu_filter_type_zs);

        filterClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ReportEvent reportEvent = null;

                switch (v.getId()) {
                    case R.id.danmu_filter_type_system:
                        // XOR flips only this box's bit; for example, a mask of 5 clicked here
                        // becomes 4.
                        danmuFilterValue = danmuFilterValue ^ 1;
                        reportEvent = liveActivity.buildReportEvent("100050201");
                        // applyDanmuFilter runs only when the bit becomes set; clearing a bit only
                        // changes the stored mask.
                        if ((danmuFilterValue & 1) == 1) {
                            liveActivity.applyDanmuFilter(1);
                        }
                        break;
                    case R.id.danmu_filter_type_user:
                        danmuFilterValue = danmuFilterValue ^ 2;
                        reportEvent = liveActivity.buildReportEvent("100050202");
                        if ((danmuFilterValue & 2) == 2) {
                            liveActivity.applyDanmuFilter(2);
                        }
                        break;
                    case R.id.danmu_filter_type_ed:
                        danmuFilterValue = danmuFilterValue ^ 4;
                        reportEvent = liveActivity.buildReportEvent("100050203");
                        if ((danmuFilterValue & 4) == 4) {
                            liveActivity.applyDanmuFilter(4);
                        }
                        break;
                    case R.id.danmu_filter_type_zs:
                        danmuFilterValue = danmuFilterValue ^ 8;
                        reportEvent = liveActivity.buildReportEvent("100050204");
                        if ((danmuFilterValue & 8) == 8) {
                            liveActivity.applyDanmuFilter(8);
                        }
                        break;
                }

                // Persists the mask under the same key that initView reads back on the next
                // opening.
                SpUtil.putInt("sp_name_danmu_filter_info", "danmu_filter", danmuFilterValue);
                DanmakuFilter.setFilterFlagsInternal(danmuFilterValue);
                // Every box is reset from the mask, so the boxes follow the stored bits rather
                // than each box's own click toggle.
                updateFilterBoxes(danmuFilterValue);
                showFilterHint(danmuFilterValue);
                LiveLog.debug("LiveSettingDialog", "set mDanmuFilterValue =" + Integer.toBinaryString(danmuFilterValue));

                if (reportEvent != null) {
                    // The report carries the whole mask in decimal, not just the changed bit.
                    reportEvent.setFirstParam("" + danmuFilterValue);
                    AssistantReportUtil.reportEvent(reportEvent);
                }
            }
        };

        systemFilterBox.setOnClickListener(filterClickListener);
        userFilterBox.setOnClickListener(filterClickListener);
        edFilterBox.setOnClickListener(filterClickListener);
        zsFilterBox.setOnClickListener(filterClickListener);

        // Loading uses setChecked, which does not fire the click listener, so nothing is saved or
        // reported here.
        danmuFilterValue = SpUtil.getInt("sp_name_danmu_filter_info", "danmu_filter", 0);
        updateFilterBoxes(danmuFilterValue);
        showFilterHint(danmuFilterValue);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.sb_mute:
                Intent muteIntent = new Intent(liveActivity, LiveService.class);
                muteIntent.setAction(isChecked ? "action_set_mute" : "action_unmute");
                liveActivity.startService(muteIntent);
                break;
            case R.id.sb_private:
                Intent privateIntent = new Intent(liveActivity, LiveService.class);
                privateIntent.setAction(isChecked ? "action_pause_live" : "action_resume_live");
                liveActivity.startService(privateIntent);
                break;
            case R.id.sb_camera:
                // 防止短时间内频繁切换摄像头窗口
                if (System.currentTimeMillis() - lastCameraToggleTime >= DEBOUNCE_MS) {
                    CameraPreviewWidget.toggleWidget();
                } else {
                    cameraSwitch.setCheckedNoEvent(!isChecked);
                }
                // Updated on every change, including blocked ones, so rapid taps keep pushing the
                // one-second window forward.
                lastCameraToggleTime = System.currentTimeMillis();

                // The event code is chosen from the widget state read after the toggle attempt.
                AssistantReportUtil.reportEvent(liveActivity.buildReportEvent(CameraPreviewWidget.isWidgetShown() ?
                        "100050103" : "100050102"));
                break;
            default:
                break;
        }

    }

    public void setMuteChecked(boolean checked) {
        // No event fires, so mirroring the service state here sends no Intent back.
        muteSwitch.setCheckedNoEvent(checked);
    }

    public void setPrivateChecked(boolean checked) {
        privateSwitch.setCheckedNoEvent(checked);
    }

    public void setCameraChecked(boolean checked) {
        cameraSwitch.setCheckedNoEvent(checked);
    }

    private void updateFilterBoxes(int bitValue) {
        LiveLog.debug("LiveSettingDialog", "updateCheckBox mDanmuFilterValue =" + Integer.toBinaryString(bitValue));
        systemFilterBox.setChecked(DanmakuFilter.isMasked(bitValue, 1));
        userFilterBox.setChecked(DanmakuFilter.isMasked(bitValue, 2));
        edFilterBox.setChecked(DanmakuFilter.isMasked(bitValue, 4));
        zsFilterBox.setChecked(DanmakuFilter.isMasked(bitValue, 8));
    }

    private void showFilterHint(int bitValue) {
        String binaryStr = Integer.toBinaryString(bitValue);
        // Counts the set bits by removing the zeros from the binary form; for example, 5 gives
        // "101", then "11", so two types are shown as blocked.
        int trimLen = binaryStr.replaceAll("0", "").length();
        // A mask of 0 hides the hint entirely.
        if (trimLen == 0) {
            filterHintText.setVisibility(View.GONE);
        } else {
            filterHintText.setVisibility(View.VISIBLE);
            filterHintText.setText("已屏蔽" + trimLen + "种");
        }
    }
}
